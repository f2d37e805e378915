/*
 * Payment choices that can be preselected: ALL or one of three single methods.
 */
package com.seldetra.core.android.checkout

enum class PreSelectedPaymentType {
    ALL,
    GOOGLE_PAY,
    PAYPAL,
    AFFIRM,
}
