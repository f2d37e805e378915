/*
 * Drives a Compose-rendered checkout screen. It turns view-model state, bus events and user
 * actions into view-model calls, navigation and payment flows run by the host activity. Setup
 * reads the cart total and pre-selected payment type from the arguments, then refreshPage starts
 * the loads: countries, favorite store, subscription status, saved cards, CMS blocks and cart
 * total. Each arriving cart total rebuilds the payment-method list. Each arrival of countries
 * selects shipping and billing addresses, which triggers shipping estimation. Loaded shipping
 * methods then get a default selection and are saved back as shipping information. All shared
 * state lives in CheckoutViewModel; the RxBus observer is registered only between onResume and
 * onPause, while the cart bus subscription lasts for the view's lifetime.
 */
package com.seldetra.core.android.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.eldarix.android.Affirm
import com.eldarix.android.model.Address
import com.eldarix.android.model.Billing
import com.eldarix.android.model.Checkout
import com.eldarix.android.model.Discount
import com.eldarix.android.model.Item
import com.eldarix.android.model.Name
import com.eldarix.android.model.Shipping
import com.braintreepayments.api.card.Card
import com.braintreepayments.api.googlepay.GooglePayBillingAddressFormat
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.braintreepayments.api.googlepay.GooglePayRequest
import com.braintreepayments.api.googlepay.GooglePayTotalPriceStatus
import com.braintreepayments.api.paypal.PayPalCheckoutRequest
import com.braintreepayments.api.paypal.PayPalPaymentIntent
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.event.EventAddNewAddress
import com.seldetra.core.android.base_ui.event.EventAddressBookItemDone
import com.seldetra.core.android.base_ui.event.EventCartSelectAddress
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.network.model.main.RCCMSBlock
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.getCVVTooltip
import com.seldetra.core.android.utils.getOrderAgreement
import com.seldetra.core.android.utils.getSaveForLaterTooltip
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * The fragment casts its activity to BaseActivity or BaseMainActivity in nearly every action, so
 * it can only be hosted by an activity of those types; any other host throws ClassCastException on
 * first use.
 */
