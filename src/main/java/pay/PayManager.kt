package pay

import android.content.Context
import cn.renletix.pay.moudle.manager.PayMode
import log.Logger
import standin.billing.BillingStandIn
import wxpay.WxPayRequest

object PayManager {

    /**
     * Hands the order to the pay channel; [onResult] runs once the channel has answered, and the
     * caller then asks the server for the order's state.
     */
    fun pay(context: Context, mode: PayMode, wx: WxPayRequest?, orderInfo: String, onResult: () -> Unit) {
        val order = if (mode == PayMode.WX_PAY) wx?.prepayId ?: "" else orderInfo
        BillingStandIn.pay(context, mode.name, order) { result ->
            Logger.log("pay $mode result: $result")
            onResult()
        }
    }
}
