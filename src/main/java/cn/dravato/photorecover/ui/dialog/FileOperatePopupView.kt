/*
 * Centered popup showing one line of text that can be updated. content keeps the latest string and
 * onCreate copies it into contentTv, so setContent works whether it is called before the popup is
 * created or while it is showing.
 */
package cn.dravato.photorecover.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import cn.dravato.photorecover.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class FileOperatePopupView(context: Context) : CenterPopupView(context) {

    private var content = ""
    private var contentTv: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_file_operate_layout
    }

    // 弹窗创建时初始化视图
    override fun onCreate() {
        contentTv = findViewById(R.id.tv_content)
        contentTv?.text = content
    }

    /**
     * 更新进度文字，弹窗未创建时先保存
     */
    fun setContent(text: String) {
        content = text
        contentTv?.text = text
    }
}
