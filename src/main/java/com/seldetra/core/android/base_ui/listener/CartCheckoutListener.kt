/*
 * Callback contract for checkout actions, in which most methods carry only an Int position, so the
 * implementer must map that position back to its own data.
 */
package com.seldetra.core.android.base_ui.listener

interface CartCheckoutListener {
    /**
     * The card fields arrive as nullable raw strings, so any checking falls to the implementer; id
     * and saveCard are the only non-null inputs.
     */
    fun actionSubmitCardForm(
        id: Int,
        cardNumber: String?,
        expiry: String?,
        cvv: String?,
        name: String?,
        saveCard: Boolean
    )

    fun actionPlaceOrder(position: Int)

    fun actionSelectShippingMethod(position: Int)

    fun actionSelectPickUpStore()

    fun actionSelectPaymentsMethod(position: Int)

    fun actionSelectAdditionalPaymentMethods(position: Int, fromActionButton: Boolean)

    fun actionSelectCreditCardItem(position: Int)

    fun actionSelectCoupons(position: Int)

    fun actionSelectShippinAddress(position: Int)

    fun actionSelectBillingAddress(position: Int)

    fun actionUseBillingAsShipping(position: Int)

    fun actionOpenProduct(position: Int)

    fun actionOpenPickupDescription()

    fun onCheckSubscribeToNewsletter(isChecked: Boolean)
}
