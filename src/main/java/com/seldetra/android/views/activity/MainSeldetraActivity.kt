/*
 * Hosts the app's main screen: a bottom navigation bar, a fragment container, and a banner for
 * raffle sales tokens and waiting online products. onCreate wires the tab listener, keyboard-aware
 * bar hiding, login and shortcut routing, and a set of mainViewModel observers. Those observers
 * form a loop: loadOnlineProducts emits onlineProductsLiveData, which calls checkSalesToken, which
 * emits salesTokenLiveData into handleSalesTokens, and token removal starts loadOnlineProducts
 * again. Shared state is kept in rafflePushSalesTokens, activeOnlineProductList, needHideBottomBar
 * and salesTokenBannerState, and most token actions read only the first cached token.
 */
package com.seldetra.android.views.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import com.facebook.login.LoginManager
import com.google.android.libraries.places.api.Places
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.seldetra.android.R
import com.seldetra.android.databinding.SeldetraActivityMainBinding
import com.seldetra.android.liveActivity.LiveActivityService
import com.seldetra.android.worker.createSalesTokenWorker
import com.seldetra.android.worker.removeSaleTokenWorker
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.customView.raffle.RaffleSalesTokenMessageListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventUpdateLeftSideMenu
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatusCode
import com.seldetra.core.android.raffle.model.OnlineProductState
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.bottombar.BottomNavigationViewHelper
import com.selrotia.androidsdk.Selrotia
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

@AndroidEntryPoint
open class MainSeldetraActivity : Hilt_MainSeldetraActivity() {
    /**
     * Assigned first thing in onCreate, so containerViewId and mainView can only be read after
     * that point.
     */
    private lateinit var binding: SeldetraActivityMainBinding
    /**
     * A one-shot flag set by loadOnlineProducts and cleared by the next onlineProductsLiveData
     * emission, which then skips loadOnlineRaffleList once.
     */
    private var isNeedSkipOnlineRaffleListCheck: Boolean = false

    override val containerViewId: Int
        get() = binding.fragment.id

    override val mainView: View
        get() = binding.viewMain

    /**
     * Sets up the back button, the right store icon and the listeners, then picks the logo. In
     * dark mode a non-blank UserStore.getSpecialLogoUrlDark() is loaded through
     * setLogoImageSpecial with a light fallback drawable; in light mode getSpecialLogoUrlLight()
     * is used with the regular drawable. With a blank URL the bundled logo is used.
     * setDisableTint(true) is called only on the remote-logo path.
     */
    override fun setupBackToolbarDefaults(
        toolbar: SSToolbar?,
        fragment: BaseFragment?,
        overrideBackButton: Boolean,
        overrideSubTitle: Boolean,
        overrideTitle: Boolean,
        showRightImageButton: Boolean
    ) {
        toolbar?.showBackButton(overrideBackButton, R.drawable.ic_toolbar_detail_back)
        // Both branches pass the same drawable and differ only in visibility.
        if (showRightImageButton) {
            toolbar?.showMenuButton(true, R.drawable.ic_store_icon)
        } else {
            toolbar?.showMenuButton(false, R.drawable.ic_store_icon)
        }

        toolbar?.attach(toolbarListener, fragment?.toolbarFragmentListener)
        toolbar?.attachToBaseActivity(this@MainSeldetraActivity)

        if (UtilFunction.isDarkModeOn(this)) {
            val darkLogoPath = UserStore.getSpecialLogoUrlDark()
            if (darkLogoPath.isNullOrBlank().not()) {
                toolbar?.setDisableTint(true)
                toolbar?.setLogoImageSpecial(
                    darkLogoPath,
                    R.drawable.ic_seldetra_logo_light
                )
            } else {
                toolbar?.setLogoImage(R.drawable.ic_seldetra_logo)
            }
        } else {
            val logoPath = UserStore.getSpecialLogoUrlLight()
            if (logoPath.isNullOrBlank().not()) {
                toolbar?.setDisableTint(true)
                toolbar?.setLogoImageSpecial(
                    logoPath,
                    R.drawable.ic_seldetra_logo
                )
            } else {
                toolbar?.setLogoImage(R.drawable.ic_seldetra_logo)
            }
        }


    }

