package com.seldetra.core.android.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp
import com.seldetra.core.android.base_ui.event.EventUpdateCartMain
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.network.model.main.RCCMSBlock
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.Constant
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView

/**
 * Hilt-injected fragment that hosts the cart screen in Compose. It passes every screen callback to
 * CartPage, observes view-model streams to drive checkout buttons, shipping selection and empty
 * mode, and also listens on the cart event bus and on RxBus. Most screen state lives in
 * CartViewModelNew, so the fragment reads values such as cartTotal.value directly when a button is
 * pressed.
 */
@AndroidEntryPoint
class CartFragmentNew : Hilt_CartFragmentNew() {

    /**
     * Scoped to this fragment through viewModels(), so its state is kept across view recreation.
     * Flags such as braintreeReady, isDeletionComplete and viewCartSend are read from it at call
     * time.
     */
    private val viewModel: CartViewModelNew by viewModels()

    @Inject
    lateinit var uiConfig: com.seldetra.core.android.common.config.UIConfig

    @Inject
    lateinit var cartEventBus: CartEventBus

    /**
     * A single instance is created once, so onResume registers and onPause unregisters the same
     * object.
     */
    private val updateCartMainObserver = UpdateCartMainObserver()

    companion object {
        // Key under which newInstance stores the sales-token flag; initView reads it back with a
        // default of false.
        const val ARG_CHECK_SALES_TOKEN = "arg_check_sal_tok"
        const val TAG = "tag_card_main"

        // Puts the flag into the arguments bundle instead of a field, so the value is still there
        // when the framework recreates the fragment from its arguments.
        fun newInstance(needCheckSalesToken: Boolean): CartFragmentNew {
            val args = Bundle().apply {
                putBoolean(ARG_CHECK_SALES_TOKEN, needCheckSalesToken)
            }
            return CartFragmentNew().apply {
                arguments = args
            }
        }
    }

