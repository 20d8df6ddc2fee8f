package cn.renletix.module.model

data class WxLoginEntity(
    val avatarUrl: String,
    val nickName: String,
    val deviceInfo: String,
    val deviceIdentify: String,
    val openid: String,
    val accessToken: String,
    val unionid: String,
    val sex: String,
    val city: String,
    val province: String,
    val brand: String
)
