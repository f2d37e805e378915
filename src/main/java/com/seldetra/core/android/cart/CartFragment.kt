/*
 * Renders the shopping cart screen and drives its shipping, coupon and payment choices. Server
 * data arrives through LiveData on CartViewModel and through the MainCartView callbacks. Each
 * handler writes that data into one mutable CartModelBundle and then calls reloadUI, which hands
 * the bundle's cartModelItems to BaseCartMainAdapter. User actions come back from the adapter
 * through cartMainListener, which edits the bundle and asks the view model to reload totals,
 * shipping estimates or pickup stock. Payment buttons appear only once Braintree reports ready and
 * the cart has items without errors. RxBus subscriptions are registered in onCreateView and
 * removed in onDestroyView, the same span for which the binding exists.
 */
package com.seldetra.core.android.cart

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.braintreepayments.api.GooglePayRequest
import com.braintreepayments.api.PayPalCheckoutRequest
import com.google.android.gms.wallet.ShippingAddressRequirements
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseCartMainAdapter
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp
import com.seldetra.core.android.base_ui.event.EventUpdateCartMain
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.listener.CartMainListener
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.cart.CartModelBundle
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.model.ShippingType
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction
import com.seldetra.core.android.databinding.FragmentCartMainBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.DividerItemDecoration
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects the lateinit configs and the cart event bus when the fragment attaches, so they can
 * be used from onCreateView onward.
 */
@AndroidEntryPoint
class CartFragment : Hilt_CartFragment(), MainCartView {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment does not keep the view hierarchy after the view is gone.
     */
    private var _binding: FragmentCartMainBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView. Callbacks
     * that may outlive the view either check isAdded and view first, as startAndroidPayCheckout
     * does, or read _binding directly, as toolbar does.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var productConfig: ProductConfig

    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var cartEventBus: CartEventBus
    /**
     * The single mutable model of the cart screen: products, totals, addresses, shipping methods,
     * the chosen store and CMS blocks. initView replaces it with a fresh instance, the handlers
     * read and write it, and reloadUI turns it into adapter rows.
     */
    var cartModelBundle: CartModelBundle? = null
    /**
     * One-shot flag taken from the fragment arguments. showCartTotal consumes it on the first
     * total that has a product list, to check the raffle sales token.
     */
    private var needCheckSalesToken: Boolean = false
    /**
     * Holds the coupon dialog currently built, so a second tap does not open a duplicate and the
     * close icon can dismiss it.
     */
    var alertDialogEnterCoupon: AlertDialog? = null
    var baseNavigator: BaseNavigator? = null

    /**
     * Created in initAdapter; reloadUI does nothing while it is still null.
     */
    var adapter: BaseCartMainAdapter? = null

    private val viewModel by viewModels<com.seldetra.core.android.cart.CartViewModel>()

    /**
     * Holds the RxBus subscriber methods. The same instance is registered and unregistered, so the
     * bus can match the pair.
     */
    private val updateCartMainObserver = UpdateCartMainObserver()

    /**
     * Tells whether the activity's Braintree payment clients are ready. initView seeds it and
     * paymentIsReady updates it, and every payment button is gated on it.
     */
    private var braintreeReady: Boolean = false

    /**
     * Adapter callbacks. Row actions ignore position -1, RecyclerView's NO_POSITION, and then look
     * up the row through the adapter for that position. Quantity changes go straight to
     * updateQTYForItem, and a missing item does nothing.
     */
    var cartMainListener: CartMainListener = object : CartMainListener {
        override fun actionMinusQTY(position: Int) {

            if (position != -1) {
                val cartProductItem = adapter?.getCartProductItem(position)
                cartProductItem?.let {
                    viewModel.updateQTYForItem(cartProductItem, UpdateQTYProductAction.MINUS)
                }
            }

        }

        override fun actionOpenDetail(position: Int) {
            if (position != -1) {
                val cartProductItem = adapter?.getCartProductItem(position)

                // Only items that carry a parentSku can open a detail page, and the sku is passed
                // through UtilFunction.encodeSku before navigation.
                if (cartProductItem?.parentSku != null) {
                    baseNavigator?.openProductDetailBySku(
                        requireActivity() as BaseActivity,
                        UtilFunction.encodeSku(cartProductItem.parentSku),
                        false
                    )
                }
            }

        }

        override fun actionOpenPickupDescription() {
            baseNavigator?.openPickupInfoBlockFragment(requireActivity() as BaseActivity)
        }

        override fun actionOpenRewardLearnMore() {
            baseNavigator?.openRewardLearnMore(requireActivity() as BaseActivity)
        }

        override fun actionPlusQTY(position: Int) {

            if (position != -1) {
                val cartProductItem = adapter?.getCartProductItem(position)
                cartProductItem?.let {
                    viewModel.updateQTYForItem(cartProductItem, UpdateQTYProductAction.PLUS)
                }
            }

        }

        // Reloads the totals. When pickup shipping is enabled and the cart is on the pickup
        // method, it also reloads per-store stock for the cart products.
        override fun actionRefreshPage() {
            loadCartTotal()

            if (UserStore.getInfoPickUpEnabledShipping()) {
                val cartModelBundle = cartModelBundle
                if (cartModelBundle != null && cartModelBundle.isSelectedPickUpMethod) {
                    viewModel.loadPickUpProductsStatus()
                }
            }
        }

        // Removal happens on screen first: the row leaves the bundle, the empty or normal layout
        // is chosen and the rows are rebuilt, and only then is deleteItemFromCart sent. While the
        // view model reports the deletion incomplete, showCartTotal and refreshPage skip rendering
        // totals, so a total fetched in the meantime does not show the row again.
        override fun actionRemoveItem(position: Int) {
            if (position != -1) {
                val cartProductItem = adapter?.getCartProductItem(position)
                (requireActivity() as BaseActivity).analyticsHelper.eventRemoveFromCart(
                    cartProductItem, "Cart. Main",
                    cartProductItem?.qty?.toLong(),
                    cartProductItem?.productName,
                    cartProductItem?.sku,
                    cartProductItem?.price, "USD",
                    cartProductItem?.brandName,
                    cartProductItem?.color
                )
                cartProductItem?.itemId?.let {
                    cartModelBundle?.removeProductItemFromUI(it)
                }

                if (cartModelBundle?.productItems?.isEmpty() == true) {
                    showEmptyMode()
                } else {
                    showNormalMode()
                }
                reloadUI()
                // When the last row is gone, every payment entry point is hidden at once, without
                // waiting for a new total.
                if (cartModelBundle?.productItems?.isEmpty() == true) {
                    with(binding) {
                        payButtonsContainer.visibility = View.GONE
                        btnCheckout.visibility = View.GONE
                        btnPaypal.visibility = View.GONE
                        btnAffirm.visibility = View.GONE
                        googlePaymentButton.root.visibility = View.GONE
                    }
                }

                cartProductItem?.itemId?.let {
                    viewModel.deleteItemFromCart(it)
                }
            }
        }

        // Stores the chosen address as the shipping address and requests shipping estimates for
        // it. A null address changes nothing, though the keyboard is still hidden.
        override fun actionSelectAddress(addressBookItem: AddressBookItem?) {
            UtilFunction.hideKeyboard(requireActivity())
            addressBookItem?.let {
                cartModelBundle?.shippingAddress = it
                viewModel.estimateShippingMethods(addressBookItem)
            }
        }

        // The coupon id argument is not read; the dialog edits the single coupon code of the cart.
        override fun actionSelectCoupons(dcCouponId: Int) {
            showEnterCouponDialog()
        }

        // Opens the store picker for pickup. It passes an empty store list plus copies of the
        // stock list and the pickup methods, and nothing opens while storePickUpShippingMethod is
        // null. The pick comes back as the action_select_store_for_pickup event, whose handler
        // acts only on source 9, the same first value passed here.
        override fun actionSelectPickUpStore() {
            reloadUI()
            val stores = ArrayList<ParamPickUpInventory>()
            val magentoPickUpInventoryByProducts = cartModelBundle?.qtyjsonDTOs?.let {
                ArrayList<MagentoQtyjsonDTO>(it)
            }

            val shippingMethods =
                cartModelBundle?.storePickUpShippingMethod?.let { ArrayList<ShippingMethodItem>(it) }
            cartModelBundle?.let {

                if (it.storePickUpShippingMethod != null) {
                    baseNavigator?.openPickUpInventoryDialog(
                        9,
                        2, (requireActivity() as BaseActivity),
                        null,
                        0,
                        stores,
                        magentoPickUpInventoryByProducts, shippingMethods, null
                    )
                }
            }
        }

        // The pickup flag is set before anything else, so it changes even when the tapped method
        // is unavailable. Choosing pickup with no store yet opens the picker and returns; the
        // method is then selected by updateStorePickUpInformation when the store arrives.
        override fun actionSelectShippingMethod(position: Int) {
            if (position != -1) {
                val cartModelItem = adapter?.getCartModelItem(position)
                val shippingMethodItem = cartModelItem?.shippingMethodItem

                cartModelBundle?.isSelectedPickUpMethod =
                    shippingMethodItem?.isStorePickupMethod == true

                if (shippingMethodItem?.available == true && shippingMethodItem.carrierCode != null) {
                    if (shippingMethodItem.isStorePickupMethod) {
                        if (cartModelBundle?.storeForPickUp == null) {
                            actionSelectPickUpStore()
                            return
                        }
                    }
                }

                if (shippingMethodItem?.available == true) {
                    cartModelBundle?.let {
                        if (it.availableShippingMethod != null) {
                            it.setSelectedShippingMethodItem(shippingMethodItem, true)

                            // Marks exactly the rows that are available and whose methodCode
                            // equals the chosen one ignoring case. For example, choosing
                            // "flatrate" also selects "FlatRate", but never a row whose code is
                            // null.
                            it.availableShippingMethod?.forEach { tmpShippingMethodItem ->
                                tmpShippingMethodItem.isSelected =
                                    (shippingMethodItem.methodCode != null && tmpShippingMethodItem.available == true
                                            && tmpShippingMethodItem.methodCode != null && shippingMethodItem.methodCode.equals(
                                        tmpShippingMethodItem.methodCode,
                                        true
                                    )
                                            )

                            }
                            // loadCartTotal sends the newly selected method together with the
                            // address, so the total is requested again after each change.
                            reloadUI()
                            loadCartTotal()
                        }
                    }
                }
            }
        }

        // Switching between shipping and pickup first clears the previous choice, so
        // estimateShippingMethods picks a default from the new list.
        override fun actionSelectShippingType(type: ShippingType?, position: Int) {
            if (position != -1) {
                cartModelBundle?.shippingType = type
                resetSelectedShippingMethods()
                estimateShippingMethods()
            }
        }
    }

