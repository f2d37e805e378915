/*
 * Carries the payment method nonce string, which may be null.
 */
package com.seldetra.core.android.base_ui.model.checkout

data class PaymentNonceDTO(
    val paymentMethodNonce: String?,
)
