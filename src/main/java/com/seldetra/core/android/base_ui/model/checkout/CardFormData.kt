package com.seldetra.core.android.base_ui.model.checkout

data class CardFormData(
    val cardNumber: String?,
    val expirationMonth: String?,
    val expirationYear: String?,
    val cvv: String?,
    val saveForLate: Boolean,
)
