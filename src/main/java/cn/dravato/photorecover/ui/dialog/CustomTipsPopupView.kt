/*
 * Shows a centered popup whose title, message and two button labels are all supplied by the
 * caller. When the popup creates its view, the texts are bound and both buttons get a
 * PopupClickListener holding this view. The confirm button is tagged 0 and the cancel button 1.
 */
package cn.dravato.photorecover.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import cn.dravato.photorecover.R
import com.lxj.xpopup.core.CenterPopupView
import popup.PopupClickListener

@SuppressLint("ViewConstructor")
class CustomTipsPopupView(context: Context, val content: String, val title: String, val confirmText: String, val cancelText: String) :
    CenterPopupView(context) {


    /**
     * Both callbacks default to empty lambdas, so invoking them before the caller assigns them
     * does nothing.
     */
    var confirmCallBack: () -> Unit = {}
    var cancelCallBack: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_tips_layout
    }

    // 弹窗创建时初始化视图
    override fun onCreate() {
        val titleView = findViewById<TextView>(R.id.tv_title)
        val confirmBtn = findViewById<TextView>(R.id.tv_confirm)
        val contentTv = findViewById<TextView>(R.id.tv_content)
        val cancelBtn = findViewById<TextView>(R.id.tv_cancel)
        contentTv.text = content
        titleView.text = title
        confirmBtn.text = confirmText
        cancelBtn.text = cancelText
        confirmBtn.setOnClickListener(PopupClickListener(this, 0))
        cancelBtn.setOnClickListener(PopupClickListener(this, 1))
    }

}
