package cn.renletix.module.model

/**
 * The stored login: the app server's token and the user's profile. An empty token means logged out.
 */
data class WxLoginModel(val access_token: String = "", val info: WxUserInfo? = null)
