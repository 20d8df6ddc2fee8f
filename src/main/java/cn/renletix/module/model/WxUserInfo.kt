package cn.renletix.module.model

data class WxUserInfo(
    val openid: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val unionid: String? = null,
    val sex: Int = 0,
    val city: String? = null,
    val province: String? = null
)
