/*
 * Shows a centered delete-confirmation popup with fixed text from its layout. Both buttons get a
 * DelFileClickListener holding this view, tagged 0 for confirm and 1 for cancel. Callers assign
 * confirmCallBack, which does nothing by default.
 */
package cn.dravato.photorecover.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import cn.dravato.photorecover.R
import com.lxj.xpopup.core.CenterPopupView
import popup.DelFileClickListener

@SuppressLint("ViewConstructor")
class DelFileTipsPopupView(context: Context) : CenterPopupView(context) {

    var confirmCallBack: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_del_file_tips_layout
    }

    // 弹窗创建时初始化视图
    override fun onCreate() {
        val confirmBtn = findViewById<TextView>(R.id.tv_confirm)
        val cancelBtn = findViewById<TextView>(R.id.tv_cancel)
        confirmBtn.setOnClickListener(DelFileClickListener(this@DelFileTipsPopupView, 0))
        cancelBtn.setOnClickListener(DelFileClickListener(this@DelFileTipsPopupView,1))
    }


}
