package cn.renletix.module.model

data class BaiduRecoverResultModel(val image: String? = null)
