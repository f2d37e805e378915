package com.seldetra.core.android.utils.payments

enum class ExtendPaymentMethodType {
    UNKNOWN,
    PAYPAL,
    GOOGLE_PAY,
    AFFIRM_DARK,
    AFFIRM_WHITE,
    FREE,
}
