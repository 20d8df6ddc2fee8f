/*
 * Centered popup that reports how many files a scan found. onCreate formats total into the message
 * with %d and makes the confirm text dismiss the popup.
 */
package cn.dravato.photorecover.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import cn.dravato.photorecover.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class SmartScanFinishPopupView(context: Context, val total: Int) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_smart_scan_finish_layout
    }

    // 弹窗创建时初始化视图
    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).text = String.format("共扫描到%d个文件", total)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
