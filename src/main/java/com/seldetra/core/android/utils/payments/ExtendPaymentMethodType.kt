package com.seldetra.core.android.utils.payments

import com.seldetra.core.android.R

/** canonicalName is the name the checkout shows for the method, drawable its icon there. */
enum class ExtendPaymentMethodType(val canonicalName: String, val drawable: Int?) {
    UNKNOWN("Credit Card", R.drawable.s_card_),
    PAYPAL("PayPal", R.drawable.paypal_logo),
    GOOGLE_PAY("Google Pay", R.drawable.android_google),
    AFFIRM_DARK("Affirm", R.drawable.affirm_logo2),
    AFFIRM_WHITE("Affirm", R.drawable.affirm_logo2),
    FREE("Free", null),
}
