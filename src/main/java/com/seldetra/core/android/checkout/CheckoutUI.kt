/*
 * Reads typed values out of untyped Compose State holders, keeps one Boolean open flag per
 * checkout dialog in caller-owned MutableState, and turns dialog results into CheckoutViewModel
 * calls or caller callbacks. The result handlers branch on the result type, act on a selection or
 * success, and then clear the matching dialog flag, so the dialog closes whether the user picked
 * something or dismissed it. A result of any other kind throws NoWhenBranchMatchedException before
 * the flag is cleared, which leaves that dialog open. These functions keep no state of their own;
 * everything they share is passed in as State, MutableState or the view model.
 */
@file:JvmName("CheckoutUIKt")
@file:JvmMultifileClass

package com.seldetra.core.android.checkout

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.checkout.ui.CheckoutPreviewBase
import app.checkout.ui.CheckoutPreviewDefault
import app.checkout.ui.CheckoutPreviewEmpty
import app.checkout.ui.CheckoutPreviewLoading
import app.checkout.ui.CheckoutPreviewMarker
import app.checkout.ui.CheckoutPreviewNone
import app.checkout.ui.CheckoutPreviewKind
import app.checkout.ui.Selected as PaymentMethodSelected
import app.checkout.ui.SavedCardSelected
import app.checkout.ui.SegmentTab
import app.checkout.ui.SegmentTabItem
import app.checkout.ui.SelectedShippingMethod
import app.checkout.ui.CheckoutPreviewData
import app.checkout.ui.SuccessResult
import checkout.pickup.DialogDismissed
import checkout.pickup.DialogResult
import checkout.pickup.Selected as SelectedPickup
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import com.seldetra.core.android.store.model.StoreLocatorItems
import kotlin.NoWhenBranchMatchedException

// This file holds part of the checkout UI: the state readers, the dialog flag helpers
// and the result handlers used by the checkout page.

private fun cmsBlocks(state: State<Any?>): List<CMSBlockListItem>? {
    // The cast checks only that the value is a List or null; element types are erased, so a list
    // of the wrong element type passes here and fails only where an element is used. A null value
    // gives null.
    return state.value as List<CMSBlockListItem>?
}

private fun cmsBlockItems(state: State<Any?>): List<CMSBlockListItem>? {
    return state.value as List<CMSBlockListItem>?
}

/**
 * A null value gives null, and a value of any other type throws ClassCastException. The other
 * single-value readers below cast the same way.
 */
private fun shippingAddress(state: State<Any?>): AddressBookItem? {
    return state.value as AddressBookItem?
}

private fun billingAddress(state: State<Any?>): AddressBookItem? {
    return state.value as AddressBookItem?
}

private fun selectedShippingMethod(state: State<Any?>): ShippingMethodItem? {
    return state.value as ShippingMethodItem?
}

private fun selectedPaymentMethod(state: State<Any?>): PaymentMethodItem? {
    return state.value as PaymentMethodItem?
}

private fun selectedSubscriptionCard(state: State<Any?>): SubscriptionCardsDTO? {
    return state.value as SubscriptionCardsDTO?
}

private fun cartTotal(state: State<Any?>): CartTotal? {
    return state.value as CartTotal?
}

private fun shippingMethods(state: State<Any?>): List<ShippingMethodItem>? {
    return state.value as List<ShippingMethodItem>?
}

private fun lastShippingMethod(state: State<Any?>): ShippingMethodItem? {
    return state.value as ShippingMethodItem?
}

private fun subscriptionCards(state: State<Any?>): List<SubscriptionCardsDTO>? {
    return state.value as List<SubscriptionCardsDTO>?
}

private fun paymentMethods(state: State<Any?>): List<PaymentMethodItem>? {
    return state.value as List<PaymentMethodItem>?
}

private fun cardFormData(state: State<Any?>): CardFormData? {
    return state.value as CardFormData?
}

private fun storeLocatorItems(state: State<Any?>): StoreLocatorItems? {
    return state.value as StoreLocatorItems?
}

private fun cartProducts(state: State<Any?>): List<CartProductItem>? {
    return state.value as List<CartProductItem>?
}

private fun storeLocator(state: State<Any?>): StoreLocator? {
    return state.value as StoreLocator?
}

private fun newsletterCheckout(state: State<Any?>): RCNewsletterCheckout? {
    return state.value as RCNewsletterCheckout?
}

/**
 * Returns null when the state holds null, so callers must decide what an unset flag means.
 */
private fun newsletterSubscribed(state: State<Any?>): Boolean? {
    return state.value as Boolean?
}

