/*
 * Callbacks for a subscription order flow, in which every action is identified only by an Int
 * position. actionSetSalesRep also passes the entered text, which may be null.
 */
package com.seldetra.core.android.base_ui.listener

interface SubscriptionOrderListener {
    fun actionSetIsSubscribingInStore(position: Int)
    fun actionSelectStoreForPickUp(position: Int)
    fun actionSelectStoreForSubscribingInStore(position: Int)
    fun actionSetSalesRep(position: Int, salesRepText: String?)
    fun actionSubscribe(position: Int)
    fun actionSelectUserAgreement(position: Int)
    fun actionNext(position: Int)
    fun actionSelectIsPickInStore(position: Int)
    fun actionSelectShippingAddress(position: Int)
    fun actionSelectBillingAddress(position: Int)
    fun actionSelectCreditCardItem(position: Int)
    fun actionSaveCardChangePayment(position: Int)
    fun actionAddCreditCard(position: Int)
    fun actionRemoveCreditCardItem(position: Int)
}