@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment() {

    /**
     * Subscribed once per view in onViewCreated. Field injection happens before the view is
     * created, so the lateinit value is set by then.
     */
    @Inject
    lateinit var cartEventBus: CartEventBus

    /**
     * Read only in showPaymentMethods, where appInternalName is compared against one fixed name;
     * for that name Google Pay is never offered.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * One instance is kept so that register in onResume and unregister in onPause refer to the
     * same subscriber object.
     */
    private val updateCheckoutObserver = UpdateCheckoutObserver()

    /**
     * Scoped to this fragment by viewModels(), so the checkout state survives configuration
     * changes but not removal of the fragment.
     */
    internal val viewModel: CheckoutViewModel by viewModels()

    /**
     * Inner class, so its handlers reach the fragment's methods and viewModel directly; every
     * handler is delivered on the main thread and only while the fragment is resumed.
     */
    inner class UpdateCheckoutObserver {

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_address_book_item_done")])
        fun _addingNewAddress(eventAddressBookItemDone: EventAddressBookItemDone) {
            // Only events with source 6 are handled; 6 is the source value this fragment passes
            // when it opens the address-selection and address-form screens, so events from other
            // screens are ignored.
            if (eventAddressBookItemDone.source == 6) {
                // Delegates with the event's address type; addingNewAddress handles 3 and 4 and
                // ignores any other type.
                addingNewAddress(
                    eventAddressBookItemDone.addressBookItem,
                    eventAddressBookItemDone.addressType
                )
            }
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("cart_select_address")])
        fun _applyShippingAddress(eventCartSelectAddress: EventCartSelectAddress) {
            // The same source filter as for completed addresses; picking an existing address from
            // the list reaches applyShippingAddress instead of addingNewAddress.
            if (eventCartSelectAddress.source == 6){
                applyShippingAddress(eventCartSelectAddress.addressBookItem, eventCartSelectAddress.addressType)
            }
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("cart_add_new_address")])
        fun _needAddNewAddress(eventAddNewAddress: EventAddNewAddress) {
            // No source filter here: any add-new-address request on this tag opens the new-address
            // form, provided countries are already loaded.
            needAddNewAddress(eventAddNewAddress)
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_update_total_cart")])
        fun _needUpdateCartTotal(total: EventGiftCartUpdateTotal?) {
            // The event payload is ignored. The cached total is cleared first, so the next
            // applyCartTotal comes from the fresh load below rather than from a stale value.
            viewModel.onSetCartTotal(null)
            updateUI()
            loadCartTotal()
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_select_store_for_pickup")])
        fun _needUpdateStorePickInforamtion(eventSelectStoreForPickUp: EventSelectStoreForPickUp) {
            if (eventSelectStoreForPickUp.source == 6){
                // Only a store picked from this fragment's own pickup dialog, which is opened with
                // source 6, is applied.
                updateStorePickUpInformation(eventSelectStoreForPickUp.storeLocatorItems)
            }
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("payments_clients_ready")])
        fun paymentIsReady(eventPaymentClientReady: RxEvent.EventPaymentClientReady) {
            // Payment readiness gates showPaymentMethods, actionPlaceOrder and purchaseCard, so
            // the flag is stored before refreshPage reloads the cart total and rebuilds the
            // payment list.
            viewModel.onSetBraintreeReady(eventPaymentClientReady.isReady)
            refreshPage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The listeners are read from the activity inside the composable lambda, so the activity
        // must already be a BaseActivity when composition runs.
        return FragmentComposeUtil.createComposeView(this) {
            val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
            val cmsPageListener = (activity as BaseActivity).cmsPageListener
            AppTheme {
                CheckoutScreen(this@CheckoutFragment, htmlTextViewListener, cmsPageListener)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The newsletter configuration comes from the activity's remote config and is set before
        // initView starts any loads.
        viewModel.onSetNewsLetterConfig((requireActivity() as BaseMainActivity).getRemoteConfig())
        // initView copies the arguments into the view model and calls refreshPage, so the loads
        // start before the observers below are attached.
        initView(view)
        // Every new cart total goes through applyCartTotal, which shows pending popups and then
        // rebuilds the payment methods.
        observe(viewModel.cartTotal) { total ->
            applyCartTotal(total)
        }
        // Arrival of countries is the point at which user addresses get selected, because
        // addNewAddress refuses to open the form while countries are empty.
        observe(viewModel.countries) { countryWithRegions ->
            showAddressBookCountries(countryWithRegions)
        }
        // Either part may be null; showMyFavoriteStore copes with a null favorite and a null store
        // list.
        observe(viewModel.storeLocator) { storeLocator ->
            showMyFavoriteStore(storeLocator?.favoriteStore, storeLocator?.storeLocators)
        }
        observe(viewModel.cartTotalRefresh) { state ->
            if (state != 1) {
                // Any state value other than 1 reloads the cart total.
                loadCartTotal()
            }
        }
        // Fires after actionPlaceOrder calls reserveIncrementId for an Affirm payment; the
        // reserved id becomes the Affirm order id.
        observe(viewModel.incrementIdReserveForAffirm) { reservedOrderId ->
            try {
                val total = viewModel.cartTotal.value
                val shippingMethod = viewModel.selectedShippingMethodItem.value
                val billingAddress = viewModel.billingAddress.value
                var shippingAddress = viewModel.shippingAddress.value
                // store pick up has no own shipping address
                if (shippingMethod != null && shippingMethod.isStorePickupMethod()) {
                    // For a store-pickup method the billing address is sent to Affirm as the
                    // shipping address as well.
                    shippingAddress = billingAddress
                }
                // All four values are required; if any is null the Affirm checkout silently does
                // not start.
                if (total != null && shippingAddress != null && billingAddress != null && shippingMethod != null) {
                    // createCheckoutAffirmModel dereferences productItems, item prices,
                    // baseShippingAmount, baseTax and baseGrandTotal with !!, so a missing value
                    // throws and ends up in the catch below.
                    Affirm.startCheckout(
                        requireActivity(),
                        createCheckoutAffirmModel(total, shippingAddress, billingAddress, reservedOrderId),
                        false
                    )
                }
            } catch (e: Exception) {
                // Affirm checkout is not started when the model can't be built
            }
        }
        observe(viewModel.shippingMethodsRefresh) { state ->
            if (state != 1) {
                // A shipping-methods refresh with any state other than 1 reloads the total and
                // re-runs delivery estimation, which needs cart items to do anything.
                loadCartTotal()
                actionEstimateDelivery()
            }
        }
        // Loaded methods go through showShippingMethods, which picks a default method and saves
        // shipping information.
        observe(viewModel.loadedShippingMethods) { methods ->
            showShippingMethods(methods)
        }
        observe(viewModel.selectedShippingMethodItem) {
            // Every change of the selected method reloads the total, including a reset to null
            // after an address change.
            viewModel.loadCartTotal()
        }
        // View-model errors are shown as a snackbar on the host activity.
        observe(viewModel.errorMessage) { message ->
            (activity as BaseActivity).showErrorSnackBar(message)
        }

        // The cart bus subscription lives in the view's lifecycleScope, so it keeps running while
        // paused, unlike the RxBus observer.
        cartEventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event ->
            when (event) {
                is CartBusEvent.RefreshCart -> refreshPage()
                is CartBusEvent.CartMergeStart -> viewModel.onSetCartMergingInProcess(true)
                is CartBusEvent.CartMergeError -> viewModel.onSetCartMergingInProcess(false)
                is CartBusEvent.CartMergeComplete -> {
                    // When a merge completes, the busy flag is cleared before the merged products
                    // are stored and the page is reloaded.
                    viewModel.onSetCartMergingInProcess(false)
                    viewModel.onSetAfterLoginMergedProduct(event.cartProductItems)
                    refreshPage()
                }
                else -> {}
            }
        }
    }

    override fun onStart() {
        // The bottom bar is hidden on every start and shown again only in onDestroyView.
        super.onStart()
        (activity as? BaseActivity)?.hideBottomBar()
    }

    override fun onResume() {
        // Registered before super.onResume, so bus events posted while the fragment is paused are
        // never delivered to the observer.
        RxBus.get().register(updateCheckoutObserver)
        super.onResume()
    }

    override fun onPause() {
        // Paired with the register in onResume; the bus is keyed by the same observer instance.
        RxBus.get().unregister(updateCheckoutObserver)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? BaseActivity)?.showBottomBar()
    }

    private fun initView(view: View) {
        // Initial readiness is taken from the activity; later changes arrive through
        // paymentIsReady.
        viewModel.onSetBraintreeReady((requireActivity() as BaseActivity).getBraintreeStatus())
        UtilFunction.setupParent(requireActivity(), view)
        val savedLaterTooltip = getSaveForLaterTooltip(requireActivity() as BaseActivity)
        val cvvTooltip = getCVVTooltip(requireActivity() as BaseActivity)
        val orderAgreementText = getOrderAgreement(requireActivity() as BaseActivity)
        // Starts with an empty card form and saving for later switched off.
        viewModel.onSetCardFormData(CardFormData("", "", "", "", false))
        viewModel.onSetOrderAgreement(orderAgreementText)

        // Both renderType and text are required. The text is stored for any render type, but only
        // the two known types switch the tooltip flags; any other value leaves the flags as they
        // already were in the view model.
        if (savedLaterTooltip?.renderType != null && savedLaterTooltip.text != null) {
            viewModel.onSetSaveForLaterTooltip(savedLaterTooltip.text)
            // Render types are compared ignoring case; question_icon shows the question-mark
            // tooltip and hides the bottom-line one.
            if (savedLaterTooltip.renderType.equals("question_icon", ignoreCase = true)) {
                viewModel.onSetShowSaveLaterQuestionTooltip(true)
                viewModel.onSetShowSaveLaterBottomTooltip(false)
            }
            if (savedLaterTooltip.renderType.equals("bottom_line", ignoreCase = true)) {
                viewModel.onSetShowSaveLaterQuestionTooltip(false)
                viewModel.onSetShowSaveLaterBottomTooltip(true)
            }
        }

        // The CVV tooltip has only one placement, so any non-null text enables the question-mark
        // variant.
        if (cvvTooltip?.text != null) {
            viewModel.onSetCvvTooltip(cvvTooltip.text)
            viewModel.onSetShowCVVQuestionTooltip(true)
        }

        // BundleCompat reads the parcelable in a type-checked way on all API levels; the value is
        // null when newInstance was given a null total, and the view model then keeps whatever
        // total it already had.
        val total = BundleCompat.getParcelable(requireArguments(), ARG_CART_TOTAL, CartTotal::class.java)
        if (total != null) {
            viewModel.onSetCartTotal(total)
        }

        // A missing argument falls back to ALL, but a string that names no enum constant makes
        // valueOf throw IllegalArgumentException.
        val preSelectedType = PreSelectedPaymentType.valueOf(
            arguments?.getString(ARG_PRE_SELECTED_PAYMENT_METHOD) ?: PreSelectedPaymentType.ALL.name
        )
        viewModel.onSetPreSelectedPaymentType(preSelectedType)

        refreshPage()
    }

    private fun needAddNewAddress(eventAddNewAddress: EventAddNewAddress) {
        addNewAddress(eventAddNewAddress.addressType)
    }

    private fun loadCartTotal() {
        viewModel.loadCartTotal()
    }

    /**
     * Picks a pickup store only while none is selected. The candidate store, derived from the last
     * used method code, is tried first and returns on its first match. The favorite store is tried
     * second. A store matches when a pickup method's code equals its storeCode ignoring case. For
     * example, a method code STORE12 matches a candidate with storeCode store12.
     */
    fun checkStoreForPickUp() {
        // Only pickup methods are searched; a null method list yields an empty list, and then
        // neither phase runs.
        val storesForPickUp = viewModel.availableShippingMethod.value?.filter { it.isStorePickupMethod() } ?: emptyList()
        val candidateStore = viewModel.candidateToStoreForPickUp.value

        // Selection using candidate store
        if (viewModel.storeForPickUp.value == null
            && candidateStore != null
            && storesForPickUp.isNotEmpty()
        ) {
            for (pickUpMethod in storesForPickUp) {
                if (candidateStore != null
                    && pickUpMethod.methodCode != null
                    && pickUpMethod.methodCode.equals(candidateStore.storeCode, ignoreCase = true)
                ) {
                    viewModel.onSetStoreForPickUp(candidateStore)
                    return
                }
            }
        }

        // Selection using my favorite store
        if (viewModel.storeForPickUp.value == null
            // no already selected store
            && viewModel.myStore.value != null
            // store has been set up
            && storesForPickUp.isNotEmpty() // has available store method
        ) {
            // try to find store for pick up
            for (pickUpMethod in storesForPickUp) {
                // The favorite store is re-read from the view model on each pass; the first
                // matching method selects it and ends the search.
                if (viewModel.myStore.value != null
                    && pickUpMethod.methodCode != null
                    && pickUpMethod.methodCode.equals(viewModel.myStore.value?.storeCode, ignoreCase = true)) {
                    // we have found it!
                    viewModel.onSetStoreForPickUp(viewModel.myStore.value)
                    break
                }
            }
        }
    }

    override fun backScreen() {
        val fm = activity?.supportFragmentManager
        if (fm != null && fm.backStackEntryCount > 0) {
            // Pops every entry down to and including the one named TAG, so the transaction that
            // shows this fragment has to be added to the back stack under TAG.
            fm.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun actionOpenPickupDescription() {
        (requireActivity() as BaseActivity).navigation.openPickupInfoBlockFragment(requireActivity() as BaseActivity)
    }

    fun actionCheckSubscribeToNewsletter(subscribe: Boolean?) {
        // A null value leaves the current subscription choice unchanged.
        subscribe?.let {
            viewModel.onSetSubscribe(subscribe)
        }
    }

    /**
     * Handles an address returned from the address form. Type 3 is the value the shipping-address
     * action passes and the branch that sets the shipping address; type 4 is the billing
     * counterpart. Other types do nothing.
     */
    fun addingNewAddress(addressBookItem: AddressBookItem?, addressType: Int) {
        when (addressType) {
            3 -> {
                // The subscription status is reloaded for the address's email before the null
                // check below, so it follows the new email even when nothing else changes.
                if (addressBookItem != null && addressBookItem.email != null) {
                    //set new subscribe status via new email
                    viewModel.loadSubscribeStatus(addressBookItem.email!!)
                }
                if (viewModel.userAddressBook.value != null && addressBookItem?.id != null) {
                    // Marks exactly the book entry with the returned id as selected and clears the
                    // flag on every other entry.
                    for (address in (viewModel.userAddressBook.value?: emptyList())) {
                        address.select = false
                        if (address.id == addressBookItem.id) {
                            address.select = true
                        }
                    }
                }

                // An address without an id has not been stored yet, so it is saved through the
                // view model; a null address skips this and returns on the next check.
                if (addressBookItem != null && addressBookItem.id == null) {
                    viewModel.saveOrUpdateAddressBookItem(addressBookItem)
                }
                if (addressBookItem == null) {
                    return
                }

                viewModel.onSetShippingAddress(addressBookItem)
                // Shipping methods and payment methods depend on the address, so the selection and
                // both lists are cleared before shipping is estimated again.
                viewModel.onSetSelectedShippingMethod(null)
                viewModel.onSetAvailableShippingMethod(null)
                viewModel.onSetAvailablePaymentMethod(null)

                // Billing defaults to the new shipping address when none is set, and always
                // follows it while useBillingAsShipping is on.
                if (viewModel.billingAddress.value == null) {
                    viewModel.onSetBillingAddress(addressBookItem)
                }

                if (viewModel.useBillingAsShipping) {
                    viewModel.onSetBillingAddress(addressBookItem)
                }

                // Estimation produces loadedShippingMethods, which showShippingMethods observes.
                viewModel.estimateShippingMethods(addressBookItem)
            }

            4 -> {
                if (addressBookItem != null && addressBookItem.id == null) {
                    viewModel.saveOrUpdateAddressBookItem(addressBookItem)
                }
                if (addressBookItem == null) {
                    return
                }

                // A cart of virtual products has no shipping, so only billing is saved and no
                // shipping estimation runs.
                if (viewModel.isVirtualProductOnly) {
                    viewModel.onSetBillingAddress(addressBookItem)
                    viewModel.saveBillingInformation(viewModel.billingAddress.value)
                    return
                }
                viewModel.onSetBillingAddress(addressBookItem)
                // Choosing a separate billing address switches off billing-as-shipping before
                // shipping is estimated again.
                viewModel.onSetUseBillingAsShipping(false)

                if (viewModel.shippingAddress.value != null) {
                    viewModel.estimateShippingMethods(viewModel.shippingAddress.value)
                } else {
                    // Without a shipping address, an address with only the US country is estimated
                    // so that pickup methods and tax can still be computed.
                    estimateEmptyAddressForPickup()
                }
            }
        }
    }

    /**
     * Applies an address picked from the existing list. Unlike addingNewAddress it saves nothing,
     * does not reload the subscription status and does not default billing to the shipping
     * address.
     */
    private fun applyShippingAddress(addressBookItem: AddressBookItem?, addressType: Int) {
        // Captured before any change, so the branch below tests the billing address as it was when
        // the event arrived.
        val billingAddress = viewModel.billingAddress.value
        when (addressType) {
            3 -> {
                if (viewModel.userAddressBook.value != null) {
                    (viewModel.userAddressBook.value
                        ?: emptyList()).forEach {
                            // Selection flags are reset even when the picked address is null,
                            // leaving no entry selected before the early return.
                            it.select = false
                            if (it.id == addressBookItem?.id) {
                                it.select = true
                            }
                    }
                }
                if (addressBookItem == null) {
                    return
                }

                viewModel.onSetShippingAddress(addressBookItem)
                viewModel.onSetSelectedShippingMethod(null)
                viewModel.onSetAvailableShippingMethod(null)
                viewModel.onSetAvailablePaymentMethod(null)

                if (viewModel.useBillingAsShipping) {
                    viewModel.onSetBillingAddress(addressBookItem)
                } else if (billingAddress == null) {
                    // With no billing address and billing-as-shipping off, only the flag is
                    // switched on; the billing address itself is not set here.
                    viewModel.onSetUseBillingAsShipping(true)
                }

                viewModel.estimateShippingMethods(addressBookItem)
            }
            4 -> {
                if (addressBookItem == null) {
                    return
                }

                // Virtual-only carts save billing and skip shipping estimation, the same as in
                // addingNewAddress.
                if (viewModel.isVirtualProductOnly) {
                    viewModel.onSetBillingAddress(addressBookItem)
                    viewModel.saveBillingInformation(viewModel.billingAddress.value)
                    return
                }

                viewModel.onSetBillingAddress(addressBookItem)
                viewModel.onSetUseBillingAsShipping(false)

                if (viewModel.shippingAddress.value != null) {
                    viewModel.estimateShippingMethods(viewModel.shippingAddress.value)
                } else {
                    estimateEmptyAddressForPickup()
                }
            }
        }
    }

    fun actionOpenProduct(cartItem: CartProductItem?) {
        // Only items with a parent SKU open a product page; the SKU is encoded before navigation.
        if (cartItem?.parentSku != null) {
            (requireActivity() as BaseActivity).navigation.openProductDetailBySku(
                requireActivity() as BaseActivity,
                UtilFunction.encodeSku(cartItem.parentSku),
                false
            )
        }
    }

    fun actionSelectPaymentsMethod(paymentMethodItem: PaymentMethodItem) {
        // Clears the stored Affirm choice so that addAffirmIfEnabled does not override the user's
        // pick when the payment list is rebuilt.
        UserStore.setSelectedAffirm(false)
        viewModel.onSetSelectedPaymentMethod(paymentMethodItem)
    }

    /**
     * Dispatches the order by payment type. A saved card is used only when no payment method is
     * selected or payments are not ready; when a method is selected and payments are ready, the
     * saved card is ignored.
     */
    fun actionPlaceOrder() {
        // Read once up front and handed to the activity in the Affirm, PayPal, Google Pay and card
        // branches.
        val enableSave = viewModel.getIsSubscribedToNewsLetter()
        val cardForm = viewModel.cardFormData.value
        val selectedCard = viewModel.selectedCreditCard.value
        val selectedPaymentMethod = viewModel.selectedPaymentMethod.value

        if (selectedPaymentMethod != null && viewModel.braintreeReady) {

            // Analytics
            (requireActivity() as BaseActivity).analyticsHelper.eventAddPaymentInfo(
                viewModel.cartTotal.value,
                viewModel.selectedPaymentMethod.value
            )
            (requireActivity() as BaseActivity).analyticsHelper.eventAddShippingInfo(
                viewModel.cartTotal.value,
                viewModel.selectedShippingMethodItem.value
            )

            // Branches on the type of the selected method; FREE and any other type not listed
            // below start no payment flow.
            when (viewModel.selectedPaymentMethod.value?.type) {
                ExtendPaymentMethodType.AFFIRM_DARK, ExtendPaymentMethodType.AFFIRM_WHITE -> {
                    // With Affirm disabled, placing an order with an Affirm method does nothing;
                    // when enabled, the order id reserve continues in the
                    // incrementIdReserveForAffirm observer.
                    if (UserStore.getEnabledAffirm()) {
                        (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(enableSave)
                        viewModel.reserveIncrementId()
                    }
                }
                // PayPal needs a non-null baseGrandTotal; the amount is sent as its display text,
                // with authorize intent, in USD.
                ExtendPaymentMethodType.PAYPAL -> {
                    (requireActivity() as BaseActivity).let {
                        it.setIsSubscribedToNewsletter(enableSave)
                    }

                    // Analytics
                    viewModel.cartTotal.value?.let { total ->
                        total.baseGrandTotal?.let {
                            (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                                viewModel.cartTotal.value,
                                viewModel.cartTotal.value?.baseGrandTotal,
                                "USD",
                                "PayPal",
                                viewModel.cartTotal.value?.itemQTY,
                                viewModel.cartTotal.value?.productItems
                            )
                        }
                    }

                    viewModel.cartTotal.value?.let { total ->
                        total.baseGrandTotal?.let {
                            if (viewModel.braintreeReady) {
                                // The amount string comes from baseGrandTotalText, so the text
                                // format must be one PayPal accepts as an amount.
                                val request = PayPalCheckoutRequest(
                                    viewModel.cartTotal.value?.baseGrandTotalText.toString(),
                                    false,
                                    intent = PayPalPaymentIntent.AUTHORIZE,
                                    currencyCode = "USD"
                                )
                                (requireActivity() as BaseMainActivity).startPayPalFlow(request)
                            }
                        }
                    }
                }
                // Requires a non-null cart total, which the request builder below dereferences
                // with !!.
                ExtendPaymentMethodType.GOOGLE_PAY -> {
                    (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(enableSave)
                    // Analytics
                    viewModel.cartTotal.value?.let { total ->
                        total.baseGrandTotal?.let {
                            (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                                viewModel.cartTotal.value,
                                viewModel.cartTotal.value?.baseGrandTotal,
                                "USD",
                                "Google Pay",
                                viewModel.cartTotal.value?.itemQTY,
                                viewModel.cartTotal.value?.productItems
                            )
                        }
                    }

                    // Prepare data for Google Pay
                    val googlePayRequest = createGooglePaymentRequest(viewModel.cartTotal.value!!)

                    (requireActivity() as BaseMainActivity).startGooglePayFlow(googlePayRequest)
                }
                // The free branch starts no payment and opens the free-order confirmation
                // directly, reporting 0.0 as the checkout value.
                ExtendPaymentMethodType.FREE -> {
                    (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                        viewModel.cartTotal.value,
                        0.0,
                        "USD",
                        "Free",
                        viewModel.cartTotal.value?.itemQTY,
                        viewModel.cartTotal.value?.productItems
                    )
                    (requireActivity() as BaseActivity).navigation.openCartOrderFreeConfirmation(
                        requireActivity() as BaseActivity
                    )
                }
                // UNKNOWN is the type of the card-form entry built in showPaymentMethods.
                ExtendPaymentMethodType.UNKNOWN -> {
                    (requireActivity() as BaseActivity).let {
                        it.setIsSubscribedToNewsletter(enableSave)
                        // Analytics
                        viewModel.cartTotal.value?.baseGrandTotal?.let { total ->
                            with((requireActivity() as BaseActivity).analyticsHelper) {
                                eventBeginCheckout(
                                    viewModel.cartTotal.value,
                                    viewModel.cartTotal.value?.baseGrandTotal,
                                    "USD",
                                    "Credit Card",
                                    viewModel.cartTotal.value?.itemQTY,
                                    viewModel.cartTotal.value?.productItems
                                )
                            }
                        }

                        // The card is tokenized only when the form passes validation.
                        if (viewModel.validateCardForm(cardForm)) {
                            purchaseCard()
                        }
                    }
                }
                else -> { }
            }
        } else if (selectedCard != null && selectedCard.config?.publicHash != null) { // but has selected saved card
            (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                viewModel.cartTotal.value,
                viewModel.cartTotal.value?.baseGrandTotal,
                "USD",
                "Credit Card",
                viewModel.cartTotal.value?.itemQTY,
                viewModel.cartTotal.value?.productItems
            )
            (requireActivity() as BaseActivity).navigation.openCartOrderSavedCardConfirmation(
                requireActivity() as BaseActivity,
                selectedCard.config
            )
        }
    }

    /**
     * Builds a final-price USD Google Pay request that requires a full billing address and no
     * shipping address; the price is the display text of baseGrandTotalText.
     */
    fun createGooglePaymentRequest(cartTotal: CartTotal): GooglePayRequest {
        val countries = ArrayList<String>().apply {
            add("US")
            add("CA")
            add("RU")
        }
        return GooglePayRequest(
            "USD",
            cartTotal.baseGrandTotalText.toString(),
            GooglePayTotalPriceStatus.TOTAL_PRICE_STATUS_FINAL,
            isBillingAddressRequired = true,
            billingAddressFormat = GooglePayBillingAddressFormat.FULL,
            isShippingAddressRequired = false
        )
    }

    /**
     * Does nothing while payments are not ready. Otherwise it copies the form fields into a card,
     * stores the save-for-later flag on the activity before tokenizing, and leaves the result to
     * the activity.
     */
    fun purchaseCard() {
        if (viewModel.braintreeReady) {
            val card = Card().apply {
                number = viewModel.cardFormData.value?.cardNumber
                expirationMonth = viewModel.cardFormData.value?.expirationMonth
                expirationYear = viewModel.cardFormData.value?.expirationYear
                cvv = viewModel.cardFormData.value?.cvv
            }
            (requireActivity() as BaseActivity).isSaveCreditCardToLate =
                viewModel.cardFormData.value?.saveForLate ?: false

            (requireActivity() as BaseActivity).tokenizeCard(card)
        }
    }

    /**
     * Reloads every data source of the page; it runs at setup, on payment readiness and on cart
     * bus refreshes. Countries and the favorite store come first, and the cart total, whose
     * arrival rebuilds payment methods, comes last.
     */
    fun refreshPage() {
        viewModel.loadMagentoCountries()
        viewModel.loadFavoriteStore()
        // Subscription status and saved cards are loaded only for a logged-in user.
        if (UserStore.checkUser()) {
            viewModel.loadSubscribeStatus(UserStore.getUserEmail())
            // Saved cards enabled only for logged in user
            val isSavedCardsEnabled = UserStore.getIsEnabledSavedCards()
            viewModel.onSetShowSavedCard(isSavedCardsEnabled)
            if (isSavedCardsEnabled) {
                viewModel.loadSavedCheckoutCards()
            }
        }

        loadCMSBlocks()
        loadCartTotal()
    }

    /**
     * Finds enabled CMS blocks for the checkout and sunbit_checkout screens. Blocks with a null
     * screen id, enabled flag or block id are skipped. Because the loop overwrites, the last
     * enabled block for each screen wins; with two enabled checkout blocks A and B in that order,
     * B is loaded.
     */
    private fun loadCMSBlocks() {
        val configResponse = (requireActivity() as BaseActivity).getRemoteConfig()

        var rcCmsBlock: RCCMSBlock? = null //checkout
        var rcCmsSunbitBlock: RCCMSBlock? = null //sunbit checkout

        if (configResponse?.data?.cmsBlocks != null) {
            for (block in configResponse.data?.cmsBlocks!!) {
                if (block != null && block.screenId != null && block.isEnabled != null && block.blockId != null) {
                    //Checkout screen
                    if (block.screenId == "checkout" && block.isEnabled) {
                        rcCmsBlock = block
                    }
                    if (block.screenId == "sunbit_checkout" && block.isEnabled) {
                        rcCmsSunbitBlock = block
                    }
                }
            }
        }
        if (rcCmsBlock != null && rcCmsBlock.blockId != null) {
            viewModel.loadTopCmsBlock(rcCmsBlock.blockId)
        }
        if (rcCmsSunbitBlock != null && rcCmsSunbitBlock.blockId != null) {
            viewModel.loadSunbitCmsBlock(rcCmsSunbitBlock.blockId)
        }
    }

    /**
     * Applies a store picked in the pickup dialog. Only an available pickup method whose code
     * exactly equals the store code, case-sensitive, becomes selected, and every other method is
     * deselected. Shipping information is saved even when nothing matched, in which case the
     * previous selection is saved.
     */
    fun updateStorePickUpInformation(storeLocatorItems: StoreLocatorItems?) {
        if (storeLocatorItems != null) {
            viewModel.onSetStoreForPickUp(storeLocatorItems)
            if (viewModel.availableShippingMethod.value != null) {
                for (shippingMethodItem in (viewModel.availableShippingMethod.value ?: emptyList())) {
                    if (shippingMethodItem == null){
                        continue
                    }
                    if (shippingMethodItem.available == true
                        && shippingMethodItem.methodCode != null
                        && shippingMethodItem.isStorePickupMethod() // is store pick up method
                        && shippingMethodItem.methodCode == storeLocatorItems.storeCode
                    ) { // store codes are equal
                        viewModel.onSetSelectedShippingMethod(shippingMethodItem)
                        shippingMethodItem.isSelected = true
                    } else{
                        shippingMethodItem.isSelected = false
                    }
                }
            }
            viewModel.saveShippingInformation(
                viewModel.shippingAddress.value,
                viewModel.billingAddress.value,
                viewModel.selectedShippingMethodItem.value,
                getIsPaypal()
            )
        }
    }

    /**
     * The countries argument is unused; its arrival only signals that address forms can now be
     * opened.
     */
    fun showAddressBookCountries(countries: List<CountryWithRegions>?) {
        showUserAddress()
    }

    /**
     * A guest gets an estimate with an empty US address. A logged-in user with customer data in
     * the total gets address selection, or the new-address form when no addresses exist. A
     * logged-in user without that data triggers a profile load.
     */
    private fun showUserAddress() {
        val cartTotal = viewModel.cartTotal.value
        if (UserStore.checkUser()) {
            if (cartTotal?.magentoUser != null) {
                val magentoUser = cartTotal.magentoUser
                if (magentoUser?.addresses != null
                    && magentoUser.addresses!!.isNotEmpty()) {
                    //save addresses
                    val addressBookItems = ArrayList(magentoUser.addresses ?: emptyList())
                    //select address as shipping and billing
                    showUserAddressBook(magentoUser.addresses ?: emptyList())
                    // The book is stored again after showUserAddressBook has already stored it,
                    // this time as a new list.
                    viewModel.onSetUserAddressBook(addressBookItems)
                } else {
                    showEmptyAddressBook()
                    viewModel.onSetUserAddressBook(ArrayList())
                }
            } else { //no data: let's update data from the user profile
                viewModel.loadUserProfile()
            }
        } else {
            estimateEmptyAddressForPickup()
        }
    }

    /**
     * Estimation needs an address, so a placeholder with only the US country and otherwise null,
     * empty or zero fields is sent; it lets pickup methods and store tax be calculated before a
     * real address exists.
     */
    fun estimateEmptyAddressForPickup() {
        viewModel.estimateShippingMethods(
            AddressBookItem(
                null, null, null, null, "", "", null, 0L, null, null, "US",
                null, null, null, null, false
            )
        )
    }

    fun showEmptyAddressBook() {
        // Opens the form for a new shipping address, type 3.
        addNewAddress(3)
    }

    /**
     * Stores the favorite store when given. Then, while no pickup store is selected and a last
     * method code was saved, every store whose code equals that code ignoring case becomes the
     * candidate; with several matches the last one wins. checkStoreForPickUp finally applies the
     * candidate or the favorite.
     */
    fun showMyFavoriteStore(store: StoreLocatorItems?, allStores: List<StoreLocatorItems>?) {
        //save favorite store
        if (store != null) {
            viewModel.onSetMyStore(store)
        }
        if (viewModel.storeForPickUp.value == null // no already selected store
            && !UserStore.getLastSelectedShippingMethodCode().equals("", ignoreCase = true)
            // have to have last store pickup method
            && allStores != null && allStores.isNotEmpty()) {
            // try to find store
            for (item in allStores) {
                if (item.storeCode
                        .equals(UserStore.getLastSelectedShippingMethodCode(), ignoreCase = true)
                ) {
                    viewModel.onSetCandidateToStoreForPickUp(item)
                }
            }
        }

        checkStoreForPickUp()
    }

    /**
     * Chooses shipping and billing from the book in priority order. First it keeps the current
     * addresses if an equal book entry exists, swapping in that entry. Next it uses the entries
     * flagged as default shipping or billing. Failing those, it takes the first entry as shipping,
     * and billing falls back to shipping. An empty book does nothing.
     */
    fun showUserAddressBook(addressBookItems: List<AddressBookItem>) {
        var isSet = false
        var isSetBilling = false
        if (addressBookItems.isNotEmpty()) {
            viewModel.onSetUserAddressBook(addressBookItems)
            if (viewModel.shippingAddress.value != null || viewModel.billingAddress.value != null) {
                // select new shipping Address as default
                for (addressItem in (viewModel.userAddressBook.value ?: emptyList())) {
                    if (addressItem == null) {
                        continue
                    }
                    // UtilFunction.isAddressItemSame decides equality, so the view model ends up
                    // holding the book's own instance rather than the earlier copy.
                    if (viewModel.shippingAddress.value != null
                        && UtilFunction.isAddressItemSame(
                            viewModel.shippingAddress.value,
                            addressItem
                        )
                    ) {
                        viewModel.onSetShippingAddress(addressItem)
                        addressItem.select = true
                        isSet = true
                    }

                    if (viewModel.billingAddress.value != null
                        && UtilFunction.isAddressItemSame(
                            viewModel.billingAddress.value,
                            addressItem
                        )
                    ) {
                        viewModel.onSetBillingAddress(addressItem)
                        isSetBilling = true
                    }
                }
            }
            // Defaults fill only the side that the previous pass left unset.
            if (!isSet || !isSetBilling) {
                // select new shipping Address as default
                for (addressItem in (viewModel.userAddressBook.value ?: emptyList())) {
                    if (!isSet && addressItem.defaultShipping == true) {
                        viewModel.onSetShippingAddress(addressItem)
                        addressItem.select = true
                        isSet = true
                    }

                    if (!isSetBilling && addressItem.defaultBilling == true) {
                        viewModel.onSetBillingAddress(addressItem)
                        isSetBilling = true
                    }
                }
            }

            if (viewModel.shippingAddress.value == null) {
                if (!(viewModel.userAddressBook.value == null || (viewModel.userAddressBook.value
                        ?: emptyList()).isEmpty())
                ) {
                    // Last resort: the first book entry becomes shipping and is marked selected.
                    viewModel.onSetShippingAddress(viewModel.userAddressBook.value?.first())
                    viewModel.userAddressBook.value?.first()?.select = true
                }
            }

            if (viewModel.billingAddress.value == null && viewModel.shippingAddress.value != null) {
                viewModel.onSetBillingAddress(viewModel.shippingAddress.value)
            }

            if (viewModel.shippingAddress.value != null && viewModel.billingAddress.value != null) {
                // Runs only once both addresses are known.
                viewModel.checkAddressesSimilarity()
            }

            // Virtual-only carts save billing and stop before any shipping estimation.
            if (viewModel.isVirtualProductOnly) {
                viewModel.saveBillingInformation(viewModel.billingAddress.value)
                return
            }

            if (viewModel.shippingAddress.value?.id != null) {
                // An address with an id is estimated by that id, converted with toInt; a new
                // address is sent whole.
                viewModel.estimateShippingMethodsByAddressId(viewModel.shippingAddress.value?.id!!.toInt())
            } else {
                viewModel.estimateShippingMethods(viewModel.shippingAddress.value)
            }
        }
    }

    fun showSavedBillingAddress() {
        // Only reloads the cart total.
        loadCartTotal()
    }

    fun applyCartTotal(total: CartTotal?) {
        // Popups are shown before the view model applies the total, then the payment list is
        // rebuilt from the new total.
        checkAppliedCard(total)
        viewModel.applyCartTotal(total)
        showPaymentMethods()
    }

    /**
     * Shows one-shot confirmation popups and clears each flag after showing it. The coupon popup
     * needs a non-empty applied coupon and a coupon value in the total, and afterwards the applied
     * coupon is reset. The cancel popups are shown even when the total is null.
     */
    private fun checkAppliedCard(total: CartTotal?) {
        if (total != null) {
            if (viewModel.appliedCoupon != null
                && !viewModel.appliedCoupon.equals("", ignoreCase = true)) {
                if (total.couponCodeValue != null) {
                    showSuccessfullyAddCouponCode(
                        viewModel.appliedCoupon!!,
                        total.couponCodeValueText ?: ""
                    )
                    viewModel.onSetAppliedCoupon("")
                }
            }

            if (viewModel.needShowPopUpRewardApply) {
                showSuccessfullyAppliedRewardPoint(total)
                viewModel.onSetNeedShowPopUpRewardApply(false)
            }

            if (viewModel.needShowPopUpStoreCreditApply) {
                showSuccessfullyAppliedStoreCredit(total)
                viewModel.onSetNeedShowPopUpStoreCreditApply(false)
            }
        }

        if (viewModel.needShowPopUpRewardCancel) {
            showSuccessfullyCancelReward()
            viewModel.onSetNeedShowPopUpRewardCancel(false)
        }

        if (viewModel.needShowPopUpStoreCreditCancel) {
            showSuccessfullyCancelStoreCredit()
            viewModel.onSetNeedShowPopUpStoreCreditCancel(false)
        }

    }

    /**
     * Rebuilds the payment-method list from the current total. While payments are not ready it
     * asks the activity to fetch payment methods instead. The previous selection is carried over
     * as the boolean second argument of each item; for example, a prior PayPal choice makes the
     * new PayPal item true.
     */
    private fun showPaymentMethods() {
        if (viewModel.braintreeReady) {
            val total = viewModel.cartTotal.value
            if (total?.baseGrandTotal != null) {
                var isGooglePay = false
                var isPayPal = false
                var isAffirm = false

                var isCard = false
                if (viewModel.selectedPaymentMethod.value != null) {
                    when (viewModel.selectedPaymentMethod.value?.type) {
                        ExtendPaymentMethodType.AFFIRM_DARK,
                        ExtendPaymentMethodType.AFFIRM_WHITE -> isAffirm = true
                        ExtendPaymentMethodType.PAYPAL -> isPayPal = true
                        ExtendPaymentMethodType.GOOGLE_PAY -> isGooglePay = true
                        ExtendPaymentMethodType.UNKNOWN -> isCard = true
                        else -> {
                        }
                    }
                }
                val paymentMethodItems = ArrayList<PaymentMethodItem>()

                // A total of zero or less offers only the FREE method, already selected, and stops
                // here.
                if (total.baseGrandTotal!! <= 0) { // total order less than 0
                    val paymentMethodItem = PaymentMethodItem(
                        ExtendPaymentMethodType.FREE,
                        true
                    )
                    paymentMethodItems.add(paymentMethodItem) // add new item
                    viewModel.onSetSelectedPaymentMethod(paymentMethodItem) // and set selected free
                    viewModel.onSetAvailablePaymentMethod(paymentMethodItems) // apply payment methods
                    return
                } else if (viewModel.selectedPaymentMethod.value?.type == ExtendPaymentMethodType.FREE) {
                    // Once the total becomes positive again, a leftover FREE selection is cleared.
                    viewModel.onSetSelectedPaymentMethod(null)
                }

                when (viewModel.preSelectedPaymentType) {
                    // The client must be non-null. Readiness is reported asynchronously, so the
                    // list is published from inside the callback.
                    PreSelectedPaymentType.GOOGLE_PAY -> {
                        (requireActivity() as BaseActivity).getGooglePayClient()!!.isReadyToPay(requireActivity()) { result ->
                            val isReadyToPay = result is GooglePayReadinessResult.ReadyToPay
                            // add google pay if available
                            if (!uiConfig.appInternalName.equals("VNDS", ignoreCase = true)
                                && isReadyToPay
                            ) {
                                val paymentMethodItem = PaymentMethodItem(
                                    ExtendPaymentMethodType.GOOGLE_PAY,
                                    true
                                )
                                paymentMethodItems.add(paymentMethodItem)
                                viewModel.onSetSelectedPaymentMethod(paymentMethodItem)
                                viewModel.onSetAvailablePaymentMethod(paymentMethodItems)
                            } else { // otherwise switch to All payment methods
                                // The fallback first switches the type to ALL, so the recursive
                                // call takes the ALL branch and cannot loop.
                                viewModel.onSetPreSelectedPaymentType(PreSelectedPaymentType.ALL)
                                showPaymentMethods()
                            }
                        }
                    }
                    PreSelectedPaymentType.PAYPAL -> {
                        val paymentMethodItem = PaymentMethodItem(
                            ExtendPaymentMethodType.PAYPAL,
                            true
                        )
                        paymentMethodItems.add(paymentMethodItem)
                        viewModel.onSetSelectedPaymentMethod(paymentMethodItem)
                        viewModel.onSetAvailablePaymentMethod(paymentMethodItems)
                    }
                    PreSelectedPaymentType.AFFIRM -> {
                        if (UserStore.getEnabledAffirm()) {
                            // Dark mode uses the white Affirm variant and light mode the dark one.
                            val paymentMethodItem = PaymentMethodItem(
                                if (UtilFunction.isDarkModeOn(requireContext()))
                                    ExtendPaymentMethodType.AFFIRM_WHITE
                                else
                                    ExtendPaymentMethodType.AFFIRM_DARK,
                                true
                            )
                            paymentMethodItems.add(paymentMethodItem)
                            viewModel.onSetSelectedPaymentMethod(paymentMethodItem)
                            viewModel.onSetAvailablePaymentMethod(paymentMethodItems)
                        } else { // otherwise switch to All payment methods
                            viewModel.onSetPreSelectedPaymentType(PreSelectedPaymentType.ALL)
                            showPaymentMethods()
                        }
                    }
                    // The card entry always comes first. Google Pay if ready, PayPal, then Affirm
                    // if enabled follow, in that order; the list is published only when the
                    // readiness callback runs.
                    PreSelectedPaymentType.ALL -> {
                        // Add card
                        val paymentMethodItem = PaymentMethodItem(
                            ExtendPaymentMethodType.UNKNOWN,
                            isCard
                        )
                        paymentMethodItems.add(paymentMethodItem)

                        (requireActivity() as BaseActivity).getGooglePayClient()!!.isReadyToPay(requireActivity()) { result ->
                            val isReadyToPay = result is GooglePayReadinessResult.ReadyToPay
                            // add google pay if available
                            if (!uiConfig.appInternalName.equals("VNDS", ignoreCase = true)
                                && isReadyToPay
                            ) {
                                val googlePaymentMethodItem = PaymentMethodItem(
                                    ExtendPaymentMethodType.GOOGLE_PAY,
                                    isGooglePay
                                )
                                paymentMethodItems.add(googlePaymentMethodItem)
                            }

                            val paypalPaymentMethodItem = PaymentMethodItem(
                                ExtendPaymentMethodType.PAYPAL,
                                isPayPal
                            )
                            paymentMethodItems.add(paypalPaymentMethodItem)

                            addAffirmIfEnabled(paymentMethodItems, isAffirm)

                            viewModel.onSetAvailablePaymentMethod(paymentMethodItems)
                        }
                    }
                }
            }
        } else {
            (requireActivity() as BaseActivity).fetchPaymentMethods()
        }
    }


    /** Add AFFIRM payment method if features enabled */
    private fun addAffirmIfEnabled(paymentMethodItems: ArrayList<PaymentMethodItem>, isEnable: Boolean) {
        // The Affirm choice stored in UserStore is applied once and then cleared, so later
        // rebuilds keep whatever the user picked.
        if (UserStore.getEnabledAffirm()) {
            val darkModeOn = UtilFunction.isDarkModeOn(requireContext())
            val paymentMethodItem = PaymentMethodItem(
                if (darkModeOn) ExtendPaymentMethodType.AFFIRM_WHITE
                else ExtendPaymentMethodType.AFFIRM_DARK, isEnable
            )
            paymentMethodItems.add(paymentMethodItem)
            if (UserStore.getSelectedAffirm()) {
                viewModel.onSetSelectedPaymentMethod(paymentMethodItem)
                UserStore.setSelectedAffirm(false)
            }
        }
    }

    /**
     * Opens the address list when a book exists, otherwise the form prefilled with the current
     * shipping address, otherwise a blank form; type 3 and source 6 route the result back to this
     * fragment.
     */
    fun actionSelectShippingAddress() {
        val addressBookItems = viewModel.userAddressBook.value
        val selectedAddress = viewModel.shippingAddress.value
        if (addressBookItems != null) {
            (requireActivity() as BaseActivity).navigation.openCartSelectAddress(
                requireActivity() as BaseActivity,
                ArrayList(addressBookItems),
                3,
                6
            )
        } else if (selectedAddress != null) {
            (requireActivity() as BaseActivity).navigation.openMyAccountAddressBookNew(
                requireActivity() as BaseActivity,
                selectedAddress, true,
                3,
                6,
                viewModel.emailForGuest
            )
        } else {
            addNewAddress(3)
        }
    }

    fun actionSelectPickUpStore() {
        val parameters = ArrayList<ParamPickUpInventory>()
        // Only pickup methods are passed to the dialog, and the dialog opens only if there is at
        // least one; the parameter list passed with it is empty.
        val pickUpMethods = ArrayList(
            viewModel.availableShippingMethod.value?.filter { it.isStorePickupMethod() } ?: emptyList()
        )


        if (pickUpMethods.isNotEmpty()) {
            (requireActivity() as BaseActivity).navigation.openPickUpInventoryDialog(
                6,
                2,
                requireActivity() as BaseActivity,
                null,
                0,
                parameters,
                null,
                pickUpMethods,
                null
            )
        }
    }

    /**
     * The code is stored even for a null or unavailable method, as an empty string for null. A
     * pickup method with a carrier code and no chosen store opens the store dialog instead of
     * selecting. Otherwise only available methods whose code equals the chosen code ignoring case
     * are marked selected, and shipping information is saved.
     */
    fun actionSelectShippingMethod(shippingMethodItem: ShippingMethodItem?) {
        //save last code
        UserStore.setLastSelectedShippingMethodCode(shippingMethodItem?.methodCode ?: "")

        if (shippingMethodItem != null && shippingMethodItem.available == true) {
            // All pick up methods have carrier code
            if (shippingMethodItem.carrierCode != null) {
                if (shippingMethodItem.isStorePickupMethod()) {
                    if (viewModel.storeForPickUp.value == null) {
                        //we should open dialog for select pick up inventory
                        actionSelectPickUpStore()
                        return
                    }
                }
            }

            if (viewModel.availableShippingMethod != null) {
                viewModel.onSetSelectedShippingMethod(shippingMethodItem)
                //deselect other delivery methods
                for (methodItem in (viewModel.availableShippingMethod.value
                    ?: emptyList())) {
                    // The loop writes a fresh flag to every method, so previously selected methods
                    // are cleared in the same pass.
                    methodItem?.isSelected = (
                        methodItem.available == true
                                && methodItem.methodCode != null
                                && shippingMethodItem.methodCode != null
                                && shippingMethodItem.methodCode.equals(
                            methodItem.methodCode,
                            ignoreCase = true
                        )
                    )
                }
                viewModel.saveShippingInformation(
                    viewModel.shippingAddress.value,
                    viewModel.billingAddress.value,
                    viewModel.selectedShippingMethodItem.value,
                    getIsPaypal()
                )
            }
        }
    }

    fun getIsPaypal(): Int {
        // Passed as the last argument of every saveShippingInformation call in this class.
        return 0
    }

    //estimate shipping if you selected billing addres
    //or calculate tax in a store (pick up)
    fun actionEstimateDelivery() {
        val address = viewModel.shippingAddress.value
        val total =viewModel.cartTotal.value
        // Nothing is estimated for an empty cart or a total without items.
        if (total?.productItems == null || total.productItems!!.isEmpty()) { // no have cart items
            return
        }
        if (address != null){
            viewModel.estimateShippingMethods(address)
        } else { //only for calculating purpose
            estimateEmptyAddressForPickup()
        }
    }

    /**
     * Billing counterpart of actionSelectShippingAddress, using type 4 with the same source 6.
     */
    fun actionSelectBillingAddress() {
        val addressBookItems = viewModel.userAddressBook.value
        val selectedAddress = viewModel.billingAddress.value
        if (addressBookItems != null) {
            (requireActivity() as BaseActivity).navigation.openCartSelectAddress(
                requireActivity() as BaseActivity,
                ArrayList(addressBookItems),
                4,
                6
            )
        } else if (selectedAddress != null) {
            (requireActivity() as BaseActivity).navigation.openMyAccountAddressBookNew(
                requireActivity() as BaseActivity,
                selectedAddress, true,
                4,
                6,
                viewModel.emailForGuest
            )
        } else {
            addNewAddress(4)
        }
    }

    /**
     * Toggles billing-as-shipping. Turning it off picks the book's default billing entry, or the
     * shipping address when there is none or no book exists. Turning it on copies shipping into
     * billing. Shipping is re-estimated afterwards whenever a shipping address exists.
     */
    fun actionUseBillingAsShipping() {
        if (viewModel.useBillingAsShipping) {
            viewModel.onSetUseBillingAsShipping(false)
            var defaultAddress: AddressBookItem? = null
            if (viewModel.userAddressBook.value != null) {
                for (item in (viewModel.userAddressBook.value
                    ?: emptyList())) {
                    if (item.defaultBilling == true) {
                        defaultAddress = item
                        break
                    }
                }

                if (defaultAddress != null) {
                    viewModel.onSetBillingAddress(defaultAddress)
                } else {
                    viewModel.onSetBillingAddress(viewModel.shippingAddress.value)
                }
            } else {
                viewModel.onSetBillingAddress(viewModel.shippingAddress.value)
            }
        } else {
            viewModel.onSetBillingAddress(viewModel.shippingAddress.value)
            viewModel.onSetUseBillingAsShipping(true)
        }

        // Handle shipping estimation for both pickup & shipping
        viewModel.shippingAddress.value?.also {
            viewModel.estimateShippingMethods(it)
        }
    }

    /**
     * Stores the loaded methods and marks the previously selected code again, ignoring case. It
     * then looks for a pickup store and, if no method is selected, picks a default. Shipping
     * information is saved at the end in every case.
     */
    fun showShippingMethods(loadedMethods: List<ShippingMethodItem>?) {
        viewModel.onSetAvailableShippingMethod(loadedMethods)
        if (viewModel.selectedShippingMethodItem.value != null) {
            //deselect previous item
            for (item in (viewModel.availableShippingMethod.value
                ?: emptyList())) {
                item.isSelected = false
                if (item.methodCode != null && item.methodCode.equals(
                        viewModel.selectedShippingMethodItem.value?.methodCode,
                        ignoreCase = true
                    )
                ) {
                    item.isSelected = true
                }
            }
        }

        checkStoreForPickUp() // find our pickup store

        // Pick first available shipping method
        if (viewModel.selectedShippingMethodItem.value == null) {
            // The default candidate is the first available method that is not store pickup.
            var firstAvailableMethod: ShippingMethodItem? = null
            if (loadedMethods != null) {
                for (methodItem in loadedMethods) {
                    //select by default first item
                    if (methodItem.available == true && !methodItem.isStorePickupMethod()) {
                        firstAvailableMethod = methodItem
                        break
                    }
                }
            }

            // Priority for selected in the past store pick up method
            val lastPickUpMethodFromUser = UserStore.getLastSelectedShippingMethodCode()
            var firstStoreForPickupMethodAvailable: ShippingMethodItem? = null
            if (loadedMethods != null) {
                for (methodItem in loadedMethods) {
                    // Exact, case-sensitive match against the last saved code; for example, an
                    // available pickup method coded store7 wins when store7 was the last code
                    // saved.
                    if (methodItem.available == true && methodItem.methodCode == lastPickUpMethodFromUser) {
                        if (methodItem.isStorePickupMethod()) {
                            firstStoreForPickupMethodAvailable = methodItem
                            break
                        }
                    }
                }
            }

            //priority for select pick up
            when {
                // A remembered pickup method takes priority over the first regular method. If no
                // pickup store is chosen yet, selecting it opens the store dialog instead.
                !lastPickUpMethodFromUser.isNullOrEmpty() && firstStoreForPickupMethodAvailable != null
                -> actionSelectShippingMethod(firstStoreForPickupMethodAvailable)
                // A regular method is auto-selected only when a shipping address exists, so guests
                // with the placeholder estimate get no default.
                firstAvailableMethod != null // not applied first store for pickup
                        && viewModel.shippingAddress.value != null
                -> actionSelectShippingMethod(firstAvailableMethod)
            }
        }

        viewModel.saveShippingInformation(
            viewModel.shippingAddress.value,
            viewModel.billingAddress.value,
            viewModel.selectedShippingMethodItem.value,
            getIsPaypal()
        )
    }

    fun actionApplyCoupon(couponCode: String?) {
        // The keyboard is hidden on every attempt; a null or empty code is ignored.
        UtilFunction.hideSoftKeyboard(requireActivity())
        if (couponCode != null && !couponCode.equals("", ignoreCase = true)) {
            viewModel.applyPromoCode(couponCode)
        }
    }

    /**
     * Shows the upgrade dialog with the app-store request code, so the activity can tell its
     * result apart from other requests.
     */
    fun showNeedToUpgradeDialog(message: String?) {
        (requireActivity() as BaseActivity).showOpenAppStorePageDialog(
            requireActivity(),
            message,
            Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE
        )
    }

    /**
     * Does nothing until countries are loaded and non-empty; then it opens a blank form for the
     * given type, with source 6 and the guest email.
     */
    private fun addNewAddress(addressType: Int) {
        viewModel.countries.value?.let { countries ->
            if (countries.isNotEmpty()) {
                (requireActivity() as BaseActivity).navigation.openMyAccountAddressBookNew(
                    requireActivity() as BaseActivity,
                    null,
                    true,
                    addressType,
                    6,
                    viewModel.emailForGuest
                )
            }
        }
    }

    /**
     * The dollar sign is prepended to the value text; coupon SAVE10 with text 5.00 shows "Discount
     * code SAVE10 applied for $5.00".
     */
    private fun showSuccessfullyAddCouponCode(
        couponCode: String,
        total: String
    ) {
        (activity as BaseActivity).showSuccessfullySnackBar("Discount code $couponCode applied for $$total")
    }

    private fun showSuccessfullyAppliedRewardPoint(
        total: CartTotal?
    ) {
        // Shown only when the total carries a reward point value; the text form of that value is
        // displayed.
        if (total?.rewardPointValue != null) {
            val text = "$${total.rewardPointValueText} was applied to this order"
            (activity as BaseActivity).showSuccessfullySnackBar(text)
        }
    }

    private fun showSuccessfullyAppliedStoreCredit(
        total: CartTotal?
    ) {
        // Shown only when the total carries a customer balance; the text form of that value is
        // displayed.
        if (total?.customerBalance != null) {
            val text = "$${total.customerBalanceText} was applied to this order"
            (activity as BaseActivity).showSuccessfullySnackBar(text)
        }
    }

    private fun showSuccessfullyCancelReward() {
        (activity as BaseActivity).showSuccessfullySnackBar("Reward points removed from this order")
    }

    private fun showSuccessfullyCancelStoreCredit() {
        (activity as BaseActivity).showSuccessfullySnackBar("Store credit removed from this order")
    }

    /**
     * Same source filter and delegation as the bus handler, for callers that hold the event
     * directly.
     */
    fun addingNewAddress(eventAddressBookItemDone: EventAddressBookItemDone) {
        if (eventAddressBookItemDone.source == 6) {
            addingNewAddress(
                eventAddressBookItemDone.addressBookItem,
                eventAddressBookItemDone.addressType
            )
        }
    }

    /**
     * Collects only positive discounts, in insertion order: coupon, store credit, gift card,
     * reward points. Each amount goes through its Double string, so a value of 5 becomes
     * BigDecimal 5.0 rather than the long binary expansion that the BigDecimal(Double) constructor
     * would give.
     */
    fun buildAffirmDiscounts(
        cartTotal: CartTotal
    ): Map<String, Discount> {
        val discounts: MutableMap<String, Discount> = LinkedHashMap()

        if (cartTotal.couponCodeValue != null && cartTotal.couponCodeValue!!.toDouble() > 0) {
            discounts["coupon"] = Discount.builder()
                .setDisplayName("Coupon Code")
                .setAmount(BigDecimal(cartTotal.couponCodeValue!!.toDouble().toString()))
                .build()
        }
        if (cartTotal.customerBalance != null && cartTotal.customerBalance!!.toDouble() > 0) {
            discounts["store_credit"] = Discount.builder()
                .setDisplayName("Store Credit")
                .setAmount(BigDecimal(cartTotal.customerBalance!!.toDouble().toString()))
                .build()
        }
        if (cartTotal.giftCardsValue != null && cartTotal.giftCardsValue!!.toDouble() > 0) {
            discounts["gift_card"] = Discount.builder()
                .setDisplayName("Gift Card")
                .setAmount(BigDecimal(cartTotal.giftCardsValue!!.toDouble().toString()))
                .build()
        }

        if (cartTotal.rewardPointValue != null && cartTotal.rewardPointValue!!.toDouble() > 0) {
            discounts["reward_points"] = Discount.builder()
                .setDisplayName("Reward Points")
                .setAmount(BigDecimal(cartTotal.rewardPointValue!!.toDouble().toString()))
                .build()
        }
        return discounts
    }

    /**
     * Maps the cart and both addresses into an Affirm checkout. Items, shipping amount, tax and
     * grand total must all be present; each !! throws on a missing value, and the observer catches
     * it.
     */
    fun createCheckoutAffirmModel(
        cartTotal: CartTotal,
        shippingAddress: AddressBookItem,
        billingAddress: AddressBookItem,
        reservedOrderId: String
    ): Checkout {
        // Items without their own URL link to one of two store roots, chosen by the internal
        // application name.
        val baseUrl =
            if (UserStore.getInternalApplicationName().equals("Karmaloop", ignoreCase = true)) {
                "https://shop-two.example/"
            } else {
                "https://shop-one.example"
            }
        val itemsAffirm: MutableMap<String, Item> = HashMap()
        cartTotal.productItems!!.forEach {
            val item = Item.builder()
                .setDisplayName(it.productName)
                .setImageUrl(it.productImage)
                .setQty(it.qty)
                .setSku(it.sku)
                .setUnitPrice(BigDecimal.valueOf(it.price!!.toDouble()))
                .setUrl(it.url ?: baseUrl)
                .build()
            // Items are keyed by SKU, so a repeated SKU keeps only the last item, and items
            // without a SKU all share one key.
            itemsAffirm[it.sku ?: ""] = item
        }

        // The full name is the first and last name joined by one space.
        val name = Name.builder()
            .setFull("${shippingAddress.firstName} ${shippingAddress.lastName}")
            .build()

        val affirmAddressShipping = Address.builder()
            .setCity(shippingAddress.city)
            .setCountry(shippingAddress.countryId)
            .setStreet1(shippingAddress.addressLine1)
            .setStreet2(shippingAddress.addressLine2)
            .setRegion1Code(shippingAddress.regionCode)
            .setPostalCode(shippingAddress.zip)
            .build()
        val shipping = Shipping.builder()
            .setAddress(affirmAddressShipping)
            .setName(name)
            .build()

        val affirmAddressBilling = Address.builder()
            .setCity(billingAddress.city)
            .setCountry(billingAddress.countryId)
            .setStreet1(billingAddress.addressLine1)
            .setStreet2(billingAddress.addressLine2)
            .setRegion1Code(billingAddress.regionCode)
            .setPostalCode(billingAddress.zip)
            .build()

        val nameBilling = Name.builder().setFull("${billingAddress.firstName} ${billingAddress.lastName}").build()
        val billing = Billing.builder()
            .setAddress(affirmAddressBilling)
            .setName(nameBilling)
            .build()

        // Discounts keep their insertion order from buildAffirmDiscounts.
        val discounts: Map<String, Discount> = buildAffirmDiscounts(cartTotal)

        return Checkout.builder()
                .setOrderId(reservedOrderId)
                .setItems(itemsAffirm)
                .setShipping(shipping)
                .setBilling(billing)
                .setShippingAmount(
                    BigDecimal(cartTotal.baseShippingAmount!!.toDouble().toString())
                )
                .setTaxAmount(BigDecimal.valueOf(cartTotal.baseTax!!.toDouble()))
                .setTotal(BigDecimal.valueOf(cartTotal.baseGrandTotal!!.toDouble()))
                .setDiscounts(discounts)
                .build()
    }


    /**
     * Applies a pickup method together with its store; either being null does nothing. The code
     * and store are saved first. Then only an available pickup method with exactly the same code
     * is selected and every other method cleared, and shipping information is saved.
     */
    fun selectPickupShippingMethod(shippingMethodItem: ShippingMethodItem?, store: StoreLocatorItems?) {
        if (shippingMethodItem == null || store == null) {
            return
        }
        // Save Code
        UserStore.setLastSelectedShippingMethodCode(shippingMethodItem.methodCode ?: "")
        // Save data
        viewModel.onSetStoreForPickUp(store)

        viewModel.availableShippingMethod.value?.let { methods ->
            methods.forEach { item ->
                if (item?.available == true
                    && item.methodCode != null
                    && item.isStorePickupMethod() // is store pick up method
                    && item.methodCode == shippingMethodItem.methodCode
                ) {
                    viewModel.onSetSelectedShippingMethod(item)
                    item.isSelected = true
                } else { // all another methods should not be selected
                    item?.isSelected = false
                }
            }
        }

        viewModel.saveShippingInformation(
            viewModel.shippingAddress.value,
            viewModel.billingAddress.value,
            viewModel.selectedShippingMethodItem.value,
            getIsPaypal()
        )
    }

    /**
     * Argument keys shared by newInstance and initView; TAG is the back-stack name that backScreen
     * pops to.
     */
    companion object {
        const val ARG_CART_TOTAL = "arg_cart_total"
        const val ARG_PRE_SELECTED_PAYMENT_METHOD = "arg_pre_selected_payment_method"
        const val TAG = "tag_cart_checkout"

        /**
         * The total may be null. The payment type is stored by enum name and parsed back with
         * valueOf in initView.
         */
        fun newInstance(
            total: CartTotal?,
            paymentMethod: PreSelectedPaymentType = PreSelectedPaymentType.ALL
        ): CheckoutFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_CART_TOTAL, total)
            bundle.putString(ARG_PRE_SELECTED_PAYMENT_METHOD, paymentMethod.name)
            val fragment = CheckoutFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