private fun couponCode(state: State<Any?>): String? {
    return state.value as String?
}

private fun isProcessing(state: State<Any?>): Boolean? {
    return state.value as Boolean?
}

/**
 * The cast is to non-null Boolean, so the state must already hold true or false; null or any other
 * type throws. Every get*DialogShown reader below has the same precondition.
 */
private fun getAddressDialogShown(dialogState: MutableState<Any?>): Boolean {
    return dialogState.value as Boolean
}

/**
 * Writing the MutableState value makes Compose recompose readers of this flag, which is how
 * showing or hiding the dialog takes effect.
 */
private fun setAddressDialogShown(dialogState: MutableState<Any?>, shown: Boolean) {
    dialogState.value = shown
}

private fun getPaymentDialogShown(dialogState: MutableState<Any?>): Boolean {
    return dialogState.value as Boolean
}

private fun setPaymentDialogShown(dialogState: MutableState<Any?>, shown: Boolean) {
    dialogState.value = shown
}

private fun getRewardsDialogShown(dialogState: MutableState<Any?>): Boolean {
    return dialogState.value as Boolean
}

private fun setRewardsDialogShown(dialogState: MutableState<Any?>, shown: Boolean) {
    dialogState.value = shown
}

private fun getGiftCardDialogShown(dialogState: MutableState<Any?>): Boolean {
    return dialogState.value as Boolean
}

private fun setGiftCardDialogShown(dialogState: MutableState<Any?>, shown: Boolean) {
    dialogState.value = shown
}

private fun getPromoDialogShown(dialogState: MutableState<Any?>): Boolean {
    return dialogState.value as Boolean
}

private fun setPromoDialogShown(dialogState: MutableState<Any?>, shown: Boolean) {
    dialogState.value = shown
}

private fun getStoreCreditDialogShown(dialogState: MutableState<Any?>): Boolean {
    return dialogState.value as Boolean
}

private fun setStoreCreditDialogShown(dialogState: MutableState<Any?>, shown: Boolean) {
    dialogState.value = shown
}

private fun getPickupDialogShown(dialogState: MutableState<Any?>): Boolean {
    return dialogState.value as Boolean
}

private fun setPickupDialogShown(dialogState: MutableState<Any?>, shown: Boolean) {
    dialogState.value = shown
}

private fun invokeDismissCallback(function: () -> Unit): Unit {
    function.invoke()
    return Unit
}

private fun openRewardsDialog(dialogState: MutableState<Any?>): Unit {
    setRewardsDialogShown(dialogState, true)
    return Unit
}

private fun openGiftCardDialog(dialogState: MutableState<Any?>): Unit {
    setGiftCardDialogShown(dialogState, true)
    return Unit
}

private fun openPromoDialog(dialogState: MutableState<Any?>): Unit {
    setPromoDialogShown(dialogState, true)
    return Unit
}

private fun openStoreCreditDialog(dialogState: MutableState<Any?>): Unit {
    setStoreCreditDialogShown(dialogState, true)
    return Unit
}

private fun closeAddressDialog(dialogState: MutableState<Any?>): Unit {
    setAddressDialogShown(dialogState, false)
    return Unit
}

/**
 * The callback runs before the flag is cleared, so if the callback throws, the address dialog
 * stays open.
 */
private fun handleAddressResult(
    function: (ShippingMethodItem) -> Unit,
    dialogState: MutableState<Any?>,
    result: CheckoutPreviewBase
): Unit {
    if (result is SelectedShippingMethod) {
        function.invoke(result.shippingMethod)
        setAddressDialogShown(dialogState, false)
    } else {
        // Besides SelectedShippingMethod, only the CheckoutPreviewDefault instance is accepted,
        // and it just closes the dialog without calling the callback.
        if (result != CheckoutPreviewDefault.INSTANCE) {
            throw NoWhenBranchMatchedException()
        }
        setAddressDialogShown(dialogState, false)
    }
    return Unit
}

private fun closePaymentDialog(dialogState: MutableState<Any?>): Unit {
    setPaymentDialogShown(dialogState, false)
    return Unit
}

