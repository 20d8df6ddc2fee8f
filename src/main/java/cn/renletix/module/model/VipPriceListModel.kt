package cn.renletix.module.model

data class VipPriceListModel(val menu: List<VipPriceInfoModel> = emptyList())
