/*
 * Runs the checkout screen around one shared CheckoutModelBundle. Presenter callbacks, view-model
 * results and RxBus events write into the bundle, and reloadUI then pushes its checkoutModelItems
 * into BaseCheckoutAdapter. The main path starts in onViewCreated, goes through initView and
 * refreshPage to the country load, and continues with showAddressBookCountries, address selection
 * and estimateShipping. From there showShippingMethods saves shipping information, and each new
 * total in showCartTotal rebuilds the payment lists. Coupon, gift card, reward point and store
 * credit actions clear cartTotal and reload it, and one-shot flags pick the confirmation message
 * shown when the new total arrives. initView must run before any handler touches the presenters or
 * the bundle, and the bus observer lives from onCreateView to onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.order

import S9.d_2

import T8.i_2

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseCheckoutAdapter
import com.seldetra.core.android.base_ui.event.EventAddNewAddress
import com.seldetra.core.android.base_ui.event.EventAddressBookItemDone
import com.seldetra.core.android.base_ui.event.EventApplyGiftCard
import com.seldetra.core.android.base_ui.event.EventCartSelectAddress
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventNoAddressAdded
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp
import com.seldetra.core.android.base_ui.listener.CartCheckoutListener
import com.seldetra.core.android.base_ui.model.AdditionalPaymentMethodItem
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.checkout.CheckoutModelBundle
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.AddressBookPresenter
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainBaseAddressBookView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCCMSBlock
import com.seldetra.core.android.databinding.FragmentCartCheckoutBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.profile.newsLetterSubscription.SubscribeStatus
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.getCVVTooltip
import com.seldetra.core.android.utils.getOrderAgreement
import com.seldetra.core.android.utils.getSaveForLaterTooltip
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType

import javax.inject.Inject

import k.h_2

import t8.f_2

/**
 * Implements both view interfaces so the CartPresenter and AddressBookPresenter built in initView
 * can call back into this fragment. Most methods are open or overridable, so subclasses can
 * replace single steps of the flow.
 */