internal fun handlePaymentMethodResult(
    function: (PaymentMethodItem) -> Unit,
    model: CheckoutViewModel,
    dialogState: MutableState<Any?>,
    result: SegmentTab
): Unit {
    // A chosen payment method goes to the caller's callback and its card form goes to the view
    // model, in that order. A saved card goes only to the view model and the callback is not
    // called. The SegmentTabItem instance only closes the dialog.
    if (result is PaymentMethodSelected) {
        val selected = result
        val paymentMethod = selected.item
        val cardForm = selected.cardForm
        function.invoke(paymentMethod)
        model.onSetCardFormData(cardForm)
        setPaymentDialogShown(dialogState, false)
    } else if (result is SavedCardSelected) {
        model.onSetSelectedCreditCard(result.savedCard)
        setPaymentDialogShown(dialogState, false)
    } else {
        if (result != SegmentTabItem.INSTANCE) {
            throw NoWhenBranchMatchedException()
        }
        setPaymentDialogShown(dialogState, false)
    }
    return Unit
}

private fun dismissMergeCartPopup(model: CheckoutViewModel): Unit {
    model.onSetShowMergeCartPopup(false)
    return Unit
}

private fun handleCheckoutResult(
    function: () -> Unit,
    dialogState: MutableState<Any?>,
    result: CheckoutPreviewData
): Unit {
    // Only CheckoutPreviewLoading runs the callback, and it does so after the flag is cleared, so
    // the payment dialog is already closed when the callback starts. CheckoutPreviewNone and the
    // CheckoutPreviewEmpty instance only close it.
    if (result is CheckoutPreviewNone) {
        setPaymentDialogShown(dialogState, false)
    } else if (result is CheckoutPreviewLoading) {
        setPaymentDialogShown(dialogState, false)
        function.invoke()
    } else {
        if (result != CheckoutPreviewEmpty.INSTANCE) {
            throw NoWhenBranchMatchedException()
        }
        setPaymentDialogShown(dialogState, false)
    }
    return Unit
}

private fun closeRewardsDialog(dialogState: MutableState<Any?>): Unit {
    setRewardsDialogShown(dialogState, false)
    return Unit
}

/**
 * The clear flag, fixed by the caller, picks the view model action on success. For example, clear
 * = true with a SuccessResult calls clearRewardsPoint and then closes the dialog. The
 * CheckoutPreviewMarker instance closes it with no view model call.
 */
private fun handleRewardsResult(
    clear: Boolean,
    model: CheckoutViewModel,
    dialogState: MutableState<Any?>,
    result: CheckoutPreviewKind
): Unit {
    if (result is SuccessResult) {
        if (clear) {
            model.clearRewardsPoint()
        } else {
            model.applyRewardPoints()
        }
    } else if (result != CheckoutPreviewMarker.INSTANCE) {
        throw NoWhenBranchMatchedException()
    }
    setRewardsDialogShown(dialogState, false)
    return Unit
}

private fun closeGiftCardDialog(dialogState: MutableState<Any?>): Unit {
    setGiftCardDialogShown(dialogState, false)
    return Unit
}

/**
 * On success the entered text is the gift card code. With delete set it is passed to
 * deleteGiftCard; otherwise it is first stored as the applied card and then passed to
 * applyGiftCard.
 */
private fun handleGiftCardResult(
    delete: Boolean,
    model: CheckoutViewModel,
    dialogState: MutableState<Any?>,
    result: CheckoutPreviewKind
): Unit {
    if (result is SuccessResult) {
        if (delete) {
            model.deleteGiftCard(result.inputText)
        } else {
            val giftCardCode = result.inputText
            model.onSetAppliedGiftCard(giftCardCode)
            model.applyGiftCard(giftCardCode)
        }
    } else if (result != CheckoutPreviewMarker.INSTANCE) {
        throw NoWhenBranchMatchedException()
    }
    setGiftCardDialogShown(dialogState, false)
    return Unit
}

private fun closePromoDialog(dialogState: MutableState<Any?>): Unit {
    setPromoDialogShown(dialogState, false)
    return Unit
}

/**
 * Applying a promo code goes through the caller's callback with the entered text, not through the
 * view model. Deleting calls deletePromoCode and ignores the text.
 */
private fun handlePromoResult(
    delete: Boolean,
    function: (String) -> Unit,
    model: CheckoutViewModel,
    dialogState: MutableState<Any?>,
    result: CheckoutPreviewKind
): Unit {
    if (result is SuccessResult) {
        if (!delete) {
            function.invoke(result.inputText)
        } else {
            model.deletePromoCode()
        }
    } else if (result != CheckoutPreviewMarker.INSTANCE) {
        throw NoWhenBranchMatchedException()
    }
    setPromoDialogShown(dialogState, false)
    return Unit
}

private fun closeStoreCreditDialog(dialogState: MutableState<Any?>): Unit {
    setStoreCreditDialogShown(dialogState, false)
    return Unit
}

/**
 * Same shape as the rewards handler: clear picks clearStorePoint or applyStoreCredit on success,
 * and the marker result only closes the dialog.
 */
