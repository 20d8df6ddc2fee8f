package cn.renletix.module.model

data class AlipayOrderInfoModel(val content: String = "", val out_trade_no: String = "")
