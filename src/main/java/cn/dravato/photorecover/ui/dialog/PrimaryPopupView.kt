package cn.dravato.photorecover.ui.dialog

import android.annotation.SuppressLint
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
import androidx.navigation.d_2
import cn.dravato.photorecover.R
import com.lxj.xpopup.core.CenterPopupView
import popup.NoOpClickListener

@SuppressLint("ViewConstructor")
class PrimaryPopupView(context: Context) : CenterPopupView(context) {

    var primaryCallBack: ((String, String) -> Unit)? = null
    var confirmCallBack: () -> Unit = {}

    // 弹窗创建时初始化视图
    override fun j() {
        val tv_tips = findViewById<TextView>(R.id.tv_tips)
        val btn_confirm = findViewById<TextView>(R.id.btn_confirm)
        val btn_cancel = findViewById<TextView>(R.id.btn_cancel)
        // 点击span的click事件
        val userClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                primaryCallBack?.invoke("", "")
                b()
            }

            // 重写updateDrawState方法 去除下划线
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("")
                ds.isUnderlineText = false
            }
        }
        // 点击span的click事件
        val secursityClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                primaryCallBack?.invoke("", "http://app.example/html/yinsi.html?code=huawei")
                b()
            }

            // 重写updateDrawState方法 去除下划线
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("")
                ds.isUnderlineText = false
            }
        }
        val spannable = SpannableStringBuilder().apply {
            append("${context.packageManager.getApplicationLabel(context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS).applicationInfo).toString()}\n")
            append("我们非常重视对您的隐私和个人信息的保护。")
            append("未经您授权，我们不会收集、使用和共享您的个人信息。在您使用我们的服务前，请充分阅读并理解")
            // 设置"用户协议"部分的字符串样式
            append("《用户协议》", userClick, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("")
            append("", secursityClick, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("，如您同意，请点击同意并继续开始使用我们的服务")
        }
        val ssb = SpannedString(spannable)
        tv_tips.text = ssb
        tv_tips.movementMethod = LinkMovementMethod.getInstance()
        btn_confirm.setOnClickListener(NoOpClickListener)
        btn_cancel.setOnClickListener(d_2(this))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_primary
    }

}