open class BaseCartCheckoutFragment :
    Hilt_BaseCartCheckoutFragment(),
    MainCartView,
    MainBaseAddressBookView {

    /**
     * Created in initAdapter. reloadUI skips the update while this is still null.
     */
    @JvmField
    protected var adapter: BaseCheckoutAdapter? = null

    /**
     * Created in initView and destroyed in onDestroyView. Handlers that use it with !! rely on
     * initView having run first.
     */
    @JvmField
    protected var addressBookPresenter: AddressBookPresenter? = null

    /**
     * Taken from the activity's navigation in initView. In this class it is used only by
     * addNewAddress.
     */
    @JvmField
    protected var baseNavigator: BaseNavigator? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Every UI helper dereferences it with
     * !!, so those helpers must run inside that window.
     */
    private var binding: FragmentCartCheckoutBinding? = null

    /**
     * Created in initView and destroyed in onDestroyView. Its results come back through the
     * MainCartView overrides below.
     */
    @JvmField
    protected var cartPresenter: CartPresenter? = null

    /**
     * The screen's single state: addresses, shipping and payment options, cart total, pickup
     * store, tooltips and card list. initView creates a new one on each view creation. Setting
     * cartTotal to null before a request marks the shown total as stale until showCartTotal stores
     * a new one.
     */
    @JvmField
    protected var checkoutModelBundle: CheckoutModelBundle? = null

    /**
     * Assigned in initAdapter together with the adapter and given to rvList.
     */
    @JvmField
    protected var linearLayoutManagerWrapContent: LinearLayoutManagerWrapContent? = null

    /**
     * Read for appInternalName in showPaymentMethods and for the gift card and reward point icons
     * in showAdditionalPaymentMethods.
     */
    @Inject
    lateinit var uiConfig: UIConfig
    /**
     * Assigned in onCreateView. onViewCreated, initView and refreshPage all depend on it being set
     * before they run.
     */
    private lateinit var viewModel: CheckoutViewModel

    /**
     * Magento countries list
     */
    @JvmField
    protected var magentoCountries: List<CountryWithRegions>? = null

    /**
     * Show pop-up about reward apply
     */
    @JvmField
    protected var needShowPopUpRewardApply: Boolean = false

    /**
     * Show pop-up about store credit apply
     */
    @JvmField
    protected var needShowPopUpStoreCreditApply: Boolean = false

    /**
     * Show pop-up about reward cancel
     */
    @JvmField
    protected var needShowPopUpRewardCancel: Boolean = false

    /**
     * Show pop-up about store credit cancel
     */
    @JvmField
    protected var needShowPopUpStoreCreditCancel: Boolean = false

    /**
     * Holds the code typed in the coupon dialog until a total carrying couponCodeAmount arrives.
     * checkApplayedCard then shows the confirmation and sets this to null, so the message appears
     * once.
     */
    @JvmField
    protected var applyedCoupon: String? = ""

    /**
     * Left empty in this class, so nothing happens when this view method is called.
     */
    override fun actionEstimateDelivery() = Unit

    /**
     * Last gift card code received through the action_apply_gift_card event.
     */
    @JvmField
    protected var applyedGiftCard: String = ""

    /**
     * Recomputed by every showCartTotal call. showEnterCouponDialog reads it to decide whether the
     * dialog gets a Remove Code action.
     */
    @JvmField
    protected var isHasCouponCode = false

    /**
     * Kept so showEnterCouponDialog can refuse to open a second dialog while one is showing, and
     * so the button handlers can dismiss it.
     */
    @JvmField
    protected var alertDialogEnterCoupon: h_2? = null

    /**
     * showPaymentMethods builds lists only when this is exactly true; false or null make it ask
     * the activity to fetch payment methods instead. It is set from the activity in initView and
     * updated by the payments_clients_ready event.
     */
    private var braintreeReady: Boolean? = false

    /**
     * Inner class so its handlers reach the fragment's state. One instance is registered in
     * onCreateView and unregistered in onDestroyView. Every handler runs on the main thread and
     * receives only its own tag, and the address and pickup handlers also ignore events whose
     * source is not 6.
     */
    inner class GiftCardsUpdateTotalObserver {
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_update_total_cart")])
        fun _needUpdateCartTotal(b: EventGiftCartUpdateTotal) {
            // Acts only after initView has created the presenter. Clearing cartTotal and reloading
            // first removes the old amounts from the list before loadCartTotal requests new ones.
            // The confirm callbacks further down post this same tag to trigger the reload.
            if (cartPresenter != null
            ) {
                checkoutModelBundle!!.cartTotal = null
                updateUI()
                loadCartTotal()
            }
        }

        // source 6 is the checkout screen
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_address_book_item_done")])
        fun _addingNewAddress(item: EventAddressBookItemDone) {
            if (item.source == 6) {
                addingNewAddress(item.addressBookItem, item.addressType)
            }
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("address_book_none_address")])
        fun _addressNotAdded(b: EventNoAddressAdded) {
            addressNotAdded(b)
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("cart_select_address")])
        fun _applyShippingAddress(item: EventCartSelectAddress) {
            if (item.source == 6) {
                applyShippingAddress(item.addressBookItem, item.addressType)
            }
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("cart_add_new_address")])
        fun _needAddNewAddress(e: EventAddNewAddress) {
            needAddNewAddress(e)
        }

        /**
         * Stores the readiness flag and reruns the whole refreshPage. That reloads countries,
         * pickup data, saved cards and CMS blocks, not just the payment list.
         */
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("payments_clients_ready")])
        fun paymentIsReady(b: RxEvent.EventPaymentClientReady) {
            braintreeReady = b.isReady
            refreshPage()
        }

        @Subscribe(tags = [Tag("action_apply_gift_card")], thread = EventThread.MAIN_THREAD)
        fun _needAppyGiftCard(item: EventApplyGiftCard) {
            // A null code is ignored. Otherwise the code is remembered and sent to the presenter,
            // and showGiftCardCodeResult reloads the total when the result comes back.
            item.code?.let {
                applyedGiftCard = it
                cartPresenter!!.applyGiftCard(it)
            }
        }

        @Subscribe(tags = [Tag("action_select_store_for_pickup")], thread = EventThread.MAIN_THREAD)
        fun _needUpdateStorePickInforamtion(e: EventSelectStoreForPickUp) {
            // updateStorePickUpInformation first checks stock for the new store against the
            // previously stored list. The second call repeats that check with the stock list
            // carried by this event and stores it.
            if (e.source == 6) {
                updateStorePickUpInformation(e.storeLocatorItems)
                showPickUpProductsStatus(e.magentoQtyjsonDTOs)
            }
        }
    }

    /**
     * A single field instance, so register and unregister act on the same object.
     */
    private val giftCardsUpdateTotalObserver = GiftCardsUpdateTotalObserver()

    @JvmField
    protected var cartCheckoutListener: CartCheckoutListener? = BaseCartCheckoutFragmentListener(this)

    /**
     * Theme passed to the dialog builder in showEnterCouponDialog. Subclasses can override it.
     */
    open val dialogTheme: Int
        get() = R.style.AppCompatAlertDialogStyle

    /**
     * Passed to saveShippingInformationUseCase. The base class returns 0. When an override returns
     * null, updateStorePickUpInformation skips the pickup save.
     */
    open fun getIsPaypal(): Int? = 0

    /**
     * These MainCartView callbacks are empty here, so the calls do nothing unless a subclass
     * overrides them.
     */
    override fun startRefreshPage() {
    }

    override fun openLogin() {
    }

    override fun confirmCreateGuestCart(errorMessage: String?) {
    }

    override fun showRecoveryCartTotal(cartTotal: CartTotal?) {
    }

    override fun showConfirmResetCart() {
    }

    override fun showConfirmUpdateCartProduct(productItem: ProductItem?) {
    }

    override fun showSuccesfullAddToMineCart(productItem: ProductItem?) {
    }

    /**
     * Creating the view model with ViewModelProvider(this) scopes it to the fragment, so it
     * outlives view recreation while the bundle made in initView does not. The bus observer is
     * registered here, before onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCartCheckoutBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[CheckoutViewModel::class.java]
        RxBus.get().register(giftCardsUpdateTotalObserver)
        return binding!!.root
    }

    /**
     * Destroys both presenters, then unregisters the observer so no bus handler runs after the
     * view is gone. Clearing binding last ends the window in which the UI helpers may run.
     */
    override fun onDestroyView() {
        cartPresenter!!.destroy()
        addressBookPresenter!!.destroy()
        super.onDestroyView()
        RxBus.get().unregister(giftCardsUpdateTotalObserver)
        binding = null
    }

    /**
     * The newsletter config goes to the view model first, because the subscribeStatus callback
     * below passes viewModel.newsLetterConfig.d() into the bundle. initView must create the bundle
     * before any of the callbacks registered afterwards write into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onSetNewsLetterConfig((requireActivity() as BaseMainActivity).remoteConfig)
        initView(view)
        // The top and sunbit CMS block results are stored in the bundle and the list is rebuilt.
        // loadCMSBlocks starts both loads at the end of each refreshPage.
        viewModel.blockTopListItem
            .e(viewLifecycleOwner) { cmsBlockTopListItem ->
                checkoutModelBundle!!.cmsBlockTopListItems = cmsBlockTopListItem
                reloadUI()
            }
        viewModel.blockSunbitListItem
            .e(viewLifecycleOwner) { cmsBlockSunbitListItem ->
                checkoutModelBundle!!.cmsBlockSunbitListItems = cmsBlockSunbitListItem
                reloadUI()
            }
        // Totals requested through loadCartTotal arrive here and go through the same showCartTotal
        // path as totals from other sources.
        viewModel.cartTotal.e(viewLifecycleOwner) { cartTotal: CartTotal? ->
            showCartTotal(cartTotal)
        }
        // Combines the loaded subscription status with the newsletter config in the bundle. The
        // status is requested for the user's email in refreshPage, or for a new shipping address's
        // email.
        viewModel.subscribeStatus.e(viewLifecycleOwner) { subscribeStatus: SubscribeStatus? ->
            checkoutModelBundle!!.onSetNewsletterConfig(
                subscribeStatus,
                viewModel.newsLetterConfig.d()
            )
            reloadUI()
        }
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar,
            this,
            true,
            true,
            false,
            false
        )
    }

    /**
     * Shows the message on mainView through i_2. This class also calls it for its own validation
     * errors, such as a missing shipping address.
     */
    override fun showError(errorMessage: String?) {
        i_2.f(binding!!.mainView, errorMessage, 0).g()
    }

    override fun showLoading() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding!!.progressBar.visibility = View.GONE
    }

    /**
     * initView calls this after the bundle exists and before refreshPage, so the first reloadUI
     * already has an adapter to fill.
     */
    open fun initAdapter() {
        adapter = BaseCheckoutAdapter(cartCheckoutListener!!, (requireActivity() as BaseActivity))
        binding!!.rvList.addItemDecoration(DividerItemDecoration(binding!!.root.context))
        linearLayoutManagerWrapContent = LinearLayoutManagerWrapContent(binding!!.rvList, 1, false)
        binding!!.rvList.layoutManager = linearLayoutManagerWrapContent
        binding!!.rvList.adapter = adapter
    }

    /**
     * Runs in a fixed order. It reads the navigator and payment readiness from the activity,
     * creates both presenters and a new bundle, then fills the bundle with empty card form data,
     * tooltips and the order agreement. After that it takes an optional total from the arguments,
     * registers the countries callback, builds the adapter and calls refreshPage to start the
     * loads.
     */
    open fun initView(view: View) {
        baseNavigator = (requireActivity() as BaseActivity).navigation
        braintreeReady = (requireActivity() as BaseActivity).braintreeStatus
        UtilFunction.setupParent(requireActivity(), view)
        addressBookPresenter = AddressBookPresenter(this, (requireActivity() as BaseActivity))
        cartPresenter = CartPresenter(this, (requireActivity() as BaseActivity))
        checkoutModelBundle = CheckoutModelBundle()

        val saveForLaterTooltip = getSaveForLaterTooltip((requireActivity() as BaseActivity))
        val cvvTooltip = getCVVTooltip((requireActivity() as BaseActivity))
        val orderAgreement = getOrderAgreement((requireActivity() as BaseActivity))

        // Starts the card form with four empty strings and false, so the list has card form data
        // to show before the user types.
        checkoutModelBundle!!.cardFormData = CardFormData("", "", "", "", false)
        checkoutModelBundle!!.orderAgreement = orderAgreement

        // The save-for-later tooltip is used only when it has both a render type and text. The
        // render type is compared ignoring case. Any value other than question_icon or bottom_line
        // keeps the text but changes neither flag.
        if (saveForLaterTooltip != null && saveForLaterTooltip.renderType != null && saveForLaterTooltip.text != null) {
            checkoutModelBundle!!.saveForLaterTooltip = saveForLaterTooltip.text

            if (saveForLaterTooltip.renderType.equals("question_icon", true)) {
                checkoutModelBundle!!.showSaveLaterQuestionTooltip = true
                checkoutModelBundle!!.showSaveLaterBottomTooltip = false
            }

            if (saveForLaterTooltip.renderType.equals("bottom_line", true)) {
                checkoutModelBundle!!.showSaveLaterQuestionTooltip = false
                checkoutModelBundle!!.showSaveLaterBottomTooltip = true
            }
        }

        // The CVV question tooltip is turned on only when tooltip text exists.
        if (cvvTooltip != null && cvvTooltip.text != null) {
            checkoutModelBundle!!.cvvTooltip = cvvTooltip.text
            checkoutModelBundle!!.showCVVQuestionTooltip = true
        }

        // requireArguments throws when the fragment was created without arguments, which
        // newInstance prevents. A missing or null total leaves cartTotal null until the first
        // load.
        requireArguments().getParcelable<CartTotal>(ARG_CART_TOTAL)?.let { cartTotal ->
            checkoutModelBundle!!.cartTotal = cartTotal
        }

        // Each country load finishes in showAddressBookCountries, which starts address selection.
        // Because refreshPage triggers the load, every refresh runs address selection again.
        viewModel.countries.e(viewLifecycleOwner) { magentoCountries ->
            showAddressBookCountries(magentoCountries)
        }

        initAdapter()
        refreshPage()
    }

    /**
     * Shows the current bundle right away, then starts every independent load. Their answers
     * return to the callbacks in onViewCreated and initView and to the MainCartView overrides.
     */
    open fun refreshPage() {
        reloadUI()
        viewModel.loadMagentoCountries()

        // Pickup mode is preselected only when pickup shipping is enabled and a store code was
        // saved earlier. The favorite store and stock status come back through showMyFavoriteStore
        // and showPickUpProductsStatus.
        if (UserStore.getInfoPickUpEnabledShipping() && !UserStore.getLastSelectedStoreCode().equals("", true)) {
            checkoutModelBundle!!.setSelectedPickUpMethod(true)
            cartPresenter!!.loadFavoriteStore()
            cartPresenter!!.loadPickUpProductsStatus()
        }

        // Only for a logged-in user: saved cards come back through showCreditCardList, and the
        // newsletter status is requested for the account email.
        if (UserStore.checkUser()) {
            cartPresenter!!.loadSavedCheckoutCards()
            viewModel.loadSubscribeStatus(UserStore.getUserEmail())
        }

        loadCMSBlocks()
    }

    /**
     * Applies the same source 6 filter as the bus handler, for callers that pass the whole event.
     */
    open fun addingNewAddress(done: EventAddressBookItemDone) {
        if (done.source == 6) {
            addingNewAddress(done.addressBookItem, done.addressType)
        }
    }

    // addressType 3 is shipping, 4 is billing
    open fun addingNewAddress(addressBookItem: AddressBookItem?, addressType: Int) {
        // In both branches an address without an id is saved through addressBookPresenter before
        // it becomes current. A new shipping address invalidates the total, the chosen shipping
        // method and both option lists, because they all depend on it. estimateShipping then
        // starts the chain that ends in showShippingMethods.
        when (addressType) {
            3 -> {
                // A newly entered shipping address with an email triggers a newsletter status
                // check for that email.
                addressBookItem?.let {
                    if (it.email != null) {
                        viewModel.loadSubscribeStatus(it.email)
                    }
                }

                // Moves the selected flag in the cached address book to the entries whose id
                // equals the new item's id, and clears it on the rest.
                if (checkoutModelBundle?.userAddressBook != null && addressBookItem != null && addressBookItem.id != null) {
                    for (user in checkoutModelBundle!!.userAddressBook) {
                        user.select = false
                        if (user.id!! == addressBookItem.id!!) {
                            user.select = true
                        }
                    }
                }

                // An address without an id is not in the address book yet, so it is saved. An
                // address that already has an id is only selected.
                if (addressBookItem != null && addressBookItem.id == null) {
                    addressBookPresenter!!.saveOrUpdateAddressBookItem(addressBookItem)
                }

                if (checkoutModelBundle != null && addressBookItem != null) {
                    checkoutModelBundle!!.shippingAddress = addressBookItem
                    checkoutModelBundle!!.cartTotal = null
                    checkoutModelBundle!!.selectedShippingMethodItem = null
                    checkoutModelBundle!!.availableShippingMethod = null
                    checkoutModelBundle!!.availablePaymentMethod = null

                    // Billing falls back to the first shipping address chosen and keeps following
                    // shipping while useBillingAsShipping is on. Example: with billing null and
                    // the flag off, billing becomes this item once, and later shipping changes
                    // leave it alone.
                    if (checkoutModelBundle!!.billingAddress == null) {
                        checkoutModelBundle!!.billingAddress = addressBookItem
                    }

                    if (checkoutModelBundle!!.useBillingAsShipping) {
                        checkoutModelBundle!!.billingAddress = addressBookItem
                    }

                    reloadUI()
                    cartPresenter!!.estimateShipping(addressBookItem)
                } else {
                    // Reached when the event carried no address. With nothing to check out
                    // against, the screen is left through backScreen.
                    backScreen()
                }
            }

            4 -> {
                if (addressBookItem != null && addressBookItem.id == null) {
                    addressBookPresenter!!.saveOrUpdateAddressBookItem(addressBookItem)
                }

                if (checkoutModelBundle != null && addressBookItem != null) {
                    // A cart with only virtual products needs no shipping estimate. The billing
                    // address is saved directly, and showSavedBillingAddress reloads the total
                    // when it is called back.
                    if (checkoutModelBundle!!.isVirtualProductOnly) {
                        checkoutModelBundle!!.billingAddress = addressBookItem
                        cartPresenter!!.saveBillingInformationUseCase(checkoutModelBundle!!.billingAddress)
                        reloadUI()
                    } else {
                        checkoutModelBundle!!.billingAddress = addressBookItem
                        checkoutModelBundle!!.cartTotal = null
                        checkoutModelBundle!!.selectedShippingMethodItem = null
                        checkoutModelBundle!!.availableShippingMethod = null
                        checkoutModelBundle!!.availablePaymentMethod = null
                        // Choosing a billing address explicitly turns useBillingAsShipping off, so
                        // a later shipping change does not overwrite it.
                        checkoutModelBundle!!.useBillingAsShipping = false

                        reloadUI()

                        // The existing shipping address is estimated again so the cleared total
                        // and methods get rebuilt. Without a shipping address, an error is shown
                        // and nothing is requested.
                        if (checkoutModelBundle!!.shippingAddress != null) {
                            cartPresenter!!.estimateShipping(checkoutModelBundle!!.shippingAddress)
                        } else {
                            showError(getString(R.string.shipping_address_wrong_data))
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaving address entry without adding anything closes checkout only when no shipping address
     * was ever set. If one is already set, the screen stays open.
     */
    open fun addressNotAdded(b: EventNoAddressAdded) {
        if (checkoutModelBundle?.shippingAddress == null) {
            backScreen()
        }
    }

    /**
     * A new address were selected
     */
    open fun applyShippingAddress(addressBookItem: AddressBookItem?, addressType: Int) {
        // Does the same as addingNewAddress for an entry picked from the list, with three
        // differences: it never saves the address, never loads newsletter status and never leaves
        // the screen. In the shipping branch, billing is updated only while useBillingAsShipping
        // is on, and the billing branch leaves that flag unchanged.
        when (addressType) {
            3 -> {
                if (checkoutModelBundle?.userAddressBook != null) {
                    // Moves the selected flag to the entries whose id matches the chosen address
                    // and clears it on the others.
                    for (user in checkoutModelBundle!!.userAddressBook) {
                        user.select = false
                        if (user.id!! == addressBookItem!!.id!!) {
                            user.select = true
                        }
                    }
                }

                if (checkoutModelBundle != null && addressBookItem != null) {
                    checkoutModelBundle!!.shippingAddress = addressBookItem
                    checkoutModelBundle!!.cartTotal = null
                    checkoutModelBundle!!.selectedShippingMethodItem = null
                    checkoutModelBundle!!.availableShippingMethod = null
                    checkoutModelBundle!!.availablePaymentMethod = null

                    if (checkoutModelBundle!!.useBillingAsShipping) {
                        checkoutModelBundle!!.billingAddress = addressBookItem
                    }

                    reloadUI()
                    cartPresenter!!.estimateShipping(addressBookItem)
                }
            }

            4 -> {
                if (checkoutModelBundle != null && addressBookItem != null) {
                    // Here the list is redrawn before the billing save starts, which is the
                    // opposite order from addingNewAddress. The answer again arrives in
                    // showSavedBillingAddress.
                    if (checkoutModelBundle!!.isVirtualProductOnly) {
                        checkoutModelBundle!!.billingAddress = addressBookItem
                        reloadUI()
                        cartPresenter!!.saveBillingInformationUseCase(checkoutModelBundle!!.billingAddress)
                    } else {
                        checkoutModelBundle!!.billingAddress = addressBookItem
                        checkoutModelBundle!!.cartTotal = null
                        checkoutModelBundle!!.selectedShippingMethodItem = null
                        checkoutModelBundle!!.availableShippingMethod = null
                        checkoutModelBundle!!.availablePaymentMethod = null

                        reloadUI()

                        if (checkoutModelBundle!!.shippingAddress != null) {
                            cartPresenter!!.estimateShipping(checkoutModelBundle!!.shippingAddress)
                        } else {
                            showError(getString(R.string.shipping_address_wrong_data))
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the activity is gone or H() on its supportFragmentManager returns zero or
     * less. Otherwise it calls U with -1, 1 and this class's TAG.
     */
    override fun backScreen() {
        val fm = activity
        if (fm != null && fm.supportFragmentManager.H() > 0) {
            fm.supportFragmentManager.U(-1, 1, TAG)
        }
    }

    open fun needAddNewAddress(e: EventAddNewAddress) {
        addNewAddress(e.addressType)
    }

    /**
     * Needs the country list loaded first. Without it, an error is shown and the screen closes.
     * Otherwise the new-address screen opens with source 6, so its result events pass the source
     * checks in the bus handlers.
     */
    open fun addNewAddress(addressType: Int) {
        if (magentoCountries == null || magentoCountries!!.isEmpty()) {
            showError(requireActivity().getString(R.string.error_no_connection))
            backScreen()
            return
        }

        baseNavigator!!.openMyAccountAddressBookNew(
            (requireActivity() as BaseActivity),
            null,
            true,
            addressType,
            6
        )
    }

    /**
     * Every new total enters here. isHasCouponCode is recomputed first, then pending confirmations
     * are shown, and only then is the total stored and the payment lists rebuilt from it. A null
     * total clears both the stored total and isHasCouponCode.
     */
    override fun showCartTotal(cartTotal: CartTotal?) {
        isHasCouponCode = cartTotal != null
                && cartTotal.couponCode != null
                && !cartTotal.couponCode.equals("", true)

        // Pending confirmations are shown before the total is stored; see checkApplayedCard.
        checkApplayedCard(cartTotal)
        checkoutModelBundle!!.cartTotal = cartTotal
        showPaymentMethods()
        reloadUI()
    }

    /**
     * Consumes the one-shot flags set by the confirm callbacks. Apply messages need a non-null
     * total because they print amounts from it, while cancel messages appear even for a null
     * total. Example: showConfirmApplyRewardsPoint sets needShowPopUpRewardApply and posts the
     * update event, the reloaded total reaches this method, and the applied amount is shown once
     * before the flag is cleared.
     */
    private fun checkApplayedCard(cartTotal: CartTotal?) {
        if (cartTotal != null) {
            // The coupon message waits for a total that carries couponCodeAmount. If this total
            // lacks one, applyedCoupon stays set and the message appears with a later total.
            if (!applyedCoupon.isNullOrEmpty() && cartTotal.couponCodeAmount != null) {
                showSuccesfullAddCouponCode(applyedCoupon!!, cartTotal.couponCodeAmount!!)
                applyedCoupon = null
            }

            if (needShowPopUpRewardApply) {
                showSuccesfullAdpplyRewardPoint(cartTotal)
                needShowPopUpRewardApply = false
            }

            if (needShowPopUpStoreCreditApply) {
                showSuccesfullAdpplyStoreCredit(cartTotal)
                needShowPopUpStoreCreditApply = false
            }
        }

        if (needShowPopUpRewardCancel) {
            showSuccesfullCancelReward()
            needShowPopUpRewardCancel = false
        }

        if (needShowPopUpStoreCreditCancel) {
            showSuccesfullCancelStoreCredit()
            needShowPopUpStoreCreditCancel = false
        }
    }

    /**
     * Reads the CMS blocks from the activity's remote config. Only entries with screenId,
     * isEnabled and blockId all present are considered. When several enabled entries share a
     * screen id, the last one in the list wins. Each block found is loaded through the view model,
     * and its result arrives in the callbacks set up in onViewCreated.
     */
    private fun loadCMSBlocks() {
        val remoteConfig = (requireActivity() as BaseActivity).remoteConfig

        if (remoteConfig != null && remoteConfig.data != null && remoteConfig.data!!.cmsBlocks != null) {
            var checkout: RCCMSBlock? = null
            var sunbit: RCCMSBlock? = null
            for (block in remoteConfig.data!!.cmsBlocks) {
                if (block != null && block.screenId != null && block.isEnabled != null && block.blockId != null) {
                    if (block.screenId.equals("checkout") && block.isEnabled) {
                        checkout = block
                    }

                    if (block.screenId.equals("sunbit_checkout") && block.isEnabled) {
                        sunbit = block
                    }
                }
            }

            if (checkout != null && checkout.blockId != null) {
                viewModel.loadTopCmsBlock(checkout.blockId)
            }

            if (sunbit != null && sunbit.blockId != null) {
                viewModel.loadSunbitCmsBlock(sunbit.blockId)
            }
        }
    }

    /**
     * Returns early while an earlier coupon dialog is still showing, so only one is open at a
     * time. The dialog is built with F8.b_2 using dialogTheme, its title is set, and the input is
     * prefilled with the coupon the current total already carries.
     */
    open fun showEnterCouponDialog() {
        if (alertDialogEnterCoupon != null && alertDialogEnterCoupon!!.isShowing) {
            return
        }
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.seldetra_edittext_dialog, null)
        val builder = F8.b_2(requireActivity(), dialogTheme)
        val input = dialogView.findViewById<EditText>(R.id.et_text)
        val title = dialogView.findViewById<TextView>(R.id.title)
        val close = dialogView.findViewById<ImageView>(R.id.close)
        title.text = getString(R.string.coupon_pop_up_title)

        // prefill the code that is already applied
        if (checkoutModelBundle!!.cartTotal != null
            && checkoutModelBundle!!.cartTotal.couponCode != null
            && !checkoutModelBundle!!.cartTotal.couponCode.equals("", true)
        ) {
            input.setText(checkoutModelBundle!!.cartTotal.couponCode)
        }

        // not cancelable
        builder.a.m = false
        // An empty input only closes the dialog without any request. A non-empty code clears the
        // total, is remembered for the confirmation and goes to applyCoupons.
        // showCouponsCodeResult then reloads the total.
        builder.c(getString(R.string.coupon_pop_up_button_apply)) { _: DialogInterface?, _: Int ->
            val code = input.text.toString()
            if (!code.equals("", true)) {
                checkoutModelBundle!!.cartTotal = null
                reloadUI()
                // Set before the request so checkApplayedCard can name the code once the new total
                // arrives.
                applyedCoupon = code
                cartPresenter!!.applyCoupons(code)
            }

            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(input.windowToken, 0)
            // Every handler dismisses through alertDialogEnterCoupon, which is assigned before
            // show is called, so the field is set before any button can be pressed.
            alertDialogEnterCoupon!!.dismiss()
        }

        // The remove action exists only when the current total carries a coupon. It clears the
        // total and calls deleteCoupons, and showCouponstCodeDeleteResult reloads the total
        // afterwards.
        if (isHasCouponCode) {
            builder.b("Remove Code") { _: DialogInterface?, _: Int ->
                checkoutModelBundle!!.cartTotal = null
                reloadUI()
                cartPresenter!!.deleteCoupons()

                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(input.windowToken, 0)
                alertDialogEnterCoupon!!.dismiss()
            }
        }

        close.setOnClickListener {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(input.windowToken, 0)
            alertDialogEnterCoupon!!.dismiss()
        }

        builder.f(dialogView)
        alertDialogEnterCoupon = builder.create()
        alertDialogEnterCoupon!!.show()

        // Opens the keyboard right after the dialog is shown and requests focus for the dialog
        // view, so the user can type at once.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        dialogView.requestFocus()
    }

    /**
     * Opens only when a total exists, because the dialog is built from it. An earlier fragment
     * under tag_gift_cards is passed to ft.l before the new one is shown under the same tag.
     */
    open fun showEnterGiftDialog() {
        if (checkoutModelBundle!!.cartTotal != null) {
            val fm = childFragmentManager
            val ft = d_2.g(fm, fm)
            val prev = childFragmentManager.D("tag_gift_cards")
            if (prev != null) {
                ft.l(prev)
            }

            ft.c(null)
            GiftCardsDialogFragment.newInstance(checkoutModelBundle!!.cartTotal)
                .show(ft, "tag_gift_cards")
        }
    }

    override fun showProductAddingState(state: ProductAddState?) {
    }

    /**
     * The analytics event is sent only on success, but the total is reloaded either way so the
     * list matches the server state.
     */
    override fun showGiftCardCodeResult(t: Boolean) {
        if (t) {
            (requireActivity() as BaseActivity).analyticsHelper.eventUsedGiftCard()
        }

        loadCartTotal()
    }

    /**
     * Coupon apply and delete results both just reload the total. checkApplayedCard decides
     * whether a message appears.
     */
    override fun showCouponsCodeResult(t: Boolean) {
        loadCartTotal()
    }

    override fun showCouponstCodeDeleteResult(t: Boolean) {
        loadCartTotal()
    }

    /**
     * The total depends on the current shipping address and selected shipping method, and either
     * may be null. The result reaches showCartTotal through the cartTotal callback registered in
     * onViewCreated.
     */
    private fun loadCartTotal() {
        viewModel.loadCartTotal(checkoutModelBundle!!.shippingAddress, checkoutModelBundle!!.selectedShippingMethodItem)
    }

    /**
     * The amount gets a literal dollar sign in front. Example: code SAVE10 with amountValue 5.00
     * gives "Discount code SAVE10 applied for $5.00".
     */
    private fun showSuccesfullAddCouponCode(code: String, amountValue: String) {
        val snackbar = i_2.f(
            binding!!.mainView,
            "Discount code $code applied for $$amountValue",
            0
        )
        val color = Color.parseColor("#8eb740")
        val barView = snackbar.i
        barView.setBackgroundColor(color)
        (barView.findViewById<View>(f_2.snackbar_text) as TextView).setTextColor(Color.BLACK)
        snackbar.g()
    }

    /**
     * Shown only when the total has rewardPointValue. The text uses rewardPointValueText after a
     * literal dollar sign.
     */
    private fun showSuccesfullAdpplyRewardPoint(cartTotal: CartTotal?) {
        if (cartTotal != null && cartTotal.rewardPointValue != null) {
            val message = "$${cartTotal.rewardPointValueText} was applied to this order"

            val snackbar = i_2.f(binding!!.mainView, message, 0)
            val color = Color.parseColor("#8eb740")
            val barView = snackbar.i
            barView.setBackgroundColor(color)
            (barView.findViewById<View>(f_2.snackbar_text) as TextView).setTextColor(Color.BLACK)
            snackbar.g()
        }
    }

    /**
     * Shown only when the total has customerBalance. The text uses customerBalanceText after a
     * literal dollar sign.
     */
    private fun showSuccesfullAdpplyStoreCredit(cartTotal: CartTotal?) {
        if (cartTotal != null && cartTotal.customerBalance != null) {
            val message = "$${cartTotal.customerBalanceText} was applied to this order"

            val snackbar = i_2.f(binding!!.mainView, message, 0)
            val color = Color.parseColor("#8eb740")
            val barView = snackbar.i
            barView.setBackgroundColor(color)
            (barView.findViewById<View>(f_2.snackbar_text) as TextView).setTextColor(Color.BLACK)
            snackbar.g()
        }
    }

    /**
     * Fixed cancel messages from resources, styled the same way as the apply messages.
     */
    private fun showSuccesfullCancelReward() {
        val snackbar = i_2.f(binding!!.mainView, getString(R.string.reward_point_was_cancelled), 0)
        val color = Color.parseColor("#8eb740")
        val barView = snackbar.i
        barView.setBackgroundColor(color)
        (barView.findViewById<View>(f_2.snackbar_text) as TextView).setTextColor(Color.BLACK)
        snackbar.g()
    }

    private fun showSuccesfullCancelStoreCredit() {
        val snackbar = i_2.f(binding!!.mainView, getString(R.string.store_credit_was_cancelled), 0)
        val color = Color.parseColor("#8eb740")
        val barView = snackbar.i
        barView.setBackgroundColor(color)
        (barView.findViewById<View>(f_2.snackbar_text) as TextView).setTextColor(Color.BLACK)
        snackbar.g()
    }

    /**
     * Chooses where addresses come from. For a logged-in user whose total carries magentoUser, the
     * embedded addresses are used directly and handed to the presenter; if the total lacks
     * magentoUser, the presenter loads the book. Guests go straight to the new-address form:
     * billing (4) for carts with only virtual products, shipping (3) otherwise.
     */
    private fun showUserAddress() {
        if (UserStore.checkUser()) {
            if (checkoutModelBundle!!.cartTotal != null && checkoutModelBundle!!.cartTotal.magentoUser != null) {
                val magentoUser = checkoutModelBundle!!.cartTotal.magentoUser

                var userAddressBook: ArrayList<AddressBookItem?>? = null
                if (magentoUser.addresses != null && !magentoUser.addresses.isEmpty()) {
                    // Non-empty embedded addresses are both shown and copied into the presenter's
                    // book. Otherwise the presenter gets an empty list and the empty-book path
                    // runs.
                    userAddressBook = ArrayList(magentoUser.addresses)
                    showUserAddressBook(magentoUser.addresses)
                } else {
                    userAddressBook = ArrayList()
                    showEmptyAddressBook()
                }

                addressBookPresenter!!.setUserAddressBook(userAddressBook)
            } else {
                addressBookPresenter!!.loadUserAddressBook()
            }
        } else {
            if (checkoutModelBundle!!.isVirtualProductOnly) {
                addNewAddress(4)
            } else {
                addNewAddress(3)
            }
        }
    }

    /**
     * Stores the favorite store as myStore. When no pickup store is chosen yet, the entry whose
     * storeCode equals the last saved store code, ignoring case, becomes the candidate; if several
     * match, the last one wins. checkStoreForPickUp then decides which store, if any, becomes the
     * pickup store.
     */
    override fun showMyFavoriteStore(storeItem: StoreLocatorItems?, storeLocatorItems: List<StoreLocatorItems>?) {
        if (storeItem != null) {
            checkoutModelBundle!!.myStore = storeItem
        }

        if (checkoutModelBundle!!.storeForPickUp == null
            && !UserStore.getLastSelectedStoreCode().equals("", true)
            && storeLocatorItems != null && !storeLocatorItems.isEmpty()
        ) {
            val storeCode = UserStore.getLastSelectedStoreCode()
            for (item in storeLocatorItems) {
                if (item.storeCode.equals(storeCode, true)) {
                    checkoutModelBundle!!.candidateToStoreForPickUp = item
                }
            }
        }

        checkStoreForPickUp()
        reloadPickUpMethod()
        reloadUI()
    }

    /**
     * The candidate from the saved store code takes precedence over the favorite store. Each is
     * accepted only when some pickup shipping method's methodCode equals its storeCode, ignoring
     * case. Example: candidate A12 and method codes b07 and a12 match on the second, so the
     * candidate becomes the pickup store, stock is rechecked and myStore is not tried. Nothing
     * happens while storePickUpShippingMethod is null or empty.
     */
    open fun checkStoreForPickUp() {
        if (checkoutModelBundle!!.storeForPickUp == null
            && checkoutModelBundle!!.candidateToStoreForPickUp != null
            && checkoutModelBundle!!.storePickUpShippingMethod != null
            && !checkoutModelBundle!!.storePickUpShippingMethod.isEmpty()
        ) {
            for (method in checkoutModelBundle!!.storePickUpShippingMethod) {
                if (checkoutModelBundle!!.candidateToStoreForPickUp != null
                    && method.methodCode?.equals(checkoutModelBundle!!.candidateToStoreForPickUp.storeCode, true) == true
                ) {
                    checkoutModelBundle!!.storeForPickUp = checkoutModelBundle!!.candidateToStoreForPickUp
                    showPickUpProductsStatus(checkoutModelBundle!!.qtyjsonDTOs)
                    return
                }
            }
        }

        if (checkoutModelBundle!!.storeForPickUp == null
            && checkoutModelBundle!!.myStore != null
            && checkoutModelBundle!!.storePickUpShippingMethod != null
            && !checkoutModelBundle!!.storePickUpShippingMethod.isEmpty()
        ) {
            for (method in checkoutModelBundle!!.storePickUpShippingMethod) {
                if (checkoutModelBundle!!.myStore != null
                    && method.methodCode != null
                    && method.methodCode.equals(checkoutModelBundle!!.myStore.storeCode, true)
                ) {
                    checkoutModelBundle!!.storeForPickUp = checkoutModelBundle!!.myStore
                    showPickUpProductsStatus(checkoutModelBundle!!.qtyjsonDTOs)
                    return
                }
            }
        }
    }

    /**
     * The stock list is stored even when no store is chosen, so a later store choice can be
     * checked against it. Every item needs a quantity under the store's code that is non-null and
     * non-zero. Example: for store S1, items {S1: 2} and {S1: 0} give false. A missing key, an
     * empty list or no store also give false.
     */
    override fun showPickUpProductsStatus(items: List<MagentoQtyjsonDTO>?) {
        checkoutModelBundle!!.qtyjsonDTOs = items

        if (items != null
            && !items.isEmpty()
            && checkoutModelBundle!!.storeForPickUp != null
        ) {

            var isAllGoodsAvailable = true
            val storeCode: String? = checkoutModelBundle!!.storeForPickUp.storeCode

            for (item in items) {

                if (item.qty.containsKey(storeCode)) {
                    val qty = item.qty[storeCode]
                    if (qty == null || qty.toInt() == 0) {
                        isAllGoodsAvailable = false
                    }
                } else {
                    isAllGoodsAvailable = false
                }

            }

            checkoutModelBundle!!.setAvailableForPickUp(isAllGoodsAvailable)
        } else {
            checkoutModelBundle!!.setAvailableForPickUp(false)
        }

        reloadUI()
    }

    /**
     * Only rebuilds the payment method lists.
     */
    open fun actionInitBraintree() {
        showPaymentMethods()
    }

    /**
     * When payments are not ready, it asks the activity to fetch payment methods, and the
     * payments_clients_ready event later reruns refreshPage. Nothing is built until the total has
     * baseGrandTotal. The type of the previously selected method decides which new item starts
     * checked.
     */
    open fun showPaymentMethods() {
        if (braintreeReady == true) {
            if (checkoutModelBundle != null
                && checkoutModelBundle!!.cartTotal != null
                && checkoutModelBundle!!.cartTotal.baseGrandTotal != null
            ) {
                var isUnknowChecked = false
                var isPaypalChecked = false
                var isGooglepayChecked = false
                var isAffirmChecked = false

                if (checkoutModelBundle!!.selectedPaymentMethod != null) {
                    when (checkoutModelBundle!!.selectedPaymentMethod.type) {
                        ExtendPaymentMethodType.UNKNOWN -> {
                            isUnknowChecked = true
                        }
                        ExtendPaymentMethodType.PAYPAL -> {
                            isPaypalChecked = true
                        }
                        ExtendPaymentMethodType.GOOGLE_PAY -> {
                            isGooglepayChecked = true
                        }
                        ExtendPaymentMethodType.AFFIRM_DARK,
                        ExtendPaymentMethodType.AFFIRM_WHITE -> {
                            isAffirmChecked = true
                        }
                        else -> {
                        }
                    }
                }

                val paymentMethodItems: MutableList<PaymentMethodItem> = ArrayList()
                // A grand total above zero offers UNKNOWN and PAYPAL, and possibly GOOGLE_PAY and
                // an Affirm type. Zero or less offers only FREE and selects it. Example: a
                // baseGrandTotal of 0.0 takes the FREE branch.
                if (checkoutModelBundle!!.cartTotal.baseGrandTotal!! > 0.0) {
                    paymentMethodItems.add(PaymentMethodItem(ExtendPaymentMethodType.UNKNOWN, isUnknowChecked))
                    paymentMethodItems.add(PaymentMethodItem(ExtendPaymentMethodType.PAYPAL, isPaypalChecked))

                    (requireActivity() as BaseActivity).googlePayClient.isReadyToPay(requireActivity()) { isReadyToPay, _ ->
                        // Google Pay is never offered for VNDS
                        if (!uiConfig.appInternalName.equals("VNDS", true) && isReadyToPay) {
                            paymentMethodItems.add(PaymentMethodItem(ExtendPaymentMethodType.GOOGLE_PAY, isGooglepayChecked))
                        }

                        checkoutModelBundle!!.availablePaymentMethod = paymentMethodItems

                        showAdditionalPaymentMethods()
                    }

                    // The Affirm type follows dark mode: AFFIRM_WHITE when dark mode is on,
                    // AFFIRM_DARK otherwise. A stored Affirm selection preselects the item once
                    // and is then cleared in UserStore.
                    if (UserStore.getEnabledAffirm()) {
                        var tempType = ExtendPaymentMethodType.AFFIRM_DARK
                        if (UtilFunction.isDarkModeOn(binding!!.root.context)) {
                            tempType = ExtendPaymentMethodType.AFFIRM_WHITE
                        }

                        val affirmItem = PaymentMethodItem(tempType, isAffirmChecked)
                        paymentMethodItems.add(affirmItem)

                        if (UserStore.getSelectedAffirm()) {
                            checkoutModelBundle!!.selectedPaymentMethod = affirmItem
                            UserStore.setSelectedAffirm(false)
                        }
                    }
                } else {
                    // For a free order the FREE item is published and selected synchronously,
                    // without the readiness check.
                    val freeItem = PaymentMethodItem(ExtendPaymentMethodType.FREE, true)
                    paymentMethodItems.add(freeItem)

                    checkoutModelBundle!!.selectedPaymentMethod = freeItem

                    checkoutModelBundle!!.availablePaymentMethod = paymentMethodItems

                    showAdditionalPaymentMethods()
                }
            }
        } else {
            (requireActivity() as BaseActivity).fetchPaymentMethods()
        }
    }

    // item types: 1 store credit, 2 reward points, 3 gift card
    open fun showAdditionalPaymentMethods() {
        // The list always ends with the gift card entry. Store credit and reward point rows are
        // added only when the total carries magentoUser. Each row shows Cancel when an amount is
        // already applied and Apply otherwise, and the new list replaces the bundle's previous
        // items.
        val items: MutableList<AdditionalPaymentMethodItem> = ArrayList()

        if (checkoutModelBundle != null
            && checkoutModelBundle!!.cartTotal != null
            && checkoutModelBundle!!.cartTotal.magentoUser != null
        ) {
            // Example: storeCredit 20.0 with customerBalance 0.0 gives an Apply row showing the
            // available credit. A non-zero customerBalance gives a Cancel row showing the applied
            // amount. Both at 0.0 give no row.
            if (checkoutModelBundle!!.cartTotal.magentoUser.storeCredit != null
                && checkoutModelBundle!!.cartTotal.customerBalance != null
                && (checkoutModelBundle!!.cartTotal.magentoUser.storeCredit != 0.0 || checkoutModelBundle!!.cartTotal.customerBalance != 0.0)
            ) {
                if (checkoutModelBundle!!.cartTotal.customerBalance != 0.0) {
                    items.add(AdditionalPaymentMethodItem(1,
                        R.drawable.ic_wallet,
                        "Applied Store Credit: $" + checkoutModelBundle!!.cartTotal.customerBalanceTextWithNoMinus,
                        "Cancel"))
                } else {
                    items.add(AdditionalPaymentMethodItem(1,
                        R.drawable.ic_wallet,
                        "Available Store Credit: $" + checkoutModelBundle!!.cartTotal.magentoUser.storeCreditText,
                        "Apply"))
                }
            }

            // Unlike store credit, the available reward amount must be above zero, not just
            // non-zero, unless a reward value is already applied.
            if (checkoutModelBundle!!.cartTotal.magentoUser.rewardPointBalance != null
                && checkoutModelBundle!!.cartTotal.magentoUser.rewardCurrencyAmount != null
                && checkoutModelBundle!!.cartTotal.rewardPointValue != null
                && (checkoutModelBundle!!.cartTotal.magentoUser.rewardCurrencyAmount!! > 0.0 || checkoutModelBundle!!.cartTotal.rewardPointValue != 0.0)
            ) {
                if (checkoutModelBundle!!.cartTotal.rewardPointValue != 0.0) {
                    items.add(AdditionalPaymentMethodItem(2,
                        uiConfig.rewardsPointCheckoutIcon,
                        "Applied " + checkoutModelBundle!!.cartTotal.rewardPointsTitle + " (\$" +
                                checkoutModelBundle!!.cartTotal.rewardPointValueTextWithoutMinus + ")",
                        "Cancel"))
                } else {
                    items.add(AdditionalPaymentMethodItem(2,
                        uiConfig.rewardsPointCheckoutIcon,
                        "Available Reward Points: " + checkoutModelBundle!!.cartTotal.magentoUser.rewardPointBalanceText +
                                " ($" + checkoutModelBundle!!.cartTotal.magentoUser.rewardCurrencyAmountText + ")",
                        "Apply"))
                }
            }

            items.add(AdditionalPaymentMethodItem(3,
                uiConfig.giftCardCheckoutIcon,
                "Apply Gift card",
                null))

            checkoutModelBundle!!.additionalPaymentMethodItems = items
            reloadUI()
        } else {
            items.add(AdditionalPaymentMethodItem(3,
                uiConfig.giftCardCheckoutIcon,
                "Apply Gift card",
                null))

            checkoutModelBundle!!.additionalPaymentMethodItems = items
            reloadUI()
        }
    }

    /**
     * Uses the same condition as the reward point row, so the action matches the row's button. A
     * non-zero applied value clears the points. Otherwise the usage analytics event is sent and
     * the points are applied.
     */
    open fun rewardsPointAction() {
        if (checkoutModelBundle?.cartTotal != null
            && checkoutModelBundle!!.cartTotal.magentoUser != null
            && checkoutModelBundle!!.cartTotal.magentoUser.rewardPointBalance != null
            && checkoutModelBundle!!.cartTotal.magentoUser.rewardCurrencyAmount != null
            && checkoutModelBundle!!.cartTotal.rewardPointValue != null
            && (checkoutModelBundle!!.cartTotal.magentoUser.rewardCurrencyAmount!! > 0.0
                    || checkoutModelBundle!!.cartTotal.rewardPointValue!! != 0.0)
        ) {
            if (checkoutModelBundle!!.cartTotal.rewardPointValue!! != 0.0) {
                cartPresenter!!.clearRewardsPoint()
            } else {
                (requireActivity() as BaseActivity).analyticsHelper.eventUsedPoint()
                cartPresenter!!.applyRewardPoints()
            }
        }
    }

    /**
     * Uses the same condition as the store credit row. A non-zero applied balance clears the
     * credit. Otherwise the usage analytics event is sent and the credit is applied.
     */
    open fun storeCreditAction() {
        if (checkoutModelBundle?.cartTotal != null
            && checkoutModelBundle!!.cartTotal.magentoUser != null
            && checkoutModelBundle!!.cartTotal.magentoUser.storeCredit != null
            && checkoutModelBundle!!.cartTotal.customerBalance != null
            && (checkoutModelBundle!!.cartTotal.magentoUser.storeCredit != 0.0
                    || checkoutModelBundle!!.cartTotal.customerBalance != 0.0)
        ) {
            if (checkoutModelBundle!!.cartTotal.customerBalance != 0.0) {
                cartPresenter!!.clearStorePoint()
            } else {
                (requireActivity() as BaseActivity).analyticsHelper.eventUserStoreCredit()
                cartPresenter!!.applyStoreCredit()
            }
        }
    }

    /**
     * Only a true value counts. The flag is set before posting, so the reloaded total that
     * _needUpdateCartTotal requests shows the message. Posting on the bus also clears the stale
     * total on the way.
     */
    override fun confirmClearRewardPoints(isCancel: Boolean?) {
        if (isCancel == true) {
            this.needShowPopUpRewardCancel = true
            RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        }
    }

    /**
     * Same flag-then-post sequence, for the reward point apply message.
     */
    override fun showConfirmApplyRewardsPoint(isCancel: Boolean?) {
        if (isCancel == true) {
            this.needShowPopUpRewardApply = true
            RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        }
    }

    /**
     * Same flag-then-post sequence, for the store credit cancel message.
     */
    override fun confirmClearStoreCredit(isCancel: Boolean?) {
        if (isCancel == true) {
            needShowPopUpStoreCreditCancel = true
            RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        }
    }

    /**
     * Same flag-then-post sequence, for the store credit apply message.
     */
    override fun showConfirmApplyStoreCredit(isCancel: Boolean?) {
        if (isCancel == true) {
            needShowPopUpStoreCreditApply = true
            RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        }
    }

    /**
     * Applies a store chosen on the store screen. It rechecks stock against the stored list,
     * copies that store's pickup rate onto the pickup entry and selects the pickup entry among the
     * available methods. A null store is ignored.
     */
    open fun updateStorePickUpInformation(storeLocatorItems: StoreLocatorItems?) {
        storeLocatorItems?.let {
            checkoutModelBundle!!.storeForPickUp = it
            showPickUpProductsStatus(checkoutModelBundle!!.qtyjsonDTOs)

            reloadPickUpMethod()

            if (checkoutModelBundle!!.availableShippingMethod != null) {
                for (m in checkoutModelBundle!!.availableShippingMethod) {
                    // Every available pickup entry with a carrier code is selected and every other
                    // entry is deselected. With the single merged entry built in
                    // showShippingMethods, that selects one item.
                    if (m.available && m.carrierCode != null && m.isStorePickupMethod) {
                        checkoutModelBundle!!.selectedShippingMethodItem = m
                        m.isSelected = true
                    } else {
                        m.isSelected = false
                    }
                }
            }

            reloadUI()

            // Pickup
            if (checkoutModelBundle!!.shippingAddress != null
                && checkoutModelBundle!!.billingAddress != null
                && checkoutModelBundle!!.selectedShippingMethodItem != null
                && getIsPaypal() != null
                && checkoutModelBundle!!.selectedShippingMethodItem.carrierCode != null
                && checkoutModelBundle!!.selectedShippingMethodItem.isStorePickupMethod
            ) {
                // The save runs only when both addresses, a pickup method with a carrier code and
                // a non-null getIsPaypal are present. The total is cleared first because pickup
                // changes the shipping cost.
                checkoutModelBundle!!.cartTotal = null
                reloadUI()

                cartPresenter!!.saveShippingInformationUseCase(
                    checkoutModelBundle!!.shippingAddress,
                    checkoutModelBundle!!.billingAddress,
                    checkoutModelBundle!!.selectedShippingMethodItem,
                    getIsPaypal()!!,
                )
            }
        }
    }

    /**
     * Finds the first pickup entry in the shown list and copies onto it the rate, availability and
     * messages of the raw pickup method whose methodCode equals the chosen store's code, ignoring
     * case; then it stops. Example: store code S1 and raw methods S2 and S1 copy the values of the
     * second. The carrier code and titles stay as showShippingMethods set them.
     */
    open fun reloadPickUpMethod() {
        if (checkoutModelBundle!!.storeForPickUp != null
            && checkoutModelBundle!!.storePickUpShippingMethod != null
            && checkoutModelBundle!!.availableShippingMethod != null) {

            for (m in  checkoutModelBundle!!.availableShippingMethod) {
                if (m.carrierCode != null && m.isStorePickupMethod) {
                    val storeCode = checkoutModelBundle!!.storeForPickUp.storeCode

                    for (source in checkoutModelBundle!!.storePickUpShippingMethod) {
                        if (source.methodCode != null && source.methodCode.equals(storeCode, true)) {
                            m.methodCode = source.methodCode
                            m.amount = source.amount
                            m.errorMessage = source.errorMessage
                            m.priceInclTax = source.priceInclTax
                            m.priceExclTax = source.priceExclTax
                            m.available = source.available
                            m.baseAmount = source.baseAmount
                            m.expeditedShippingUse = source.expeditedShippingUse
                            m.expeditedShippingCommonMessage = source.expeditedShippingCommonMessage
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Every state change ends here. The bundle builds checkoutModelItems, and the adapter receives
     * the whole list.
     */
    open fun reloadUI() {
        if (adapter != null) {
            adapter!!.updateCheckoutModel(checkoutModelBundle!!.checkoutModelItems)
        }
    }

    override fun showNeedToUpgradeDialog(msg: String?) {
        (requireActivity() as BaseActivity).showOpenAppStorePageDialog(
            requireActivity(),
            msg,
            247
        )
    }

    override fun showCreatedOrder(order: FinalConfirmationModel?) {
    }

    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO?) {
    }

    /**
     * An empty book sends the user to the new-address form. Otherwise earlier choices are relinked
     * to matching book entries, with fallbacks to default entries and then the first entry.
     * Billing is derived from that, and the method finishes with a billing save for virtual-only
     * carts or a shipping estimate for all others.
     */
    override fun showUserAddressBook(userAddressBook: List<AddressBookItem>) {
        if (userAddressBook.isEmpty()) {
            if (checkoutModelBundle!!.isVirtualProductOnly) {
                addNewAddress(4)
            } else {
                addNewAddress(3)
            }
        } else {
            checkoutModelBundle!!.userAddressBook = userAddressBook

            var isShppingSet = false
            var isBillingSet = false

            // On the first load neither address is set, so matching is skipped and the defaults
            // decide.
            if (checkoutModelBundle!!.shippingAddress == null && checkoutModelBundle!!.billingAddress == null) {
                // initial
                isShppingSet = false
                isBillingSet = false
            } else {
                for (user in checkoutModelBundle!!.userAddressBook) {
                    if (checkoutModelBundle!!.shippingAddress != null) {
                        // A previously chosen address is swapped for the equal entry from the
                        // fresh book, so id checks and selection flags refer to book entries.
                        // Matching a billing entry turns useBillingAsShipping off.
                        if (user != null && UtilFunction.isAddressItemSame(checkoutModelBundle!!.shippingAddress, user)) {
                            checkoutModelBundle!!.shippingAddress = user
                            isShppingSet = true
                            user.select = true
                        }
                    }


                    if (checkoutModelBundle!!.billingAddress != null) {
                        if (user != null && UtilFunction.isAddressItemSame(checkoutModelBundle!!.billingAddress, user)) {
                            checkoutModelBundle!!.useBillingAsShipping = false
                            checkoutModelBundle!!.billingAddress = user
                            isBillingSet = true
                        }
                    }
                }
            }

            // Defaults apply only to the side that was not matched above. When several entries are
            // marked default, the last one wins. A default billing entry also turns
            // useBillingAsShipping off.
            for (user in checkoutModelBundle!!.userAddressBook) {
                if (!isShppingSet) {
                    if (user.defaultShipping != null && user.defaultShipping) {
                        checkoutModelBundle!!.shippingAddress = user
                        user.select = true
                    }
                }

                if (!isBillingSet) {
                    if (user.defaultBilling != null && user.defaultBilling) {
                        checkoutModelBundle!!.useBillingAsShipping = false
                        checkoutModelBundle!!.billingAddress = user
                    }
                }
            }

            // The book is non-empty here, so index 0 exists. Example: with no default shipping
            // entry and no earlier choice, entry 0 becomes the shipping address.
            if (checkoutModelBundle!!.shippingAddress == null) {
                checkoutModelBundle!!.shippingAddress = checkoutModelBundle!!.userAddressBook[0]
            }

            // Billing copies shipping while useBillingAsShipping is on, and still falls back to
            // shipping when no billing address was found.
            if (checkoutModelBundle!!.useBillingAsShipping) {
                checkoutModelBundle!!.billingAddress = checkoutModelBundle!!.shippingAddress
            }

            if (checkoutModelBundle!!.billingAddress == null && checkoutModelBundle!!.shippingAddress != null) {
                checkoutModelBundle!!.billingAddress = checkoutModelBundle!!.shippingAddress
            }

            reloadUI()

            if (checkoutModelBundle!!.isVirtualProductOnly) {
                cartPresenter!!.saveBillingInformationUseCase(checkoutModelBundle!!.billingAddress)
            } else {
                // saved addresses are estimated by their id
                if (checkoutModelBundle!!.shippingAddress.id != null) {
                    // The id is converted with toInt for the id-based estimate. An address without
                    // an id is estimated from its fields instead.
                    cartPresenter!!.estimateShipping(checkoutModelBundle!!.shippingAddress.id!!.toInt())
                } else {
                    cartPresenter!!.estimateShipping(checkoutModelBundle!!.shippingAddress)
                }
            }
        }
    }

    /**
     * Opens the new-address form with type 3.
     */
    override fun showEmptyAddressBook() {
        addNewAddress(3)
    }

    /**
     * Used after a billing save for carts with only virtual products. With no shipping step, the
     * total is reloaded directly.
     */
    override fun showSavedBillingAddress() {
        loadCartTotal()
    }

    /**
     * Splits the methods into pickup and other methods and merges all pickup methods into one
     * shown entry. It then restores the saved selection, marks it in the shown list and tries to
     * settle the pickup store now that pickup methods are known. Finally it saves shipping
     * information through the presenter.
     */
    override fun showShippingMethods(shippingMethods: List<ShippingMethodItem>) {
        val defaultShippingMethods = ArrayList<ShippingMethodItem>()
        val pickUpShippingMethods = ArrayList<ShippingMethodItem>()

        for (method in shippingMethods) {
            if (method.carrierCode != null && method.isStorePickupMethod) {
                pickUpShippingMethods.add(method)
            } else {
                defaultShippingMethods.add(method)
            }
        }

        // all pickup methods are merged into a single "Store Pickup" entry
        if (!pickUpShippingMethods.isEmpty()) {
            // The merged entry is available only if every pickup method is. It keeps the error
            // message of the last unavailable method that has a non-empty one. Example: A
            // available and B unavailable with "Out of stock" give isAvaible false and that
            // message.
            var isAvaible = true
            var errorMessage = ""

            for (f in pickUpShippingMethods) {
                if (!f.available) {
                    if (f.errorMessage != null && !f.errorMessage.equals("", true)) {
                        errorMessage = f.errorMessage
                    }

                    isAvaible = false
                }
            }

            var item: ShippingMethodItem
            item = ShippingMethodItem()
            // These zero prices and fixed titles stay in place unless a pickup method matching the
            // last selected store code overwrites them below.
            item.carrierCode = "pickupstore"
            item.carrierTitle = "Store Pickup"
            item.methodCode = ""
            item.errorMessage = errorMessage
            item.methodTitle = "Store Pickup"
            item.available = isAvaible
            item.amount = 0.0
            item.baseAmount = 0.0
            item.priceExclTax = 0.0
            item.priceInclTax = 0.0

            // A matching saved store code replaces the defaults, including available, so the
            // entry's availability then reflects that store alone. If several methods match, the
            // last one wins.
            val savedPickupMethodCode = UserStore.getLastSelectedStoreCode()
            for (source in pickUpShippingMethods) {
                if (source.methodCode != null && source.methodCode.equals(savedPickupMethodCode, true)) {
                    item.methodCode = source.methodCode
                    item.amount = source.amount
                    item.errorMessage = source.errorMessage
                    item.priceInclTax = source.priceInclTax
                    item.priceExclTax = source.priceExclTax
                    item.available = source.available
                    item.baseAmount = source.baseAmount
                    item.expeditedShippingUse = source.expeditedShippingUse
                    item.expeditedShippingCommonMessage = source.expeditedShippingCommonMessage
                }
            }

            defaultShippingMethods.add(item)
        }

        // availableShippingMethod is the list shown to the user. storePickUpShippingMethod keeps
        // the raw pickup methods for checkStoreForPickUp and reloadPickUpMethod.
        checkoutModelBundle!!.availableShippingMethod = defaultShippingMethods
        checkoutModelBundle!!.storePickUpShippingMethod = pickUpShippingMethods
        // Only available methods are chosen from saved codes. A saved store code is checked after
        // the saved shipping code and wins when both match. Example: saved code flatrate and store
        // s1, with both methods available, select s1. With no match, the first raw method is
        // chosen if it is available; otherwise the selection stays as it was.
        if (!shippingMethods.isEmpty()) {
            var isSelected = false

            val savedShipping = UserStore.getLastSelectedShippingMethodCode()
            for (shippingMethod in shippingMethods) {
                if (shippingMethod.methodCode != null
                    && shippingMethod.available
                    && shippingMethod.methodCode.equals(savedShipping, true)
                ) {
                    checkoutModelBundle!!.selectedShippingMethodItem = shippingMethod
                    isSelected = true
                }
            }

            val savedPickupMethodCode = UserStore.getLastSelectedStoreCode()
            for (method in shippingMethods) {
                if (method.methodCode != null
                    && method.available
                    && method.methodCode.equals(savedPickupMethodCode, true)
                ) {
                    checkoutModelBundle!!.selectedShippingMethodItem = method
                    isSelected = true
                }
            }

            if (!isSelected && shippingMethods[0].available) {
                checkoutModelBundle!!.selectedShippingMethodItem = shippingMethods[0]
            }
        } else {
            // An empty list means the address produced no shipping option, so an error is shown
            // and the selection is left unchanged.
            showError(getString(R.string.shipping_address_wrong_data))
        }

        // Marks the shown entry whose methodCode equals the selection's, ignoring case. When a
        // pickup method is selected, this matches the merged entry only if that entry took its
        // methodCode from the saved store code.
        if (checkoutModelBundle!!.selectedShippingMethodItem != null) {
            for (m in checkoutModelBundle!!.availableShippingMethod) {
                m.isSelected = false

                if (m.methodCode != null && m.methodCode.equals(checkoutModelBundle!!.selectedShippingMethodItem.methodCode, true)) {
                    m.isSelected = true
                }
            }
        }

        // Runs now because storePickUpShippingMethod has just been filled, which
        // checkStoreForPickUp needs in order to accept a store.
        checkStoreForPickUp()
        reloadUI()

        // Runs even when no method could be selected. The value from getIsPaypal is passed along
        // as it stands.
        cartPresenter!!.saveShippingInformationUseCase(
            checkoutModelBundle!!.shippingAddress,
            checkoutModelBundle!!.billingAddress,
            checkoutModelBundle!!.selectedShippingMethodItem,
            getIsPaypal()
        )
    }

    /**
     * The countries must be stored before showUserAddress, because addNewAddress refuses to open
     * the form without them.
     */
    override fun showAddressBookCountries(countries: List<CountryWithRegions>) {
        magentoCountries = countries
        showUserAddress()
    }

    /**
     * The saved card list is stored for display and rendered through reloadUI.
     */
    override fun showCreditCardList(cardsDTOList: List<SubscriptionCardsDTO>?) {
        checkoutModelBundle!!.cardsDTOList = cardsDTOList

        reloadUI()
    }

    companion object {
        /**
         * Argument key read by initView and the tag used by backScreen.
         */
        const val ARG_CART_TOTAL: String = "arg_cart_total"
        const val TAG: String = "tag_cart_checkout"

        /**
         * Always sets arguments, even with a null total, so requireArguments in initView does not
         * throw. A null total is skipped by the let there.
         */
        @JvmStatic
        fun newInstance(cartTotal: CartTotal?): BaseCartCheckoutFragment {
            val args = Bundle()
            args.putParcelable(ARG_CART_TOTAL, cartTotal)

            val fragment = BaseCartCheckoutFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
