/*
 * Shows a privacy-consent popup. Its message starts with the app's label and contains a tappable
 * agreement link styled as blue text with no underline. Tapping the link passes two strings to
 * primaryCallBack and closes the popup. Agreeing runs confirmCallBack and then closes the popup.
 * Declining closes the popup and also finishes the host screen when the context is an Activity.
 */
package cn.dravato.photorecover.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import cn.dravato.photorecover.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class PrimaryPopupView(context: Context) : CenterPopupView(context) {

    /**
     * This is nullable, so when no caller has set it, tapping a link only dismisses the popup.
     */
    var primaryCallBack: ((String, String) -> Unit)? = null
    var confirmCallBack: () -> Unit = {}

    // 弹窗创建时初始化视图
    override fun onCreate() {
        val tv_tips = findViewById<TextView>(R.id.tv_content)
        val btn_confirm = findViewById<TextView>(R.id.tv_confirm)
        val btn_cancel = findViewById<TextView>(R.id.tv_cancel)
        // 点击span的click事件
        val userClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The user-agreement link passes two empty strings.
                primaryCallBack?.invoke("", "")
                dismiss()
            }

            // 重写updateDrawState方法 去除下划线
            override fun updateDrawState(ds: TextPaint) {
                // The base call sets the default link colour and underline first, and the next two
                // lines then override them.
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2F73F6")
                ds.isUnderlineText = false
            }
        }
        // 点击span的click事件
        val secursityClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                primaryCallBack?.invoke("", "http://app.example/html/yinsi.html?code=huawei")
                dismiss()
            }

            // 重写updateDrawState方法 去除下划线
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2F73F6")
                ds.isUnderlineText = false
            }
        }
        val spannable = SpannableStringBuilder().apply {
            // The app label is read from the package's own ApplicationInfo and is followed by a
            // newline, so it sits on its own first line.
            append("${context.packageManager.getApplicationLabel(context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS).applicationInfo).toString()}\n")
            append("我们非常重视对您的隐私和个人信息的保护。")
            append("未经您授权，我们不会收集、使用和共享您的个人信息。在您使用我们的服务前，请充分阅读并理解")
            // 设置"用户协议"部分的字符串样式
            append("《用户协议》", userClick, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("")
            append("", secursityClick, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("，如您同意，请点击同意并继续开始使用我们的服务")
        }
        // Wraps the builder in an immutable SpannedString, so later changes to the builder cannot
        // alter the text shown.
        val ssb = SpannedString(spannable)
        tv_tips.text = ssb
        // Without LinkMovementMethod, the TextView does not pass taps to ClickableSpan objects, so
        // the links would not respond.
        tv_tips.movementMethod = LinkMovementMethod.getInstance()
        // The callback runs before dismiss, so the caller acts while the popup is still attached.
        btn_confirm.setOnClickListener {
            confirmCallBack()
            dismiss()
        }
        // 不同意则无法使用，关闭弹窗并退出
        btn_cancel.setOnClickListener {
            dismiss()
            (context as? Activity)?.finish()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_primary_popup_view_layout
    }

}
