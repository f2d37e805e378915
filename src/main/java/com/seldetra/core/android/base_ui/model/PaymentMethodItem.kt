/*
 * Pairs a payment method type with whether it is selected; both may be null.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType

data class PaymentMethodItem(
        var type: ExtendPaymentMethodType? = null,
        var isSelected: Boolean? = null,
)