    // ================== Lifecycle ===================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // Both listeners come from the host activity cast to BaseActivity; the cast throws if the
        // fragment is hosted by any other activity type.
        return createComposeView(this) {
            val listener = (activity as BaseActivity).htmlTextViewListener
            val cmsPageListener = (activity as BaseActivity).cmsPageListener

            AppTheme {
                Surface {
                    // Every callback is passed by position, so their order must match CartPage's
                    // parameter list exactly. Swapping two lambdas of the same type would still
                    // compile but would wire the wrong action.
                    CartPage(
                        viewModel,
                        { toolbar ->
                            activity?.let {
                                (it as BaseActivity).setupBackToolbarDefaults(toolbar, this@CartFragmentNew, false, true)
                            }
                        },
                        listener,
                        cmsPageListener,
                        {
                            (activity as BaseActivity).navigation.openLoginActivity(
                                activity as BaseActivity,
                                Constant.Main.SIGN_IN_MAIN_REQUEST_CODE,
                                LoginType.TYPE_LOGIN_MAIN,
                                (activity as BaseActivity).getRemoteConfig()
                            )
                        },
                        { backScreen() },
                        { coupon -> actionApplyCoupon(coupon) },
                        { item -> actionOpenProduct(item) },
                        uiConfig,
                        { errorMessage -> (activity as BaseActivity).showErrorSnackBar(errorMessage) },
                        {
                            // Card checkout clears the Affirm flag so checkout does not start with
                            // an Affirm selection left over from an earlier tap. It does nothing
                            // until a cart total has loaded.
                            UserStore.setSelectedAffirm(false)
                            val cartTotal = viewModel.cartTotal.value
                            if (cartTotal != null) {
                                (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(requireActivity() as BaseActivity, cartTotal, PreSelectedPaymentType.ALL)
                            }
                        },
                        {
                            // PayPal checkout needs Braintree ready and a grand total above zero.
                            // For example, a total of 0.0 or null opens nothing. The newsletter
                            // state is reset to null before navigating.
                            UserStore.setSelectedAffirm(false)
                            if (viewModel.braintreeReady) {
                                val cartTotal = viewModel.cartTotal.value
                                if (cartTotal != null && cartTotal.baseGrandTotal != null && cartTotal.baseGrandTotal!! > 0.0) {
                                    (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(null)
                                    (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(requireActivity() as BaseActivity, cartTotal, PreSelectedPaymentType.PAYPAL)
                                }
                            }
                        },
                        {
                            // Only the Affirm path sets this flag to true. Every other checkout
                            // path sets it to false, so the flag records which button started
                            // checkout.
                            UserStore.setSelectedAffirm(true)
                            val cartTotal = viewModel.cartTotal.value
                            if (cartTotal != null) {
                                (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(requireActivity() as BaseActivity, cartTotal, PreSelectedPaymentType.AFFIRM)
                            }
                        },
                        {
                            // The begin-checkout analytics event needs a known grand total, but
                            // navigation below only needs a cart total. A cart with a null grand
                            // total therefore still opens Google Pay checkout, just without the
                            // event.
                            UserStore.setSelectedAffirm(false)
                            val cartTotal = viewModel.cartTotal.value
                            if (cartTotal != null && cartTotal.baseGrandTotal != null) {
                                (requireActivity() as BaseActivity).setIsSubscribedToNewsletter(null)
                                (requireActivity() as BaseActivity).analyticsHelper.eventBeginCheckout(cartTotal, cartTotal.baseGrandTotal, "USD", "Google Pay", cartTotal.itemQTY, cartTotal.productItems)
                            }
                            // Reads the current value again; the navigation step is independent of
                            // the analytics check above.
                            val checkoutTotal = viewModel.cartTotal.value
                            if (checkoutTotal != null) {
                                (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(requireActivity() as BaseActivity, checkoutTotal, PreSelectedPaymentType.GOOGLE_PAY)
                            }
                        },
                        { actionSelectPickUpStore() },
                        { item -> onRemoveProductItem(item) },
                        { item -> onProductMinusQTY(item) },
                        { item -> onProductPlusQTY(item) },
                        { cartProduct ->
                            val sku = cartProduct.sku
                            // The wishlist add runs only when both sku and product are present. A
                            // missing product name is sent as an empty string.
                            if (sku != null) {
                                val product = cartProduct.product
                                if (product != null) {
                                    viewModel.addToWishList(sku, product, cartProduct.productName ?: "")
                                }
                            }
                        },
                        { cartProduct ->
                            val sku = cartProduct.sku
                            // Same guards as the add path: both sku and product must be present
                            // before the view model is asked to remove the item.
                            if (sku != null) {
                                val product = cartProduct.product
                                if (product != null) {
                                    viewModel.removeFromWishList(sku, product, cartProduct.productName ?: "")
                                }
                            }
                        },
                        { actionOpenPickupDescription() },
                        { (requireActivity() as BaseActivity).openHomePage() },
                        { refreshPage() },
                        { (requireActivity() as BaseActivity).navigation.openMyAccountRewardsPointMore(requireActivity() as BaseActivity) }
                    )
                }
            }
        }
    }

    /**
     * initView applies the arguments flag and starts the first loads before the observers below
     * are attached. The cart bus subscription uses the view lifecycle scope, so it ends together
     * with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

        // Every error message from the view model is shown as an error snackbar on the host
        // activity.
        observe(viewModel.errorMessage) {
            (activity as BaseActivity).showErrorSnackBar(it)
        }

        // Null values are skipped. A non-null message is shown once and then cleared in the view
        // model.
        observe(viewModel.wishListNotification) {
            if (it != null) {
                (activity as BaseActivity).showSuccessfullySnackBar(it)
                viewModel.clearWishListNotification()
            }
        }

        // Each cart total emission goes through showCartTotal, which sets button visibility,
        // coupon state, empty mode and the item counter.
        observe(viewModel.cartTotal) {
            showCartTotal(it)
        }

        // Start of a chain: an address change estimates shipping, the loaded methods may
        // auto-select one, and a selection reloads the cart total, which ends in showCartTotal.
        observe(viewModel.shippingAddress) {
             viewModel.estimateShippingMethods(it)
        }
        // A counter value of 1 is ignored and any other value refreshes the page. For example, 1
        // does nothing while 2 or 3 refreshes.
        observe(viewModel.shippingMethodsRefresh) { counter ->
            if (counter != 1) {
                refreshPage()
            }
        }
        // The method list is published to the view model, and a default is picked only if nothing
        // is selected yet.
        observe(viewModel.loadedShippingMethods) { 
             showShippingMethods(it)
        }
        // Any change of the selected shipping method reloads the cart total.
        observe(viewModel.selectedShippingMethodItem) {
             viewModel.loadCartTotal()
        }
        // Same counter rule as shippingMethodsRefresh, but this one only reloads the total with
        // isInit false.
        observe(viewModel.cartTotalRefresh) { counter ->
             if (counter != 1) {
                 loadCartTotal(false)
             }
        }
        // A null locator or a missing favorite store leaves the current store unchanged.
        observe(viewModel.storeLocator) {
             showMyFavoriteStore(it?.favoriteStore)
        }
        // Merge start and error only toggle the merging flag. On completion the flag is cleared,
        // the merged items are handed to the view model, and then the page refreshes. All other
        // event types are ignored.
        cartEventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event ->
            when (event) {
                is CartBusEvent.RefreshCart -> refreshPage()
                is CartBusEvent.CartMergeStart -> viewModel.onSetCartMergingInProcess(true)
                is CartBusEvent.CartMergeError -> viewModel.onSetCartMergingInProcess(false)
                is CartBusEvent.CartMergeComplete -> {
                    // The merging flag is cleared before the merged items are set and the page is
                    // refreshed.
                    viewModel.onSetCartMergingInProcess(false)
                    viewModel.onSetAfterLoginMergedProduct(event.cartProductItems)
                    refreshPage()
                }
                else -> {}
            }
        }
    }

    /**
     * Registering in onResume and unregistering in onPause means RxBus events are handled only
     * while the fragment is resumed; events posted while it is paused are not received here.
     */
    override fun onResume() {
        RxBus.get().register(updateCartMainObserver)
        super.onResume()
    }

    override fun onPause() {
        RxBus.get().unregister(updateCartMainObserver)
        super.onPause()
    }

    /**
     * Nothing happens only when deletion is complete and no quantity update is flagged. In every
     * other case, for example a deletion still running, the activity reloads its product counter.
     */
    override fun onStop() {
        super.onStop()
        if (viewModel.isDeletionComplete && viewModel.cartItemQtyUpdate.value != true) {
        } else
            (activity as BaseActivity).loadAndUpdateProductCounter()
    }

    /**
     * Totals and delivery estimates are reloaded only when no deletion is pending, while CMS
     * blocks are reloaded every time. Here the total is loaded with isInit true.
     */
    internal fun refreshPage() {
        if (viewModel.isDeletionComplete) {
            loadCartTotal(true)
            actionEstimateDelivery()
        }
        loadCMSBLocks()
    }

    /**
     * Reads the sales-token flag, copies the activity's Braintree status into the view model,
     * starts loading countries and the favorite store, and then loads the cart total.
     */
    fun initView(view: View) {
        val needCheckSalesToken = requireArguments().getBoolean(ARG_CHECK_SALES_TOKEN, false)
        viewModel.onSetNeedCheckSalesToken(needCheckSalesToken)

        UtilFunction.setupParent(requireActivity(), view)
        viewModel.onSetBraintreeReady((requireActivity() as BaseActivity).getBraintreeStatus())
        viewModel.loadMagentoCountries()
        viewModel.loadFavoriteStore()
        
        loadCartTotal(false)
    }

    /**
     * The total is applied to the view model first. The view-cart analytics event fires only once,
     * guarded by viewCartSend.
     */
    fun showCartTotal(cartTotal: CartTotal?) {
        viewModel.applyCartTotal(cartTotal)
        if (!viewModel.viewCartSend && cartTotal != null) {
            viewModel.onSetViewCartSend(true)
            (requireActivity() as BaseActivity).analyticsHelper.eventViewCart(cartTotal)
        }

        if (cartTotal != null) {
            // A fast-cart total triggers cart recovery and returns, so buttons, coupon and
            // counters are not updated from it.
            if (cartTotal.fastCartType != null && cartTotal.fastCartType == Constant.Cart.CART_TYPE_FAST) {
                viewModel.recoveryCart()
                return
            }
        }

        // While a deletion is pending, everything after applying the total is skipped, including
        // coupon feedback, buttons, empty mode and the counter.
        if (!viewModel.isDeletionComplete) {
             return
        }

        checkAppliedCard(cartTotal)
        // hasError becomes true if any item reports an error or if paymentAllowed is false. The
        // second case also shows the disabled-checkout snackbar.
        var hasError = false
        if (cartTotal != null) {
            val productItems = cartTotal.productItems
             if (productItems != null) {
                for (pi in productItems) {
                    if (pi.isHasError() == true) hasError = true
                }
            }
            if (cartTotal.paymentAllowed != null && cartTotal.paymentAllowed == false) {
                hasError = true
                showErrorDisableCheckout()
            }
            // For example, 3 items with no errors and Braintree ready shows the group, PayPal and
            // checkout buttons, plus Affirm when enabled. initPay runs whether or not Braintree is
            // ready, and may hide PayPal and Affirm again for a zero total.
            if (cartTotal.itemQTY!! > 0 && hasError == false) {
                if (viewModel.braintreeReady) {
                    viewModel.onSetShowPaymentButtonGroup(true)
                    viewModel.onSetShowPaypalButton(true)
                    viewModel.onSetShowCheckoutButton(true)
                     if (UserStore.getEnabledAffirm()) {
                        viewModel.onSetShowAffirmButton(true)
                    }
                }
                 initPay()
            } else {
                // DISABLE Checkout buttons
                 viewModel.onSetShowPaymentButtonGroup(false)
                 // Hides every payment button when the cart is empty or any error was found.
                 viewModel.onSetShowPaypalButton(false)
                 viewModel.onSetShowCheckoutButton(false)
                 viewModel.onSetShowAffirmButton(false)
                 viewModel.onSetShowGooglePayButton(false)
            }
            
            if (cartTotal.productItems != null) {

                // The flag is cleared first, so this check runs only for the first total that
                // carries a product list. An empty list reactivates the sales token and returns
                // before empty mode, coupon and counter updates.
                if (viewModel.needCheckSalesToken) {
                    viewModel.onSetNeedCheckSalesToken(false)
                    val salesTokens = (requireActivity() as BaseActivity).rafflePushSalesTokens
                    if (cartTotal.productItems?.size == 0) {
                        (requireActivity() as BaseActivity).reactivateSalesToken()
                        return
                    }
                    // Only the first token is checked. It passes if any cart item's sku matches it
                    // ignoring case; for example, token sku "ABC" matches item sku "abc". If
                    // nothing matches, the token is reactivated and the method returns.
                    if (salesTokens != null && salesTokens.isNotEmpty() && salesTokens[0].sku != null) {
                        var isError = true
                        
                        if (cartTotal.productItems != null) {
                             for (item in cartTotal.productItems!!) {
                                if (item.sku.equals(salesTokens[0].sku, ignoreCase = true)) {
                                    isError = false
                                }
                            }
                        }
                        if (isError) {
                            (requireActivity() as BaseActivity).reactivateSalesToken()
                            return
                        }
                    }
                }
                // An empty list shows empty mode and a non-empty list shows normal mode. A null
                // list also falls to empty mode in the else branch below.
                if (cartTotal.productItems != null && cartTotal.productItems!!.isEmpty())
                    showEmptyMode()
                else
                    showNormalMode()
            } else {
                showEmptyMode()
            }
            // The coupon flag is true only for a non-null, non-empty coupon code.
            if (cartTotal.couponCode != null && !cartTotal.couponCode!!.equals("", ignoreCase = true)) {
                viewModel.onSetIsHasCouponCode(true)
            } else {
                viewModel.onSetIsHasCouponCode(false)
            }

            // A null quantity is stored as 0. The toolbar is then told through RxBus, using its
            // tag, to redraw from the stored count.
            UserStore.setCartTotalItem(cartTotal.itemQTY?.toInt() ?: 0)
            RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
        } else {
             // With no total at all, only the payment group is hidden; the other flags keep their
             // previous values.
             viewModel.onSetShowPaymentButtonGroup(false)
        }

        // Fast-cart totals already returned above, so this runs for every total that gets this
        // far. It stores the count again and updates the activity's counter.
        if (cartTotal != null && (cartTotal.fastCartType == null || cartTotal.fastCartType != Constant.Cart.CART_TYPE_FAST)) {
            UserStore.setCartTotalItem(cartTotal.itemQTY?.toInt() ?: 0)
            updateProductCount()
        }
    }

    /**
     * A null store is ignored, so an earlier favorite store stays selected.
     */
    fun showMyFavoriteStore(storeItem: StoreLocatorItems?) {
        if (storeItem != null) {
            viewModel.onSetMyStore(storeItem)
        }
    }

    /**
     * The auto-selection below runs only when nothing is selected yet. A stored pickup method wins
     * over the first available non-pickup method.
     */
    fun showShippingMethods(methods: List<ShippingMethodItem>?) {
        viewModel.onSetAvailableShippingMethod(methods)
        
        if (viewModel.selectedShippingMethodItem.value == null) {
            // First available method that is not a store pickup; used as the fallback default.
            val firstMethod = methods?.firstOrNull { it.available == true && !it.isStorePickupMethod() }
            val lastSelectedStoreCode = UserStore.getLastSelectedShippingMethodCode()
            var storePickupMethod: ShippingMethodItem? = null

            if (methods != null) {
                // Restores the pickup store the user last chose, but only if that exact method
                // code is present and available. For example, with last code "S1" and methods
                // [ground, pickup S1], both available, pickup S1 is chosen.
                storePickupMethod = methods.firstOrNull { it.available == true && it.methodCode == lastSelectedStoreCode && it.isStorePickupMethod() }
            }

            if (lastSelectedStoreCode != null && !lastSelectedStoreCode.isEmpty() && storePickupMethod != null) {
                viewModel.onSetSelectedShippingMethod(storePickupMethod)
                return
            }

            // If there is no usable pickup method and no available non-pickup method, nothing is
            // selected.
            if (firstMethod != null) {
                viewModel.onSetSelectedShippingMethod(firstMethod)
            }
        }
    }

    /**
     * Overrides the base fragment hook by asking the activity to refresh its product count,
     * passing null.
     */
    override fun updateProductCount() {
        if (requireActivity() != null) {
            (requireActivity() as BaseActivity).updateProductCount(null)
        }
    }

    // ================== Actions ===================

    public fun actionEstimateDelivery() {
        // Shipping is estimated only with an address and a non-empty product list; otherwise
        // nothing is requested.
        val address = viewModel.shippingAddress.value
        val cartTotal = viewModel.cartTotal.value
        if (cartTotal != null && cartTotal.productItems != null && cartTotal.productItems!!.isNotEmpty() && address != null) {
            viewModel.estimateShippingMethods(address)
        }
    }

    fun actionApplyCoupon(code: String?) {
        // The keyboard is hidden even when the code is null or empty and nothing is applied.
        UtilFunction.hideSoftKeyboard(requireActivity())
        if (code != null && !code.equals("", ignoreCase = true)) {
            viewModel.applyPromoCode(code)
        }
    }

    /**
     * Items without a parent sku do nothing. The parent sku is encoded before the detail page is
     * opened.
     */
    fun actionOpenProduct(item: CartProductItem?) {
        if (item != null && item.parentSku != null) {
            (requireActivity() as BaseActivity).navigation.openProductDetailBySku(requireActivity() as BaseActivity, UtilFunction.encodeSku(item.parentSku), false)
        }
    }

    fun actionOpenPickupDescription() {
        (requireActivity() as BaseActivity).navigation.openPickupInfoBlockFragment(requireActivity() as BaseActivity)
    }

    /**
     * The dialog opens only when at least one store-pickup method exists. The source value 9 is
     * sent back in EventSelectStoreForPickUp and checked in needUpdateStorePickInforamtion.
     */
    fun actionSelectPickUpStore() {
        val selectedItems = ArrayList<com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory>()
        // Copied into a new ArrayList; a null method list becomes empty, so no dialog opens.
        val filteredItems = ArrayList(viewModel.availableShippingMethod.value?.filter { it.isStorePickupMethod() } ?: emptyList())
        if (filteredItems.isNotEmpty()) {
            (requireActivity() as BaseActivity).navigation.openPickUpInventoryDialog(9, 2, requireActivity() as BaseActivity, null, 0, selectedItems, null, filteredItems, null)
        }
    }

    /**
     * Reached from the "action_update_cart_main" RxBus event and reloads the total with isInit
     * false.
     */
    fun actionUpdateCartMain() {
        loadCartTotal(false)
    }

    fun onRemoveProductItem(productItem: CartProductItem) {
         (requireActivity() as BaseActivity).analyticsHelper.eventRemoveFromCart(productItem, "Cart. Main", productItem.qty?.toLong(), productItem.productName, productItem.sku, productItem.price, "USD", productItem.brandName, productItem.color)
         // The item is removed from the displayed list before the server deletion further down, so
         // the screen updates right away.
         if (productItem.itemId != null) {
             viewModel.removeProductItemFromUI(productItem.itemId!!.toInt())
         }
         
         // Empty mode is chosen only for a non-null empty list; a null list falls to normal mode.
         val items = viewModel.productItems.value
         if (items != null && items.isEmpty())
             showEmptyMode()
         else
             showNormalMode()

         // Removing the last item hides every payment button without waiting for a new cart total.
         if (items != null && items.isEmpty()) {
             viewModel.onSetShowPaymentButtonGroup(false)
             viewModel.onSetShowPaypalButton(false)
             viewModel.onSetShowCheckoutButton(false)
             viewModel.onSetShowAffirmButton(false)
             viewModel.onSetShowGooglePayButton(false)
         }

         // The server deletion is requested only when the item has an id. The id is converted with
         // toInt, as in the UI removal above.
         if (productItem.itemId != null)
             viewModel.deleteItemFromCart(productItem.itemId!!.toInt())
    }
    
    fun onProductPlusQTY(productItem: CartProductItem) {
        // Quantity changes are delegated with PLUS, and the view model performs the update.
        viewModel.updateQTYForItem(productItem, com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction.PLUS)
    }
    
    fun onProductMinusQTY(productItem: CartProductItem) {
        // Same as the plus path but with MINUS; any lower limit is handled by the view model.
        viewModel.updateQTYForItem(productItem, com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction.MINUS)
    }

    // ================== UI Helpers ===================
    
    private fun showEmptyMode() {
        // Empty and normal mode are a single view-model flag that CartPage renders.
        viewModel.onSetEmptyCart(true)
    }

    private fun showNormalMode() {
        viewModel.onSetEmptyCart(false)
    }
    
    /**
     * In "$$codeValue" the first $ is a literal dollar sign. For example, codeApplied "SAVE10" and
     * codeValue "5.00" gives "Discount code SAVE10 applied for $5.00".
     */
    private fun showSuccessfullyAddCouponCode(codeApplied: String, codeValue: String) {
         (activity as BaseActivity).showSuccessfullySnackBar("Discount code $codeApplied applied for $$codeValue")
    }
    
    private fun showErrorDisableCheckout() {
         (activity as BaseActivity).showErrorSnackBar(getString(R.string.disable_checkout_text))
    }

    // ================== CMS and Other Logic ===================
    
     private fun loadCMSBLocks() {
        // For each screen id "cart" and "sunbit_cart", the first enabled block is used. A missing
        // config, block or blockId skips that load.
        val remoteConfig = (activity as BaseActivity).getRemoteConfig()
        var blockTop: RCCMSBlock? = null
        var blockSunbit: RCCMSBlock? = null
        
        blockTop = remoteConfig?.data?.cmsBlocks?.firstOrNull { it.screenId == "cart" && it.isEnabled == true }
        blockSunbit = remoteConfig?.data?.cmsBlocks?.firstOrNull { it.screenId == "sunbit_cart" && it.isEnabled == true }
        
        if (blockTop != null) {
           blockTop.blockId?.let { viewModel.loadTopCmsBlock(it) }
        }
        if (blockSunbit != null) {
           blockSunbit.blockId?.let { viewModel.loadSunbitCmsBlock(it) }
        }
    }
    
    /**
     * refreshPage passes true; every other caller passes false.
     */
    private fun loadCartTotal(isInit: Boolean) {
        viewModel.loadCartTotal(isInit)
    }
    /**
     * Shows the coupon success message once and then resets the applied coupon to "", so later
     * totals do not repeat it. This needs a non-null couponCodeValue; a null text value shows as
     * an empty amount.
     */
    private fun checkAppliedCard(cartTotal: CartTotal?) {
        if (cartTotal != null) {
            var couponCodeValue: String? = null
            val appliedCode = viewModel.appliedCoupon
             if (appliedCode != null && !appliedCode.equals("", ignoreCase = true) && cartTotal.couponCodeValue != null) {
                 couponCodeValue = cartTotal.couponCodeValueText 
                 showSuccessfullyAddCouponCode(appliedCode, couponCodeValue ?: "")
                 viewModel.onSetAppliedCoupon("")
             }
        }
    }
    
    /**
     * With a positive grand total and Braintree ready, PayPal is shown, Affirm too if enabled, and
     * Google Pay is checked. If Braintree is ready but the total is zero or null, all three are
     * hidden. If Braintree is not ready, payment methods are requested again, and the
     * "payments_clients_ready" event later re-runs showCartTotal.
     */
    private fun initPay() {
        val grandTotal = viewModel.cartTotal.value?.baseGrandTotal
        if (grandTotal != null && grandTotal > 0 && viewModel.braintreeReady) {
             viewModel.onSetShowPaypalButton(true)
             if (UserStore.getEnabledAffirm()) viewModel.onSetShowAffirmButton(true)
             startAndroidPayCheckout()
        } else {
             if (viewModel.braintreeReady) {
                 viewModel.onSetShowPaypalButton(false)
                 viewModel.onSetShowAffirmButton(false)
                 viewModel.onSetShowGooglePayButton(false)
             } else {
                 // Payment clients are not ready yet, request them again
                 (requireActivity() as BaseActivity).fetchPaymentMethods()
             }
        }
    }
    
    private fun startAndroidPayCheckout() {
        if (viewModel.braintreeReady) {
            // A null client leaves the Google Pay button as it was.
            val googleReadinessClient = (requireActivity() as BaseActivity).getGooglePayClient()
            if (googleReadinessClient != null) {
                // The callback is asynchronous. If the fragment is detached or its view is gone by
                // then, the button is hidden. When attached, the button is only ever turned on
                // here, and never for the "VNDS" internal app name.
                googleReadinessClient.isReadyToPay(requireActivity()) { result: GooglePayReadinessResult ->
                    val isReadyToPay = result is GooglePayReadinessResult.ReadyToPay
                    if (!isAdded || view == null) {
                        viewModel.onSetShowGooglePayButton(false)
                    } else {
                         if (!uiConfig.appInternalName.equals("VNDS", ignoreCase = true) && isReadyToPay)
                             viewModel.onSetShowGooglePayButton(true)
                    }
                }
            }
        }
    }

    /**
     * Opens the activity's app-store dialog with the given text and the
     * OPEN_STORE_APP_PAGE_REQUEST_CODE.
     */
    fun showNeedToUpgradeDialog(notification: String?) {
        (requireActivity() as BaseActivity).showOpenAppStorePageDialog(requireActivity(), notification, Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE)
    }

    /**
     * Handlers run on the main thread. The tags must match the ones used when posting, or the
     * events are never delivered here.
     */
    inner class UpdateCartMainObserver {
        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_update_cart_main")]
        )
        /**
         * Reloads only the cart total.
         */
        fun needToUpdateCartMain(event: EventUpdateCartMain) {
            actionUpdateCartMain()
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_update_total_cart")]
        )
        /**
         * Gift-cart total changes trigger a full refresh, including CMS blocks.
         */
        fun needUpdateCartTotal(event: EventGiftCartUpdateTotal) {
            refreshPage()
        }

        @Subscribe(
                thread = EventThread.MAIN_THREAD,
                tags = [Tag("action_select_store_for_pickup")]
        )
        fun needUpdateStorePickInforamtion(event: EventSelectStoreForPickUp) {
            // Only selections made from this screen's pickup dialog, which uses source 9, are
            // handled. The store code is saved after selection so showShippingMethods can restore
            // it later.
            if (event.source == 9) {
                updateStorePickUpInformation(event.storeLocatorItems)
                UserStore.setLastSelectedShippingMethodCode(event.storeLocatorItems?.storeCode)
            }
        }

        @Subscribe(
                thread = EventThread.MAIN_THREAD,
                tags = [Tag("payments_clients_ready")]
        )
        /**
         * The readiness flag is stored first. With a loaded total and ready clients, showCartTotal
         * re-runs to show the payment buttons. A not-ready event with a loaded total does nothing
         * more, and with no total the page is refreshed.
         */
        fun paymentIsReady(eventReadyFlag: RxEvent.EventPaymentClientReady) {
             val isReady = eventReadyFlag.isReady
             viewModel.onSetBraintreeReady(isReady)
             val cartTotal = viewModel.cartTotal.value
             if (cartTotal != null) {
                 if (isReady) {
                     showCartTotal(cartTotal)
                 }
             } else {
                 refreshPage()
             }
        }
    }

    /**
     * A null store does nothing. Each available pickup method whose code matches the store code,
     * ignoring case, is selected and marked; all others are unmarked. If several match, the last
     * one stays selected. The total is then reloaded.
     */
    fun updateStorePickUpInformation(item: StoreLocatorItems?) {
        if (item != null) {
             // Select the available pickup method that matches the chosen store
             if (viewModel.availableShippingMethod.value != null) {
                 // The list's own items are changed in place through isSelected.
                 for (shipping in viewModel.availableShippingMethod.value ?: emptyList()) {
                     if (shipping.available == true && shipping.methodCode != null
                         && shipping.isStorePickupMethod() && shipping.methodCode!!.equals(item.storeCode, ignoreCase = true)) {
                         viewModel.onSetSelectedShippingMethod(shipping)
                         shipping.isSelected = true
                     } else {
                         shipping.isSelected = false
                     }
                 }
             }
            // And load cart total to recalc
            loadCartTotal(false)
        }
    }
}