    /**
     * Picks a default shipping method for the current shipping type and syncs the row selection
     * flags. Any shippingType other than SHIPPING, including null, reads the pickup list. The
     * first method is taken only if it is available and nothing is chosen yet. For STORE_PICKUP, a
     * method whose code matches the last selected store code then overrides it, and if several
     * match, the last one wins. Example: with pickup [s1, s2], nothing chosen and last store "S2",
     * s1 is set first and s2 then replaces it.
     */
    private fun estimateShippingMethods() {
        var shippingMethods = cartModelBundle?.availableShippingMethod
        val pickUpShippingMethods = cartModelBundle?.storePickUpShippingMethod

        if (cartModelBundle?.shippingType != ShippingType.SHIPPING) {
            shippingMethods = pickUpShippingMethods
        }

        if (shippingMethods?.isNotEmpty() == true) {
            val firstShippingMethod = shippingMethods[0]

            if (firstShippingMethod.available == true) {
                if (cartModelBundle?.selectedShippingMethodItem == null) {
                    cartModelBundle?.setSelectedShippingMethodItem(
                        firstShippingMethod,
                        false
                    )
                }
            }

            if (cartModelBundle?.shippingType == ShippingType.STORE_PICKUP) {
                val prevSelectStoreCode = UserStore.getLastSelectedStoreCode()
                shippingMethods.forEach {
                    if (it.available == true && it.methodCode != null && it.methodCode.equals(
                            prevSelectStoreCode,
                            true
                        )
                    ) {
                        cartModelBundle?.setSelectedShippingMethodItem(it, false)
                    }
                }
            }
        }

        // Flags are synced on availableShippingMethod. The combined pickup entry in that list
        // carries the remembered store code set by showShippingMethods, so it becomes selected
        // when the chosen method has that code.
        if (cartModelBundle?.selectedShippingMethodItem != null) {
            cartModelBundle?.availableShippingMethod?.forEach {
                it.isSelected = false
                if (it.methodCode != null && it.available == true &&
                    it.methodCode.equals(cartModelBundle?.selectedShippingMethodItem?.methodCode, true)
                ) {
                    it.isSelected = true
                }
            }
        }
        // The pickup store is resolved before the rows are rebuilt, and the total is requested
        // last so it carries the final selection.
        checkStoreForPickUp()
        reloadUI()
        loadCartTotal()
    }

    /**
     * Theme passed to MaterialAlertDialogBuilder for the coupon dialog.
     */
    val dialogTheme: Int
        get() = R.style.AppCompatAlertDialogStyle

    /**
     * Reads _binding rather than binding, so it returns null instead of throwing once the view is
     * gone.
     */
    val toolbar: SSToolbar?
        get() = _binding?.sstoolbar

    /**
     * Shows the coupon confirmation once per apply. It needs a non-empty coupon recorded by the
     * coupon dialog and a couponCodeAmount in the new total. It then clears the recorded coupon,
     * so later totals show nothing.
     */
    private fun checkApplayedCard(cartTotal: CartTotal?) {
        cartTotal?.let {
            val appliedCoupon = viewModel.appliedCoupon.value
            if (appliedCoupon != null && !appliedCoupon.equals("", true) && it.couponCodeAmount != null) {
                showSuccessfulAddCouponCode(appliedCoupon, it.couponCodeAmount)
                viewModel.setAppliedCoupon(null)
            }
        }
    }

