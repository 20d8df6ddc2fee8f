package popup

import android.view.View
import cn.dravato.photorecover.ui.dialog.PermissionTipsPopupVew

/**
 * 权限提示弹窗按钮点击：0 去授权，1 取消，然后关闭弹窗
 */
class PermissionClickListener(private val popupView: PermissionTipsPopupVew, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (index == 0) popupView.confirmCallBack()
        popupView.dismiss()
    }
}
