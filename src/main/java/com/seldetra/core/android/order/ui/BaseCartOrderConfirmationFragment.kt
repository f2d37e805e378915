/*
 * Shows the final order confirmation screen and places the order once Braintree device data has
 * been collected. Arguments set by one of the companion factories pick the payment path: a
 * Braintree nonce, a saved card, a free order or an Affirm token. After the view is created,
 * device data is collected once, its session id is parsed out, and putOrderWithCountSessionId
 * passes the request to CartPresenter. A saved card takes an extra round trip through
 * getNonceByPublicHash and showPaymentNonce, with the session id and device data held in fields in
 * between. The presenter reports back through MainCartView callbacks, where showCreatedOrder
 * records analytics, clears or recovers the cart and pushes the confirmed order into
 * OrderViewModel.
 */
package com.seldetra.core.android.order.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.BundleCompat
import com.braintreepayments.api.card.CardNonce
import com.braintreepayments.api.core.PaymentMethodNonce
import com.braintreepayments.api.datacollector.DataCollectorRequest
import com.braintreepayments.api.datacollector.DataCollectorResult
import com.braintreepayments.api.googlepay.GooglePayCardNonce
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.event.EventUpdateCartMain
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.listener.OrderFinalConfirmationListener
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardDTO
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.DeviceDataModel
import com.seldetra.core.android.common.PaymentFragmentUtils
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentCartOrderConfirmationBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.order.model.OrderViewModel
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.OrderDataItem
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt-injected fragment that acts as the MainCartView for its own CartPresenter. Many of the view
 * callbacks it must implement are left empty because this screen only places an order and shows
 * the result.
 */
@AndroidEntryPoint
class BaseCartOrderConfirmationFragment : Hilt_BaseCartOrderConfirmationFragment(), MainCartView {
    private var _binding: FragmentCartOrderConfirmationBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is non-null only
     * between those two calls.
     */
    private val binding get() = _binding!!
    private var baseActivity: BaseActivity? = null
    private var baseNavigator: BaseNavigator? = null
    private var adapter: BaseOrderFinalConfirmationAdapter? = null
    private val orderViewModel: OrderViewModel by viewModels()

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var uiConfig: UIConfig

    private var cartPresenter: CartPresenter? = null

    /**
     * Braintree nonce read from ARG_NONCE. It stays null for saved-card and free orders, and for
     * Affirm orders, because those factories store no nonce.
     */
    var paymentMethodNonce: PaymentMethodNonce? = null
    /**
     * isFree, isAffirm and savecardForLate are always set from getBoolean with a false default in
     * onCreateView, so the later !! reads on them do not fail.
     */
    private var isFree: Boolean? = null
    private var isAffirm: Boolean? = null
    private var affirmToken: String? = null
    private var savecardForLate: Boolean? = null
    private var savedCard: SubscriptionCardDTO? = null
    /**
     * Loaded from UserStore in onCreateView. The review prompt runs only while this is false.
     */
    var isGoogleReviewShowed = true
    /**
     * Hold the session id and device data between getNonceByPublicHash and showPaymentNonce, which
     * needs them to send the saved-card order.
     */
    private var savedSessionId: String? = null
    private var savedDeviceData: String? = null
    /**
     * Starts true and is cleared before the first collection, so device data is collected at most
     * once per fragment instance even if the view is created again.
     */
    private var braintreeReady = true

    /**
     * Relies entirely on the interface's default methods.
     */
    private val trackingOrderListener = object : TrackingOrderListener {}

