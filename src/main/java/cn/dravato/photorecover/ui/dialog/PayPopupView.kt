/*
 * Shows a bottom sheet where the user picks a VIP price option and either WeChat Pay or Alipay. It
 * then asks the server for an order and hands that order to PayManager. When PayManager calls
 * back, it asks the server for the trade's result. Every request runs on the IO dispatcher inside
 * mAppScope and returns to the main thread to touch views. The chosen option is read from the
 * adapter items' isChecked flags, and the pay method from the two checkboxes.
 */
package cn.dravato.photorecover.ui.dialog

import android.content.Context
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api.ApiService

import cn.dravato.photorecover.R
import cn.dravato.photorecover.adapter.VipPriceAdapter
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.AlipayOrderInfoModel
import cn.renletix.module.model.VipPriceInfoModel
import cn.renletix.module.model.WxOrderInfoModel
import cn.renletix.pay.moudle.manager.PayMode

import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

import util.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pay.PayManager

import util.PermissionUtil

import wxpay.WxPayRequest

class PayPopupView(
    context: Context,
) : BottomPopupView(context) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * SupervisorJob keeps one failed request from cancelling the other coroutines.
     * Dispatchers.Main lets results update views directly.
     */
    private val mAppScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    private val mAdapter: VipPriceAdapter by lazy {
        VipPriceAdapter()
    }

    private val mApiService: ApiService by lazy {
        RetrofitManager.getInstance().getApiService()
    }

    private lateinit var mMealRv: RecyclerView

    private lateinit var mRlAliPay: RelativeLayout

    private lateinit var mCbAliPay: CheckBox

    private lateinit var mRlWxPay: RelativeLayout

    private lateinit var mCbWxPay: CheckBox

    private var mLoadingPopup: BasePopupView? = null

    /**
     * Receives the server's pay result as a Gson JSON string, just before the popup dismisses
     * itself. By default it does nothing.
     */
    var mPayResultCallBack: (result: String) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_popup_view_layout
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 80% of the screen height, truncated to whole pixels; for 2000 that
        // gives 1600.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    override fun onCreate() {
        mMealRv = findViewById(R.id.rv_meal)
        mRlAliPay = findViewById(R.id.rl_alipay)
        mCbAliPay = findViewById(R.id.cb_alipay)
        mRlWxPay = findViewById(R.id.rl_wx_pay)
        mCbWxPay = findViewById(R.id.cb_wxpay)
        val payIv = findViewById<ImageView>(R.id.iv_pay)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        mMealRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mMealRv.adapter = mAdapter
        // The two rows act as a radio pair: tapping one checks its box and clears the other.
        mRlAliPay.setOnClickListener {
            mCbWxPay.isChecked = false
            mCbAliPay.isChecked = true
        }
        mRlWxPay.setOnClickListener {
            mCbWxPay.isChecked = true
            mCbAliPay.isChecked = false
        }
        // Rebuilds the list so only the tapped position is checked. For example, tapping position
        // 2 of four items gives false, false, true, false, and setList then redraws the list.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.mapIndexed { index, discountModel ->
                discountModel.isChecked = position == index
                discountModel
            }.let {
                mAdapter.setList(it.toMutableList())
            }
        }
        // Tapping iv_pay is what starts the payment.
        payIv.setOnClickListener { onPayClick() }
        // The price list is requested as soon as the views are bound.
        getApiPrice()
    }

    private fun getApiPrice() {
        mAppScope.launch {
            try {
                val item = withContext(Dispatchers.IO) {
                    mApiService.getVipPrice()
                }
                // The first option is preselected so that paying works without a tap. If menu is
                // empty, first() throws, the catch below takes it, and the list stays as it was.
                if (item.isSuccess) {
                    val menu = item.data.menu
                    menu.first().isChecked = true
                    mAdapter.setList(menu.toMutableList())
                }
            } catch (e: Exception) {
                // on failure the price list is left unchanged
            }
        }
    }

    private fun onPayClick() {
        // Nothing happens unless an option is checked and one of the pay boxes is checked.
        mAdapter.data.firstOrNull { it.isChecked }?.let {
            if (mCbWxPay.isChecked) {
                getWxOrderInfo(it)
            } else if (mCbAliPay.isChecked) {
                getAlipayOrderInfo(it)
            }
        }
    }

    private fun getWxOrderInfo(model: VipPriceInfoModel) {
        mAppScope.launch {
            // The loading popup is shown before the try and closed in finally, so it closes on
            // success, on a server error and on an exception alike.
            showLoading()
            try {
                val item = withContext(Dispatchers.IO) {
                    // The order request sends the product id, the device id from PermissionUtil
                    // and the option's remark.
                    val map = mapOf(
                        "product_id" to model.product_id,
                        "device_id" to PermissionUtil.getDeviceId(context),
                        "remark" to model.remark
                    )
                    mApiService.getWxOrderInfo(map)
                }
                if (item.isSuccess) {
                    startWxPay(item.data)
                } else {
                    // A non-success response shows the server's own message, while an exception
                    // shows a fixed network-error text.
                    ToastUtils.showToast(context, item.message)
                }
            } catch (e: Exception) {
                ToastUtils.showToast(context, "网络错误,请稍后再试")
            } finally {
                dismissLoading()
            }
        }
    }

    /**
     * Follows the same steps as getWxOrderInfo but calls the Alipay order endpoint.
     */
    private fun getAlipayOrderInfo(model: VipPriceInfoModel) {
        mAppScope.launch {
            showLoading()
            try {
                val item = withContext(Dispatchers.IO) {
                    val map = mapOf(
                        "product_id" to model.product_id,
                        "device_id" to PermissionUtil.getDeviceId(context),
                        "remark" to model.remark
                    )
                    mApiService.getAlipayOrderInfo(map)
                }
                if (item.isSuccess) {
                    startAlipayPay(item.data)
                } else {
                    ToastUtils.showToast(context, item.message)
                }
            } catch (e: Exception) {
                ToastUtils.showToast(context, "网络错误,请稍后再试")
            } finally {
                dismissLoading()
            }
        }
    }

    private fun startAlipayPay(alipayOrderInfoModel: AlipayOrderInfoModel) {
        // For Alipay no WxPayRequest is passed; the order's content string goes in its place. The
        // lambda runs when PayManager calls back and queries the result by out_trade_no.
        PayManager.pay(
            context, PayMode.ALIPAY, null, alipayOrderInfoModel.content
        ) {
            getPayResult(alipayOrderInfoModel.out_trade_no)
        }
    }


    private fun startWxPay(wxOrderInfoModel: WxOrderInfoModel) {
        // WeChat needs the server's signed order fields packed into WxPayRequest, with an empty
        // string in the content slot.
        val wxPayRequest = WxPayRequest(
            wxOrderInfoModel.appId,
            wxOrderInfoModel.partnerId,
            wxOrderInfoModel.prepay_id,
            wxOrderInfoModel.timeStamp,
            wxOrderInfoModel.nonceStr,
            wxOrderInfoModel.packageNam,
            wxOrderInfoModel.paySign
        )
        PayManager.pay(
            context, PayMode.WX_PAY, wxPayRequest, ""
        ) {
            getPayResult(wxOrderInfoModel.out_trade_no)
        }
    }

    /**
     * The parameter is the trade number to look up, not a result. Only a successful lookup reaches
     * the callback and closes the popup; otherwise a toast is shown and the popup stays open.
     */
    private fun getPayResult(payResult: String) {
        mAppScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    mApiService.getPayResult(payResult)
                }
                if (result.isSuccess) {
                    val jsonResult = Gson().toJson(result.data)
                    mPayResultCallBack(jsonResult)
                    dismiss()
                } else {
                    ToastUtils.showToast(context, result.message)
                }
            } catch (e: Exception) {
                ToastUtils.showToast(context, "网络错误,请稍后再试")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here and again on detach is harmless, since cancelling an already cancelled
        // scope does nothing more.
        mAppScope.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAppScope.cancel()
        // Also closes a loading popup that is still showing, since its request coroutine was just
        // cancelled.
        mLoadingPopup?.dismiss()
    }

    private fun showLoading() {
        // Back can close the spinner, but the request keeps running. A later dismissLoading then
        // finds the reference and dismisses it again.
        mLoadingPopup = XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asLoading()
            .show()
    }

    private fun dismissLoading() {
        // Clearing the reference keeps onDetachedFromWindow from dismissing a popup that is
        // already closed.
        mLoadingPopup?.dismiss()
        mLoadingPopup = null
    }

}
