/*
 * Base class for the app's screens. It holds state shared across screens: sales-token banner data,
 * store-pickup choice, newsletter flag, cart total and one reference per dialog. Subclasses supply
 * services, payment clients, views and hooks. Incoming intents go through checkIntent, which
 * handles deep-link data, reports push opens, reads raffle pushes and may open the cart. Sales
 * tokens flow through handleSalesTokens or checkProductRequest into handleSalesTokenBannerState,
 * which stores the banner state in UserStore, redraws and broadcasts it on RxBus. The lateinit
 * services must be assigned by the subclass before any method that uses them runs.
 */
package com.seldetra.core.android.base_ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import com.braintreepayments.api.card.Card
import com.braintreepayments.api.datacollector.DataCollector
import com.braintreepayments.api.googlepay.GooglePayClient
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.braintreepayments.api.paypal.PayPalPendingRequest
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.listener.ToolbarListener
import com.seldetra.core.android.base_ui.listener.WarningDialogListener
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.showErrorSnackBarMessage
import com.seldetra.core.android.common.showSuccessfullySnackBarMessage
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.networks.magento.MagentoServiceOld
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.seldetra.core.android.utils.payments.PendingRequestStore
import com.selrotia.androidsdk.Selrotia

import kotlin.jvm.JvmField

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Reading navigation, analyticsHelper, uiConfig or magentoServiceOld before a subclass assigns
 * them throws UninitializedPropertyAccessException.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Counts banner clicks for the activity's lifetime and is never reset here, so from the fifth
     * click on, each click with a token present hides that token.
     */
    var countClickToBanner: Int = 0
    /**
     * Set together with savedStoreForShipping by enableStorePickupFromCart and cleared together by
     * resetStorePickupFromCart.
     */
    var isStorePickupFromCart = false
    var savedStoreForShipping: StoreLocatorItems? = null
    var isSaveCreditCardToLate = false
    /** The last cart total the activity was told of (BaseMainActivity.showCartTotal). */
    var cartTotal: CartTotal? = null
    /**
     * Mirrors the state saved in UserStore, but handleSalesTokenBannerState updates this field
     * even when it returns early without saving.
     */
    var salesTokenBannerState: SalesTokenBannerState? = null
    /**
     * Only the first element is used, both for the worker and live notification and for the
     * hide-after-clicks rule.
     */
    var rafflePushSalesTokens: List<SalesToken>? = null

    /**
     * Null means the subscription status has not been set yet; loadIsSubscribedToNewsletter
     * returns it unchanged.
     */
    private var isSubscribedToNewsletter: Boolean? = null

    lateinit var magentoServiceOld: MagentoServiceOld
    lateinit var navigation: BaseNavigator
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var errorHandler: ErrorHandler
    /**
     * Each dialog field keeps the last dialog built, so its show method can skip a second call
     * while that dialog is still on screen.
     */
    private var openLoginDialog: AlertDialog? = null
    private var warningDialog: AlertDialog? = null
    private var googlePlayAppPageDialog: AlertDialog? = null
    private var gpsRaffleWarningDialog: AlertDialog? = null
    private var cameraWarningDialog: AlertDialog? = null
    @JvmField var uid: String = ""
    var activeOnlineProductList: List<OnlineProduct>? = null
    /**
     * One shared store; the three PayPal methods below pass this activity as the context for put,
     * get and clear.
     */
    private val pendingRequestStore = PendingRequestStore.getInstance()
    var fallBackPage: String? = null
    lateinit var uiConfig: UIConfig

    /**
     * Routes toolbar actions to this activity's overridable hooks, so subclasses change toolbar
     * behaviour by overriding those hooks, not the listener.
     */
    val toolbarListener: ToolbarListener = object : ToolbarListener {
        override fun actionOpenHomePage() {
            this@BaseActivity.openHomePage()
        }

        override fun actionOpenMenu() {
            this@BaseActivity.openMenu()
        }

        // Forwards to the final handleSalesTokenBannerState, so toolbar banner clicks count toward
        // the five-click limit.
        override fun handleSalesTokenBannerState(salesTokenBannerState: SalesTokenBannerState, isBannerClicked: Boolean) {
            this@BaseActivity.handleSalesTokenBannerState(salesTokenBannerState, isBannerClicked)
        }

        override fun removeSalesToken(fromUser: Boolean) {
            this@BaseActivity.removeSalesToken(fromUser)
        }
    }

    /**
     * The abstract members are what each concrete screen must provide: views, remote config,
     * payment clients, location client, dialog theme and listeners.
     */
    abstract fun fetchPaymentMethods()
    open fun showBottomBar() {}
    open fun hideBottomBar() {}
    open fun onActionChangeBottonTab(index: Int) {}
    abstract val mainView: View
    abstract fun getRemoteConfig(): RemoteConfigResponse?
    abstract val containerViewId: Int
    abstract val htmlTextViewListener: ClickableHtmlTextViewListener
    abstract val productLabels: List<RCProductLabels>
    open fun openHomePage() {}
    open fun checkWeNeedUpdateMain() {}
    open fun openShopPage() {}
    open fun createSalesTokenWorker(salesToken: SalesToken) {}
    open fun checkWeNeedUpdateRaffle() {}
    open fun clearGreenRewards() {}
    open fun logOut() {}
    abstract fun updateProductCount(toolbar: SSToolbar?)
    abstract fun loadAndUpdateProductCounter()
    open fun hideSalesToken(salesToken: SalesToken) {}
    open fun setupSalesTokenUI() {}
    open fun reactivateSalesToken() {}
    open fun removeSalesToken(fromUser: Boolean) {}
    open fun removeSalesToken(productsSku: List<String>, fromUser: Boolean) {}
    open fun makeLiveNotificationSalesToken(salesToken: SalesToken) {}
    open fun readRafflePushNotification() {}
    open fun handleRafflePushData(pushRaffleData: RafflePushData) {}
    open fun loadCategories(isForcedLoadedFromNetwork: Boolean) {}
    open fun loadOnlineProducts(isForcedLoadedFromNetwork: Boolean) {}
    fun loadIsSubscribedToNewsLetter(): Boolean? = isSubscribedToNewsletter
    abstract fun addToCartFromLink(sku: String?, urlKey: String?)
    abstract fun parseWebUrl(plink: String?)
    abstract fun getBraintreeStatus(): Boolean
    /**
     * Defaults to no progress bar; subclasses that have one override the getter.
     */
    open val progressBar: ProgressBar? get() = null
    abstract fun getDataCollector(): DataCollector?
    abstract fun tokenizeCard(card: Card)
    abstract fun getPayPalClient(): PayPalClient?
    abstract fun getPayPalLauncher(): PayPalLauncher?
    abstract fun getGooglePayClient(): GooglePayClient?
    abstract val alertDialogTheme: Int
    abstract fun getLocationClient(): FusedLocationProviderClient?
    open fun checkSalesToken() {}
    /**
     * Subclasses implement only this six-argument version; withCart defaults to false.
     */
    abstract fun setupBackToolbarDefaults(toolbar: SSToolbar?, fragment: BaseFragment?, enableBackButton: Boolean, addTitle: Boolean, withLogo: Boolean = true, withCart: Boolean = false)
    /**
     * Kotlin prefers this overload for five-argument calls, and it passes withCart as false, the
     * same as the default.
     */
    fun setupBackToolbarDefaults(toolbar: SSToolbar?, fragment: BaseFragment?, enableBackButton: Boolean, addTitle: Boolean, withLogo: Boolean) = setupBackToolbarDefaults(toolbar, fragment, enableBackButton, addTitle, withLogo, false)
    open fun openMenu() {
    }
    open fun openQrScanner() {
    }
    abstract val cmsPageListener: CMSPageInterface

    /**
     * Adds nothing to the platform's onCreate; setup is left to subclasses.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    public override fun onResume() {
        super.onResume()
        // Close a pending sign-in prompt once the user is already logged in
        if (openLoginDialog?.isShowing == true && UserStore.checkUser()) {
            openLoginDialog?.dismiss()
            // Dropping the reference means the dismissed prompt is not reused, and the next
            // showLoginDialog call builds a new one.
            openLoginDialog = null
        }
    }

    /**
     * Runs in a fixed order: deep-link bundle first, then the push-open report, the raffle push
     * hook and finally the cart action. The activity argument is dereferenced only when the intent
     * carries deep-link data.
     */
    fun checkIntent(
        intent: Intent,
        fromPush: Boolean,
        activity: BaseActivity?,
    ) {

        openKahunaDeepLink(intent,activity)

        val extras = intent.extras
        if (extras != null) {
            // Push opens are reported only when the intent has extras; an intent without extras
            // skips this step.
            storeSelrotiaPushIfNeeded(extras)
        }

        readRafflePushNotification()

        // Kotlin's nullable equals returns false for a null action, so an intent with no action
        // never opens the cart.
        if (intent.action.equals("ACTION_SHORT_OPEN_CART_WITH_SALES_TOKEN", true)) {
            navigation.openCartMainFragment(this, true)
        }

    }

    private fun storeSelrotiaPushIfNeeded(bundle: Bundle) {
        // Any exception from the push SDK is swallowed, so a failing report cannot stop the rest
        // of checkIntent.
        try {
            Selrotia.getInstance().pushOpened(bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Fallback when no raffle push tokens exist: acts only if activeOnlineProductList is
     * non-empty, and a null or empty list does nothing.
     */
    private fun checkProductRequest() {
        activeOnlineProductList?.takeIf { it.isNotEmpty() }?.apply {
            salesTokenBannerState = UserStore.getSalesTokenBannerState()

            setupSalesTokenUI()
            // A stored HIDDEN state is replaced by SHOW_LARGE_BANNER, so available products always
            // bring the banner back. Any other stored state is applied unchanged.
            if (salesTokenBannerState == SalesTokenBannerState.HIDDEN) {
                handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER)
            } else {
                handleSalesTokenBannerState(salesTokenBannerState!!)
            }
        }
    }

    /**
     * Example: countClickToBanner is 4, a click arrives and a first token exists. The count
     * becomes 5, hideSalesToken runs and the method returns before saving, redrawing or
     * broadcasting. Non-click calls never increment the count.
     */
    fun handleSalesTokenBannerState(
        stateBanner: SalesTokenBannerState,
        isBannerClicked: Boolean = false,
    ) {
        salesTokenBannerState = stateBanner

        if (isBannerClicked) countClickToBanner++

        val token = rafflePushSalesTokens?.getOrNull(0);

        // Hide the token after the banner has been clicked five times
        if (isBannerClicked && token != null && countClickToBanner >= 5) {
            hideSalesToken(token)
            return
        }

        // The order is: save to UserStore, redraw through setupSalesTokenUI, then post on the
        // RxBus tag so subscribers elsewhere get the new state.
        UserStore.setSalesTokenBannerState(stateBanner)

        setupSalesTokenUI()

        RxBus.get()
            .post(
                "action_update_sales_token_banner_state",
                RxEvent.EventUpdateSalesTokenBannerStatus(stateBanner)
            )
    }

    /**
     * Raffle push tokens take priority; checkProductRequest runs only when the list is null or
     * empty.
     */
    fun handleSalesTokens() {
        if (rafflePushSalesTokens?.takeIf { it.isNotEmpty() } != null) {
            // Only the first token starts a worker; the other tokens in the list are not used
            // here.
            createSalesTokenWorker(salesToken = rafflePushSalesTokens!![0])
            rafflePushSalesTokens?.getOrNull(0)?.let { salesToken ->
                if (UserStore.getLiveActivityEnabled() == true) {
                    makeLiveNotificationSalesToken(salesToken = salesToken)
                }
            }
            salesTokenBannerState = UserStore.getSalesTokenBannerState()

            setupSalesTokenUI()
            // Same HIDDEN-to-large-banner rule as checkProductRequest.
            if (salesTokenBannerState == SalesTokenBannerState.HIDDEN) {
                handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER)
            } else {
                handleSalesTokenBannerState(salesTokenBannerState!!)
            }
        } else {
            checkProductRequest()
        }
    }

    fun setIsSubscribedToNewsletter(isSubscribed: Boolean?) {
        this.isSubscribedToNewsletter = isSubscribed
    }

    //CUSTOM DIALOGS
    fun showWarningDialog(
        activity: Activity?,
        title: String?,
        message: String?,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        listener: WarningDialogListener
    ) {
        // Only one warning dialog at a time: a call while one is showing is dropped, along with
        // its listener.
        if (warningDialog?.isShowing == true) {
            return
        }

        // A null activity throws here; the theme comes from the subclass's alertDialogTheme.
        val builder = MaterialAlertDialogBuilder(activity!!, alertDialogTheme)
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setTitle(title)
        // Each button calls the listener first and then dismisses the dialog.
        builder.setPositiveButton(positiveButtonTitle) { _, _-> listener.enterYes(); warningDialog?.dismiss() }
        builder.setNegativeButton(negativeButtonTitle) { _, _-> listener.enterNo(); warningDialog?.dismiss() }

        warningDialog = builder.create()
        warningDialog?.show()
    }

    fun showRaffleGPSWarning(activity: Activity?) {
        if (gpsRaffleWarningDialog?.isShowing == true) {
            return
        }

        val builder = MaterialAlertDialogBuilder(activity!!, alertDialogTheme)
        builder.setCancelable(false)
        builder.setMessage("You will need to enable Location Services in order to Enter/Claim a drawing.")
        builder.setTitle("")
        // The field is assigned before show, so it is set by the time the button can be pressed.
        builder.setPositiveButton("Ok") { _,_ -> gpsRaffleWarningDialog!!.dismiss() }
        gpsRaffleWarningDialog = builder.create()
        gpsRaffleWarningDialog?.show()
    }

    fun showOpenAppStorePageDialog(activity: Activity?, title: String?, requestCode: Int) {
        // Skips only when a dialog is showing and title is non-null, so a null title always builds
        // and shows a new dialog.
        if (googlePlayAppPageDialog?.isShowing == true && title != null) {
            return
        }

        val builder = MaterialAlertDialogBuilder(activity!!, alertDialogTheme)
        builder.setCancelable(false)
        builder.setMessage(title)
        builder.setTitle("Update Required")
        builder.setPositiveButton("Update", null)

        googlePlayAppPageDialog = builder.create()
        // The click listener is attached in the show listener because an AlertDialog's buttons
        // exist only after the dialog has been created and shown.
        googlePlayAppPageDialog?.setOnShowListener {
            // Replace the default button handling so the dialog opens the store page
            googlePlayAppPageDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Opens the store link from uiConfig through the navigator instead of the
                // builder's default dismiss-only button.
                navigation.openInMobileBrowser(this, uri = Uri.parse(uiConfig.appLinksToStore))
                googlePlayAppPageDialog?.dismiss()
            }
        }
        // This overrides the builder's setCancelable(false), so back press or an outside tap can
        // close this dialog.
        googlePlayAppPageDialog?.setCancelable(true)
        googlePlayAppPageDialog?.show()
    }

    fun showRaffleCameraWarning(activity: Activity?) {
        if (cameraWarningDialog?.isShowing == true) {
            return
        }

        val builder = MaterialAlertDialogBuilder(activity!!, alertDialogTheme)
        builder.setCancelable(false)
        builder.setMessage("In order to enter a drawing, you will need to scan a QR code using camera.")
        builder.setTitle("Enable Camera")
        builder.setPositiveButton("Ok") { _,_ -> cameraWarningDialog!!.dismiss() }
        cameraWarningDialog = builder.create()
        cameraWarningDialog?.show()
    }



    fun showLoginDialog(activity: Activity?, title: String?, requestCode: Int) {
        if (openLoginDialog?.isShowing == true) {
            return
        }

        val builder = MaterialAlertDialogBuilder(activity!!, alertDialogTheme)
        builder.setCancelable(false)
        builder.setMessage(title)
        builder.setTitle("")
        // The stored user is cleared first, then the login screen opens with the caller's
        // requestCode and the current remote config.
        builder.setPositiveButton("Ok") { _, _ ->
            UserStore.resetUser()
            // The requestCode passed here is what the login result comes back with.
            navigation?.openLoginActivity(this, requestCode, LoginType.TYPE_LOGIN_MAIN, getRemoteConfig())
            openLoginDialog?.dismiss()
        }

        openLoginDialog = builder.create()
        openLoginDialog?.show()
    }

    /**
     * The logOut hook runs before the prompt; the default request code is
     * Constant.Main.SIGN_IN_MAIN_REQUEST_CODE.
     */
    fun handleUnauthorized(requestCode: Int = Constant.Main.SIGN_IN_MAIN_REQUEST_CODE) {
        logOut()
        showLoginDialog(
            activity = this,
            title = "You need to sign in.",
            requestCode = requestCode,
        )
    }

    /**
     * Both snackbar helpers anchor on the subclass's mainView.
     */
    fun showErrorSnackBar(message: String) {
        showErrorSnackBarMessage(message, mainView)
    }

    fun showSuccessfullySnackBar(message: String) {
        showSuccessfullySnackBarMessage(message, mainView)
    }

    /**
     * Takes a String? title, does nothing and returns Unit.
     */
    fun setTitle(title: String?) = Unit
    fun provideOldMagentoService(): MagentoServiceOld = magentoServiceOld
    /**
     * Returns whatever cartTotal holds, which is null until a total has been set.
     */
    fun loadCartTotal(): CartTotal? = cartTotal

    /**
     * Selecting a store for pickup sets both fields together; resetStorePickupFromCart undoes
     * both.
     */
    fun enableStorePickupFromCart(store: StoreLocatorItems) {
        this.savedStoreForShipping = store
        this.isStorePickupFromCart = true
    }

    fun resetStorePickupFromCart() {
        this.savedStoreForShipping = null
        this.isStorePickupFromCart = false
    }

    /**
     * Keeps a started PayPal request in the shared store until clearPendingPayPalRequest is
     * called; getPendingPayPalRequest reads it back.
     */
    fun storePendingPayPalRequest(request: PayPalPendingRequest.Started) {
        pendingRequestStore.putPayPalPendingRequest(context = this, request)
    }

    fun getPendingPayPalRequest(): PayPalPendingRequest.Started? {
        return pendingRequestStore.getPayPalPendingRequest(context = this)
    }

    fun clearPendingPayPalRequest() {
        pendingRequestStore.clearPayPalPendingRequest(context = this)
    }

    /**
     * Reads the "deepLinkData" bundle. A "deepLink" string is tracked and opened as a CMS page. A
     * "link_type" of "greenreward", in any case, opens rewards onboarding for a logged-in user, or
     * the login screen otherwise. Both branches can run for one bundle.
     */
    fun openKahunaDeepLink(intent: Intent, activity: BaseActivity?) {
        val deeplinkData : Bundle? = intent.getBundleExtra("deepLinkData")
        deeplinkData?.let {
            val deeplink = it.getString("deepLink")
            val type = it.getString("link_type")
            deeplink?.let {
                analyticsHelper.setUTMAnalytics(it)
                analyticsHelper.trackBranchOpen(it)
                navigation.openCMSPage(activity!!, it,uiConfig.appInternalName, "deep_link")
            }
            // A missing link_type makes this equals false, so only the CMS branch can run.
            if(type.equals("greenreward", ignoreCase = true)) {
                if(UserStore.checkUser()){
                    navigation.openGreenRewardsOnBoarding(activity!!)
                } else {
                    // Non-logged-in users go to login with SIGN_IN_GREEN_REWARDS, so the result
                    // can be told apart from a main sign-in.
                    navigation.openLoginActivity(activity!!, Constant.Main.SIGN_IN_GREEN_REWARDS, LoginType.TYPE_LOGIN_MAIN, getRemoteConfig())
                }
            }
        }
    }
}
