package popup

import android.view.View
import cn.dravato.photorecover.ui.dialog.DelFileTipsPopupView

/**
 * 删除文件弹窗按钮点击：0 确认删除，1 取消，然后关闭弹窗
 */
class DelFileClickListener(private val popupView: DelFileTipsPopupView, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (index == 0) popupView.confirmCallBack()
        popupView.dismiss()
    }
}
