package popup

import android.view.View
import cn.dravato.photorecover.ui.dialog.CustomTipsPopupView

/**
 * 提示弹窗按钮点击：0 确认，1 取消，回调后关闭弹窗
 */
class PopupClickListener(private val popupView: CustomTipsPopupView, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> popupView.confirmCallBack()
            1 -> popupView.cancelCallBack()
        }
        popupView.dismiss()
    }
}
