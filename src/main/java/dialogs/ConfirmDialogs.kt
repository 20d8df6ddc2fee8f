package dialogs

import android.content.Context
import cn.dravato.photorecover.ui.dialog.CustomTipsPopupView
import com.lxj.xpopup.XPopup

/**
 * 确认弹窗
 */
object ConfirmDialogs {

    @JvmOverloads
    fun show(
        context: Context,
        content: String,
        title: String = "温馨提示",
        confirmText: String = "确定",
        cancelText: String = "取消",
        onCancel: (() -> Unit)? = null,
        onConfirm: () -> Unit
    ) {
        XPopup.Builder(context)
            .asCustom(CustomTipsPopupView(context, content, title, confirmText, cancelText).apply {
                confirmCallBack = onConfirm
                onCancel?.let { cancelCallBack = it }
            })
            .show()
    }
}
