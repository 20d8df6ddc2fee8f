package cn.renletix.module.model

data class BaiduAccessModel(val access_token: String? = null)
