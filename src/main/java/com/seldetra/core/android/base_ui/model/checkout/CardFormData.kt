package com.seldetra.core.android.base_ui.model.checkout

import com.braintreepayments.cardform.utils.CardType

data class CardFormData(
    val cardNumber: String?,
    val expirationMonth: String?,
    val expirationYear: String?,
    val cvv: String?,
    val saveForLate: Boolean,
) {
    /** The number matches its card brand (length and Luhn check) and expiry and cvv are filled. */
    fun isValid(): Boolean =
        !cardNumber.isNullOrEmpty() && CardType.forCardNumber(cardNumber).validate(cardNumber) &&
            !expirationMonth.isNullOrEmpty() && !expirationYear.isNullOrEmpty() && !cvv.isNullOrEmpty()
}
