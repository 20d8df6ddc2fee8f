package cn.renletix.module.model

/**
 * What the sign-in code is traded for.
 */
data class WxAccessTokenModel(val accessToken: String = "", val openid: String = "")