private fun handleStoreCreditResult(
    clear: Boolean,
    model: CheckoutViewModel,
    dialogState: MutableState<Any?>,
    result: CheckoutPreviewKind
): Unit {
    if (result is SuccessResult) {
        if (clear) {
            model.clearStorePoint()
        } else {
            model.applyStoreCredit()
        }
    } else if (result != CheckoutPreviewMarker.INSTANCE) {
        throw NoWhenBranchMatchedException()
    }
    setStoreCreditDialogShown(dialogState, false)
    return Unit
}

/**
 * Switching type saves the current selection in the slot for the type being left, then restores
 * the last saved method of the target type. For example, with regular method A selected and PICKUP
 * chosen, A is stored as the last regular method and the selection becomes
 * lastSelectedPickupMethod's value, which may be null. A null selection, or one that already
 * matches the target type, saves nothing.
 */
internal fun handleShippingTypeSelected(
    model: CheckoutViewModel,
    state: State<Any?>,
    type: ShippingType
): Unit {
    when (type) {
        ShippingType.SHIPPING -> {
            val item = selectedShippingMethod(state)
            if (item != null && item.isStorePickupMethod()) {
                model.onSetLastSelectedPickupShippingMethod(selectedShippingMethod(state))
            }
            model.onSetSelectedShippingMethod(model.lastSelectedRegularShippingMethod.value)
        }
        ShippingType.PICKUP -> {
            val item = selectedShippingMethod(state)
            if (item != null && !item.isStorePickupMethod()) {
                model.onSetLastSelectedRegularShippingMethod(selectedShippingMethod(state))
            }
            model.onSetSelectedShippingMethod(model.lastSelectedPickupMethod.value)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    // The type is recorded only after the selected method has been swapped.
    model.onSelectShippingType(type)
    return Unit
}

private fun openPickupDialog(dialogState: MutableState<Any?>): Unit {
    setPickupDialogShown(dialogState, true)
    return Unit
}

private fun notifyShippingAddressSelected(
    function: (AddressBookItem?) -> Unit,
    state: State<Any?>
): Unit {
    // The current shipping address is passed on even when it is null.
    function.invoke(shippingAddress(state))
    return Unit
}

/**
 * With no shipping address, the callback gets a message and the address dialog stays closed.
 */
private fun checkAddressBeforeOpen(
    function: (String) -> Unit,
    state: State<Any?>,
    dialogState: MutableState<Any?>
): Unit {
    if (shippingAddress(state) == null) {
        function.invoke("Please add a shipping address first")
    } else {
        setAddressDialogShown(dialogState, true)
    }
    return Unit
}

/**
 * The dialog opens unless a method is already selected and exactly one is available. For example,
 * selected method set with a list of size 1 leaves it closed, while size 2, an empty list or a
 * null list opens it.
 */
private fun checkPaymentMethodBeforeOpen(
    selectedPaymentState: State<Any?>,
    paymentMethodsState: State<Any?>,
    dialogState: MutableState<Any?>
): Unit {
    val list = paymentMethods(paymentMethodsState)
    if (selectedPaymentMethod(selectedPaymentState) == null || list == null || list.size != 1) {
        setPaymentDialogShown(dialogState, true)
    }
    return Unit
}

private fun invokeAddCallback(function: () -> Unit): Unit {
    function.invoke()
    return Unit
}

private fun closePickupDialog(dialogState: MutableState<Any?>): Unit {
    setPickupDialogShown(dialogState, false)
    return Unit
}

/**
 * A pickup selection passes both the shipping method and the chosen store, either of which may be
 * null, to the callback before the dialog closes. DialogDismissed only closes it.
 */
private fun handlePickupResult(
    function: (ShippingMethodItem?, StoreLocatorItems?) -> Unit,
    dialogState: MutableState<Any?>,
    result: DialogResult
): Unit {
    if (result is SelectedPickup) {
        val pickup = result
        function.invoke(pickup.shippingMethod, pickup.selectedStore)
        setPickupDialogShown(dialogState, false)
    } else {
        if (result != DialogDismissed) {
            throw NoWhenBranchMatchedException()
        }
        setPickupDialogShown(dialogState, false)
    }
    return Unit
}

/**
 * Wrapping the context with R.style.ToolbarStyle makes the toolbar read its themed attributes from
 * that style. The callback configures the new toolbar before it is returned.
 */
private fun createToolbar(function: (SSToolbar) -> Unit, context: Context): SSToolbar {
    val toolbar = SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
    function.invoke(toolbar)
    return toolbar
}
