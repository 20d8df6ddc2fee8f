/*
 * Shows whether a payment went through, reading a JSON string from the "payResult" argument and
 * showing a matching message and icon.
 */
package cn.dravato.photorecover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listeners.PayResultClickListener
import cn.dravato.photorecover.databinding.FragmentPayResultBinding
import cn.renletix.module.base.BaseVmFragment
import cn.renletix.module.databind.FragmentDataBinding
import com.google.gson.Gson
import com.google.gson.JsonObject

class PayResultFragment : BaseVmFragment() {

    private val mBinding by FragmentDataBinding(FragmentPayResultBinding::class.java, this)

    override fun initView() {
        // payResult is the pay-result call's data as JSON; "paid" tells whether the order was paid.
        val result = Gson().fromJson(arguments?.getString("payResult"), JsonObject::class.java)
        // A missing argument gives a null object and a missing "paid" key gives null. Both count
        // as not paid, since only a true value passes.
        val paid = result?.get("paid")?.asBoolean == true
        mBinding.tvPayResult.text = if (paid) "支付成功" else "支付未完成"
        mBinding.ivPayResult.setImageResource(
            if (paid) android.R.drawable.checkbox_on_background else android.R.drawable.ic_dialog_alert
        )
        mBinding.toolbar.setNavigationOnClickListener(PayResultClickListener(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }
}
