/*
 * Builds and drives the account menu screen. refresh chooses a list of menu entries from the
 * configured app name, the login state and the debug flag, and hands it to the view model for the
 * Compose content to render. A tapped entry comes back through the view model's
 * selectedAccountOption stream into handleMenuItemClick, which maps each numeric item id to a
 * navigation call, a camera permission request, a support email dialog or the sign-out flow. For
 * one app, sign-out first asks the view model about an active drawing. Its confirmSignOut answer
 * then picks one of three warning dialogs, and accepting any of them ends in showSignOut.
 */
package com.seldetra.core.android.profile.accountMainList

import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.listener.WarningDialogListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyViewType
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.fondesa.kpermissions.PermissionStatus
import kotlinx.coroutines.launch
import com.fondesa.kpermissions.request.PermissionRequest
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import androidx.fragment.app.setFragmentResultListener

/**
 * Hilt injects UIConfig during attach, before onViewCreated runs, so every method reached from the
 * view lifecycle can read it. viewModels() scopes the view model to this fragment.
 */
@AndroidEntryPoint
class AccountMainListFragment : Hilt_AccountMainListFragment() {
    /**
     * Supplies the app name that picks the menu contents and the sign-out behaviour, and the
     * customer service email address.
     */
    @Inject
    lateinit var UIConfig: UIConfig
    /**
     * Public because the Compose content reads it directly to render the list and forward
     * selections.
     */
    val viewModel: AccountMainListViewModel by viewModels()

    /**
     * Shared by all three sign-out warning dialogs. Declining leaves the user signed in; accepting
     * runs the full sign-out.
     */
    private val raffleWarningDialogListener: WarningDialogListener = object : WarningDialogListener {
        override fun enterNo() {
        }

        override fun enterYes() {
            showSignOut()
        }
    }

    /**
     * Takes the first remote-config CMS block whose screenId is "account" and whose isEnabled is
     * exactly true, so a null flag counts as off. Nothing loads if there is no config, no match,
     * or no blockId on the match.
     */
    private fun loadCMSBLocks() {
        val cmsBlock = (activity as BaseActivity)
            .getRemoteConfig()?.data?.cmsBlocks?.firstOrNull { it.screenId == "account" && it.isEnabled == true }
        cmsBlock?.blockId?.let { viewModel.loadTopCmsBlock(id = it) }
    }