    /**
     * Resolves storeForPickUp when none is set. The candidate from showMyFavoriteStore is tried
     * first and cleared once promoted; otherwise the favorite myStore is tried. Either is accepted
     * only when some pickup method code equals its store code ignoring case. Example: candidate
     * "ABC" with pickup methods [abc, def] becomes storeForPickUp, but with only [def] it stays a
     * candidate.
     */
    private fun checkStoreForPickUp() {

        if (cartModelBundle?.storeForPickUp == null) {
            if (cartModelBundle?.candidateToStoreForPickUp != null && cartModelBundle!!.storePickUpShippingMethod != null) {

                cartModelBundle?.storePickUpShippingMethod?.let { shippingMethods ->
                    if (shippingMethods.isNotEmpty()) {
                        shippingMethods.forEach { shippingMethodItem ->
                            if (shippingMethodItem.methodCode != null) {
                                if (cartModelBundle?.candidateToStoreForPickUp != null && shippingMethodItem.methodCode.equals(
                                        cartModelBundle?.candidateToStoreForPickUp?.storeCode, true
                                    )
                                ) {
                                    cartModelBundle?.storeForPickUp =
                                        cartModelBundle?.candidateToStoreForPickUp
                                    cartModelBundle?.candidateToStoreForPickUp = null
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when no candidate matched, because a match returns early above.
        if (cartModelBundle?.storeForPickUp == null) {
            if (cartModelBundle?.myStore != null) {
                cartModelBundle?.storePickUpShippingMethod?.let {
                    if (it.isNotEmpty()) {
                        it.forEach {
                            if (cartModelBundle?.myStore != null && it.methodCode != null
                                && it.methodCode.equals(cartModelBundle?.myStore?.storeCode, true)
                            ) {
                                cartModelBundle?.storeForPickUp = cartModelBundle?.myStore
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs the binding and the hosting BaseActivity, so it runs from initView after onCreateView.
     * The wrap-content layout manager and the divider are attached to rvCart before the adapter is
     * set.
     */
    fun initAdapter() {
        val uiConfig = uiConfig
        val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
        val cmsPageListener = (activity as BaseActivity).cmsPageListener
        adapter = BaseCartMainAdapter(
            cartMainListener,
            uiConfig,
            htmlTextViewListener,
            cmsPageListener
        )
        val layoutManager = LinearLayoutManagerWrapContent(
            binding.rvCart, LinearLayoutManager.VERTICAL, false
        )

        binding.rvCart.addItemDecoration(
            DividerItemDecoration(binding.root.context)
        )

        binding.rvCart.layoutManager = layoutManager

        binding.rvCart.adapter = adapter
    }

    /**
     * Decides which payment buttons a total allows. With a positive grand total and ready clients,
     * PayPal and the optional Affirm button appear and Google Pay readiness is checked. With ready
     * clients but a zero or missing total, these are hidden and the checkout label changes. If the
     * clients are not ready, the activity fetches payment methods, and paymentIsReady re-renders
     * once a ready event arrives.
     */
    fun initPay() {
        val cartTotal = viewModel.cartTotal.value
        if (cartTotal?.baseGrandTotal != null && cartTotal.baseGrandTotal!! > 0.0 && braintreeReady) {
            binding.btnPaypal.visibility = View.VISIBLE
            binding.btnCheckout.text = "Continue to Checkout"
            if (UserStore.getEnabledAffirm()) {
                binding.btnAffirm.visibility = View.VISIBLE
            }

            startAndroidPayCheckout()

        } else if (braintreeReady) {
            binding.btnPaypal.visibility = View.GONE
            binding.btnAffirm.visibility = View.GONE
            binding.googlePaymentButton.root.visibility = View.GONE
            binding.btnCheckout.text = "Check out".uppercase(Locale.US)
        } else {
            (requireActivity() as BaseActivity).fetchPaymentMethods()
        }
    }

    /**
     * Runs on every view creation and starts with a new CartModelBundle, so nothing from an
     * earlier view carries over. It restores the session's last store code from the saved one,
     * then fetches totals and countries. When pickup shipping is enabled and a non-empty store
     * code is known, it marks pickup as chosen and loads the favorite store and pickup stock.
     */
    fun initView(view: View) {
        cartModelBundle = CartModelBundle()
        cartModelBundle?.setUiConfig(uiConfig)
        needCheckSalesToken = requireArguments().getBoolean(ARG_CHECK_SALES_TOKEN, false)
        setupListener()
        UtilFunction.setupParent(requireActivity(), view)

        braintreeReady = (requireActivity() as BaseActivity).braintreeStatus
        UserStore.setLastSelectedStoreCode(UserStore.getLastSelectedStoreCodeSaved())
        baseNavigator = (requireActivity() as BaseActivity).navigation

        binding.swipe.setOnRefreshListener { refreshPage() }

        // Countries feed showAddressBookCountries, which then loads the user's addresses through
        // showUserAddress.
        observe(viewModel.countries) { addressBookCountries ->
            showAddressBookCountries(addressBookCountries)
        }

        initAdapter()

        loadCartTotal()

        viewModel.loadMagentoCountries()

        if (UserStore.getInfoPickUpEnabledShipping() && !UserStore.getLastSelectedStoreCode()
                .equals("", true)
        ) {
            cartModelBundle?.isSelectedPickUpMethod = true
            viewModel.loadFavoriteStore()
            viewModel.loadPickUpProductsStatus()
        }

        binding.cartMainEmptyGoShop.setOnClickListener {
            (requireActivity() as BaseActivity).openHomePage()
        }

        loadCMSBLocks()
    }

    /**
     * Every total request carries the current shipping address and selected method, so callers
     * update the bundle before calling this.
     */
    fun loadCartTotal() {
        viewModel.loadCartTotal(cartModelBundle?.shippingAddress, cartModelBundle?.selectedShippingMethodItem)
    }

    /**
     * Takes the first enabled block for each screen id, "cart" for the top block and "sunbit_cart"
     * for the second, and loads each one on its own. A missing block or blockId skips only that
     * load.
     */
    private fun loadCMSBLocks() {
        val remoteConfig = (activity as BaseActivity).remoteConfig
        val top = remoteConfig?.data?.cmsBlocks?.firstOrNull {
            it.screenId == "cart" && it.isEnabled == true
        }

        val sunbit = remoteConfig?.data?.cmsBlocks?.firstOrNull {
            it.screenId == "sunbit_cart" && it.isEnabled == true
        }
        if (top != null) {
            top.blockId?.let {
                viewModel.loadTopCmsBlock(it)
            }
        }
        if (sunbit != null) {
            sunbit.blockId?.let {
                viewModel.loadSunbitCmsBlock(it)
            }
        }
    }

    /**
     * Copies prices, availability and messages from the chosen store's pickup method into the
     * combined pickup entry of availableShippingMethod. Nothing changes unless the store, the
     * pickup list and the available list are all set. It returns after the first copy, so only one
     * entry is updated; carrier code and titles are left as they were.
     */
    private fun reloadPickUpMethod() {
        if (cartModelBundle?.storeForPickUp != null && cartModelBundle?.storePickUpShippingMethod != null
            && cartModelBundle?.availableShippingMethod != null
        ) {
            cartModelBundle?.let { bundle ->
                bundle.availableShippingMethod?.forEach { shippingMethodItem ->
                    if (shippingMethodItem.isStorePickupMethod) {
                        val currentStorePickUpSelected = cartModelBundle?.storeForPickUp

                        bundle.storePickUpShippingMethod?.forEach { pickUpShippingMethodItem ->
                            if (pickUpShippingMethodItem.methodCode != null && pickUpShippingMethodItem.methodCode.equals(
                                    currentStorePickUpSelected?.storeCode,
                                    true
                                )
                            ) {
                                shippingMethodItem.methodCode =
                                    pickUpShippingMethodItem.methodCode
                                shippingMethodItem.amount =
                                    pickUpShippingMethodItem.amount
                                shippingMethodItem.errorMessage =
                                    pickUpShippingMethodItem.errorMessage
                                shippingMethodItem.priceInclTax =
                                    pickUpShippingMethodItem.priceInclTax
                                shippingMethodItem.priceExclTax =
                                    pickUpShippingMethodItem.priceExclTax
                                shippingMethodItem.available =
                                    pickUpShippingMethodItem.available
                                shippingMethodItem.baseAmount =
                                    pickUpShippingMethodItem.baseAmount
                                shippingMethodItem.expeditedShippingUse =
                                    pickUpShippingMethodItem.expeditedShippingUse
                                shippingMethodItem.expeditedShippingCommonMessage =
                                    pickUpShippingMethodItem.expeditedShippingCommonMessage

                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Swipe-to-refresh and the refresh events land here. While a deletion is in flight, only the
     * CMS blocks reload. Otherwise it also requests totals, pickup stock when pickup is chosen,
     * and shipping estimates.
     */
    private fun refreshPage() {
        if (viewModel.isDeletionComplete()) {
            loadCartTotal()
            if (UserStore.getInfoPickUpEnabledShipping()
                && cartModelBundle?.isSelectedPickUpMethod == true
            ) {
                viewModel.loadPickUpProductsStatus()
            }

            actionEstimateDelivery()
        }

        loadCMSBLocks()
    }

    /**
     * Checkout and Affirm open the same checkout screen with the current total and differ only in
     * the Affirm flag they store. Taps before any total has loaded do nothing.
     */
    fun setupListener() {
        binding.btnCheckout.setOnClickListener {
            UserStore.setSelectedAffirm(false)
            viewModel.cartTotal.value?.let { cartTotal ->
                baseNavigator?.openCartCheckoutFragment(requireActivity() as BaseActivity, cartTotal)
            }
        }

        // PayPal runs only with ready clients and a positive grand total. The total is saved on
        // the activity, then a checkout request for the total text is tokenized with authorize
        // intent and a required shipping address; a missing text becomes an empty amount.
        binding.btnPaypal.setOnClickListener {
            UserStore.setSelectedAffirm(false)
            if (braintreeReady) {
                viewModel.cartTotal.value?.let { cartTotal ->
                    if (cartTotal.baseGrandTotal != null && cartTotal.baseGrandTotal!! > 0.0) {
                        (requireActivity() as BaseActivity).saveCartTotal(cartTotal, null)
                        (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                            cartTotal, cartTotal.baseGrandTotal, "USD", "Google Pay",
                            cartTotal.itemQTY, cartTotal.productItems
                        )
                        val payPalRequest = PayPalCheckoutRequest(
                            cartTotal.baseGrandTotalText ?: ""
                        )
                        payPalRequest.currencyCode = "USD"
                        payPalRequest.intent = "authorize"
                        payPalRequest.isShippingAddressRequired = true
                        (requireActivity() as BaseActivity).payPalClient?.tokenizePayPalAccount(
                            requireActivity(),
                            payPalRequest
                        ) {
                            // errors starting the PayPal flow are ignored
                        }
                    }
                }
            }
        }

        // Affirm visibility is set here from the stored setting, and initPay or showCartTotal may
        // show the button again later.
        if (UserStore.getEnabledAffirm()) {
            binding.btnAffirm.visibility = View.VISIBLE
            binding.btnAffirm.setOnClickListener {
                UserStore.setSelectedAffirm(true)
                viewModel.cartTotal.value?.let { cartTotal ->
                    baseNavigator?.openCartCheckoutFragment(
                        requireActivity() as BaseActivity,
                        cartTotal
                    )
                }
            }
        } else {
            binding.btnAffirm.visibility = View.GONE
        }
    }


    /**
     * Countries are stored first, then the user's addresses are read from the total or loaded.
     */
    private fun showAddressBookCountries(addressBookCountries: List<CountryWithRegions>) {
        cartModelBundle?.setMagentoCountries(addressBookCountries)
        showUserAddress()
    }

    /**
     * Swaps the list for the empty layout and its shop button; showNormalMode does the reverse.
     */
    private fun showEmptyMode() {
        binding.cartMainEmpty.visibility = View.VISIBLE
        binding.cartMainEmptyGoShop.visibility = View.VISIBLE
        binding.rvCart.visibility = View.GONE
    }


    private fun showNormalMode() {
        binding.cartMainEmpty.visibility = View.GONE
        binding.cartMainEmptyGoShop.visibility = View.GONE
        binding.rvCart.visibility = View.VISIBLE
    }

    /**
     * Builds the coupon dialog on each call, but returns early while one is already showing. The
     * field is prefilled with the cart's current coupon, the dialog cannot be dismissed by tapping
     * outside, and the keyboard is forced open after show.
     */
    fun showEnterCouponDialog() {
        if (alertDialogEnterCoupon != null && alertDialogEnterCoupon!!.isShowing) {
            return
        }

        val dialogDelete = requireActivity().layoutInflater.inflate(R.layout.seldetra_edittext_dialog, null)

        val myBuilder: AlertDialog.Builder?

        myBuilder = MaterialAlertDialogBuilder(
            requireActivity(),
            dialogTheme
        )

        val editTextCoupon = dialogDelete.findViewById<EditText>(R.id.et_text)
        val dialogTitle = dialogDelete.findViewById<TextView>(R.id.title)
        val close = dialogDelete.findViewById<ImageView>(R.id.close)

        dialogTitle.text = getString(R.string.coupon_pop_up_title)
        if (viewModel.cartTotal.value != null && viewModel.cartTotal.value!!.couponCode != null && !viewModel.cartTotal.value!!.couponCode.equals(
                "",
                true
            )
        ) {
            editTextCoupon.setText(viewModel.cartTotal.value!!.couponCode ?: "")
        }

        myBuilder.setCancelable(false)

        // A blank code is ignored. Otherwise the code is recorded so checkApplayedCard can confirm
        // it when the next total arrives, and applyPromoCode is sent; showCouponsCodeResult
        // reloads the total on success.
        myBuilder.setPositiveButton(
            "Apply"
        ) { dialog, which ->
            val couponCode = editTextCoupon.text.toString()
            if (!couponCode.equals("", true)) {
                viewModel.setAppliedCoupon(couponCode)
                viewModel.applyPromoCode(couponCode)
            }
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editTextCoupon.windowToken, 0)
            dialog.dismiss()
        }


        // Remove Code is offered only when the last total reported a coupon, as set by
        // showCartTotal.
        if (viewModel.isHasCouponCode.value == true) {
            myBuilder.setNegativeButton(
                "Remove Code"
            ) { dialog, which ->
                viewModel.deletePromoCode()

                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editTextCoupon.windowToken, 0)
                dialog.dismiss()
            }
        }

        // Because the dialog is not cancelable, the close icon is the way out; it hides the
        // keyboard before dismissing.
        close.setOnClickListener {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editTextCoupon.windowToken, 0)
            alertDialogEnterCoupon?.dismiss()
        }

        myBuilder.setView(dialogDelete)
        alertDialogEnterCoupon = myBuilder.create()

        alertDialogEnterCoupon!!.show()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        dialogDelete.requestFocus()
    }

    /**
     * Example: coupon SAVE10 with amount 5.00 shows "Discount code SAVE10 applied for $5.00",
     * where the dollar sign is a literal character.
     */
    private fun showSuccessfulAddCouponCode(coupon: String, discount: String?) {
        val snackbar = Snackbar
            .make(binding.mainView, "Discount code $coupon applied for \$$discount", Snackbar.LENGTH_LONG)
        val sbView = snackbar.view
        sbView.setBackgroundColor(Color.parseColor("#8eb740"))
        val textView = sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(Color.BLACK)
        snackbar.show()
    }

    /**
     * Stores the total in the bundle and rebuilds the rows; showCartTotal calls this before
     * deciding which buttons to show.
     */
    private fun showTotal(cartTotal: CartTotal?) {
        cartModelBundle?.setCartTotal(cartTotal)
        reloadUI()
    }

    /**
     * Chooses where the address book comes from. A logged-in user whose total already holds the
     * user record gets its addresses, or an empty list when there are none. A logged-in user
     * without that record triggers loadUserProfile, whose result arrives through userAddressBook.
     * A guest has no address book and is marked loaded at once.
     */
    private fun showUserAddress() {
        if (UserStore.checkUser()) {
            if (cartModelBundle?.cartTotal != null && cartModelBundle?.cartTotal?.magentoUser != null) {
                cartModelBundle?.isAddressLoaded = true
                val magentoUser = cartModelBundle?.cartTotal?.magentoUser
                if (!magentoUser?.addresses.isNullOrEmpty()) {
                    viewModel.setUserAddressBook(magentoUser?.addresses ?: emptyList())
                } else {
                    viewModel.setUserAddressBook(ArrayList())
                }
            } else {
                viewModel.loadUserProfile()
            }
        } else {
            cartModelBundle?.isAddressLoaded = true
        }

        reloadUI()
    }

    /**
     * Preselects the default shipping address; if several are marked default, the last one wins.
     * Any default billing address turns off billing-as-shipping, and without a default the first
     * address is used. An empty list leaves the address unchanged but still marks addresses
     * loaded.
     */
    private fun showUserAddressBook(addressBooks: List<AddressBookItem>) {
        if (!addressBooks.isEmpty()) {
            cartModelBundle?.setUserAddressBook(addressBooks)

            cartModelBundle?.userAddressBook?.forEach {
                if (it.defaultShipping == true) {
                    cartModelBundle?.setShippingAddress(it)
                    it.setSelect(true)
                }

                if (it.defaultBilling == true) {
                    cartModelBundle?.useBillingAsShipping = false
                }
            }

            if (cartModelBundle?.shippingAddress == null) {
                cartModelBundle?.setShippingAddress(
                    cartModelBundle?.userAddressBook?.getOrNull(0)
                )
            }
        }
        cartModelBundle?.isAddressLoaded = true
        reloadUI()
    }

    /**
     * Asks the Google Pay client whether payment is possible and sets up the button in the
     * callback. The callback can come after the view is gone, so it checks isAdded and view before
     * touching the binding. The button stays hidden when uiConfig.appInternalName equals "VNDS"
     * ignoring case.
     */
    fun startAndroidPayCheckout() {
        if (braintreeReady) {
            (requireActivity() as BaseActivity).googlePayClient?.isReadyToPay(
                requireActivity()
            ) { isReadyToPay, _ ->
                if (isAdded && view != null) {
                    if (!uiConfig.appInternalName.equals("VNDS", true) && isReadyToPay) {
                        binding.googlePaymentButton.root.visibility = View.VISIBLE
                        binding.googlePaymentButton.root.setOnClickListener {
                            UserStore.setSelectedAffirm(false)
                            val cartTotal = viewModel.cartTotal.value
                            if (cartTotal?.baseGrandTotal != null) {
                                (requireActivity() as BaseActivity).saveCartTotal(cartTotal, null)
                                (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(
                                    cartTotal, cartTotal.baseGrandTotal, "USD", "Google Pay",
                                    cartTotal.itemQTY, cartTotal.productItems
                                )
                            }
                            // The click flags the activity for fast Google Pay and sets or clears
                            // store pickup on it, then requests payment. For pickup, the request
                            // drops the shipping address requirement.
                            val baseActivity = requireActivity() as BaseActivity
                            baseActivity.setFastGooglePay(true)

                            val isStorePickup =
                                cartModelBundle?.selectedShippingMethodItem?.isStorePickupMethod == true
                            if (isStorePickup) {
                                cartModelBundle?.storeForPickUp?.let { storeForPickUp ->
                                    (requireActivity() as BaseActivity).enableStorePickupFromCart(storeForPickUp)
                                }
                            } else {
                                (requireActivity() as BaseActivity).resetStorePickupFromCart()
                            }

                            viewModel.cartTotal.value?.let { checkoutTotal ->
                                (requireActivity() as BaseActivity).googlePayClient?.requestPayment(
                                    requireActivity(),
                                    createGooglePaymentRequest(checkoutTotal, isStorePickup)
                                ) {
                                    // errors starting the Google Pay flow are ignored
                                }
                            }
                        }
                    } else {
                        binding.googlePaymentButton.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Applies the store chosen in the picker. It sets storeForPickUp, copies that store's prices
     * into the pickup entry, selects every available pickup entry, deselects the rest, and reloads
     * totals. A null store only rebuilds the rows.
     */
    fun updateStorePickUpInformation(storeLocatorItems: StoreLocatorItems?) {
        if (storeLocatorItems != null) {
            cartModelBundle?.storeForPickUp = storeLocatorItems
            reloadPickUpMethod()

            cartModelBundle?.availableShippingMethod?.forEach { shippingMethodItem ->
                if (shippingMethodItem.available == true && shippingMethodItem.carrierCode != null) {
                    if (shippingMethodItem.isStorePickupMethod) {
                        cartModelBundle?.setSelectedShippingMethodItem(shippingMethodItem, true)
                        shippingMethodItem.isSelected = true
                        // return@forEach skips the deselect line for this item only; the loop goes
                        // on to the next entry.
                        return@forEach
                    }
                }
                shippingMethodItem.isSelected = false
            }
            loadCartTotal()
        }
        reloadUI()
    }

    /**
     * The only place in this class where rows are pushed to the adapter, so a state change shows
     * on screen only after a call here.
     */
    fun reloadUI() {
        if (adapter != null) {
            cartModelBundle?.let {
                adapter!!.updateProductItemList(it.cartModelItems)
            }
        }
    }

    /**
     * Clears both the selected method and the pickup flag, and leaves the method lists and the
     * chosen store in place.
     */
    fun resetSelectedShippingMethods() {
        cartModelBundle?.setSelectedShippingMethodItem(null, false)
        cartModelBundle?.isSelectedPickUpMethod = false
    }

    /**
     * Requests estimates only when there is a shipping address and a total holding at least one
     * product; otherwise nothing is sent.
     */
    override fun actionEstimateDelivery() {
        if (cartModelBundle?.shippingAddress != null && cartModelBundle?.cartTotal != null && (cartModelBundle?.cartTotal?.productItems) != null && !(cartModelBundle?.cartTotal?.productItems.isNullOrEmpty())) {
            viewModel.estimateShippingMethods(cartModelBundle?.shippingAddress)
        }
    }

    fun actionUpdateCartMain() {
        loadCartTotal()
    }

    override fun confirmClearRewardPoints(isConfirm: Boolean?) {}

    override fun confirmClearStoreCredit(isConfirm: Boolean?) {}

    override fun confirmCreateGuestCart(guestCartId: String?) {}

    /**
     * Builds the Google Pay request with the cart total as an estimated USD price, and asks for a
     * full billing address, email and phone. startAndroidPayCheckout passes true for digitalCart
     * when the selected method is store pickup.
     */
    fun createGooglePaymentRequest(
        cartTotal: CartTotal?, digitalCart: Boolean
    ): GooglePayRequest {

        // Countries the Google Pay sheet accepts for a shipping address.
        val allowedCountries: MutableList<String> = ArrayList()
        allowedCountries.add("US")
        allowedCountries.add("CA")
        allowedCountries.add("RU")

        val googlePaymentRequest = GooglePayRequest()
        val transactionInfo = TransactionInfo.newBuilder()
            .setTotalPrice(cartTotal?.baseGrandTotalText.toString())
            .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED)
            .setCurrencyCode("USD")
            .build()

        googlePaymentRequest.setTransactionInfo(transactionInfo)
        googlePaymentRequest.setBillingAddressFormat(WalletConstants.BILLING_ADDRESS_FORMAT_FULL)
        googlePaymentRequest.setBillingAddressRequired(true)
        googlePaymentRequest.setEmailRequired(true)
        googlePaymentRequest.setPhoneNumberRequired(true)

        // store pickup orders need no shipping address
        if (!digitalCart) {
            googlePaymentRequest.setShippingAddressRequired(true)

            val countries = ShippingAddressRequirements.newBuilder()
                .addAllowedCountryCodes(allowedCountries)
                .build()

            googlePaymentRequest.setShippingAddressRequirements(countries)
        }
        return googlePaymentRequest
    }

    override fun updateProductCount() {
        if (requireActivity() != null) {
            (requireActivity() as BaseActivity).updateProductCount(binding.sstoolbar)
        }
    }

    /**
     * Ensures the view-cart analytics event is sent once per fragment instance, on the first
     * non-null total.
     */
    private var viewCartSend: Boolean = false
    /**
     * Main renderer for a new total, fed by the cartTotal LiveData, paymentIsReady and
     * showRecoveryCartTotal. A total with fastCartType 1 is not shown; recoveryCart is started
     * instead. Nothing after the deletion check runs while a deletion is in flight.
     */
    override fun showCartTotal(cartTotal: CartTotal?) {

        if (!viewCartSend && cartTotal != null) {
            viewCartSend = true
            (requireActivity() as BaseActivity).analyticsHelper.eventViewCart(cartTotal)
        }

        if (cartTotal != null && cartTotal.fastCartType != null && cartTotal.fastCartType == 1) {
            viewModel.recoveryCart()
            return
        }

        if (!viewModel.isDeletionComplete()) {
            return
        }

        checkApplayedCard(cartTotal)
        showTotal(cartTotal)
        // Payment buttons need at least one item, no item with isHasError, and no payment block
        // from the server. Example: two items, one of them with an error, hide every button even
        // when the total is positive.
        var errorInFastCart = false
        if (cartTotal != null) {
            cartTotal.productItems?.forEach { productItem ->
                if (productItem.isHasError == true) {
                    errorInFastCart = true
                }
            }

            // A null paymentAllowed counts as allowed; only an explicit false shows the warning.
            if (cartTotal.paymentAllowed != null && cartTotal.paymentAllowed != true) {
                showErrorDisableChekout()
                errorInFastCart = true
            }
            // Buttons are shown here only when the clients are ready; initPay then adjusts them by
            // grand total or asks for payment methods.
            if (cartTotal.itemQTY!! > 0 && !errorInFastCart) {
                if (braintreeReady) {
                    binding.payButtonsContainer.visibility = View.VISIBLE
                    binding.btnPaypal.visibility = View.VISIBLE
                    binding.btnCheckout.visibility = View.VISIBLE
                    if (UserStore.getEnabledAffirm()) {
                        binding.btnAffirm.visibility = View.VISIBLE
                    }
                }
                initPay()
            } else {
                with(binding) {
                    payButtonsContainer.visibility = View.GONE
                    btnCheckout.visibility = View.GONE
                    btnPaypal.visibility = View.GONE
                    btnAffirm.visibility = View.GONE
                    googlePaymentButton.root.visibility = View.GONE
                }
            }


            if (cartTotal.productItems != null) {
                // The sales token check runs once. An empty cart, or a cart without the first
                // token's sku (compared ignoring case), reactivates the token and returns before
                // the product list, coupon state and toolbar count are updated.
                if (needCheckSalesToken) {
                    needCheckSalesToken = false
                    val salesTokens = (requireActivity() as BaseActivity).rafflePushSalesTokens
                    if (cartTotal.productItems?.size == 0) {
                        (requireActivity() as BaseActivity).reactivateSalesToken()
                        return
                    }
                    if (salesTokens != null && salesTokens.isNotEmpty() && salesTokens[0].sku != null) {
                        var notFound = true
                        cartTotal.productItems?.forEach { item ->
                            if (item.sku.equals(salesTokens[0].sku, true)) {
                                notFound = false
                            }
                        }

                        if (notFound) {
                            (requireActivity() as BaseActivity).reactivateSalesToken()
                            return
                        }
                    }
                }
                // Product rows and the empty or normal layout now follow the list from the server
                // total.
                cartModelBundle?.productItems = cartTotal.productItems
                reloadUI()
                if (cartTotal.productItems?.isEmpty() == true) {
                    showEmptyMode()
                } else {
                    showNormalMode()
                }
            } else {
                showEmptyMode()
            }

            // Decides whether the coupon dialog offers Remove Code.
            viewModel.setIsHasCouponCode(cartTotal.couponCode != null && !cartTotal.couponCode.equals("", true))

            UserStore.setCartTotalItem(cartTotal.itemQTY ?: 0)
            // Stores the item count, zero when missing, and posts a toolbar refresh on the bus.
            RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
        } else {
            binding.payButtonsContainer.visibility = View.GONE
        }

        // Also runs for a null total, after the payment container has been hidden.
        cartModelBundle?.setCartTotal(cartTotal)
        reloadUI()

        // The toolbar badge is refreshed only for totals that are not fast carts.
        if (cartTotal != null && (cartTotal.fastCartType == null || cartTotal.fastCartType != 1)) {
            UserStore.setCartTotalItem(cartTotal.itemQTY ?: 0)
            updateProductCount()
        }
    }

    override fun showConfirmApplyRewardsPoint(isConfirm: Boolean?) {}

    override fun showConfirmApplyStoreCredit(isConfirm: Boolean?) {}

    override fun showConfirmResetCart() {}

    override fun showConfirmUpdateCartProduct(productItem: ProductItem?) {}

    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel?) {}

    override fun showCreditCardList(cards: List<SubscriptionCardsDTO>?) {}

    /**
     * Warning shown when the server disallows payment; it allows up to six lines, so long messages
     * are not cut at the snackbar default.
     */
    fun showErrorDisableChekout() {
        val snackbar = Snackbar
            .make(
                binding.mainView,
                getString(R.string.disable_checkout_text),
                Snackbar.LENGTH_LONG
            )
        val sbView = snackbar.view
        sbView.setBackgroundColor(Color.parseColor("#e5bb01"))
        val textView = sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(Color.BLACK)
        textView.maxLines = 6
        snackbar.show()
    }

    /**
     * Stores the favorite store. When no pickup store is chosen yet, the candidate becomes the
     * store whose code equals the last selected code ignoring case, and if several match, the last
     * one wins. checkStoreForPickUp then promotes the candidate or the favorite if a pickup method
     * matches, the pickup entry is refreshed, and totals reload.
     */
    override fun showMyFavoriteStore(magentoStore: StoreLocatorItems?, stores: List<StoreLocatorItems>?) {
        if (magentoStore != null) {
            cartModelBundle?.setMyStore(magentoStore)
        }

        if (cartModelBundle?.storeForPickUp == null && !UserStore.getLastSelectedStoreCode()
                .equals("", true) && stores != null && stores.isNotEmpty()
        ) {

            val prevStoreCode = UserStore.getLastSelectedStoreCode()

            stores.forEach { storeLocatorItem ->
                if (storeLocatorItem.storeCode.equals(prevStoreCode, true)) {
                    cartModelBundle?.setCandidateToStoreForPickUp(storeLocatorItem)
                }
            }
        }

        checkStoreForPickUp()
        reloadPickUpMethod()
        reloadUI()
        loadCartTotal()
    }

    override fun showPaymentNonce(paymentNonce: PaymentNonceDTO?) {}

    /**
     * Stores per-store stock for the cart products and rebuilds the rows.
     */
    override fun showPickUpProductsStatus(qtyjsonDTOs: List<MagentoQtyjsonDTO>?) {
        cartModelBundle?.setQtyjsonDTOs(qtyjsonDTOs)
        reloadUI()
    }

    override fun showProductAddingState(productAddState: ProductAddState?) {}

    /**
     * Splits the estimate into pickup methods (those with a carrier code and the pickup flag) and
     * all others. It then appends one combined Store Pickup entry to the others, so the list shows
     * pickup once. Both lists go to the bundle, and estimateShippingMethods picks the selection.
     */
    override fun showShippingMethods(shippingMethods: List<ShippingMethodItem>?) {
        val localDeliveryShippingMethods = ArrayList<ShippingMethodItem>()
        val storePickUpShippingMethods = ArrayList<ShippingMethodItem>()

        shippingMethods?.forEach { shippingMethodItem ->
            if (shippingMethodItem.carrierCode != null && shippingMethodItem.isStorePickupMethod) {
                storePickUpShippingMethods.add(shippingMethodItem)
            } else {
                localDeliveryShippingMethods.add(shippingMethodItem)
            }
        }

        if (storePickUpShippingMethods.isNotEmpty()) {
            // The combined entry is available only when every pickup method is available, and the
            // last non-empty error among the unavailable ones becomes its message. Example: [A
            // available, B unavailable with message X] gives available false and message X.
            var buttonDisabledByAll = true
            var errorMessage = ""

            // Destructuring here is positional, so it depends on the order of ShippingMethodItem's
            // constructor properties: the eighth is available and the ninth is errorMessage.
            storePickUpShippingMethods.forEach { piItem ->
                val (_, _, _, _, _, _, _, available, errorMessage1) = piItem

                if (available != true) {
                    buttonDisabledByAll = false

                    if (errorMessage1 != null && !errorMessage1.equals(
                            "",
                            true
                        )
                    ) {
                        errorMessage = errorMessage1
                    }
                }
            }

            // combined "Store Pickup" entry shown in the shipping method list
            val maxPI = ShippingMethodItem()
            maxPI.carrierCode = "pickupstore"
            maxPI.carrierTitle = "Store Pickup"
            maxPI.methodCode = ""
            maxPI.errorMessage = errorMessage
            maxPI.methodTitle = "Store Pickup"
            maxPI.available = buttonDisabledByAll
            maxPI.amount = 0.0
            maxPI.baseAmount = 0.0
            maxPI.priceExclTax = 0.0
            maxPI.priceInclTax = 0.0

            // If a pickup method matches the last selected store code ignoring case, its code,
            // prices and availability replace the defaults. Continuing the example, a remembered
            // store A makes the entry available with A's amount.
            val prevSelectStoreCode = UserStore.getLastSelectedStoreCode()
            storePickUpShippingMethods.forEach { ssItem ->
                val (_, _, methodCode1, _, _, amount1, baseAmount1, available1, errorMessage1, priceExclTax1, priceInclTax1, expeditedShippingUse1, _, _, _, expeditedShippingCommonMessage1) = ssItem

                if (methodCode1 != null && methodCode1.equals(prevSelectStoreCode, true)) {
                    maxPI.methodCode = methodCode1
                    maxPI.amount =
                        amount1
                    maxPI.errorMessage = errorMessage1
                    maxPI.priceInclTax = priceInclTax1
                    maxPI.priceExclTax = priceExclTax1
                    maxPI.available = available1
                    maxPI.baseAmount = baseAmount1
                    maxPI.expeditedShippingUse = expeditedShippingUse1
                    maxPI.expeditedShippingCommonMessage =
                        expeditedShippingCommonMessage1
                }
            }

            localDeliveryShippingMethods.add(maxPI)
        }

        cartModelBundle?.setAvailableShippingMethod(localDeliveryShippingMethods)
        cartModelBundle?.setStorePickUpShippingMethod(storePickUpShippingMethods)

        estimateShippingMethods()
    }

    /**
     * Renders a recovered cart only when its fastCartType is set and is not 1, so a null
     * fastCartType is ignored here.
     */
    override fun showRecoveryCartTotal(cartTotal: CartTotal?) {
        if (cartTotal != null && cartTotal.fastCartType != null) {
            if (cartTotal.fastCartType == null || cartTotal.fastCartType != 1) {
                showCartTotal(cartTotal)
            }
        }
    }

    override fun showSavedBillingAddress() {}

    override fun showSuccesfullAddToMineCart(productItem: ProductItem?) {}

    override fun startRefreshPage() {}

    /**
     * A successful coupon apply or removal reloads the total, which updates the coupon message and
     * the Remove Code state.
     */
    override fun showCouponsCodeResult(response: Boolean) {
        if (response) {
            loadCartTotal()
        }
    }

    override fun showCouponstCodeDeleteResult(response: Boolean) {
        if (response) {
            loadCartTotal()
        }
    }

    /**
     * A successful gift card logs the analytics event, then reloads the total.
     */
    override fun showGiftCardCodeResult(response: Boolean) {
        if (response) {
            (requireActivity() as BaseActivity).analyticsHelper.eventUsedGiftCard()
            loadCartTotal()
        }
    }

    /**
     * During loading, pull-to-refresh is disabled and its spinner stopped, while progressBar shows
     * the progress.
     */
    override fun showLoading() {
        if (binding != null) {
            binding.progressBar.visibility = View.VISIBLE
            if (binding.swipe.isRefreshing) {
                binding.swipe.isRefreshing = false
            }
            binding.swipe.isEnabled = false
        }
    }

    /**
     * Turns pull-to-refresh back on once loading ends.
     */
    override fun hideLoading() {
        if (binding != null) {
            binding.progressBar.visibility = View.GONE
            if (binding.swipe.isRefreshing) {
                binding.swipe.isRefreshing = false
            }
            binding.swipe.isEnabled = true
        }
    }

    override fun showError(throwable: String?) {
        if (throwable != null) {
            Snackbar.make(binding.mainView, throwable, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Opens the app store dialog with the server message; 247 is passed to the activity unchanged.
     */
    override fun showNeedToUpgradeDialog(errorMsg: String?) {
        (requireActivity() as BaseActivity).showOpenAppStorePageDialog(
            requireActivity(),
            errorMsg,
            247
        )
    }

    /**
     * RxBus subscribers, all delivered on the main thread. They stay active between onCreateView
     * and onDestroyView.
     */
    inner class UpdateCartMainObserver {
        @Subscribe(tags = [Tag("action_update_cart_main")], thread = EventThread.MAIN_THREAD)
        fun needToUpdateCartMain(event: EventUpdateCartMain?) {
            actionUpdateCartMain()
        }

        @Subscribe(tags = [Tag("action_update_total_cart")], thread = EventThread.MAIN_THREAD)
        fun needUpdateCartTotal(event: EventGiftCartUpdateTotal?) {
            refreshPage()
        }

        @Subscribe(
            tags = [Tag("action_select_store_for_pickup")],
            thread = EventThread.MAIN_THREAD
        )
        /**
         * Handles store picks only from the source 9 picker opened by actionSelectPickUpStore. The
         * store is applied first, then its stock. The code is saved both as the session value and
         * as the saved value that initView restores.
         */
        fun needUpdateStorePickInforamtion(eventSelectStoreForPickUp: EventSelectStoreForPickUp) {
            if (eventSelectStoreForPickUp.source == 9) {
                updateStorePickUpInformation(eventSelectStoreForPickUp.storeLocatorItems)
                showPickUpProductsStatus(eventSelectStoreForPickUp.magentoQtyjsonDTOs)
                UserStore.setLastSelectedStoreCode(eventSelectStoreForPickUp.storeLocatorItems.storeCode)
                UserStore.setLastSelectedStoreCodeSaved(eventSelectStoreForPickUp.storeLocatorItems.storeCode)
            }
        }

        /**
         * Keeps the readiness flag current. If a total is already loaded, only a ready event
         * re-renders it; if not, the page is refreshed.
         */
        @Subscribe(tags = [Tag("payments_clients_ready")], thread = EventThread.MAIN_THREAD)
        fun paymentIsReady(eventPaymentClientReady: RxEvent.EventPaymentClientReady) {
            braintreeReady = eventPaymentClientReady.isReady

            val cartTotal = viewModel.cartTotal.value
            if (cartTotal != null) {
                if (braintreeReady) {
                    showCartTotal(cartTotal)
                }
            } else {
                refreshPage()
            }
        }
    }


    /**
     * Registers the bus observer right after the binding exists, paired with the unregister in
     * onDestroyView across view recreation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentCartMainBinding.inflate(inflater, container, false)

        val rootView = binding.root
        RxBus.get().register(updateCartMainObserver)

        return rootView
    }

    /**
     * initView creates the bundle and the adapter that every observer below writes into, so it
     * comes first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

        observe(viewModel.topBlockListItem) { cmsBlockListItems ->
            cartModelBundle?.setCmsBlockTopListItems(cmsBlockListItems)
            reloadUI()
        }
        observe(viewModel.sunbitCMSBLock) { cmsBlockListItems ->
            cartModelBundle?.setCmsBlockSunbitListItems(cmsBlockListItems)
            reloadUI()
        }
        observe(viewModel.userAddressBook) { addressBooks ->
            showUserAddressBook(addressBooks ?: emptyList())
        }
        observe(viewModel.errorMessage) { errorMessage ->
            showError(errorMessage)
        }
        // The cartTotal observer drives showCartTotal. estimateDelivery and reloadCart below
        // trigger estimateShippingMethods and loadCartTotal.
        observe(viewModel.cartTotal) { cartTotal ->
            showCartTotal(cartTotal)
        }
        observe(viewModel.isLoading) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        observe(viewModel.shippingMethods) { shippingMethods ->
            showShippingMethods(shippingMethods)
        }
        observe(viewModel.estimateDelivery) {
            estimateShippingMethods()
        }
        observe(viewModel.reloadCart) {
            loadCartTotal()
        }
        observe(viewModel.pickProductStatus) { status ->
            showPickUpProductsStatus(status.qtyjson)
        }
        observe(viewModel.storeLocator) { storeLocator ->
            showMyFavoriteStore(storeLocator.favoriteStore, storeLocator.storeLocators)
        }

        // Collection is tied to the view's lifecycle, so it ends when the view is destroyed.
        cartEventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event ->
            if (event is CartBusEvent.RefreshCart) {
                refreshPage()
            }
        }
    }

    /**
     * Delegates toolbar setup to the activity, with this fragment passed as the owner.
     */
    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(
            binding.sstoolbar,
            this,
            false,
            true,
            false
        )

        binding.sstoolbar.showShadow(false, true)
    }

    /**
     * Stops the refresh spinner and its animation when the fragment pauses.
     */
    override fun onPause() {
        if (binding != null && binding.swipe != null) {
            binding.swipe.isRefreshing = false
            binding.swipe.destroyDrawingCache()
            binding.swipe.clearAnimation()
        }
        super.onPause()
    }

    /**
     * Unregisters the bus observer first, then drops the binding.
     */
    override fun onDestroyView() {
        RxBus.get().unregister(updateCartMainObserver)
        _binding = null
        super.onDestroyView()
    }

    companion object {

        const val TAG = "tag_card_main"

        const val ARG_CHECK_SALES_TOKEN = "arg_check_sal_tok"

        /**
         * Creates the fragment with the sales token flag in its arguments. initView reads the flag
         * through requireArguments, which throws for a fragment without arguments.
         */
        fun newInstance(needCheckRaffleSalesToken: Boolean): CartFragment {
            val args = Bundle()
            args.putBoolean(ARG_CHECK_SALES_TOKEN, needCheckRaffleSalesToken)
            val cartFragment = CartFragment()
            cartFragment.arguments = args
            return cartFragment
        }
    }
}