    /**
     * Runs on each tab tap and once by hand from onCreate. It recolors the checked item, hides the
     * keyboard, clears the whole back stack and then opens the root screen of the chosen tab. It
     * returns true so the tapped item shows as selected.
     */
    private var onNavigationItemSelectedListener = NavigationBarView.OnItemSelectedListener {
        BottomNavigationViewHelper.changeMenuItemCheckedStateColor(
            binding.bottomNavigation,
            getColor(R.color.eclipse_color),
            getColor(R.color.be_green_color)
        )

        UtilFunction.hideSoftKeyboard(this@MainSeldetraActivity)

        // With a null name and POP_BACK_STACK_INCLUSIVE every back-stack entry is popped, so every
        // tab starts from its root. Any exception here is ignored so the new tab still opens.
        try {
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } catch (ex: Exception) {

        }

        when (it.itemId) {
            R.id.navigation_shop -> {
                navigation.openShop(this)
            }

            R.id.navigation_new_releases -> {
                navigation.openNewReleaseMainList(this, uiConfig.appInternalName)
            }

            R.id.navigation_home -> {
                openHomePage()
            }

            R.id.navigation_cart -> {
                navigation.openCartMainFragment(this)
            }

            R.id.navigation_account -> {
                navigation.openMyAccountMain(this)
            }
        }
        true
    }

    /**
     * Routes launcher-shortcut intents. Each action is compared case-insensitively and checked on
     * its own. The five strings differ, so at most one branch runs, and an unknown or null action
     * opens nothing.
     */
    private fun checkShortcutsAction(intent: Intent) {
        if (intent.action != null) {
            if (intent.action!!.equals("ACTION_SHORT_OPEN_RAFFLE", true)) {
                navigation.openRaffleStart(this)
            }
            if (intent.action!!.equals("ACTION_SHORT_OPEN_RELEASE", true)) {
                navigation.openNewReleaseMainList(this, uiConfig.appInternalName)
            }
            if (intent.action!!.equals("ACTION_SHORT_OPEN_CART", true)) {
                navigation.openCartMainFragment(this)
            }
            if (intent.action!!.equals("ACTION_SHORT_OPEN_ORDERS", true)) {
                navigation.openMyAccountMyOrders(this)
            }
            // Same destination as ACTION_SHORT_OPEN_CART, but true asks the cart to activate the
            // sales token.
            if (intent.action!!.equals("ACTION_SHORT_OPEN_CART_WITH_SALES_TOKEN", true)) {
                navigation.openCartMainFragment(this, true)
            }
        }
    }

    /**
     * The base check runs first, then getSalesToken, whose result arrives through the
     * salesTokenLiveData observer and ends in handleSalesTokens.
     */
    override fun checkSalesToken() {
        super.checkSalesToken()
        mainViewModel.getSalesToken()
    }

    /**
     * The extra worker is built from the first cached entry of rafflePushSalesTokens, not from the
     * parameter. When that list is null, no extra worker is created.
     */
    override fun createSalesTokenWorker(salesToken: SalesToken) {
        super.createSalesTokenWorker(salesToken)

        rafflePushSalesTokens?.get(0)?.let {
            it.createSalesTokenWorker(this@MainSeldetraActivity)
        }
    }

    override fun fetchBraintreeAuthToken() {
        mainViewModel.fetchBraintreeAuthToken()
    }

    /**
     * Case-sensitive substring match against five known hosts, so a host with different casing
     * returns false. A null URL returns true.
     */
    override fun hasDeeplinkPrefix(deepLinkUrl: String?): Boolean {
        if (deepLinkUrl != null) {
            if (deepLinkUrl.contains("link.shop.example", ignoreCase = false)
                || deepLinkUrl.contains("shop.onelink.example", ignoreCase = false)
                || deepLinkUrl.contains("shop.page.example", ignoreCase = false)
                || deepLinkUrl.contains("shop.app.example", ignoreCase = false)
                || deepLinkUrl.contains("shop-alternate.app.example", ignoreCase = false)
            ) {
                return true
            }
            return false
        }

        return true
    }

    /**
     * The flag matters as well as the visibility: the insets callback in onCreate reads
     * needHideBottomBar, so the bar stays hidden after the keyboard closes.
     */
    override fun hideBottomBar() {
        needHideBottomBar = true
        binding.bottomNavigation.visibility = View.GONE
    }

