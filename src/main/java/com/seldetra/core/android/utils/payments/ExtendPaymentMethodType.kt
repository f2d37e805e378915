package com.seldetra.core.android.utils.payments

/** canonicalName is the name the checkout shows for the method. */
enum class ExtendPaymentMethodType(val canonicalName: String) {
    UNKNOWN("Credit Card"),
    PAYPAL("PayPal"),
    GOOGLE_PAY("Google Pay"),
    AFFIRM_DARK("Affirm"),
    AFFIRM_WHITE("Affirm"),
    FREE("Free"),
}
