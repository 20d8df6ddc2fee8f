package cn.renletix.module.model

/**
 * One VIP package of the price list; isChecked is the selection in the pay popup.
 */
data class VipPriceInfoModel(
    val product_id: String = "",
    val product_name: String = "",
    val price: String = "",
    val old_price: String = "",
    val tip: String = "",
    val tag: String? = null,
    val remark: String = ""
) {
    var isChecked: Boolean = false
}