    /**
     * Asks for confirmation before the countdown banner is hidden. Title and body come from the
     * remote sales-token config, with built-in text when those are null. The dialog cannot be
     * dismissed by back or an outside tap, so the user must pick one of the buttons.
     */
    override fun hideSalesToken(salesToken: SalesToken) {
        super.hideSalesToken(salesToken)
        val configSalesToken =
            getRemoteConfig()?.data?.raffle?.salesTokenConfig

        val dialog = MaterialAlertDialogBuilder(this, R.style.seldetraPopupDialogTheme)
        dialog.setMessage(configSalesToken?.closeBody ?: "Are you sure you want to hide this " +
                "countdown banner? You can always view your drawings under my account.")
        val titledDialog = dialog.setTitle(configSalesToken?.closeTitle ?: "Hide Countdown Banner")
        titledDialog.setCancelable(false)
        // Declining keeps the banner and resets countClickToBanner to 0.
        titledDialog.setNegativeButton("No") { dialogInterface, _ ->
            dialogInterface.dismiss()
            countClickToBanner = 0
            dialogInterface.dismiss()
        }
        // Accepting stores HIDDEN in UserStore, reports the hidden token to the view model, and
        // updates the banner on screen right away.
        titledDialog.setPositiveButton("Yes") { dialogInterface, _ ->
            UserStore.setSalesTokenBannerState(SalesTokenBannerState.HIDDEN)
            mainViewModel.hideBannerSalesToken(salesToken)
            handleSalesTokenBannerState(SalesTokenBannerState.HIDDEN)
            dialogInterface.dismiss()
        }
        dialog.create().show()
    }

    override fun loadCategories(forceUpdate: Boolean) {
        super.loadCategories(forceUpdate)
    }

    /**
     * The flag is stored before loadOnlineProductRequests is called, so it is already set when
     * onlineProductsLiveData emits.
     */
    override fun loadOnlineProducts(isNeedSkipOnlineRaffleListCheck: Boolean) {
        super.loadOnlineProducts(isNeedSkipOnlineRaffleListCheck)
        this.isNeedSkipOnlineRaffleListCheck = isNeedSkipOnlineRaffleListCheck
        mainViewModel.loadOnlineProductRequests()
    }

    /**
     * Clears account-bound data for a sign-out. The analytics event is sent before
     * UserStore.resetUser, so it still reads the signed-in email. The cart count is set to 0
     * before updateProductCount, which therefore removes the cart badge.
     */
    override fun logOut() {
        mainViewModel.clearAllGreenRewardsData()
        UserStore.removeGustId()
        unregisterPush()
        analyticsHelper.eventLogOut(UserStore.getUserEmail())
        UserStore.isActiveFaceBookSession(false)
        LoginManager.getInstance().logOut()
        UserStore.resetUser()
        UserStore.setCartTotalItem(0)
        updateProductCount(null)
        mainViewModel.removeAllProductRequest()
        mainViewModel.removeAllSalesTokens()
        mainViewModel.removeWishListShort()
        mainViewModel.removeAllEnrolledRaffles()
        handleSalesTokenBannerState(SalesTokenBannerState.HIDDEN)
    }

