/*
 * Mutable holder for an extra payment option; every field may be null.
 */
package com.seldetra.core.android.base_ui.model

data class AdditionalPaymentMethodItem(
    var methodType: Int? = null,
    var methodIcon: Int? = null,
    var methodLabel: String? = null,
    var actionLabel: String? = null
)
