/*
 * Connects CheckoutFragment to the CheckoutPage composable. The page takes the fragment's view
 * model and uiConfig. Each callback is a lambda that forwards to a fragment action, or to the host
 * activity for sign-in, toolbar setup and error snackbars.
 */
package com.seldetra.core.android.checkout

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.utils.Constant

/**
 * The checkout page of [fragment]: the page reads the fragment's view model and every user action
 * goes to the fragment's handler for it. It is pushed over the cart, which its surface covers.
 */
@Composable
fun CheckoutScreen(
    fragment: CheckoutFragment,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface,
) {
    // Throws if the host is not a BaseActivity. It is evaluated again whenever this composable
    // recomposes.
    val activity = fragment.requireActivity() as BaseActivity
    // Toolbar setup always passes true for both flags. Sign-in opens the login activity with the
    // main sign-in request code and the activity's remote config. The payment, coupon, shipping
    // method, product and newsletter callbacks pass the page's value straight on, and the pickup
    // callback passes both method and store.
    Surface { CheckoutPage(
        viewModel = fragment.viewModel,
        setupBackToolbarDefaults = { toolbar ->
            activity.setupBackToolbarDefaults(toolbar, fragment, true, true)
        },
        clickableHtmlTextViewListener = clickableHtmlTextViewListener,
        cmsPageInterface = cmsPageInterface,
        onSignIn = {
            activity.navigation.openLoginActivity(activity, Constant.Main.SIGN_IN_MAIN_REQUEST_CODE, LoginType.TYPE_LOGIN_MAIN, activity.getRemoteConfig())
        },
        onSelectShippingAddress = { fragment.actionSelectShippingAddress() },
        onSelectBillingAddress = { fragment.actionSelectBillingAddress() },
        onSelectStoreForPickup = { fragment.actionSelectPickUpStore() },
        onSelectPaymentMethod = { fragment.actionSelectPaymentsMethod(it) },
        onPlaceOrder = { fragment.actionPlaceOrder() },
        onBack = { fragment.backScreen() },
        onApplyCoupon = { fragment.actionApplyCoupon(it) },
        onSelectShippingMethod = { fragment.actionSelectShippingMethod(it) },
        onSelectPickupMethod = { method, store -> fragment.selectPickupShippingMethod(method, store) },
        onOpenProduct = { fragment.actionOpenProduct(it) },
        onCheckSubscribeToNewsletter = { fragment.actionCheckSubscribeToNewsletter(it) },
        onSelectShippingAndBillingSame = { fragment.actionUseBillingAsShipping() },
        onSeeRequirements = { fragment.actionOpenPickupDescription() },
        uiConfig = fragment.uiConfig,
        onShowError = { message -> activity.showErrorSnackBar(message) },
    ) }
}
