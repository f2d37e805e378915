package com.seldetra.core.android.base_ui.listener

/**
 * Every card field may be null; only id and saveCard always carry values.
 */
interface CartCheckoutListener {
    fun actionSubmitCardForm(
        id: Int,
        cardNumber: String?,
        expiry: String?,
        cvv: String?,
        name: String?,
        saveCard: Boolean
    )

    fun actionPlaceOrder(position: Int)
}