    /**
     * Starts LiveActivityService only while the UserStore flag is true, then clears the flag, so
     * one sales token starts the service once until the flag is set again. A token with no
     * expirationDate or image leaves those extras out, and null texts are sent as empty strings.
     */
    override fun makeLiveNotificationSalesToken(salesToken: SalesToken) {
        if (UserStore.getNeedShowSalesTokenLiveActivity() == true) {
            val serviceIntent = Intent(this, LiveActivityService::class.java)

            salesToken.expirationDate?.let { expirationDate ->
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                // The offset matched by 'Z' is kept, so the expiry is compared as an instant. For
                // example, an expiry of 18:00:00-0700 against a Los Angeles time of 17:30:00-0700
                // gives 1,800,000 ms. A past expiry gives a negative duration, and text in any other
                // format throws DateTimeParseException.
                val endTime = ZonedDateTime.parse(expirationDate, formatter)
                val currentTime = ZonedDateTime.now(ZoneId.of("America/Los_Angeles"))
                val timerDuration = ChronoUnit.MILLIS.between(currentTime, endTime)

                serviceIntent.putExtra("extra_timer_duration", timerDuration)
            }

            salesToken.image?.let {
                serviceIntent.putExtra("extra_image_url", it)
            }

            serviceIntent.putExtra("extra_text_main", salesToken.salesTokenPushMessage ?: "")
            serviceIntent.putExtra("extra_text_additional", salesToken.message ?: "")

            // startForegroundService is an API 26 platform call that starts the service even while
            // the app is in the background.
            startForegroundService(serviceIntent)

            UserStore.setNeedShowSalesTokenLiveActivity(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Order matters here. The binding is inflated and set before super.onCreate, because
     * containerViewId and mainView read the lateinit binding and would throw
     * UninitializedPropertyAccessException if anything in super.onCreate reads them first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = SeldetraActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The Places key is read from manifest meta-data under "placesKeyValue". Initialization is
        // skipped when Places is already set up, so a recreated activity does not set it up again.
        val appInfo = applicationContext.packageManager
            .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
        val value = appInfo.metaData.getString("placesKeyValue")
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, value ?: "")
        }

        binding.bottomNavigation.setOnItemSelectedListener(onNavigationItemSelectedListener)
        val menu = binding.bottomNavigation.menu
        // Calling the listener directly applies the checked-state colors, clears the back stack
        // and opens the home tab without a user tap.
        onNavigationItemSelectedListener.onNavigationItemSelected(menu.findItem(R.id.navigation_home))
        openHomePage()

        // Any extras on the launch intent are reported through pushOpened. Failures are ignored so
        // startup goes on.
        if (intent.extras != null) {
            try {
                Selrotia.getInstance().pushOpened(intent.extras!!)
            } catch (ex: Exception) {
            }
        }

        readRafflePushNotification()

        // The login screen is opened automatically only for a launch without deep-link data, when
        // no user is signed in and UserStore still asks for registration.
        if (intent.data == null && UserStore.checkUser().not() && UserStore.getNeedShowRegistration()) {
            navigation.openLoginActivity(this, Constant.Main.SIGN_IN_MAIN_REQUEST_CODE, LoginType.TYPE_LOGIN_MAIN, getRemoteConfig())
        }

        // DISPATCH_MODE_CONTINUE_ON_SUBTREE passes the insets animation on to child views too.
        // onProgress runs on every frame of an insets animation, so the bar hides as soon as the
        // IME is visible.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.root,
            object :
                WindowInsetsAnimationCompat.Callback(
                    WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
                )
            {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    // needHideBottomBar takes precedence: a screen that called hideBottomBar keeps
                    // the bar hidden even after the keyboard closes.
                    if (insets.isVisible(WindowInsetsCompat.Type.ime()) || needHideBottomBar) {
                        binding.bottomNavigation.visibility = View.GONE
                    } else {
                        binding.bottomNavigation.visibility = View.VISIBLE
                    }
                    return insets
                }
            }
        )

        openKahunaDeepLink(intent, this@MainSeldetraActivity)
        startAppsFlyer()
        checkShortcutsAction(intent)

        // The !! at checkActiveOnlineRaffle makes a non-null timeout a precondition; a null value
        // throws NullPointerException during onCreate.
        val timeOut = UserStore.getOnlineProductReloadTimeout()

        mainViewModel.let {
            it.checkActiveOnlineRaffle(timeOut!!)
            it.checkNewCMSHomeVersion()
            it.preLoadStoreLocator()

            // Setup observers
            it.unauthorized.observe(this) { handleUnauthorized() }
            it.categoriesLiveData.observe(this) { categoriesUpdated = true }
            // On a confirmed raffle this posts a list refresh on RxBus, shows the server message
            // if there is one, and drops that raffle's pending push data so it is not handled
            // again.
            it.raffleConfirm.observe(this) { data ->
                if (data != null) {
                    showConfirmNotificationStatus(true)
                    data.message?.let { message -> showSuccessfullySnackBar(message) }
                    mainViewModel.removeRafflePushData(data.raffleID)
                }
            }
            it.winConfirm.observe(this) { data ->
                if (data != null) {
                    mainViewModel.removeRafflePushData(data.raffleID)
                    navigation.openRaffleWin(this, data.raffleID.toLong(), true)
                }
            }
            it.onlineProductConfirm.observe(this) { data ->
                if (data != null) {
                    data.message?.let { message -> showSuccessfullySnackBar(message) }
                    mainViewModel.removeRafflePushData(data.raffleID)
                }
            }
            // A null list would throw through the !!. Every item is passed to handleRafflePushData
            // in list order.
            it.rafflePushData.observe(this) { dataList ->
                dataList!!.forEach { data -> handleRafflePushData(data) }
            }
            it.checkVersionInfo.observe(this) {
                cartMergingPresenter?.loadVersionInfo()
                mainViewModel.loadRemoteConfig()
            }
            // Only products whose salesTokenState equals OnlineProductState.WAITING.state are kept
            // for the banner. For example, three products with one WAITING give a one-item list,
            // and setupSalesTokenUI then uses the single-product message.
            it.onlineProductsLiveData.observe(this) { products ->
                activeOnlineProductList = products!!.filter { product ->
                    product.salesTokenState == OnlineProductState.WAITING.state
                }
                checkSalesToken()
                // A pending skip is used up here, so only the one emission after
                // loadOnlineProducts(true) skips loadOnlineRaffleList. An empty product list never
                // triggers it.
                if (isNeedSkipOnlineRaffleListCheck) {
                    isNeedSkipOnlineRaffleListCheck = false
                } else if (products.isNotEmpty()) {
                    mainViewModel.loadOnlineRaffleList()
                }
            }
            it.onlineProductRemoved.observe(this) {
                activeOnlineProductList = null
                handleSalesTokenBannerState(SalesTokenBannerState.HIDDEN)
            }
            it.salesTokenLiveData.observe(this) { tokens ->
                rafflePushSalesTokens = tokens
                handleSalesTokens()
            }
            // Removing a token or refreshing the active list goes back through
            // loadOnlineProducts(false), so the banner and token cache are rebuilt from fresh
            // data.
            it.salesTokenRemoved.observe(this) {
                loadOnlineProducts(false)
            }
            it.checkOnlineActiveList.observe(this) {
                loadOnlineProducts(false)
            }
            it.checkNewCMSVersion.observe(this) { isNewVersion ->
                if (isNewVersion == true) {
                    RxBus.get().post("action_update_left_menu", EventUpdateLeftSideMenu())
                }
            }
            it.activeOnlineList.observe(this) {
                mainViewModel.handleActiveOnlineRaffleList()
            }
            it.braintreeAuthToken.observe(this) { token ->
                initBraintreeClients(token!!)
            }
            it.needRefreshPaymentToken.observe(this) {
                fetchBraintreeAuthToken()
            }
            // The first activation of a sales token. A 401 asks the user to sign in, a 400 opens
            // the cart without activating, and unlisted codes do nothing here.
            it.salesTokenActivationStatus.observe(this) { status ->
                when (status?.stateCode) {
                    SalesTokenActivateStatusCode.ACTIVATE_STATUS_YES -> showSalesTokenActivateStatus(true)
                    SalesTokenActivateStatusCode.ACTIVATE_STATUS_NO -> showSalesTokenActivateStatus(false)
                    SalesTokenActivateStatusCode.ERROR_STATE_401 -> openSalesTokenLogin()
                    SalesTokenActivateStatusCode.ERROR_STATE_400 -> openSalesTokenCart(false)
                    else -> {}
                }
            }
            // Re-activation handling. Codes 410 and 411 remove the first token as expired, which
            // also cancels its worker.
            it.salesTokenReActivationStatus.observe(this) { status ->
                when (status?.stateCode) {
                    SalesTokenActivateStatusCode.ACTIVATE_STATUS_YES -> showSalesTokenReActivateStatus(true)
                    SalesTokenActivateStatusCode.ACTIVATE_STATUS_NO -> showSalesTokenReActivateStatus(false)
                    SalesTokenActivateStatusCode.ERROR_STATE_400 -> openSalesTokenCart(false)
                    SalesTokenActivateStatusCode.ERROR_STATE_410 -> removeSalesToken(true)
                    SalesTokenActivateStatusCode.ERROR_STATE_411 -> removeSalesToken(true)
                    else -> {}
                }
                // Any non-null status other than YES or NO also shows its errorMessage, so 400,
                // 410, 411 and unlisted codes all reach showError when a message is present.
                if (status?.stateCode != SalesTokenActivateStatusCode.ACTIVATE_STATUS_YES
                    && status?.stateCode != SalesTokenActivateStatusCode.ACTIVATE_STATUS_NO
                    && status != null
                ) {
                    status.errorMessage?.let { errorMessage -> showError(errorMessage) }
                }
            }
            // The count is stored before updateProductCount, which reads it back from UserStore.
            it.updatedCartCounter.observe(this) { count ->
                UserStore.setCartTotalItem(count!!)
                updateProductCount(null)
            }
        }
        // A fragment can set a result under this request key, with a RafflePushData parcelable
        // under its bundle key, to confirm a raffle win. A missing parcelable is ignored, and a
        // null token is sent as an empty string.
        supportFragmentManager.setFragmentResultListener(
            "rk_win_confirm_raffle_data",
            this
        ) { _, bundle ->
            val data = BundleCompat.getParcelable(bundle, "bk_win_confirm_raffle_data", RafflePushData::class.java)
            if (data != null) {
                mainViewModel.confirmPushWinRaffle(data, data.token ?: "", uid)
            }
        }

        updateProductCount(null)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The store-locator item is consumed with no action. The cart item opens the cart, and other
     * ids go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_store_locator -> {
                return true
            }

            R.id.action_cart -> {
                navigation.openCartMainFragment(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears the whole back stack, then opens either the native CMS page with id "-1" or the
     * browser page at UserStore.getHomePage(), depending on UserStore.getHomePageIsNative().
     * Exceptions from both steps are ignored.
     */
    override fun openHomePage() {
        try {
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } catch (ex: Exception) {

        }
        try {
            if (UserStore.getHomePageIsNative()) {
                navigation.openCMSPageByPageId(this, "-1", true, true)
            } else {
                navigation.openBrowserPage(this, UserStore.getHomePage(), true)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The toolbar menu action opens the store locator and also checks sales tokens again.
     */
    override fun openMenu() {
        navigation.openStoreLocatorMainNew(this, uiConfig.appInternalName)
        checkSalesToken()
    }

    override fun openSalesTokenCart(needActivateToken: Boolean) {
        navigation.openCartMainFragment(this, needActivateToken)
    }

    fun openSalesTokenLogin() {
        showLoginDialog(this, "Sign in to purchase the product.", Constant.Main.SIGN_IN_ACTIVATE_SALES_TOKEN)
    }

    /**
     * Only the first cached token is reactivated, and only when it has a tokenForBuy. The result
     * arrives through salesTokenReActivationStatus.
     */
    override fun reactivateSalesToken() {
        super.reactivateSalesToken()

        if (rafflePushSalesTokens.isNullOrEmpty().not()) {
            rafflePushSalesTokens!![0].tokenForBuy?.let { token ->
                mainViewModel.reActivateSalesToken(token)
            }
        }
    }

    /**
     * Only the first cached token is removed. Its worker is cancelled only when the token expired,
     * and the banner is hidden even when no token is cached.
     */
    override fun removeSalesToken(isSalesTokenExpired: Boolean) {
        super.removeSalesToken(isSalesTokenExpired)
        if (rafflePushSalesTokens.isNullOrEmpty().not()) {
            if (isSalesTokenExpired) {
                removeSaleTokenWorker(this, rafflePushSalesTokens!![0].id)
            }
            mainViewModel.removeSalesToken(rafflePushSalesTokens!![0], false)
        }
        handleSalesTokenBannerState(SalesTokenBannerState.HIDDEN)
    }

    /**
     * Removes every cached token whose sku or configurableSKU equals any of the given SKUs,
     * cancelling its worker when expired and cancelling notification 200. For example, the SKUs
     * ["A"] against tokens with sku "A" and configurableSKU "A" remove both. The banner is hidden
     * once if at least one token matched.
     */
    override fun removeSalesToken(productsSku: List<String>, isSalesTokenExpired: Boolean) {
        super.removeSalesToken(productsSku, isSalesTokenExpired)
        var isHideBanner = false
        rafflePushSalesTokens?.forEach { salesToken ->
            productsSku.forEach { productSku ->
                if (salesToken.sku == productSku || salesToken.configurableSKU == productSku) {
                    isHideBanner = true
                    if (isSalesTokenExpired) {
                        removeSaleTokenWorker(this, salesToken.id)
                    }
                    mainViewModel.removeSalesToken(salesToken, true)
                    (this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .cancel(200)
                }
            }
        }
        if (isHideBanner) {
            handleSalesTokenBannerState(SalesTokenBannerState.HIDDEN)
        }
    }

    /**
     * Chooses one of three banner modes. If the state is SHOW_LARGE_BANNER and the first cached
     * token has an expirationDate and isShowBanner is true, a green countdown for that token is
     * shown. Otherwise, if WAITING online products exist and the state is still SHOW_LARGE_BANNER,
     * a gray message is shown. In all other cases the banner is hidden.
     */
    override fun setupSalesTokenUI() {
        super.setupSalesTokenUI()
        if (salesTokenBannerState == SalesTokenBannerState.SHOW_LARGE_BANNER
            && rafflePushSalesTokens.isNullOrEmpty().not()
            && rafflePushSalesTokens!![0].expirationDate != null
            && rafflePushSalesTokens!![0].isShowBanner != null
            && rafflePushSalesTokens!![0].isShowBanner == true
        ) {
            binding.msgRaffleSalesToken.visibility = View.VISIBLE
            binding.msgRaffleSalesToken.setSalesTokenTimer(
                rafflePushSalesTokens!![0].salesTokenPushMessage,
                rafflePushSalesTokens!![0].expirationDate!!,
                raffleSalesTokenMessageListener
            )
            binding.msgRaffleSalesToken.setIsGreen()
        } else {
            // The countdown is stopped before the view is reused or hidden, so a timer from an
            // earlier token cannot keep running.
            binding.msgRaffleSalesToken.stop()
            binding.msgRaffleSalesToken.visibility = View.GONE
            if (activeOnlineProductList.isNullOrEmpty() == false &&
                salesTokenBannerState == SalesTokenBannerState.SHOW_LARGE_BANNER
            ) {
                // The elvis binds tighter than >, so a null list counts as size 0, and two or more
                // products choose the many-items message.
                val manyItems = activeOnlineProductList?.size ?: 0 > 1
                // The replace applies only to the else branch, so only the single-product text
                // gets {product_name} filled with the first product's title, or an empty string if
                // that title is null.
                val message = if (manyItems) UserStore.getBubbleManyWaitingMessage()
                else UserStore.getBubbleOneWaitingMessage()
                    .replace(
                        "{product_name}",
                        activeOnlineProductList?.let {
                            it.getOrNull(0)?.title
                        } ?: ""
                    )

                var firstMessage = ""
                var secondMessage = ""
                // The message is split at the first {new_line} into at most two parts; any later
                // marker stays in the second part. For example, "Ready{new_line}Tap here" gives
                // "Ready" and "Tap here". Text with no marker leaves both parts empty.
                if (message.contains("{new_line}") &&
                    message.split(Regex("\\{new_line\\}"), 2).toTypedArray().size == 2
                ) {
                    firstMessage =
                        message.split(Regex("\\{new_line\\}"), 2).toTypedArray()[0]
                    secondMessage =
                        message.split(Regex("\\{new_line\\}"), 2).toTypedArray()[1]
                }

                binding.msgRaffleSalesToken.visibility = View.VISIBLE
                binding.msgRaffleSalesToken.setMessage(
                    firstMessage,
                    secondMessage
                )
                binding.msgRaffleSalesToken.setIsGray()
                binding.msgRaffleSalesToken.setMessageListener(
                    raffleSalesTokenMessageListenerForOnline
                )
            } else {
                binding.msgRaffleSalesToken.visibility = View.GONE
            }
        }
    }

    /**
     * Clears the hide flag but shows the bar only when the keyboard is not visible. If the root
     * insets are unavailable, the keyboard counts as hidden.
     */
    override fun showBottomBar() {
        needHideBottomBar = false
        val isKeyboardShowing = ViewCompat.getRootWindowInsets(binding.root)
            ?.isVisible(WindowInsetsCompat.Type.ime())
            ?: false
        if (isKeyboardShowing.not()) {
            binding.bottomNavigation.visibility = View.VISIBLE
        }
    }

    /**
     * Only a true result posts the raffle-list refresh event on RxBus; false does nothing.
     */
    fun showConfirmNotificationStatus(isConfirmResult: Boolean) {
        if (isConfirmResult) {
            RxBus.get().post("action_raffle_just_update_list", true)
        }
    }

    override fun showError(message: String) {
        Snackbar.make(binding.viewMain, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showProductAddingState(productAddState: ProductAddState?) {}

    /**
     * On success this logs the first cached token's SKU, when there is a token, then shows the
     * green snackbar and opens the cart. A false result does nothing.
     */
    fun showSalesTokenActivateStatus(isActivated: Boolean) {
        if (isActivated) {
            if (rafflePushSalesTokens.isNullOrEmpty().not()) {
                analyticsHelper.eventOnlineSalesTokenActivated(rafflePushSalesTokens!![0].sku)
            }
            showSuccessfulAddSalesTokenProductToCart()
            navigation.openCartMainFragment(this)
        }
    }

    /**
     * Whatever the result, the banner shrinks when a token is cached and the cart opens without
     * activation.
     */
    fun showSalesTokenReActivateStatus(isActivated: Boolean) {
        if (rafflePushSalesTokens.isNullOrEmpty().not()) {
            handleSalesTokenBannerState(SalesTokenBannerState.SHOW_SMALL_BANNER)
        }
        openSalesTokenCart(false)
    }

    /**
     * A duration of 0 is Snackbar.LENGTH_LONG. The !! makes a missing snackbar_text view throw,
     * which is where the text color is set.
     */
    fun showSuccessfulAddSalesTokenProductToCart() {
        val snackBar = Snackbar.make(
            mainView,
            "Item Added to Cart - Proceed to Checkout",
            0
        )
        val snackBarView = snackBar.view
        snackBarView.setBackgroundColor(Color.parseColor("#8eb740"))
        snackBarView.setClickable(false)

        val textView =
            snackBarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        textView.setTextColor(Color.BLACK)

        snackBar.show()
    }

    /**
     * The toolbar argument is not used; the badge lives on the bottom bar's cart item. A stored
     * count of 3 shows a badge of 3, and a count of 0 or below removes the badge.
     */
    override fun updateProductCount(toolbar: SSToolbar?) {
        val count = UserStore.getCartTotalItem()

        if (count > 0) {
            val bottomNavigationView = binding.bottomNavigation

            val badge = bottomNavigationView.getOrCreateBadge(R.id.navigation_cart)
            badge.number = count

        } else {
            val bottomNavigationView = binding.bottomNavigation

            bottomNavigationView.removeBadge(R.id.navigation_cart)

        }
    }

    /**
     * Listener for the green countdown banner. Closing the message shrinks the banner, the timer
     * ending removes the first token without cancelling its worker, and the cart action shrinks
     * the banner and opens the cart with activation.
     */
    private var raffleSalesTokenMessageListener = object : RaffleSalesTokenMessageListener {
        override fun actionCloseSalesTokenMessage() {
            handleSalesTokenBannerState(SalesTokenBannerState.SHOW_SMALL_BANNER, true)
        }

        override fun actionCloseTimer() {
            removeSalesToken(false)
        }

        override fun actionOpenCartWithToken() {
            handleSalesTokenBannerState(SalesTokenBannerState.SHOW_SMALL_BANNER)
            openSalesTokenCart(true)
        }
    }

    /**
     * Listener for the gray waiting-products message. It matches the countdown listener except the
     * main action, which opens the raffle start screen instead of the cart.
     */
    private var raffleSalesTokenMessageListenerForOnline = object : RaffleSalesTokenMessageListener {
        override fun actionCloseSalesTokenMessage() {
            handleSalesTokenBannerState(SalesTokenBannerState.SHOW_SMALL_BANNER, true)
        }

        override fun actionCloseTimer() {
            removeSalesToken(false)
        }

        override fun actionOpenCartWithToken() {
            navigation.openRaffleStart(this@MainSeldetraActivity)
        }
    }

    companion object {
        private const val TAG = "MainStore"
    }
}
