package wxpay

/**
 * The fields the chat app's pay needs, as the WeChat order gives them.
 */
data class WxPayRequest(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val timeStamp: String,
    val nonceStr: String,
    val packageValue: String,
    val sign: String
)
