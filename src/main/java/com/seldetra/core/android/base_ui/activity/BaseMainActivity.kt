/*
 * Abstract base for the app's main screen. It builds the card, Google Pay, PayPal and
 * data-collector payment clients from a Braintree token, and routes links from web URLs, QR scans,
 * HTML text, CMS blocks and AppsFlyer deep links to navigation. It also handles raffle push data,
 * push token registration, app version checks and activity results. onCreate sets up the shared
 * state: the global RxJava error handler, the presenters, the RxBus observer, Facebook token
 * tracking, the launchers and the LiveData observers on mainViewModel. Later results come back
 * through those observers, the view callbacks and the launchers. The payment getters and flows
 * need initBraintreeClients to have run, which braintreeReady records; subclasses supply deeplink
 * prefix checks, token fetching and the sales-token cart.
 */
package com.seldetra.core.android.base_ui.activity

import com.eldarix.android.Affirm
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.braintreepayments.api.card.Card
import com.braintreepayments.api.card.CardClient
import com.braintreepayments.api.card.CardResult
import com.braintreepayments.api.datacollector.DataCollector
import com.braintreepayments.api.googlepay.GooglePayCardNonce
import com.braintreepayments.api.googlepay.GooglePayClient
import com.braintreepayments.api.googlepay.GooglePayLauncher
import com.braintreepayments.api.googlepay.GooglePayPaymentAuthRequest
import com.braintreepayments.api.googlepay.GooglePayRequest
import com.braintreepayments.api.googlepay.GooglePayResult
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.braintreepayments.api.paypal.PayPalPaymentAuthRequest
import com.braintreepayments.api.paypal.PayPalPaymentAuthResult
import com.braintreepayments.api.paypal.PayPalPendingRequest
import com.braintreepayments.api.paypal.PayPalRequest
import com.braintreepayments.api.paypal.PayPalResult
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.messaging.FirebaseMessaging
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.event.EventAutoOpenNotification
import com.seldetra.core.android.base_ui.event.EventRefreshProductDetail
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.ShoppingCart
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.presenter.CartMergingPresenter
import com.seldetra.core.android.base_ui.presenter.CategoriesPresenter
import com.seldetra.core.android.base_ui.view.MagentoCategoriesView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.MergeCartView
import com.seldetra.core.android.base_ui.view.MyAccountView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.contract.ScannerActivityContract
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.main.RCVersionsItem
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.main.MainViewModel
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.RafflePushState
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.configureLoyaltyLinkFromTemplate
import com.seldetra.core.android.utils.isCurrentVersionGreaterThanMinVersion
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.net.URL
import org.joda.time.DateTime

/**
 * Implements the category, cart, account and merge-cart view contracts, plus the Affirm checkout
 * and security-provider install callbacks, so presenters and SDKs report back into this activity;
 * many of those view callbacks are left empty here.
 */
