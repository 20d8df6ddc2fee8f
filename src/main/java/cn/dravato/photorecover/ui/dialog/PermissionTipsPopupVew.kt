/*
 * Shows a centered permission-explanation popup with fixed text from its layout. Both buttons get
 * a PermissionClickListener holding this view, tagged 0 for confirm and 1 for cancel. Callers
 * assign confirmCallBack, which does nothing by default.
 */
package cn.dravato.photorecover.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import cn.dravato.photorecover.R
import com.lxj.xpopup.core.CenterPopupView
import popup.PermissionClickListener

@SuppressLint("ViewConstructor")
class PermissionTipsPopupVew(context: Context) : CenterPopupView(context) {

    var confirmCallBack: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_popup_view_layout
    }

    // 弹窗创建时初始化视图
    override fun onCreate() {
        val confirmBtn = findViewById<TextView>(R.id.tv_confirm)
        val cancelBtn = findViewById<TextView>(R.id.tv_cancel)
        confirmBtn.setOnClickListener(PermissionClickListener(this@PermissionTipsPopupVew,0))
        cancelBtn.setOnClickListener(PermissionClickListener(this@PermissionTipsPopupVew,1))
    }

}