    /**
     * Dispatches a selected entry by its itemId. A null selection returns at once, and an id with
     * no branch, such as 10 or 20, does nothing.
     */
    private fun handleMenuItemClick(accountMainItem: AccountMainItem?) {
        val item = accountMainItem ?: return
        // resolved only by the branches that navigate
        val baseAct by lazy { activity as BaseActivity }
        val navigator by lazy { baseAct.navigation }

        when (item.itemId) {
            1 -> navigator.openMyAccountInAppMessages(baseAct)
            2 -> navigator.openMyAccountMyOrders(baseAct)
            3 -> navigator.openMyAccountWishList(baseAct)
            4 -> navigator.openMyAccountInformation(baseAct)
            5 -> navigator.openMyAccountAddressBookList(baseAct)
            6 -> navigator.openMyAccountStoreCredit(baseAct)
            7 -> navigator.openMyAccountChangePasswordFragment(baseAct)
            8 -> navigator.openMyAccountRewardsPoint(baseAct)
            9 -> navigator.openRaffleStart(baseAct)
            12 -> navigator.openMyAccountOldSystemArchiveOrders(baseAct)
            // Requests CAMERA through kpermissions on the view's lifecycle scope. The scanner
            // opens only when every permission is granted; a permanent denial or a rationale
            // result is silently ignored.
            11 -> viewLifecycleOwner.lifecycleScope.launch {
                val permissionHelper = permissionsBuilder(Manifest.permission.CAMERA).build()
                val permissionCallback = object : PermissionRequest.Listener {
                    override fun onPermissionsResult(permissions: List<PermissionStatus>) {
                        // The result can arrive after the fragment is detached, so the activity is
                        // used only while isAdded, and even then through a safe cast.
                        if (isAdded) {
                            when {
                                permissions.anyPermanentlyDenied() -> { }
                                permissions.anyShouldShowRationale() -> { }
                                permissions.allGranted() -> {
                                    val activity = getActivity() as? BaseActivity
                                    activity?.openQrScanner()
                                }
                            }
                        }
                        // Runs in every outcome, so the listener stays on the request for exactly
                        // one result.
                        permissionHelper.removeListener(this)
                    }
                }
                permissionHelper.addListener(permissionCallback)
                permissionHelper.send()
            }
            // Confirms before passing the configured customer service address to the navigator's
            // email sender. The button colours are set in the show listener because AlertDialog
            // hands out its buttons only once the dialog is shown.
            13 -> {
                val alert = AlertDialog.Builder(requireContext())
                alert.setTitle("Contact Support")
                alert.setMessage("Do you want to send an email to our support team?")
                alert.setPositiveButton("Ok") { dialogInterface, _ ->
                    val addressRecipient = this.UIConfig.customerServiceEmail
                    navigator.sendEmail(addressRecipient, baseAct)
                    dialogInterface.dismiss()
                }
                alert.setNegativeButton("Cancel") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                val dialog = alert.create()
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(dialog.context.getColor(
                        R.color.colorAccent))
                }
                dialog.show()
            }
            14 -> navigator.openLoyaltyCard(baseAct)
            // Goes to seller onboarding while UserStore says the seller profile still needs
            // showing, and otherwise straight to the consignment list.
            15 -> {
                if (UserStore.isNeedShowSellerProfile()) {
                    navigator.openOnboardSellerProfile(baseAct)
                } else {
                    navigator.openMyConsignment(baseAct)
                }
            }
            // Guests are sent to the main login with request code 245 instead of to the seller
            // products screen.
            16 -> {
                if (UserStore.checkUser()) {
                    navigator.openSellerProducts(baseAct, null)
                } else {
                    navigator.openLoginActivity(
                        baseAct,
                        245,
                        LoginType.TYPE_LOGIN_MAIN,
                        baseAct.getRemoteConfig())
                }
            }
            17 -> navigator.openAccessibilityStatemant(baseAct)
            18 -> navigator.openDeleteAccountDialog(baseAct)
            19 -> {
                // Only "Seldetra" asks the view model about an active raffle first. Other apps sign
                // out immediately with no warning dialog.
                if (this.UIConfig.appInternalName == "Seldetra") {
                    // The answer arrives later through confirmSignOut and is handled by
                    // handleSignOutRequest.
                    viewModel.checkUserHasActiveRaffle()
                } else {
                    showSignOut()
                }
            }
            21 -> navigator.openLoyaltyRewardsInformation(baseAct)
            22 -> navigator.openLoyaltyBalanceHistory(baseAct, LoyaltyViewType.ALL)
            23 -> navigator.openNewsletterSubscription(baseAct)
            // Opens only in debug mode. refresh adds this entry only in debug mode too, so a tap
            // does nothing if debug mode was switched off after the list was built.
            24 -> if (UserStore.getDebugModeStatus()) {
                navigator.openMyAccountSettingsFragment(baseAct)
            }
            25 -> {
                navigator.openStoreLocatorMainNew(baseAct, this.UIConfig.appInternalName)
            }
            26 -> {
                if (UserStore.getDebugModeStatus()) {
                    navigator.openConsentLargeDialog(baseAct)
                }
            }
        }
    }

    /**
     * Passes unauthorized responses from the view model to the activity's handler.
     */
    private fun handleUnauthorizedResponse(message: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    /**
     * A sales token counts as current when the activity's banner state is set and not HIDDEN. When
     * disabled is true, a current token shows the product warning and no token signs out at once.
     * When disabled is false, a current token shows the combined drawing and product message and
     * no token shows the drawing warning. Example: disabled false with state HIDDEN leads to
     * showRaffleDialog.
     */
    private fun handleSignOutRequest(disabled: Boolean) {
        val baseAct = requireActivity() as BaseActivity
        val hasCurrentToken = baseAct.salesTokenBannerState != null &&
                baseAct.salesTokenBannerState != SalesTokenBannerState.HIDDEN
        if (disabled) {
            if (hasCurrentToken) {
                showSalesTokenDialog()
            } else {
                showSignOut()
            }
        } else {
            if (hasCurrentToken) {
                showRaffleAndSalesTokenMessage()
            } else {
                showRaffleDialog()
            }
        }
    }

    /**
     * Rebuilds the whole menu on each call. It clears what the view model has loaded, reads login
     * and debug state from UserStore, then sets one list chosen by app name.
     */
    private fun refresh(needsRefresh: Boolean) {
        viewModel.resetLoadedInfo()

        val isLogin = UserStore.checkUser()
        val isDebugModeOn = UserStore.getDebugModeStatus()

        // Each entry takes an id, an icon, a title and a section. handleMenuItemClick switches on
        // the id, and the section here is "ACCOUNT" or "SUPPORT".
        val dashboard =
            AccountMainItem(2, R.drawable.ic_menu_orders, "Orders", "ACCOUNT")
        val inMessages =
            AccountMainItem(1, R.drawable.ic_menu_messages, "Notifications", "ACCOUNT")
        val addressBook =
            AccountMainItem(5, R.drawable.ic_menu_address_book, "Address Book", "ACCOUNT")
        val loyalty =
            AccountMainItem(14, R.drawable.ic_menu_loyalty_cart, "Loyalty Card", "ACCOUNT")
        val myConsignment =
            AccountMainItem(15, R.drawable.ic_listing_menu, "Listing", "ACCOUNT")
        val sellItem =
            AccountMainItem(16, R.drawable.ic_menu_items_for_sell, "Items for Sell", "ACCOUNT")
        val contactUs = AccountMainItem(
            13,
            R.drawable.ic_contact_support,
            "Customer Service",
            "SUPPORT"
        )
        val accessibility =
            AccountMainItem(17,
                R.drawable.ic_accessibility_1,
                "Accessibility Statement",
                "SUPPORT")
        val raffle =
            AccountMainItem(9, R.drawable.ic_drawing, "Drawings", "ACCOUNT")
        val accountInformation = AccountMainItem(4,
            R.drawable.ic_account_information,
            "Account Information",
            "ACCOUNT")
        val newsletterSubscription =
            AccountMainItem(23, R.drawable.ic_newsletter_sub, "Newsletter Subscriptions", "ACCOUNT")
        val wishList =
            AccountMainItem(3, R.drawable.ic_wishlist_menu, "Wish List", "ACCOUNT")
        val storeCredit =
            AccountMainItem(6, R.drawable.ic_storecredit, "Store Credit", "ACCOUNT")
        val rewardPoints =
            AccountMainItem(21, R.drawable.ic_storecredit, "Reward Points", "ACCOUNT")
        val loyaltyHistory =
            AccountMainItem(22, R.drawable.account_icon_history, "Reward Points History", "ACCOUNT")
        val deleteAccount = AccountMainItem(
            18,
            R.drawable.ic_delete_menu,
            "Delete Account",
            "SUPPORT")
        // Unlike every other entry, sign-out has an empty section and passes the extra true
        // argument.
        val signOut =
            AccountMainItem(19, R.drawable.ic_menu_exit, "Sign Out", "", true)
        val storeList =
            AccountMainItem(25, R.drawable.icon_store_locator_bar_svg, "Store Locator", "SUPPORT")
        val privacyChoices = AccountMainItem(26, R.drawable.privacy_test, "Your Privacy Choices", "SUPPORT")
        val qRScanner =
            AccountMainItem(11, R.drawable.ic_qr_scanner, "QR-Scanner", "SUPPORT")
        // Shares id 25 with storeList, so both open the store locator. They differ only in
        // section: ACCOUNT for signed-in users, SUPPORT for guests.
        val storeLocatorTop =
            AccountMainItem(25, R.drawable.icon_store_locator_bar_svg, "Store Locator", "ACCOUNT")
        val phoneSettings =
            AccountMainItem(24, R.drawable.ic_settings_24, "Settings", "SUPPORT")


        // Only four app names have a branch. Any other name leaves setAccountOptionsList uncalled
        // after the reset.
        when {
            this.UIConfig.appInternalName == "VNDS" -> {
                // Signed-in users of this app also start user and seller profile loads before the
                // list is set.
                if (isLogin) {
                    viewModel.loadUserProfile()
                    viewModel.loadSellerProfile()
                    viewModel.setAccountOptionsList(
                        arrayListOf(
                            dashboard,
                            inMessages,
                            addressBook,
                            myConsignment,
                            qRScanner,
                            accessibility,
                            deleteAccount,
                            signOut))
                } else {
                    viewModel.setAccountOptionsList(
                        arrayListOf(qRScanner, inMessages, accessibility))
                }
            }
            this.UIConfig.appInternalName == "Seldetra" -> {
                if (isLogin) {
                    viewModel.setAccountOptionsList(
                        arrayListOf(
                            loyalty,
                            accountInformation,
                            dashboard,
                            raffle,
                            storeLocatorTop,
                            storeCredit,
                            addressBook,
                            wishList,
                            inMessages,
                            newsletterSubscription,
                            qRScanner,
                            contactUs,
                            accessibility,
                            deleteAccount,
                            signOut
                        ).apply {
                            // Debug mode appends Settings after Sign Out, so a signed-in user with
                            // debug on gets 16 entries instead of 15.
                            if (isDebugModeOn) {
                                add(phoneSettings)
                            }
                        })
                } else {
                    viewModel.setAccountOptionsList(
                        arrayListOf(storeList, qRScanner, contactUs, accessibility).apply {
                            if (isDebugModeOn) {
                                add(phoneSettings)
                            }
                        })
                }
            }
            this.UIConfig.appInternalName == "Plndr" -> {
                if (isLogin) {
                    viewModel.setAccountOptionsList(
                        arrayListOf(
                            inMessages,
                            dashboard,
                            wishList,
                            accountInformation,
                            newsletterSubscription,
                            addressBook,
                            storeCredit,
                            contactUs,
                            accessibility,
                            deleteAccount,
                            signOut
                        ).apply {
                            if (isDebugModeOn) {
                                add(phoneSettings)
                            }
                        })
                } else {
                    // Guests of this app see only notifications, customer service and
                    // accessibility, with no debug Settings entry.
                    viewModel.setAccountOptionsList(
                        arrayListOf(inMessages, contactUs, accessibility))
                }
            }
            this.UIConfig.appInternalName == "Karmaloop" -> {
                if (isLogin) {
                    viewModel.setAccountOptionsList(
                        arrayListOf(
                            inMessages,
                            dashboard,
                            wishList,
                            accountInformation,
                            newsletterSubscription,
                            addressBook,
                            storeCredit,
                            rewardPoints,
                            loyaltyHistory,
                            contactUs,
                            accessibility,
                            deleteAccount,
                            signOut
                        ).apply {
                            if (isDebugModeOn) {
                                add(phoneSettings)
                            }
                        })
                } else {
                    viewModel.setAccountOptionsList(
                        arrayListOf(inMessages, contactUs, accessibility))
                }
            }
        }
    }

    /**
     * Used when both a drawing entry and a current sales token are at stake. This message is built
     * here, while the single-cause dialogs take their text from UserStore.
     */
    private fun showRaffleAndSalesTokenMessage() {
        val message = "You are currently enrolled in a drawing. " +
                "Only one entry per device is allowed. " +
                "By logging out you may lose your entry.\n\n" +
                "You still have a product to purchase. " +
                "If you log out, you may not be able to purchase this product."

        val baseAct = requireActivity() as BaseActivity
        baseAct.showWarningDialog(
            baseAct,
            "Continue Logging Out?",
            message,
            "Continue",
            "Cancel",
            raffleWarningDialogListener)
    }

    private fun showRaffleDialog() {
        val message = UserStore.getSignOutActiveDrawingWarning()

        val baseAct = requireActivity() as BaseActivity
        baseAct.showWarningDialog(
            baseAct,
            "Continue Logging Out?",
            message,
            "Continue",
            "Cancel",
            raffleWarningDialogListener)
    }

    /**
     * Only the message source differs from showRaffleDialog; Continue still signs out through the
     * shared listener.
     */
    private fun showSalesTokenDialog() {
        val message = UserStore.getSingOutActiveProductWarning()

        val baseAct = requireActivity() as BaseActivity
        baseAct.showWarningDialog(
            baseAct,
            "Continue Logging Out?",
            message,
            "Continue",
            "Cancel",
            raffleWarningDialogListener)
    }

    /**
     * Rebuilds the menu after a login flow returns, so entries that depend on login state appear.
     * Every result code rebuilds the same way.
     */
    fun onRefreshAfterAuth(resultCode: Int) {
        refresh(false)
    }

    /**
     * Builds the list, preloads saved profiles for one app, attaches the view model observers and
     * the seller-products result listener, and finally loads the CMS block.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh(false)
        // These saved profiles load in addition to the fresh loads that refresh starts for
        // signed-in users.
        if (this.UIConfig.appInternalName == "VNDS") {
            viewModel.loadSavedSellerProfile()
            viewModel.loadSavedUserProfile()
        }

        observe(viewModel.unauthorized, ::handleUnauthorizedResponse)

        // refresh the list when coming back from the seller products screen
        setFragmentResultListener("rk_seller_product_back") { key, _ ->
            refresh(true)
        }

        // Taps in the Compose list reach this handler through the view model rather than through a
        // direct click callback.
        observe(viewModel.selectedAccountOption, ::handleMenuItemClick)
        observe(viewModel.confirmSignOut, ::handleSignOutRequest)

        loadCMSBLocks()
    }

    /**
     * Shows the activity's login dialog with the 401 unauthorized text and request code 229.
     */
    fun openLogin() {
        (requireActivity() as BaseActivity).showLoginDialog(
            requireActivity() as BaseActivity,
            (requireActivity() as BaseActivity).getString(R.string.error_account_401_unauthorized),
            229)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Lets the view model adjust toolbar state after the base setup has run.
        viewModel.updateToolbar()
    }

    /**
     * Final step of every sign-out path: logs out, confirms with a snackbar, then navigates home.
     */
    fun showSignOut() {
        (activity as BaseActivity).logOut()
        (activity as BaseActivity).showSuccessfullySnackBar(
            "Logout Successful")
        (activity as BaseActivity).openHomePage()
    }

    /**
     * Returns a ComposeView whose content reads the activity's remote config and listeners when it
     * is composed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            AccountMainListFragmentContent(
                fragment = this@AccountMainListFragment,
                appConfig = (activity as BaseActivity).getRemoteConfig(),
                htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener,
                cmsPageInterface = (activity as BaseActivity).cmsPageListener,
                showBackButton = false
            )
        }
    }

    companion object {
        const val TAG = "tg_account_main_list"

        /**
         * Attaches an empty arguments bundle, so the fragment's arguments are never null.
         */
        @JvmStatic
        fun newInstance(): AccountMainListFragment {
            return AccountMainListFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