abstract class BaseMainActivity : BaseActivity(),
        MagentoCategoriesView,
        MainCartView,
        MyAccountView,
        MergeCartView,
        Affirm.CheckoutCallbacks,
        ProviderInstaller.ProviderInstallListener {

    /**
     * Scoped to the activity through viewModels(), so it outlives configuration changes; the
     * LiveData observers registered in onCreate are bound to this activity's lifecycle.
     */
    val mainViewModel: MainViewModel by viewModels()
    /**
     * Assigned in onCreate; calling getLocationClient before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Decides in acceptScanCameraResult whether a scanned string is handled as an in-app CMS link
     * or opened in the external browser.
     */
    abstract fun hasDeeplinkPrefix(url: String?): Boolean

    /**
     * Created in onCreate and destroyed in onDestroy; reInitAfterLogin uses it to merge the guest
     * cart into the user's cart.
     */
    var cartMergingPresenter: CartMergingPresenter? = null
    /**
     * Set in onActivityResult for request code 1, which is the code passed to
     * showErrorDialogFragment, and consumed once in onPostResume.
     */
    private var retryProviderInstall: Boolean = false
    /**
     * Kept so that onDestroy clears the process-wide RxJava error handler only when it is still
     * this instance's handler.
     */
    private var rxErrorHandler: Consumer<Throwable>? = null
    var categoriesPresenter: CategoriesPresenter? = null

    private var accessTokenTracker: AccessTokenTracker? = null

    /**
     * This and the next three clients are assigned only in initBraintreeClients; any getter or
     * flow that reads them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var cardClient: CardClient

    private lateinit var googlePayClient: GooglePayClient

    private lateinit var payPalClient: PayPalClient

    private lateinit var dataCollector: DataCollector

    /**
     * Becomes true only in initBraintreeClients and is not reset in this class; it gates
     * fetchPaymentMethods and the PayPal return handling in onResume.
     */
    var braintreeReady: Boolean = false

    override fun getBraintreeStatus(): Boolean = braintreeReady

    override fun getGooglePayClient(): GooglePayClient = googlePayClient

    override fun getPayPalClient(): PayPalClient = payPalClient

    override fun getDataCollector(): DataCollector = dataCollector

    override fun getLocationClient(): FusedLocationProviderClient {
        return fusedLocationClient
    }

    /**
     * Copied from each mainViewModel.remoteConfig emission and null until the first one;
     * productLabels, the version checks and the login and raffle navigation read it.
     */
    private var remoteConfig: RemoteConfigResponse? = null

    override fun getRemoteConfig(): RemoteConfigResponse? = remoteConfig

    /**
     * Both launchers are created in onCreate. The Google Pay callback tokenizes with
     * googlePayClient, so a Google Pay flow needs initBraintreeClients to have run first.
     */
    private lateinit var googlePayLauncher: GooglePayLauncher
    private lateinit var payPalLauncher: PayPalLauncher

    /**
     * The key stays the same across activity recreation. A select-size result is delivered to the
     * listener this instance registers in onCreate on its own fragment manager.
     */
    val selectedAddProductFromLinkKey: String = "rkey_select_size_from_deeplink"

    override val alertDialogTheme: Int
        get() = R.style.AppCompatAlertDialogStyle


    /**
     * Receives every activity result that Affirm does not consume, at the end of onActivityResult.
     */
    private var callbackManager: CallbackManager? = null
    var needHideBottomBar = false

    /**
     * Registered in onCreate before checkNotificationPermission can use it; the permission result
     * is ignored.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Every client is built from the same token, and the PayPal client also gets the app-link Uri
     * and the fallback link from uiConfig. A second call replaces all four clients.
     */
    fun initBraintreeClients(braintreeToken: String) {
        cardClient = CardClient(this, braintreeToken)

        googlePayClient = GooglePayClient(this, braintreeToken)

        val uri = Uri.parse(uiConfig.paypalDeeplink)
        val link = uiConfig.paypalFallbackLink
        payPalClient = PayPalClient(this, braintreeToken, uri, link)

        dataCollector = DataCollector(this, braintreeToken)

        // The flag is set and the event posted only after all clients are assigned, so subscribers
        // to "payments_clients_ready" can read any getter.
        braintreeReady = true
        RxBus.get().post("payments_clients_ready", RxEvent.EventPaymentClientReady(braintreeReady))
    }

    /**
     * Called by fetchPaymentMethods when the payment clients are not ready yet.
     */
    abstract fun fetchBraintreeAuthToken()

    abstract fun openSalesTokenCart(show: Boolean)

    /**
     * Passed to the view model on every loadCategories call; this class never changes it.
     */
    var categoriesUpdated = false
    override fun loadCategories(isSwipe: Boolean) {
        mainViewModel.loadCategories(categoriesUpdated, isSwipe)
    }

    /**
     * When the clients already exist, this only reposts the ready event so new subscribers get it;
     * otherwise a token is requested first.
     */
    override fun fetchPaymentMethods() {
        if (braintreeReady) {
            RxBus.get().post("payments_clients_ready", RxEvent.EventPaymentClientReady(braintreeReady))
        } else {
            fetchBraintreeAuthToken()
        }
    }

    override fun clearGreenRewards() {
        super.clearGreenRewards()
        mainViewModel.clearAllGreenRewardsData()
    }

    /**
     * An exception without a localized message shows nothing.
     */
    fun onError(error: Exception) {
        error.localizedMessage?.let { showError(it) }
    }

    override fun showNeedToUpgradeDialog(msgAlertUpgrade: String) {

    }

    override fun loadAndUpdateProductCounter() {
        mainViewModel.loadAndUpdateProductCounter()
    }

    override fun startRefreshPage() {
    }

    override fun showSuccesfullLoadVersionInfo(isChanged: Boolean) {
    }

    override fun updateProfileUI() {
    }

    override fun showConfirmApplyStoreCredit(show: Boolean) {
    }

    override fun confirmClearStoreCredit(clear: Boolean) {
    }

    override fun showGiftCardCodeResult(success: Boolean) {
    }

    override fun showConfirmResetCart() {
    }

    override fun actionEstimateDelivery() {
    }

    override fun showConfirmUpdateCartProduct(productItem: ProductItem) {
    }

    override fun confirmCreateGuestCart(guestCartId: String) {
    }

    override fun showConfirmApplyRewardsPoint(show: Boolean) {
    }

    override fun confirmClearRewardPoints(success: Boolean) {
    }

    override fun showCouponstCodeDeleteResult(success: Boolean) {
    }

    override fun showCouponsCodeResult(success: Boolean) {
    }

    override fun showCreditCardList(subscriptionCardsDTOS: List<SubscriptionCardsDTO>) {

    }

    override fun showSuccesfullMergeMyStore(isSuccesfull: Boolean) {
    }

    override fun showMyFavoriteStore(storeLocatorItems: StoreLocatorItems, fullList: List<StoreLocatorItems>) {
    }

    override fun showUser(user: MagentoUser) {
    }

    override fun showOrders(orders: List<OrderElementDTO>) {
    }

    override fun showSavedBillingAddress() {
    }

    override fun showStoreCreditHistoryList(balanceHistoryItems: List<BalanceHistoryItem>) {
    }

    override fun showBlueFootCMSItems(blueFootCmsItems: List<CMSBlockListItem>) {
    }

    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
    }

    override fun showShippingMethods(shippingMethodItems: List<ShippingMethodItem>) {
    }

    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO) {
    }

    override fun showPickUpProductsStatus(magentoQtyjsonDTOs: List<MagentoQtyjsonDTO>) {
    }

    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel) {
    }

    override fun showCMSBlockContainter(cmsItemsContainer: CMSItemsContainer) {
    }

    /**
     * A null sku does nothing. Otherwise a progress dialog opens and the product loads;
     * productForAddingToCart then opens the size dialog, and its fragment result finally calls
     * addToCartFromDeepLink.
     */
    override fun addToCartFromLink(sku: String?, sizeId: String?) {
        sku?.let {
            navigation.openAddToCartProgressDialog(this)
            mainViewModel.loadProductFromAddingForLink(it, sizeId)
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * A null result leaves everything unchanged. The cart total is always stored, but only carts
     * that are not fast carts update the badge count and the toolbar.
     */
    override fun showCartTotal(result: CartTotal?) {
        result?.let {
            cartTotal = it
            // Example: fastCartType null and itemQTY 3 set the stored count to 3 and post a
            // toolbar update; fastCartType equal to CART_TYPE_FAST skips both steps. A null
            // itemQTY counts as 0.
            if (it.fastCartType == null || it.fastCartType != Constant.Cart.CART_TYPE_FAST) {
                UserStore.setCartTotalItem(it.itemQTY ?: 0)
                RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
            }
        }
    }

    /**
     * Refreshes the toolbar, hands the merged items to the view model and then refreshes the
     * product counter.
     */
    open override fun showSuccessfulMerge(cart: ShoppingCart) {
        RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
        mainViewModel.showMergeCartResult(cart.productItems)
        updateProductCount(null)
    }

    override fun showCartMergeError() {
        mainViewModel.showMergeCartError()
    }

    override fun showSuccesfullAddToMineCart(productItem: ProductItem) {
    }

    override fun openShopPage() {
        navigation.openShop(this)
    }

    override fun openLogin() {
    }

    /**
     * The scanner's result comes back through scannerLauncher to acceptScanCameraResult.
     */
    override fun openQrScanner() {
        scannerLauncher.launch(2)
    }

    /**
     * The result is used when it carries any link field or a name. A null dto, or one whose
     * checked fields are all blank, falls through to the saved fallBackPage.
     */
    override fun showParseUrlResult(dto: MagentoBlueFootDTO?) {
        // the parse result carries no link data at all
        val isEmptyResult = dto?.linkUrlType.isNullOrBlank() &&
                dto?.linkUrlDisplayMode.isNullOrBlank() &&
                dto?.linkUrlEntityId.isNullOrBlank() &&
                dto?.linkUrlLandingPage.isNullOrBlank() &&
                dto?.linkUrkSku.isNullOrBlank() &&
                dto?.name.isNullOrBlank()
        if (dto != null && !isEmptyResult) {
            // A non-null name is copied into the title before the CMS item opens; either way the
            // method returns without touching fallBackPage.
            if (dto.name != null) {
                UtilFunction.openCmsPageItem(dto.copy(title = dto.name), navigation, this, uiConfig.appInternalName)
                return
            }
            UtilFunction.openCmsPageItem(dto, navigation, this, uiConfig.appInternalName)
            return
        }
        // fallBackPage is the URL stored by parseWebUrl. It is cleared after opening, so a later
        // empty result does not open the same page again.
        if (fallBackPage != null && !fallBackPage.equals("", ignoreCase = true)) {
            navigation.openInMobileBrowser(this, Uri.parse(fallBackPage))
            fallBackPage = null
        }
    }

    /**
     * Needs cardClient from initBraintreeClients. A successful tokenization opens order
     * confirmation with the nonce and the isSaveCreditCardToLate flag; a failure does nothing.
     */
    override fun tokenizeCard(card: Card) {
        cardClient.tokenize(card) { cardResult ->
            when (cardResult) {
                is CardResult.Success -> {
                    navigation.openCartOrderConfirmation(this, cardResult.nonce, isSaveCreditCardToLate)
                }
                is CardResult.Failure -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installs the security provider asynchronously; the result arrives at onProviderInstalled
        // or onProviderInstallFailed.
        ProviderInstaller.installIfNeededAsync(this, this)
        // The ANDROID_ID value is kept in uid and in UserStore; uid is later sent with the raffle
        // confirmations and with push register, update and unregister calls.
        uid = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        UserStore.setRaffleDeviceUid(uid)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // The RxJava error handler is global to the process. From this point, errors routed to it
        // are shown as error messages in this activity until onDestroy removes the handler.
        RxJavaPlugins.setErrorHandler(null)
        rxErrorHandler = object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                showError(throwable.message ?: throwable.toString())
            }
        }
        RxJavaPlugins.setErrorHandler(rxErrorHandler)
        categoriesPresenter = CategoriesPresenter(this, this)
        cartMergingPresenter = CartMergingPresenter(this, this)

        // Registers the observer for auto-open notification events; onDestroy unregisters it.
        RxBus.get().register(mainEventObserver)
        mainViewModel.checkVersionInfo()

        callbackManager = CallbackManager.Factory.create()
        // Track when Facebook is logged out during user session
        accessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
                checkFacebookActiveToken(currentAccessToken)
            }
        }
        // Checks the token once at startup; the tracker above covers later token changes.
        checkFacebookActiveToken(AccessToken.getCurrentAccessToken())

        requestPermissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission()
        ) { _: Boolean ->
        }
        // The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission()
        }
        analyticsHelper.initUserProfile()

        // A confirmed subscription clears the need-register flag, so the next registerPush takes
        // the update path instead of fetching a new token.
        mainViewModel.pushSubscribeConfirm.observe(this) { isConfirmed ->
            if (isConfirmed == true) {
                UserStore.setNeedRegisterDeviceToken(false)
            }
        }

        // Each emission replaces the cached config before the main version check runs, because
        // that check reads the cached copy.
        mainViewModel.remoteConfig.observe(
            this@BaseMainActivity
        ) { remoteConfigResponse ->
            this@BaseMainActivity.remoteConfig = remoteConfigResponse
            checkWeNeedUpdateMain()
        }

        // After a product is added, the cart refreshes and the cart fragment opens unless it is
        // already showing.
        mainViewModel.productAddedFromCart.observe(this) { _ ->
            mainViewModel.refreshCart()
            if (!UtilFunction.isCartFragmentOpen(this)) {
                navigation.openCartMainFragment(this)
            }
        }

        // Opens the size dialog with selectedAddProductFromLinkKey, so its result reaches the
        // listener below; a missing brand or image is sent as an empty string.
        mainViewModel.productForAddingToCart.observe(this) { productItem ->
            val selectedSizeMV = SelectSizeMV(productItem.sku, productItem.size, null)

            navigation.openSelectSizeDialogWithProduct(
                    this,
                    selectedSizeMV,
                    this.selectedAddProductFromLinkKey,
                    productItem.name,
                    productItem.brand ?: "",
                    productItem.imageMedium ?: ""
            )
        }

        // This listener uses the same key as the select-size dialog opened above. A missing sku
        // is sent as an empty string.
        supportFragmentManager.setFragmentResultListener(
                selectedAddProductFromLinkKey,
                this
        ) { requestKey, bundle ->
            val selectedSizeMV: SelectSizeMV? =
                    BundleCompat.getParcelable(bundle, "bkey_select_size", SelectSizeMV::class.java)
            // A bundle without a parcelable SelectSizeMV is ignored.
            selectedSizeMV?.let {
                mainViewModel.addToCartFromDeepLink(it.selectedSize?.sku ?: "", it.selectedSize?.sizeId)
            }
        }

        // The Google Pay sheet's result is tokenized here. Only a GooglePayCardNonce leads to
        // order confirmation; any other nonce type is logged, and failure or cancel does nothing.
        googlePayLauncher = GooglePayLauncher(this) { paymentAuthResult ->
            googlePayClient.tokenize(paymentAuthResult) { googlePayResult ->
                when (googlePayResult) {
                    is GooglePayResult.Success -> {
                        val googlePayCardNonce = googlePayResult.nonce as? GooglePayCardNonce
                        if (googlePayCardNonce != null) {
                            navigation.openCartOrderConfirmation(this, googlePayCardNonce, isSaveCreditCardToLate)
                        } else {
                            Log.e("GooglePay", "Unable to cast nonce to GooglePayCardNonce")
                        }
                    }
                    is GooglePayResult.Failure -> {
                    }
                    is GooglePayResult.Cancel -> {
                    }
                }
            }
        }
        payPalLauncher = PayPalLauncher()

        // Runs last, after the pushSubscribeConfirm observer is attached.
        registerPush()
    }

    override fun getPayPalLauncher(): PayPalLauncher = payPalLauncher

    /**
     * A PayPal return is handled only once the clients exist. The guest-cart merge and wishlist
     * checks run on every resume.
     */
    override fun onResume() {
        super.onResume()

        if (braintreeReady) {
            handlePayPalReturnToApp(intent)
        }
        reInitAfterLogin()
    }

    /**
     * setIntent makes the intent read by the following onResume, and so by the PayPal return
     * handling, the new intent and not the launch one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        checkIntent(intent, true, this)
    }

    /**
     * The pending request stored by startPayPalFlow is cleared only after a successful result;
     * NoResult and Failure keep it for the next resume.
     */
    private fun handlePayPalReturnToApp(intent: Intent) {
        val pendingRequest = getPendingPayPalRequest()
        if (pendingRequest != null) {
            when (val paymentAuthResult = payPalLauncher.handleReturnToApp(pendingRequest, intent)) {
                is PayPalPaymentAuthResult.Success -> {
                    completePayPalFlow(paymentAuthResult)
                    clearPendingPayPalRequest()
                }
                is PayPalPaymentAuthResult.NoResult -> {
                }
                is PayPalPaymentAuthResult.Failure -> {
                }
            }
        }
    }

    /**
     * A successful tokenization opens order confirmation with the PayPal nonce; failure and cancel
     * do nothing.
     */
    private fun completePayPalFlow(paymentAuthResult: PayPalPaymentAuthResult.Success) {
        payPalClient.tokenize(paymentAuthResult) { result ->
            when (result) {
                is PayPalResult.Success -> {
                    navigation.openCartOrderConfirmation(this, result.nonce, isSaveCreditCardToLate)
                }
                is PayPalResult.Failure -> {
                }
                is PayPalResult.Cancel -> {
                }
            }
        }
    }

    private fun reInitAfterLogin() {
        // A signed-in user with a non-empty guest quote id gets that guest cart merged into their
        // own; this runs on every resume while both conditions hold.
        if (UserStore.checkUser() && !UserStore.getGuestQuoteId().equals("", ignoreCase = true)) {
            mainViewModel.showMergeCartStart()
            cartMergingPresenter?.mergeGuestCartAndMine()
        }
        // The wishlist short list loads while the account has not been marked as fetched after
        // login.
        if (UserStore.checkUser() && !UserStore.isAccountFetchedAfterLogin()) {
            mainViewModel.loadWishListShortList()
        }
    }

    override fun onDestroy() {
        categoriesPresenter?.destroy()
        cartMergingPresenter?.destroy()
        RxBus.get().unregister(mainEventObserver)

        accessTokenTracker?.stopTracking()
        // The identity check keeps a handler installed by another instance in place.
        if (RxJavaPlugins.getErrorHandler() === rxErrorHandler) {
            RxJavaPlugins.setErrorHandler(null)
        }
        super.onDestroy()
    }

    override fun readRafflePushNotification() {
        super.readRafflePushNotification()
        mainViewModel.loadRafflePushData()
    }

    /**
     * Push data past its expiration is removed. Otherwise CONFIRMED data goes straight to
     * setConfirmRaffle, and any other state cancels notifications and then acts by type.
     */
    override fun handleRafflePushData(pushRaffleData: RafflePushData) {

        // A missing expiration is set to one day from now, so that data is never treated as
        // expired. Example: a null expirationDate gives now + 24h, which is not below now.
        var expirationMillis = pushRaffleData.expirationDate
            ?:
            DateTime.now().plusDays(1).millis
        if (expirationMillis < DateTime.now().millis) {
            mainViewModel.removeRafflePushData(pushRaffleData.raffleID)
        } else {
            // For "confirm_product" checkSalesToken runs here whatever the state, and runs again
            // in the branch below when the state is not CONFIRMED.
            if (pushRaffleData.type == "confirm_product") {
                checkSalesToken()
            }

            if (pushRaffleData.state == RafflePushState.CONFIRMED) {
                mainViewModel.setConfirmRaffle(pushRaffleData)
            } else {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // try to read raffle id from push data
                val raffleId: Int = try {
                    // A missing or non-numeric raffle id gives 0, and RAFFLE_NOTIFICATION_ID is used
                    // if reading the id throws. That fixed id is also always cancelled.
                    pushRaffleData.raffleID.toIntOrNull() ?: 0
                } catch (e: Exception) {
                    Constant.RaffleConstant.RAFFLE_NOTIFICATION_ID
                }
                // Cancels both the notification with the raffle's own id and the fixed raffle
                // notification id.
                notificationManager.cancel(raffleId)
                notificationManager.cancel(Constant.RaffleConstant.RAFFLE_NOTIFICATION_ID)

                // Types other than the five listed only get the notification cancellation above.
                when (pushRaffleData.type) {
                    "win" -> {
                        navigation.openRaffleWinConfirmation(this, pushRaffleData)
                    }
                    "loser" -> {
                        // A losing result only reloads the online products.
                        loadOnlineProducts(false)
                    }
                    "confirm_product" -> {
                        mainViewModel.confirmOnlineProduct(
                                pushRaffleData,
                                pushRaffleData.token ?: "",
                                uid
                        )
                        checkSalesToken()
                    }

                    "confirm" -> {
                        mainViewModel.confirmPushRaffle(
                                pushRaffleData,
                                pushRaffleData.token ?: "",
                                uid
                        )
                    }
                    "sales_token" -> {
                        checkSalesToken()
                        // The branch follows rafflePushSalesTokens as read after checkSalesToken.
                        // If the first token has isShowBanner true, the large banner shows and the
                        // sales-token cart opens; otherwise the sales token is removed and
                        // activated with tokenForBuy. Both paths remove the push data.
                        if (!rafflePushSalesTokens.isNullOrEmpty() && rafflePushSalesTokens!![0].isShowBanner != null && rafflePushSalesTokens!![0].isShowBanner!!) {
                            setupSalesTokenUI()
                            handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER)
                            mainViewModel.removeRafflePushData(pushRaffleData.raffleID)
                            openSalesTokenCart(true)
                        } else {
                            removeSalesToken(true)
                            mainViewModel.activateSalesToken(pushRaffleData.tokenForBuy ?: "", pushRaffleData.raffleID)
                            mainViewModel.removeRafflePushData(pushRaffleData.raffleID)
                        }
                    }
                }
            }
        }
    }

    /**
     * The URL is saved as fallBackPage before any check, so showParseUrlResult can open it in the
     * browser if parsing gives an empty result. A null or blank URL does nothing else.
     */
    override fun parseWebUrl(url: String?) {
        fallBackPage = url
        if (!url.isNullOrBlank()) {
            // Relative paths go straight to merchandising parsing. Example: "/sale" is parsed, not
            // opened in a browser.
            if (url.startsWith("/")) {
                categoriesPresenter?.parseMerchandizingUrl(url)
            } else {
                try {
                    // Absolute URLs are parsed when the host ends with one of the three listed
                    // suffixes and opened in the browser otherwise; a URL that cannot be read
                    // falls back to parsing. Example: host "shop.outlet.example" is parsed,
                    // "news.other.example" opens externally.
                    val host = URL(url).host
                    if (listOf("storefront.example", "outlet.example", "streetwear.example").any { host!!.endsWith(it) }) {
                        categoriesPresenter?.parseMerchandizingUrl(url)
                    } else {
                        navigation.openInMobileBrowser(this, Uri.parse(url))
                    }
                } catch (e: Exception) {
                    categoriesPresenter?.parseMerchandizingUrl(url)
                }
            }
        }
    }

    /**
     * Acts only while UserStore marks a Facebook session as active. It reads the SDK's current
     * token, and a missing or expired token logs the user out and shows the login dialog.
     */
    private fun checkFacebookActiveToken(currentToken: AccessToken?) {
        if (UserStore.isActiveFacebookSession()) {
            val currentAccessToken = AccessToken.getCurrentAccessToken()
            if (currentAccessToken == null || currentAccessToken.isExpired) {
                // the Facebook session has no valid token anymore
                logOut()
                showLoginDialog(this, "Session Expired, Please log in again", Constant.Main.SIGN_IN_NOTHING)
            }
        }
    }

    /**
     * Runs only once the view model holds a value, and then checks the "main" version entry of the
     * cached config.
     */
    override fun checkWeNeedUpdateMain() {
        mainViewModel.remoteConfig.value?.let {
            this.remoteConfig?.data?.versions?.main?.let { mainVersion ->
                checkAppVersionForVersionChecker(mainVersion)
            }
        }
    }

    /**
     * Shared by the main and raffle checks. A null minVersionAndroid skips the check entirely.
     */
    private fun checkAppVersionForVersionChecker(mainRemoteConfig: RCVersionsItem) {
        mainRemoteConfig.minVersionAndroid?.let {
            // An app version lower than minVersionAndroid shows the store dialog with request code
            // OPEN_STORE_APP_PAGE_REQUEST_CODE. A missing update message falls back to the default
            // text.
            val mainVersion = UserStore.getAppVersionName()!!
            if (!isCurrentVersionGreaterThanMinVersion(mainVersion, it)) {
                showOpenAppStorePageDialog(
                        this,
                        mainRemoteConfig.updateMessage
                                ?: "A new version of the app is available. Please update to enjoy the latest features and improvements.",
                        Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Same flow as checkWeNeedUpdateMain, but it checks the "raffle" version entry.
     */
    override fun checkWeNeedUpdateRaffle() {
        mainViewModel.remoteConfig.value?.let {
            this.remoteConfig?.data?.versions?.raffle?.let { raffleVersion ->
                checkAppVersionForVersionChecker(raffleVersion)
            }
        }
    }


    /**
     * Empty when no config has arrived or it has no product labels.
     */
    override val productLabels: List<RCProductLabels>
        get() {
            return getRemoteConfig()?.data?.product?.labels ?: emptyList()
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one given to showErrorDialogFragment in onProviderInstallFailed,
        // so returning from the Play services dialog triggers a retry in onPostResume.
        if (requestCode == 1) {
            // in onPostResume we need to retry the provider installation
            retryProviderInstall = true
        }
        // When Affirm is enabled and claims the result, every step below is skipped; when Affirm
        // is disabled, every result goes through the steps below.
        if (!UserStore.getEnabledAffirm() || !Affirm.handleCheckoutData(this, requestCode, resultCode, data)) {
            if (requestCode == Constant.Main.PRODUCT_DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                RxBus.get().post("action_update_product_detail", EventRefreshProductDetail())
            }
            if (requestCode == Constant.Main.SIGN_IN_RAFFLE_CODE && resultCode == Activity.RESULT_OK) {
                // The stored raffle code is read and then cleared. The saved source action is read
                // and then reset to "deep_link", so a later sign-in with no saved action defaults
                // to that.
                val code = UserStore.getRaffleStoredCode()
                UserStore.setRaffleStoredCode("")
                val sourceActionRaffle = UserStore.getRaffleSavedSourceAction()
                UserStore.setRaffleSavedSourceAction("deep_link")
                navigation.openRaffleNew(this, code, false, getRemoteConfig(), sourceActionRaffle)
            }
            if (requestCode == Constant.Main.SIGN_IN_ONLINE_PRODUCT_REQUEST) {
                // Posts the login outcome whether it succeeded or not, so listeners can finish or
                // drop a pending online request.
                RxBus.get().post("act_check_pend_online_req", RxEvent.EventCheckPendingOnlineRequest(resultCode == Activity.RESULT_OK))
            }

            // SIGN_IN_LOYALTY_CARD_LINK is the request code used to open login from openSunbitLink;
            // the link saved there is opened after a successful login.
            if (requestCode == Constant.Main.SIGN_IN_LOYALTY_CARD_LINK && resultCode == Activity.RESULT_OK) {
                handleLoyaltyCardLink(UserStore.getLoyaltyCardLink())
            }

            // Every result that reaches this point also goes to the account list fragment, if one
            // is attached, and to the Facebook callback manager.
            val accountFragment = this.supportFragmentManager
                    .findFragmentByTag("tg_account_main_list") as? AccountMainListFragment
            accountFragment?.onRefreshAfterAuth(resultCode)
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A null link is ignored. The template is converted before opening, and a failed conversion or
     * open is silently dropped.
     */
    fun handleLoyaltyCardLink(link: String?) {
        if (link != null) {
            try {
                val convertedLink = configureLoyaltyLinkFromTemplate(link)
                navigation.openInMobileBrowser(this, Uri.parse(convertedLink))
            } catch (ex: Exception) {
            }
        }
    }

    override fun onProviderInstalled() {
    }

    /**
     * A resolvable error shows the Play services dialog with request code 1, and cancelling it
     * calls onProviderInstallerNotAvailable; an unresolvable error calls that method directly.
     */
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val availability = GoogleApiAvailability.getInstance()
        if (availability.isUserResolvableError(errorCode)) {
            // Recoverable error. Show a dialog prompting the user to install/update/enable Google Play services.
            availability.showErrorDialogFragment(
                    this,
                    errorCode,
                    1
            ) {
                onProviderInstallerNotAvailable()
            }
        } else {
            // Google Play services is not available.
            onProviderInstallerNotAvailable()
        }
    }

    /**
     * Called when the security provider could not be installed.
     */
    private fun onProviderInstallerNotAvailable() {
        // This is reached if the provider cannot be updated for some reason.
    }

    override fun onAffirmCheckoutCancelled() {
        analyticsHelper.eventAffirmCheckoutCancelled()
    }

    override fun onAffirmCheckoutError(message: String?) {
        analyticsHelper.eventAffirmCheckoutError(message)
    }

    /**
     * Analytics records every success, but order confirmation opens only while Affirm is enabled.
     */
    override fun onAffirmCheckoutSuccess(token: String) {
        analyticsHelper.eventAffirmCheckoutSuccess(token)
        if (UserStore.getEnabledAffirm())
            navigation.openCartOrderConfirmation(this, token)
    }

    val mainEventObserver = MainEventObserver()

    inner class MainEventObserver {
        // Events posted under "action_auto_open_notification" are delivered on the main thread and
        // read the raffle push data.
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_auto_open_notification")])
        fun needAutoOpenNotification(eventAutoOpenNotification: EventAutoOpenNotification) {
            readRafflePushNotification()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Retries the install once after the Play services dialog has returned; the flag is
        // cleared whether or not a retry ran.
        if (retryProviderInstall) {
            // We can now safely retry installation.
            ProviderInstaller.installIfNeededAsync(this, this)
        }
        retryProviderInstall = false
    }

    /**
     * Compares the current grant state with PERMISSION_GRANTED; granted does nothing, and any
     * other state launches the system request.
     */
    fun checkNotificationPermission() {
        when (PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
            ) -> {
            }
            else -> {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Registers the device token for push notifications,
     * or updates the already stored one
     */
    private fun registerPush() {
        // For a signed-in user who still needs registration, the FCM token is fetched
        // asynchronously, stored and registered. A failed task or null token does nothing.
        if (UserStore.checkUser() && UserStore.needRegisterDeviceToken()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    val uid = uid
                    if (token != null) {
                        UserStore.setDeviceToken(token)
                        mainViewModel.registerPush(token, uid)
                    }
                }
            }
        } else if (UserStore.checkUser()) {
            val deviceToken = UserStore.getDeviceToken()
            val uid = uid
            if (deviceToken != null && deviceToken.isNotBlank()) {
                mainViewModel.updatePush(deviceToken, uid)
            }
        }
    }

    fun unregisterPush() {
        // The user token is read before the asynchronous FCM request, so the unregister call uses
        // the value from call time.
        val userToken = UserStore.getUserToken()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                val uid = uid
                if (token != null) {
                    mainViewModel.unregisterPush(token, uid, userToken!!)
                }
            }
        }
    }

    /**
     * Receives the result of the QR scanner screen
     */
    private val scannerLauncher = registerForActivityResult(ScannerActivityContract()) { resultScan ->
        acceptScanCameraResult(resultScan)
    }

    /**
     * A null result, such as a cancelled scan, does nothing. Every other scan is tracked for
     * analytics before it is routed.
     */
    fun acceptScanCameraResult(resultScan: String?) {
        if (resultScan == null) {
            return
        }
        val uri = Uri.parse(resultScan)
        analyticsHelper.trackBranchOpen(resultScan)
        analyticsHelper.setUTMAnalytics(resultScan)

        // For app links the page comes from deep_link_value, then from link, and then from the
        // whole scanned string. Example: "…?deep_link_value=a&link=b" opens CMS page "a" with
        // source "qr_scan".
        if (hasDeeplinkPrefix(resultScan)) {
            val deepLinkValue = uri.getQueryParameter("deep_link_value")
            val linkValue = uri.getQueryParameter("link")

            if (deepLinkValue != null && deepLinkValue.isNotBlank()) {
                navigation.openCMSPage(this, deepLinkValue, uiConfig.appInternalName, "qr_scan")
            } else if (!linkValue.isNullOrBlank()) {
                navigation.openCMSPage(this, linkValue, uiConfig.appInternalName, "qr_scan")
            } else {
                navigation.openCMSPage(this, resultScan, uiConfig.appInternalName, "qr_scan")
            }
        } else {
            navigation.openInMobileBrowser(this, Uri.parse(resultScan))
        }
    }

    /**
     * Links tapped in HTML text open as CMS pages with source "deep_link"; a null URL is ignored.
     */
    override var htmlTextViewListener: ClickableHtmlTextViewListener = object : ClickableHtmlTextViewListener {
        override fun openTextViewUrl(url: String?) {
            if (url != null) {
                navigation.openCMSPage(this@BaseMainActivity, url, uiConfig.appInternalName, "deep_link")
            }
        }

        override fun openSunbitLink(url: String?, showLoyaltyLoginPage: Boolean?) {
            if (url != null) {
                // Login is required only when the flag is true and no user is signed in. The link
                // is saved and opened after the login result with code SIGN_IN_LOYALTY_CARD_LINK.
                val isLoginNeed = showLoyaltyLoginPage == true && !UserStore.checkUser()

                if (isLoginNeed) {
                    UserStore.setLoyaltyCardLink(url)
                    navigation.openLoginActivity(this@BaseMainActivity, Constant.Main.SIGN_IN_LOYALTY_CARD_LINK, LoginType.TYPE_LOGIN_MAIN, getRemoteConfig())
                } else {
                    handleLoyaltyCardLink(url)
                }
            }
        }

        // Parse or navigation errors are swallowed, so a bad URL does nothing.
        override fun openUrlInExternalBrowser(url: String?) {
            try {
                val convertedLink = Uri.parse(url)
                navigation.openInMobileBrowser(this@BaseMainActivity, convertedLink)
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Routes CMS block interactions to navigation. Calls with a null item, DTO or sku do nothing,
     * except openCMSPage, which passes the dto on as it is.
     */
    override var cmsPageListener: CMSPageInterface = object : CMSPageInterface {


        override fun openCMSPage(dto: MagentoBlueFootDTO?) {
            UtilFunction.openCmsPageItem(dto, navigation, this@BaseMainActivity, uiConfig.appInternalName)
        }

        override fun openUrlParsing(linkString: String?) {
            linkString?.let {
                navigation.openCMSPage(this@BaseMainActivity, it, uiConfig.appInternalName, "deep_link")
            }
        }

        // Passes the store's locator id, the item itself and its store code to the detail screen.
        override fun openStoreDetail(item: StoreLocatorItems) {
            navigation.openStoreLocatorDetailPointFragment(this@BaseMainActivity, item.storeLocatorId, item, item.storeCode!!)

        }

        override fun openStoreLocator() {
            navigation.openStoreLocatorMainNew(this@BaseMainActivity, uiConfig.appInternalName)
        }

        override fun openCategories(item: CMSBlockListItem?) {
            item?.blueFootDto?.let {
                UtilFunction.openCmsPageItem(it, navigation, this@BaseMainActivity, uiConfig.appInternalName)
            }
        }

        // Both product-detail overloads encode the sku with UtilFunction.encodeSku before opening
        // the page.
        override fun actionOpenProductDetail(sku: String?) {
            sku?.let {
                navigation.openProductDetailBySku(this@BaseMainActivity, UtilFunction.encodeSku(it), false)
            }
        }

        override fun actionOpenProductDetail(item: CMSBlockListItem?) {
            item?.blueFootDto?.sku?.let {
                navigation.openProductDetailBySku(this@BaseMainActivity, UtilFunction.encodeSku(it), false)
            }
        }
    }

    fun startAppsFlyer() {
        // The listener is subscribed before start() is called. Only a non-blank deep link value is
        // tracked and opened as a CMS page, and any exception while reading the result is
        // swallowed.
        AppsFlyerLib.getInstance().subscribeForDeepLink(object : DeepLinkListener {
            override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                try {
                    val deepLink = deepLinkResult.deepLink
                    val deepLinkValue = deepLink.deepLinkValue
                    if (!deepLinkValue.isNullOrBlank()) {
                        val linkValue = deepLinkValue
                        analyticsHelper.setUTMAnalytics(linkValue)
                        analyticsHelper.trackBranchOpen(linkValue)
                        navigation.openCMSPage(this@BaseMainActivity, linkValue, uiConfig.appInternalName, "deep_link")
                    }
                } catch (e: Exception) {
                }
            }
        })
        AppsFlyerLib.getInstance().start(this)
    }

    /**
     * A started launch stores the pending request, so handlePayPalReturnToApp can finish the flow
     * on the next resume; failures at either step are ignored.
     */
    fun startPayPalFlow(request: PayPalRequest) {
        payPalClient.createPaymentAuthRequest(this, request) { paymentAuthRequest ->
            when (paymentAuthRequest) {
                is PayPalPaymentAuthRequest.ReadyToLaunch -> {
                    when (val pendingRequest = payPalLauncher.launch(this, paymentAuthRequest)) {
                        is PayPalPendingRequest.Started -> {
                            storePendingPayPalRequest(pendingRequest)
                        }
                        is PayPalPendingRequest.Failure -> {
                        }
                    }
                }
                is PayPalPaymentAuthRequest.Failure -> {
                }
            }
        }
    }

    /**
     * A ready request launches the Google Pay sheet, whose result arrives at the googlePayLauncher
     * callback set up in onCreate; a failure is ignored.
     */
    fun startGooglePayFlow(request: GooglePayRequest) {
        googlePayClient.createPaymentAuthRequest(request) { paymentAuthRequest ->
            when (paymentAuthRequest) {
                is GooglePayPaymentAuthRequest.ReadyToLaunch -> {
                    googlePayLauncher.launch(paymentAuthRequest)
                }
                is GooglePayPaymentAuthRequest.Failure -> {
                }
            }
        }
    }

    fun addViewedProduct(sku: String) {
        mainViewModel.addViewedProduct(sku)
    }

    /**
     * Passes the ten consent flags to the view model in the same order.
     */
    fun setConsentStatus(
            firstConsent: Boolean,
            secondConsent: Boolean,
            thirdConsent: Boolean,
            fourthConsent: Boolean,
            fifthConsent: Boolean,
            sixthConsent: Boolean,
            seventhConsent: Boolean,
            eighthConsent: Boolean,
            ninthConsent: Boolean,
            tenthConsent: Boolean
    ) {
        mainViewModel.setConsentStatus(
                firstConsent,
                secondConsent,
                thirdConsent,
                fourthConsent,
                fifthConsent,
                sixthConsent,
                seventhConsent,
                eighthConsent,
                ninthConsent,
                tenthConsent
        )
    }
}
