package cn.renletix.pay.moudle.manager

enum class PayMode {
    ALIPAY, WX_PAY
}
