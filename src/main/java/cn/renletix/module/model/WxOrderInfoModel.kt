package cn.renletix.module.model

data class WxOrderInfoModel(
    val appId: String = "",
    val partnerId: String = "",
    val prepay_id: String = "",
    val timeStamp: String = "",
    val nonceStr: String = "",
    val packageNam: String = "",
    val paySign: String = "",
    val out_trade_no: String = ""
)