    /**
     * Row actions from the confirmation list: call or email customer service, or open the tapped
     * product.
     */
    private val orderFinalConfirmationListener = object : OrderFinalConfirmationListener {
        override fun actionCallUs(position: Int) {
            UtilFunction.hideSoftKeyboard(baseActivity)
            baseNavigator?.callPhone(uiConfig.customerServiceNumber, requireActivity())
        }

        override fun actionEmailUs(position: Int) {
            UtilFunction.hideSoftKeyboard(baseActivity)
            baseNavigator?.sendEmail(uiConfig.customerServiceEmail, baseActivity!!)
        }

        override fun actionOpenProduct(position: Int, item: CartProductItem?) {
            UtilFunction.hideSoftKeyboard(baseActivity)
            // Ignores taps on rows that are no longer bound. A product opens only when it has a
            // parentSku, which is encoded before lookup.
            if (position == RecyclerView.NO_POSITION) return else
                if (item?.parentSku != null) {
                    baseNavigator?.openProductDetailBySku(baseActivity!!, UtilFunction.encodeSku(item.parentSku), false)
                }
        }
    }

override fun actionEstimateDelivery() { }

    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(baseActivity)
        super.backScreen()
    }

    override fun confirmClearRewardPoints(pointsApplied: Boolean?) { }

    override fun confirmClearStoreCredit(applied: Boolean?) { }

    override fun confirmCreateGuestCart(guestCartId: String) { }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Reads every argument into fields before anything else runs, so the payment path is fixed by
     * the time device data arrives in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCartOrderConfirmationBinding.inflate(inflater, container, false)
        val view = binding.root
        UtilFunction.setupParent(activity, view)
        // The host must be a BaseActivity. Its navigator and the presenter are kept until the view
        // is destroyed.
        baseActivity = activity as BaseActivity?
        baseNavigator = baseActivity!!.navigation
        cartPresenter = CartPresenter(this, baseActivity)
        paymentMethodNonce = BundleCompat.getParcelable<PaymentMethodNonce?>(requireArguments(), ARG_NONCE, PaymentMethodNonce::class.java)
        isFree = requireArguments().getBoolean(ARG_IS_FREE, false)
        isAffirm = requireArguments().getBoolean(ARG_IS_AFFIRM, false)
        // Bundle.getString with a default returns "" both when the key is missing and when a null
        // token was stored, so an Affirm instance created with a null token sends "".
        affirmToken = requireArguments().getString(ARG_AFFIRM_TOKEN, "")
        savecardForLate = requireArguments().getBoolean(ARG_SAVE_CARD_FOR_LATE, false)
        savedCard = BundleCompat.getParcelable<SubscriptionCardDTO?>(requireArguments(), ARG_SAVED_CARD, SubscriptionCardDTO::class.java)
        // LiveData delivers only once the view lifecycle is at least started, and initAdapter
        // below has set the adapter by then. Each emission replaces the whole list.
        orderViewModel.orderItemsLiveData.observe(viewLifecycleOwner) {
            adapter?.setItems(it)
            adapter?.notifyDataSetChanged()
        }
        initAdapter()
        isGoogleReviewShowed = UserStore.isInAppReviewShowed()
        // The swipe layout is kept only for its layout; pull-to-refresh is switched off.
        binding.swipe.isEnabled = false
        return view
    }

    /**
     * Order matters here: the remote config reaches the view model before device collection starts
     * the order request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(orderViewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }
        val remoteConfig = (activity as BaseActivity).getRemoteConfig()
        if (remoteConfig != null) {
            orderViewModel.setRemoteConfig(remoteConfig)
        }
        // Placing the order is driven from this call. No order request is sent unless the data
        // collector reports success.
        initBraintreeDataCollector()
    }

    private fun initBraintreeDataCollector() {
        // The flag is cleared before the asynchronous call, so a second onViewCreated while
        // collection is pending does not start another one.
        if (braintreeReady) {
            braintreeReady = false
            val dataCollector = (activity as BaseActivity).getDataCollector()
            // If the activity has no data collector, the safe call skips collection and nothing
            // further happens.
            dataCollector?.collectDeviceData(requireActivity(), DataCollectorRequest(true)) { result ->
                onDataCollectorResult(this, result)
            }
        }
    }

    /**
     * Turns the collector result into an order request. On success the device data string is
     * parsed as JSON for its session id, and the raw string is also forwarded unchanged. On
     * failure only an error is logged.
     */
    private fun onDataCollectorResult(fragment: BaseCartOrderConfirmationFragment, dataCollectorResult: DataCollectorResult) {
        when (dataCollectorResult) {
            is DataCollectorResult.Success -> {
                val deviceData = dataCollectorResult.deviceData
                try {
                    val model: DeviceDataModel? = fragment.moshi.adapter(DeviceDataModel::class.java).fromJson(deviceData)
                    // For example, data without a deviceSessionId field, or JSON that parses to
                    // null, gives an empty session id while the raw data is still sent.
                    val sessionId = model?.let { it.deviceSessionId } ?: ""
                    fragment.putOrderWithCountSessionId(sessionId, deviceData)
                } catch (e: Exception) {
                    Log.e("BraintreeDataCollector", "Error parsing device data: ${e.message}")
                }
            }
            is DataCollectorResult.Failure -> Log.e("BraintreeDataCollector", "Error collecting device data: ${dataCollectorResult.error.message}")
        }
    }

    /**
     * The presenter is destroyed before the view, and the binding is released last. After this,
     * any binding access throws.
     */
    override fun onDestroyView() {
        cartPresenter!!.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun setupToolbar() {
        baseActivity!!.setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }

    override fun showCartTotal(cartTotal: CartTotal) { }

    override fun showConfirmApplyRewardsPoint(pointsApplied: Boolean?) { }

    override fun showConfirmApplyStoreCredit(applied: Boolean?) { }

    override fun showConfirmResetCart() { }

    override fun showConfirmUpdateCartProduct(item: ProductItem?) { }

    override fun showCouponsCodeResult(response: Boolean) {}

    override fun showCouponstCodeDeleteResult(response: Boolean) {}

    /**
     * Success callback from the presenter once the order exists. It removes the payment screens,
     * records the purchase, resets cart state and hands the model to OrderViewModel for display.
     */
    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel) {
        // Removes the payment fragments beneath this screen, so going back does not return to
        // payment entry for an order that is already placed.
        PaymentFragmentUtils.removeAllPaymentFragments(
            requireActivity().supportFragmentManager
        )
        // totalItems is the product count as text, for example "3" for three items, or "" when the
        // list is null.
        baseActivity?.analyticsHelper?.eventCommercePurchase(
            dataLayer = finalConfirmationModel.dataLayer,
            currencyCode = "USD",
            total = finalConfirmationModel.baseGrandTotal,
            shipping = finalConfirmationModel.shippingAndHandlingValue,
            tax = finalConfirmationModel.taxValue,
            paymentTypeArg = finalConfirmationModel.paymentMethod,
            totalCartCost = finalConfirmationModel.baseGrandTotalText,
            totalItems = finalConfirmationModel.productItems?.size?.let { "$it" } ?: "",
            greenCardActivated = finalConfirmationModel.customerBalanceText,
            greenCardUsed = finalConfirmationModel.rewardPointValueText,
            couponCode = finalConfirmationModel.discountDescription,
            orderNumber = finalConfirmationModel.giftCardsValueText,
            transactionId = finalConfirmationModel.orderNumber,
            payPalPayerId = "ExampleShop",
            listItems = finalConfirmationModel.productItems,
            discount = finalConfirmationModel.baseDiscountValue,
        )
        // Marks the model so the confirmation layout shows the thank-you content.
        finalConfirmationModel.needShowThanks = true
        UserStore.setLastSelectedShippingMethodCode("")
        // Only the first raffle sales token's sku is reported, or "" when it has none.
        if (baseActivity?.rafflePushSalesTokens?.isNotEmpty() == true) {
            baseActivity?.analyticsHelper?.eventOnlineSalesTokenPurchased(
                baseActivity?.rafflePushSalesTokens?.getOrNull(0)?.sku ?: ""
            )
        }
        if (finalConfirmationModel.productItems != null) {
            // Products without a sku are sent as a fixed dash string, so the list keeps one entry
            // per ordered item.
            baseActivity?.removeSalesToken(finalConfirmationModel.productItems!!.map { it.sku ?: "-------" }, true)
        }
        // For an ordinary cart, the local count and cart ids are cleared, the toolbar is told to
        // refresh and the server cart is reset. A fast cart is recovered instead.
        if (UserStore.getFastCartStatus() != Constant.Cart.CART_TYPE_FAST) {
            UserStore.setCartTotalItem(0)
            UserStore.setGuestQuoteId("")
            UserStore.setCartMineId("")
            RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
            cartPresenter?.resetCartMine()
        } else {
            cartPresenter?.recoveryCart()
        }
        // Publishing the model here is what fills the list through the orderItemsLiveData observer
        // set up in onCreateView.
        orderViewModel.setFinalConfirmation(finalConfirmationModel)
        RxBus.get().post("action_update_cart_main", EventUpdateCartMain())
        // The in-app review is requested only if UserStore had not recorded one when this view was
        // created.
        if (!isGoogleReviewShowed) {
            askForGoogleReview()
        }
    }

    override fun showCreditCardList(subscriptionCardsDTOS: MutableList<SubscriptionCardsDTO>) { }

    /**
     * Any presenter error shows a long snackbar and then leaves the screen, so the user returns to
     * the previous step.
     */
    override fun showError(message: String) {
        Snackbar.make(
            binding.mainView,
            message,
            Snackbar.LENGTH_LONG
        ).show()
        backScreen()
    }

    override fun showGiftCardCodeResult(response: Boolean) {}

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showMyFavoriteStore(
        myStore: StoreLocatorItems?,
        bopisStores: List<StoreLocatorItems>?
    ) {}

    override fun showNeedToUpgradeDialog(url: String?) { }

    /**
     * Second step of the saved-card path. The nonce fetched by getNonceByPublicHash is sent with
     * the session id and device data stored earlier.
     */
    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO?) {
        // The header falls back to "Android" while the view model holds no value.
        val deviceHeader = orderViewModel.deviceHeader.value ?: "Android"
        // The host must be a BaseMainActivity here, or this cast throws.
        val isNewsLetterSubscription = (activity as BaseMainActivity).loadIsSubscribedToNewsLetter()
        if (paymentNonceDTO?.paymentMethodNonce != null) {
            cartPresenter?.putOrderNonce(
                sessionId = savedSessionId,
                nonce = paymentNonceDTO.paymentMethodNonce,
                paymentMethodCode = "braintree",
                purchaseOrderNumber = 0,
                isAffirm = false,
                isSavedCard = false,
                deviceData = savedDeviceData,
                deviceHeader = deviceHeader,
                isNewsLetterSubscription = isNewsLetterSubscription,
            )
        } else {
            // With no nonce returned, the order is abandoned and the screen closes.
            backScreen()
        }
    }

    override fun showPickUpProductsStatus(stockStoreItems: List<MagentoQtyjsonDTO>?) {}

    override fun showProductAddingState(state: ProductAddState?) { }

    override fun showRecoveryCartTotal(cartTotal: CartTotal) { }

    override fun showSavedBillingAddress() { }

    override fun showShippingMethods(shippingMethodItems: MutableList<ShippingMethodItem>) { }

    override fun showSuccesfullAddToMineCart(productItem: ProductItem) { }

    override fun startRefreshPage() { }

    /**
     * Asks Play for a review flow and launches it when a ReviewInfo comes back. The shown flag is
     * saved once the launched flow completes, whatever the user did.
     */
    private fun askForGoogleReview() {
        // Create manager instance.
        val manager: ReviewManager = ReviewManagerFactory.create(baseActivity!!)
        // Initiate review flow.
        val request = manager.requestReviewFlow()

        // Any exception inside this listener is caught and ignored, so the review flow cannot
        // affect the confirmation screen.
        request.addOnCompleteListener { task ->
            try {
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    task.result?.let { reviewInfo ->
                        val flow = manager.launchReviewFlow(baseActivity!!, reviewInfo)

                        flow.addOnCompleteListener {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown.
                            UserStore.setInAppReviewShowed(true)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Short snackbar styled with a custom background and black message text.
     */
    private fun showSuccessfulAddUserReview() {
        val snackBar: Snackbar = Snackbar.make(
            binding.mainView,
            getString(R.string.review_successful_added),
            Snackbar.LENGTH_SHORT
        )
        val snackBarView: View = snackBar.view
        snackBarView.setBackgroundColor(Color.parseColor("#8eb740"))
        val textView = snackBarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.setTextColor(Color.BLACK)
        snackBar.show()
    }

    /**
     * Builds review data from the order and opens the review screen. Each product must have
     * parentSku, productName, url, brandName and productImage set, or the !! reads throw. Customer
     * and address fields fall back to "".
     */
    private fun showTurnToReview(model: FinalConfirmationModel) {
        val items = ArrayList<OrderDataItem>()
        model.productItems?.forEach { productItem ->
            items.add(
                OrderDataItem(
                    productItem.parentSku!!,
                    productItem.itemId.toString(),
                    productItem.productName!!,
                    productItem.url!!,
                    productItem.brandName!!,
                    productItem.getPriceText(),
                    productItem.productImage!!
                )
            )
        }
        val orderData = OrderData(
            model.incrementId ?: "",
            model.firstName ?: "",
            model.lastName ?: "",
            model.emailAddress ?: "",
            model.city ?: "",
            model.state ?: "",
            model.country ?: "",
            items,
            model.postalCode ?: ""
        )
        baseNavigator!!.openReviewOrderFragment(baseActivity!!, orderData)
    }

    /**
     * Uses a wrap-content vertical layout manager, and product images show the configured
     * placeholder while loading.
     */
    private fun initAdapter() {
        val placeHolder = RequestOptions().placeholder(uiConfig.placeHolder)
        adapter = BaseOrderFinalConfirmationAdapter(
            trackingOrderListener,
            orderFinalConfirmationListener,
            placeHolder
        )
        binding.rvOrder.layoutManager = LinearLayoutManagerWrapContent(binding.rvOrder, RecyclerView.VERTICAL, false)
        binding.rvOrder.adapter = adapter
    }

    /**
     * Picks the order request from the arguments. A nonce is used only when the order is neither
     * free nor Affirm. Otherwise a saved card comes first, then a free order, then Affirm. With
     * none of these, the screen closes.
     */
    private fun putOrderWithCountSessionId(sessionId: String, deviceData: String?) {
        val deviceHeader = orderViewModel.deviceHeader.value ?: "Android"
        val isNewsLetterSubscription = (activity as BaseMainActivity).loadIsSubscribedToNewsLetter()
        // With a nonce and isFree false, the nonce subtype below chooses the payment method code,
        // and only a PayPal nonce sends purchaseOrderNumber 1.
        if (paymentMethodNonce != null && !isFree!! && !isAffirm!!) {
            when (paymentMethodNonce) {
                is CardNonce -> {
                    cartPresenter?.putOrderNonce(
                        sessionId = sessionId,
                        nonce = paymentMethodNonce?.string ?: "",
                        paymentMethodCode = "braintree",
                        purchaseOrderNumber = 0,
                        isAffirm = false,
                        isSavedCard = savecardForLate!!,
                        deviceData = deviceData,
                        deviceHeader = deviceHeader,
                        isNewsLetterSubscription = isNewsLetterSubscription,
                    )
                }

                is PayPalAccountNonce -> {
                    cartPresenter?.putOrderNonce(
                        sessionId = sessionId,
                        nonce = paymentMethodNonce?.string ?: "",
                        paymentMethodCode = "braintree_paypal",
                        purchaseOrderNumber = 1,
                        isAffirm = false,
                        isSavedCard = false,
                        deviceData = deviceData,
                        deviceHeader = deviceHeader,
                        isNewsLetterSubscription = isNewsLetterSubscription,
                    )
                }

                is GooglePayCardNonce -> {
                    cartPresenter?.putOrderNonce(
                        sessionId = sessionId,
                        nonce = paymentMethodNonce?.string ?: "",
                        paymentMethodCode = "shiekhdev_androidpay",
                        purchaseOrderNumber = 0,
                        isAffirm = false,
                        isSavedCard = false,
                        deviceData = deviceData,
                        deviceHeader = deviceHeader,
                        isNewsLetterSubscription = isNewsLetterSubscription,
                    )
                }

                else -> {
                    // A nonce of any other type is not sent; the screen closes instead.
                    Log.e("PaymentProcessor", "Unknown payment method nonce type")
                    backScreen()
                }
            }
        } else {
            // The saved card needs a nonce first, so the session and device data are kept for
            // showPaymentNonce.
            if (savedCard != null) {
                savedSessionId = sessionId
                savedDeviceData = deviceData
                cartPresenter?.getNonceByPublicHash(savedCard)
            } else {
                when {
                    isFree == true -> {
                        cartPresenter?.putFreeOrder(sessionId, deviceData, deviceHeader, isNewsLetterSubscription)
                    }

                    isAffirm == true -> {
                        // The Affirm token is sent in place of a nonce, and isAffirm is true.
                        cartPresenter?.putOrderNonce(
                            sessionId = sessionId,
                            nonce = affirmToken,
                            paymentMethodCode = "affirm_gateway",
                            purchaseOrderNumber = 0,
                            isAffirm = true,
                            isSavedCard = false,
                            deviceData = deviceData,
                            deviceHeader = deviceHeader,
                            isNewsLetterSubscription = isNewsLetterSubscription,
                        )
                    }
                    else -> {
                        backScreen()
                    }

                }
            }
        }
    }

    /**
     * Bundle keys shared by the factories and onCreateView, plus the tag this fragment is known
     * by.
     */
    companion object {
        const val TAG = "tag_cart_order_confirmation_screen"
        const val ARG_NONCE = "arg_nonce"
        const val ARG_IS_FREE = "arg_is_free"
        const val ARG_AFFIRM_TOKEN = "arg_affirm_token"
        const val ARG_IS_AFFIRM = "arg_is_affirm"
        const val ARG_SAVE_CARD_FOR_LATE = "arg_save_card_for_late"
        const val ARG_SAVED_CARD = "arg_saved_card"

        /**
         * Factory for a fresh Braintree nonce. isCardSaved must be non-null, or !! throws here.
         */
        @JvmStatic
        fun newInstance(nonce:PaymentMethodNonce, isCardSaved : Boolean?) : BaseCartOrderConfirmationFragment {
            return BaseCartOrderConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_NONCE, nonce)
                    putBoolean(ARG_IS_FREE, false)
                    putBoolean(ARG_IS_AFFIRM, false)
                    putBoolean(ARG_SAVE_CARD_FOR_LATE, isCardSaved!!)
                }
            }
        }

        @JvmStatic
        fun newInstanceSavedCart(nonce:SubscriptionCardDTO?) : BaseCartOrderConfirmationFragment {
            return BaseCartOrderConfirmationFragment().apply {
                arguments = Bundle().apply {
                    // A null nonce is stored, so paymentMethodNonce is null and
                    // putOrderWithCountSessionId takes the saved-card path.
                    putParcelable(ARG_NONCE, null)
                    putBoolean(ARG_IS_FREE, false)
                    putBoolean(ARG_IS_AFFIRM, false)
                    putBoolean(ARG_SAVE_CARD_FOR_LATE, false)
                    putParcelable(ARG_SAVED_CARD, nonce)
                }
            }
        }

        /**
         * Factory for an order with nothing to pay. It sets no nonce or saved card, so
         * putFreeOrder is the request sent.
         */
        @JvmStatic
        fun newFreeInstance() : BaseCartOrderConfirmationFragment {
            return BaseCartOrderConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_FREE, true)
                    putBoolean(ARG_IS_AFFIRM, false)
                    putBoolean(ARG_SAVE_CARD_FOR_LATE, false)
                }
            }
        }

        /**
         * Factory for an Affirm order. The token, or "" when null, is sent as the nonce.
         */
        @JvmStatic
        fun newAffirmInstance(token : String?) : BaseCartOrderConfirmationFragment {
            return BaseCartOrderConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_AFFIRM_TOKEN, token)
                    putBoolean(ARG_IS_FREE, false)
                    putBoolean(ARG_IS_AFFIRM, true)
                    putBoolean(ARG_SAVE_CARD_FOR_LATE, false)
                }
            }
        }
    }
}
