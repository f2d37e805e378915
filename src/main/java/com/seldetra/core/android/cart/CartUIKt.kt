/*
 * Builds the Compose pieces of the shopping cart: the page shell, one row per cart item, two
 * rewards banners, the order total, the shipping summary and the alternate payment buttons.
 * CartPage reads LiveData and flow state from CartViewModelNew and passes most of it to
 * CartPageRefreshBox inside a pull-to-refresh container. CartPage owns three MutableState flags
 * (shipping sheet, coupon dialog, refresh spinner) and passes the holders themselves, so both
 * sides see the same values. CartUIProducts turns each CartProductItem into a CartUIProduct row,
 * which reports quantity, removal and wishlist actions through per-product callbacks. View-based
 * widgets are hosted through AndroidView.
 */
package com.seldetra.core.android.cart

import android.text.Html
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.MagentoOptionDTO
import com.seldetra.core.android.cart.model.RewardsEarn
import com.seldetra.core.android.checkout.CheckoutUIDivider
import com.seldetra.core.android.checkout.CheckoutUITitleSubtitle
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.productNameNoColor
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.utils.UserStore
import app.checkout.compose.AppTheme
import components.CouponInputDialog
import components.LogoButton
import app.checkout.compose.TextBlock
import app.checkout.compose.AppButton
import components.ShippingEstimateSheet
import app.checkout.compose.primaryFontFamily
import inputdialog.InputDialogConfirmed
import inputdialog.InputDialogDismissed
import shippingestimate.ShippingEstimateCancelled
import shippingestimate.ShippingEstimateSelected
import java.util.Locale

/**
 * Renders only the empty-cart state inside AppTheme with a no-op button handler, so it needs no
 * view model or cart data.
 */
@Composable
fun CartUIPreview() {
    AppTheme {
        CartEmptyState(onContinueShopping = {})
    }
}

/**
 * Draws a fixed 60dp row with a tinted rewards image and a grey text panel. The text depends on
 * two nullable inputs. With a user, the earn sentence appears only when earn is present, and the
 * user's balance always follows it. Without a user, only the earn sentence and the
 * registered-users note appear. So a null user together with a null earn leaves the panel blank.
 */
@Composable
fun CartRewardsEarn(modifier: Modifier, earn: RewardsEarn?, user: MagentoUser?) {
    val iconTint: Color = MaterialTheme.colorScheme.primary
    // The two span styles differ only in weight, so alternating them inside one AnnotatedString
    // bolds just the numbers while the rest of the sentence stays regular.
    val boldStyle = SpanStyle(fontSize = 13.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, fontFamily = primaryFontFamily)
    val regularStyle = SpanStyle(fontSize = 13.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Normal, fontFamily = primaryFontFamily)
    Row(modifier = modifier.height(60.dp).fillMaxWidth()) {
        Spacer(modifier = Modifier.width(15.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_rewards_earn),
            contentDescription = "rewards earn",
            modifier = Modifier.fillMaxHeight().width(60.dp),
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            colorFilter = ColorFilter.tint(iconTint)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Box(modifier = Modifier.weight(1f).fillMaxHeight().background(Color(0xFFF2F2F2))) {
            val rewardsText = if (user != null) {
                buildAnnotatedString {
                    if (earn != null) {
                        // String + Any calls toString on points, and a null points value adds
                        // nothing. For example, points 250 and amountText "2.50" give "Earn 250
                        // Reward points ($2.50)." in the logged-in branch.
                        withStyle(boldStyle) { append("Earn " + (earn.points ?: "")) }
                        withStyle(regularStyle) { append(" Reward points ") }
                        // The backslash escapes the dollar sign so it prints as a literal
                        // character instead of starting a string template.
                        withStyle(boldStyle) { append("(\$" + (earn.amountText ?: "") + ").") }
                    }
                    withStyle(regularStyle) { append(" Your balance is ") }
                    withStyle(boldStyle) { append(user.rewardPointBalanceText) }
                    withStyle(regularStyle) { append(" Reward points.") }
                }
            } else {
                buildAnnotatedString {
                    if (earn != null) {
                        withStyle(boldStyle) { append("Earn " + (earn.points ?: "")) }
                        withStyle(regularStyle) {
                            append(" Reward points. This applies only to registered users and may vary when a user is logged in.")
                        }
                    }
                }
            }
            // Line height equals the 13sp font size, so wrapped lines pack tightly and more text
            // fits in the fixed 60dp row.
            Text(
                text = rewardsText,
                modifier = Modifier.fillMaxWidth().align(Alignment.Center).padding(horizontal = 10.dp),
                color = Color.Black,
                fontSize = 13.sp,
                lineHeight = 13.sp
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
    }
}

/**
 * Rounded banner variant that emits nothing at all when earn is null, even for a logged-in user.
 * The text wraps the words "Learn more" in a LEARN_MORE string annotation. ClickableText reports
 * the offset of the tapped character, and only taps inside that annotated range call
 * onOpenLearnMore.
 */
@Composable
fun CartRewardsEarnKL(
    modifier: Modifier = Modifier,
    earn: RewardsEarn?,
    user: MagentoUser?,
    onOpenLearnMore: () -> Unit
) {
    val backgroundColor = Color(0xFFE7EFE5)
    val textColor = Color(0xFF386415)
    val iconBackgroundColor = Color(0xFF386415)
    val boldStyle = SpanStyle(color = textColor, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
    val regularStyle = SpanStyle(color = textColor)
    val linkStyle = SpanStyle(color = textColor, fontWeight = androidx.compose.ui.text.font.FontWeight.Normal, textDecoration = TextDecoration.Underline)
    // Returning here emits no layout, so a missing earn value leaves no empty space in the
    // caller's column. The style values above are plain objects and cost nothing when skipped.
    if (earn == null) return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon box is aligned to the top of the row instead of being centred, so when the text
        // wraps to several lines the star stays beside the first line.
        Box(
            modifier = Modifier
                .padding(top = 2.dp)
                .size(40.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 20.dp, bottomEnd = 20.dp, bottomStart = 8.dp))
                .background(iconBackgroundColor)
                .align(Alignment.Top),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = "Rewards Icon",
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        val rewardsText = if (user != null) {
            buildAnnotatedString {
                withStyle(regularStyle) { append("Check out now and earn ") }
                // Unlike CartRewardsEarn, points is converted with an explicit toString(), and a
                // null value becomes an empty string through the elvis operator.
                withStyle(boldStyle) { append(earn.points?.toString() ?: "") }
                withStyle(regularStyle) { append(" Reward points ") }
                withStyle(boldStyle) { append("(\$" + (earn.amountText ?: "") + ")") }
                withStyle(regularStyle) { append(" for this order. Your balance is ") }
                withStyle(boldStyle) { append(user.rewardPointBalanceText) }
                withStyle(regularStyle) { append(" Reward points. ") }
                // pushStringAnnotation marks the text appended until pop(). The tag and the value
                // are both LEARN_MORE, and the click handler below looks up by tag only, so the
                // value is never read.
                pushStringAnnotation(tag = "LEARN_MORE", annotation = "LEARN_MORE")
                withStyle(linkStyle) { append("Learn more") }
                pop()
            }
        } else {
            buildAnnotatedString {
                withStyle(regularStyle) { append("Check out now and earn ") }
                withStyle(boldStyle) { append(earn.points?.toString() ?: "") }
                withStyle(regularStyle) { append(" Reward points for this order. ") }
                pushStringAnnotation(tag = "LEARN_MORE", annotation = "LEARN_MORE")
                withStyle(linkStyle) { append("Learn more") }
                pop()
                // For guests the registered-users note comes after the link, so the link sits in
                // the middle of the text rather than at the end.
                withStyle(regularStyle) {
                    append(" This applies only to registered users and may vary when a user is logged in.")
                }
            }
        }
        // Querying annotations with start and end both equal to the tapped offset returns only
        // ranges that cover that character. A tap on the point count therefore finds nothing and
        // is ignored.
        ClickableText(
            text = rewardsText,
            modifier = Modifier.weight(1f),
            style = TextStyle(fontSize = 13.sp, fontFamily = primaryFontFamily, lineHeight = 18.sp),
            onClick = { offset ->
                // only clicks on the "Learn more" span open the rewards info
                if (rewardsText.getStringAnnotations("LEARN_MORE", offset, offset).firstOrNull() != null) {
                    onOpenLearnMore()
                }
            }
        )
    }
}

/**
 * Hosts the view-based BaseOrderTotalView. The factory creates the view once with match-parent
 * width and wrap-content height. The update block then reruns setupOrderTotalView on every
 * recomposition that supplies new data, so the view always shows the latest totals.
 */
@Composable
fun BaseOrderTotalViewCompose(data: SeldetraOrderTotalViewData, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> BaseOrderTotalView(context).apply { layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT) } },
        update = { view -> view.setupOrderTotalView(data) },
        modifier = modifier
    )
}

/**
 * Prints one bundle option as "label: value", with each null side becoming empty. For example,
 * label "Color" and a null value give "Color: ".
 */
@Composable
fun BundleOptionView(option: MagentoOptionDTO, color: Color) {
    val label = option.label ?: ""
    val value = option.value ?: ""
    TextBlock(text = "$label: $value", fontSize = 13.sp, color = color)
}

@Composable
fun CartEmptyState(modifier: Modifier = Modifier, onContinueShopping: () -> Unit) {
    // The colour follows the system dark-mode setting, not the MaterialTheme colour scheme, so it
    // is always pure white or pure black.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Outlined.ShoppingBag,
            contentDescription = "Shopping Bag",
            modifier = Modifier.size(70.dp),
            tint = textColor
        )
        Spacer(modifier = Modifier.height(24.dp))
        TextBlock(text = "Your cart is empty", fontSize = 24.sp, color = textColor, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(16.dp))
        TextBlock(
            text = "Looks like you haven't added anything to your cart yet",
            fontSize = 16.sp,
            color = textColor,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        AppButton(
            modifier = Modifier.height(55.dp).fillMaxWidth(),
            text = "CONTINUE SHOPPING",
            onClick = onContinueShopping,
            enabled = true,
            isPrimary = true
        )
    }
}

/**
 * Inflates the button layout once with no parent, so its size comes only from the Compose
 * modifier. While the waiting flag is set, update disables the view and fades it to half opacity.
 * The click listener also checks the flag, so a tap during waiting does nothing. The listener is
 * replaced on every update, so it always uses the latest onClick and flag.
 */
@Composable
private fun GooglePayButton(onClick: () -> Unit, isWaitingForGooglePayToLoad: Boolean = false) {
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.buy_with_googlepay_button, null)
        },
        update = { view ->
            view.isEnabled = !isWaitingForGooglePayToLoad
            view.alpha = if (isWaitingForGooglePayToLoad) 0.5f else 1.0f
            view.setOnClickListener { if (!isWaitingForGooglePayToLoad) onClick() }
        },
        modifier = Modifier.height(60.dp).fillMaxWidth().padding(top = 10.dp).padding(horizontal = 15.dp)
    )
}

/**
 * Draws this option through LogoButton with positional arguments; the waiting flag fills the fifth
 * position. CheckoutButtonsWidget feeds that flag from isLoading, as it does for the other two
 * buttons.
 */
@Composable
private fun AffirmButton(onClick: () -> Unit, isWaitingForGooglePayToLoad: Boolean = false) {
    LogoButton(
        Modifier.fillMaxWidth().height(55.dp).padding(top = 10.dp).padding(horizontal = 15.dp),
        onClick,
        Color.White,
        Color(0),
        isWaitingForGooglePayToLoad,
        false,
        R.drawable.affirm_logo2,
        1,
        Color(0xFF4A4AF4),
        0.dp
    )
}

/**
 * Same LogoButton call shape as AffirmButton; it differs only in background colour, logo drawable,
 * the integer argument and the final colour argument.
 */
@Composable
private fun PaypalButton(onClick: () -> Unit, isWaitingForGooglePayToLoad: Boolean = false) {
    LogoButton(
        Modifier.fillMaxWidth().height(55.dp).padding(top = 10.dp).padding(horizontal = 15.dp),
        onClick,
        Color(0xFFFEC43A),
        Color(0),
        isWaitingForGooglePayToLoad,
        false,
        R.drawable.paypal_logo,
        0,
        Color.Cyan,
        0.dp
    )
}

/**
 * Top-level cart screen. A Column holds the toolbar, an optional loading bar and the
 * pull-to-refresh content. The Box then layers the checkout button, the shipping sheet, the coupon
 * dialog and the merge overlay on top in that order. Shipping selection, address fields and coupon
 * removal go straight to the view model, while other actions are forwarded to the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartPage(
    viewModel: CartViewModelNew,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface,
    onSignIn: () -> Unit,
    onBack: () -> Unit,
    onApplyCoupon: (String) -> Unit,
    onOpenProduct: (CartProductItem) -> Unit,
    uiConfig: UIConfig,
    onShowError: (String) -> Unit,
    onOpenCheckout: () -> Unit,
    onOpenPaypal: () -> Unit,
    onOpenAffirm: () -> Unit,
    onOpenGooglePay: () -> Unit,
    onSelectStoreForPickup: () -> Unit,
    onRemoveProductItem: (CartProductItem) -> Unit,
    onProductMinusQTY: (CartProductItem) -> Unit,
    onProductPlusQTY: (CartProductItem) -> Unit,
    onAddToWishlist: (CartProductItem) -> Unit,
    onRemoveFromWishlist: (CartProductItem) -> Unit,
    onSeeRequirements: () -> Unit,
    onPressEmptyCart: () -> Unit,
    onRefresh: () -> Unit,
    onOpenLearnMoreRewards: () -> Unit
) {
    // Both flags compare appInternalName with fixed app names. Because the two names differ, at
    // most one flag can be true for a given config.
    val isAlternateStore = uiConfig.appInternalName == "Plndr"
    val showRewardsBanner = uiConfig.appInternalName == "Karmaloop"
    // These values are read directly from UserStore during composition rather than through the
    // view model's observed state.
    val infoPickupMessageInstock = UserStore.getInfoPickupMessageInstock()
    val infoPickupMessageOutstock = UserStore.getInfoPickupMessageOutstock()
    val checkUser = UserStore.checkUser()
    // Each observeAsState value stays null until its LiveData emits, which is why later code
    // null-checks them. collectAsState with no initial value requires a StateFlow, so the wishlist
    // always has a current value.
    val cmsBlockTopListItems by viewModel.cmsBlockTopListItems.observeAsState()
    val cmsBlockSunbitListItems by viewModel.cmsBlockSunbitListItems.observeAsState()
    val shippingAddress by viewModel.shippingAddress.observeAsState()
    val selectedShippingMethodItem by viewModel.selectedShippingMethodItem.observeAsState()
    val expediteShippingMethod by viewModel.expediteShippingMethod.observeAsState()
    val cartTotal by viewModel.cartTotal.observeAsState()
    val availableShippingMethod by viewModel.availableShippingMethod.observeAsState()
    val storeLocator by viewModel.storeLocator.observeAsState()
    val productItems by viewModel.productItems.observeAsState()
    val wishListShort by viewModel.wishListShortLiveData.collectAsState()
    val countries by viewModel.countries.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState()
    val errorMessage by viewModel.errorMessage.observeAsState()
    // The holders are kept as separate values because CartPageRefreshBox receives them directly.
    // The delegated vars below read and write the same holders.
    val showShippingMethodPopup = remember { mutableStateOf(false) }
    var showShippingEstimate by showShippingMethodPopup
    val showEnterPromoCodePopup = remember { mutableStateOf(false) }
    var showCouponCode by showEnterPromoCodePopup
    val isRefreshingLocal = remember { mutableStateOf(false) }
    var isRefreshing by isRefreshingLocal
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // Null and empty product lists both count as an empty cart.
    val isCartEmpty = productItems.isNullOrEmpty()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The factory runs only once, so setupBackToolbarDefaults configures the toolbar only
            // at creation. With no update block, later recompositions leave the toolbar unchanged.
            AndroidView(
                factory = { context ->
                    SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)).also { toolbar ->
                        setupBackToolbarDefaults(toolbar)
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
            // isLoading comes from LiveData as a nullable Boolean; comparing it with true treats
            // null as not loading.
            if (isLoading == true) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // This composable only ever sets the refresh flag to true before calling onRefresh;
            // the same isRefreshingLocal holder is handed to CartPageRefreshBox below. The 70dp
            // bottom padding leaves room for the overlaid checkout button, which takes 55dp of
            // height plus 10dp of bottom padding, so the last item is not hidden under it.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = {
                    isRefreshing = true
                    onRefresh()
                },
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(bottom = if (viewModel.showCheckoutButton) 70.dp else 0.dp)
            ) {
                // The arguments are positional, so their order must match CartPageRefreshBox's
                // parameter list exactly. A swap between same-typed callbacks would still compile.
                // Null pickup messages from UserStore are passed as empty strings.
                CartPageRefreshBox(
                    isLoading, isRefreshingLocal, isCartEmpty, onPressEmptyCart, textColor, showRewardsBanner,
                    onOpenLearnMoreRewards, infoPickupMessageInstock ?: "", infoPickupMessageOutstock ?: "",
                    onOpenProduct, onProductMinusQTY, onProductPlusQTY, onRemoveProductItem, onAddToWishlist,
                    onRemoveFromWishlist, checkUser, isAlternateStore, viewModel, onOpenGooglePay, onOpenPaypal,
                    onOpenAffirm, cartTotal, cmsBlockTopListItems, clickableHtmlTextViewListener, cmsPageInterface,
                    productItems, wishListShort, selectedShippingMethodItem, cmsBlockSunbitListItems,
                    showShippingMethodPopup, showEnterPromoCodePopup
                )
            }
        }
        // The checkout button is a child of the outer Box rather than the Column, so it floats at
        // the bottom over the list. It shows its loading state while isLoading is true but stays
        // enabled.
        if (viewModel.showCheckoutButton) {
            AppButton(
                modifier = Modifier
                    .height(55.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .padding(bottom = 10.dp)
                    .align(Alignment.BottomCenter),
                text = "Proceed to Checkout".uppercase(Locale.ROOT),
                onClick = onOpenCheckout,
                enabled = true,
                isLoading = isLoading == true,
                isPrimary = true
            )
        }

        // The sheet receives the current country, state and zip field values together with the
        // matching view model setters. Choosing a method hides the sheet first and then hands the
        // chosen shipping method to the view model. Both the dismiss lambda and
        // ShippingEstimateCancelled only hide the sheet. Null countries are passed as an empty
        // list.
        if (showShippingEstimate) {
            ShippingEstimateSheet(
                countries ?: emptyList(),
                availableShippingMethod,
                storeLocator?.storeLocators,
                selectedShippingMethodItem,
                expediteShippingMethod,
                uiConfig,
                shippingAddress,
                viewModel.countryField,
                viewModel.stateField,
                viewModel.zipCodeField,
                { showShippingEstimate = false },
                { result ->
                    when (result) {
                        is ShippingEstimateSelected -> {
                            showShippingEstimate = false
                            viewModel.onSetSelectedShippingMethod(result.selection.shippingMethod)
                        }
                        ShippingEstimateCancelled -> showShippingEstimate = false
                    }
                },
                onSeeRequirements,
                onShowError,
                { addressBookItem -> viewModel.onSetShippingAddress(addressBookItem) },
                viewModel::onSetCountryField,
                viewModel::onSetStateField,
                viewModel::onSetZipCodeField
            )
        }

        // The dialog's mode comes from cartTotal.couponCode. A non-empty code means a coupon is
        // applied, so the field is read-only, the button cancels the coupon and the amount is
        // shown. A null or empty code gives an editable field and an apply button.
        if (showCouponCode) {
            val couponCode = cartTotal?.couponCode
            val isCouponEmpty = couponCode.isNullOrEmpty()
            val isCouponApplied = !isCouponEmpty
            val buttonText = if (!isCouponEmpty) {
                "CANCEL Coupon Code".uppercase(Locale.ROOT)
            } else {
                "APPLY Coupon Code".uppercase(Locale.ROOT)
            }
            // For example, couponCodeValueText "5.00" gives "Amount applied: $5.00". A set code
            // with null amount text shows "$0.0".
            val amountText = if (!isCouponEmpty) {
                "Amount applied: \$" + (cartTotal?.couponCodeValueText ?: "0.0")
            } else {
                null
            }
            val message = if (!isCouponEmpty) "Coupon Code have been applied" else null
            // With no coupon, the prompt text itself is passed as the field's starting value
            // instead of an empty string.
            val inputText = if (!isCouponEmpty) cartTotal?.couponCode ?: "" else "Enter a Coupon Code"
            CouponInputDialog(
                title = "Coupon Code".uppercase(Locale.ROOT),
                message = message,
                buttonText = buttonText,
                value = inputText,
                subMessage = amountText,
                onDismiss = { showCouponCode = false },
                onResult = { result ->
                    when (result) {
                        is InputDialogConfirmed -> {
                            // an applied coupon is removed, otherwise the entered one is applied
                            if (!isCouponApplied) {
                                onApplyCoupon(result.value)
                            } else {
                                viewModel.deletePromoCode()
                            }
                        }
                        // Both result types fall through to the line that closes the dialog, so
                        // confirming also hides it.
                        InputDialogDismissed -> {}
                    }
                    showCouponCode = false
                },
                isEditable = isCouponEmpty
            )
        }

        // While cartMeringInProcess is true, a half-transparent black layer with a spinner fills
        // the whole Box. It is the last child drawn, so it sits above the button, the sheet and
        // the list.
        if (viewModel.cartMeringInProcess) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }
    }
}

/**
 * One cart line with swipe-to-delete, a quantity stepper and an options sheet. Two removal paths
 * both end in onRemove. A right-to-left swipe asks for confirmation in a dialog, while the sheet's
 * Remove calls onRemove directly. Wishlist membership is found by matching sku against
 * wishlistShort, and the sheet uses it to choose between adding and removing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartUIProduct(
    modifier: Modifier = Modifier,
    imageUrl: String,
    brand: String,
    productName: String,
    productColor: String,
    size: String?,
    quantity: Int,
    price: String,
    sku: String,
    message: String? = null,
    selectedShippingMethod: ShippingMethodItem? = null,
    wishlistShort: List<WishListShort>? = null,
    availableForPickUp: Boolean?,
    isExpired: Boolean,
    textInStock: String,
    textOutStock: String,
    sizes: String? = null,
    bundleMetadata: List<MagentoOptionDTO>? = null,
    isLoading: Boolean = false,
    isLoggedIn: Boolean = false,
    onMinusQty: () -> Unit = {},
    onPlusQty: () -> Unit = {},
    onRemove: () -> Unit = {},
    onAddToWishlist: () -> Unit = {},
    onRemoveFromWishlist: () -> Unit = {}
) {
    val isDark = isSystemInDarkTheme()
    val secondaryTextColor = Color(if (isDark) 0xE5E5EAFF else 0xFF878787)
    val textColor = if (isDark) Color.White else Color.Black
    var showOptionsSheet by remember { mutableStateOf(false) }
    var showRemoveDialog by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val titleColor = if (isDark) Color.White else Color(0xFF1C1C1E)
    val cardBackgroundColor = Color(if (isDark) 0xFF2C2C2E else 0xFFF2F2F7)
    val borderColor = Color(if (isDark) 0xFF48484A else 0xFFD1D1D6)
    val hintColor = Color(if (isDark) 0xFF8E8E93 else 0xFFC7C7CC)
    // A null wishlist or no matching entry gives false. For example, sku "A1" against entries "A1"
    // and "B2" gives true.
    val isInWishlist = wishlistShort?.any { it.sku == sku } == true

    // swiping never dismisses the row, it only asks for confirmation
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { dismissValue ->
            when (dismissValue) {
                // Returning false below rejects every new value, so the box springs back to
                // Settled. The row stays in place until the caller's onRemove actually removes the
                // product from the list.
                SwipeToDismissBoxValue.EndToStart -> showRemoveDialog = true
                SwipeToDismissBoxValue.StartToEnd, SwipeToDismissBoxValue.Settled -> {}
            }
            false
        },
        positionalThreshold = { distance -> distance * 0.25f }
    )

    // The two Boolean arguments after the modifier turn off start-to-end swipes and allow only
    // end-to-start ones. With the 0.25 positional threshold, a 400px-wide row needs about 100px of
    // drag before the target becomes EndToStart.
    SwipeToDismissBox(
        dismissState,
        {
            val direction = dismissState.dismissDirection
            // The colour and icon scale are animated from the target value. As a drag crosses the
            // threshold, the red fades in and the delete icon grows from 0.75 to full size.
            val backgroundColor by animateColorAsState(
                when (dismissState.targetValue) {
                    SwipeToDismissBoxValue.EndToStart -> Color.Red.copy(alpha = 0.8f)
                    SwipeToDismissBoxValue.Settled -> Color.Cyan
                    else -> Color.Cyan
                }
            )
            val iconScale by animateFloatAsState(
                targetValue = if (dismissState.targetValue == SwipeToDismissBoxValue.EndToStart) 1.0f else 0.75f,
                label = "icon_scale"
            )
            // The delete background is composed only while the target is end-to-start, so a short
            // drag below the threshold reveals nothing behind the row.
            if (dismissState.targetValue == SwipeToDismissBoxValue.EndToStart) {
                Box(
                    modifier = Modifier.fillMaxSize().background(backgroundColor).padding(horizontal = 20.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = "Delete",
                            modifier = Modifier.scale(iconScale),
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(text = "Delete", color = Color.White, fontSize = 12.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
                    }
                }
            }
        },
        modifier,
        false,
        true
    ) {
        // The surface background keeps the swipe background from showing through the row while it
        // is not being dragged.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(vertical = 12.dp)
        ) {
            Text(text = brand, color = titleColor, fontSize = 14.sp)
            Text(text = productName, color = textColor, fontSize = 14.sp)
            TextBlock(text = productColor, fontSize = 13.sp, color = textColor)
            // A null or empty size hides the size line, so no blank line is left.
            if (!size.isNullOrEmpty()) {
                TextBlock(text = size, fontSize = 13.sp, color = textColor)
            }
            // Each bundle option becomes its own "label: value" line, and a null list shows none.
            bundleMetadata?.forEach { option -> BundleOptionView(option, textColor) }
            if (!message.isNullOrEmpty()) {
                TextBlock(text = message, fontSize = 13.sp, color = hintColor)
            }
            // When a shipping method is selected, the pickup text follows the item's own pickup
            // availability.
            if (selectedShippingMethod != null) {
                // A null availableForPickUp counts as not available, so the out-of-stock text is
                // shown.
                TextBlock(text = if (availableForPickUp == true) textInStock else textOutStock, fontSize = 13.sp, color = textColor)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = price, color = titleColor, fontSize = 14.sp)
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(cardBackgroundColor),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Minus is disabled at quantity 1, so the stepper cannot go below one. The
                    // number shown is the value passed in and is never changed here, so it only
                    // moves when the caller supplies a new quantity.
                    TextButton(onClick = onMinusQty, enabled = !isLoading && quantity > 1) {
                        Text(text = "-", color = textColor)
                    }
                    Text(text = quantity.toString(), color = textColor)
                    TextButton(onClick = onPlusQty, enabled = !isLoading) {
                        Text(text = "+", color = textColor)
                    }
                }
                // Opens the options sheet; like the stepper, it is disabled while loading so no
                // actions are sent during a pending update.
                TextButton(onClick = { showOptionsSheet = true }, enabled = !isLoading) {
                    Text(text = "\u22EE", color = borderColor)
                }
            }
        }
    }

    // Each sheet action first clears showOptionsSheet, which removes the sheet from composition,
    // and then runs its callback.
    if (showOptionsSheet) {
        ModalBottomSheet(
            onDismissRequest = { showOptionsSheet = false },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                // The wishlist toggle appears only for logged-in users, and its label and action
                // both follow isInWishlist.
                if (isLoggedIn) {
                    TextButton(onClick = {
                        showOptionsSheet = false
                        if (isInWishlist) onRemoveFromWishlist() else onAddToWishlist()
                    }) {
                        Text(text = if (isInWishlist) "Remove from Wishlist" else "Add to Wishlist", color = textColor)
                    }
                }
                TextButton(onClick = {
                    showOptionsSheet = false
                    onRemove()
                }) {
                    Text(text = "Remove", color = textColor)
                }
            }
        }
    }

    // The dialog closes in three ways: Remove, Cancel and a tap outside all clear
    // showRemoveDialog, but only Remove calls onRemove.
    if (showRemoveDialog) {
        val containerColor = MaterialTheme.colorScheme.surface
        AlertDialog(
            onDismissRequest = { showRemoveDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showRemoveDialog = false
                    onRemove()
                }) {
                    Text(text = "Remove")
                }
            },
            dismissButton = {
                TextButton(onClick = { showRemoveDialog = false }) {
                    Text(text = "Cancel", color = textColor)
                }
            },
            text = {
                TextBlock(
                    text = "Are you sure you want to remove this item from your cart?",
                    fontSize = 14.sp,
                    color = textColor
                )
            },
            containerColor = containerColor
        )
    }
}

/**
 * Emits one CartUIProduct and a divider for each item, in list order; a null or empty list emits
 * nothing. Nullable product fields get defaults here: empty text, and quantity 1. Every row
 * callback captures its own product, so each action reports the item it came from.
 */
@Composable
fun CartUIProducts(
    productItems: List<CartProductItem>?,
    wishList: List<WishListShort>?,
    isExpired: Boolean = false,
    textInStock: String = "",
    textOutStock: String = "",
    selectedShippingMethod: ShippingMethodItem? = null,
    onOpenProduct: (CartProductItem) -> Unit,
    onProductMinusQTY: (CartProductItem) -> Unit,
    onProductPlusQTY: (CartProductItem) -> Unit,
    onRemoveItem: (CartProductItem) -> Unit,
    onAddToWishlist: (CartProductItem) -> Unit,
    onRemoveFromWishlist: (CartProductItem) -> Unit,
    isLoading: Boolean = false,
    isLoggedIn: Boolean = false
) {
    if (!productItems.isNullOrEmpty()) {
        for (product in productItems) {
            // Html.fromHtml decodes markup and entities left in the name after the color is
            // removed, so "&amp;" becomes "&".
            val nameWithoutColor =
                Html.fromHtml(
                    productNameNoColor(product.productName ?: "", product.color ?: ""),
                    Html.FROM_HTML_MODE_COMPACT
                ).toString()
            // The whole row opens the product only while not loading. The price text is "$"
            // followed by subTotal's toString().
            CartUIProduct(
                modifier = Modifier.padding(horizontal = 12.dp).clickable(enabled = !isLoading) { onOpenProduct(product) },
                imageUrl = product.productImage ?: "",
                brand = product.brandName ?: "",
                productName = nameWithoutColor,
                productColor = product.color ?: "",
                size = product.sizeValue,
                quantity = product.qty ?: 1,
                price = "$" + product.subTotal.toString(),
                sku = product.sku ?: "",
                message = product.message,
                selectedShippingMethod = selectedShippingMethod,
                wishlistShort = wishList,
                availableForPickUp = product.availableForPickUp,
                isExpired = isExpired,
                textInStock = textInStock,
                textOutStock = textOutStock,
                bundleMetadata = product.options,
                isLoading = isLoading,
                isLoggedIn = isLoggedIn,
                onMinusQty = { onProductMinusQTY(product) },
                onPlusQty = { onProductPlusQTY(product) },
                onRemove = { onRemoveItem(product) },
                onAddToWishlist = { onAddToWishlist(product) },
                onRemoveFromWishlist = { onRemoveFromWishlist(product) }
            )
            // A divider follows every row, including the last one.
            CheckoutUIDivider()
        }
    }
}

@Composable
fun CartUIShippingMethod(
    modifier: Modifier = Modifier,
    selectedShippingMethod: ShippingMethodItem?,
    onSelect: () -> Unit,
    enabled: Boolean = true
) {
    // The subtitle joins the method title and the amount. For example, title "Ground" with
    // amountString "5.00" gives "Ground $5.00". A null title with an amount gives " $5.00", which
    // trim turns into "$5.00". No selection gives an empty subtitle. The null check is on amount,
    // but the text comes from amountString.
    val summary = buildString {
        selectedShippingMethod?.let {
            it.methodTitle?.let { append(it) }
            if (it.amount != null) append(" $" + it.amountString)
        }
    }.trim()

    // CheckoutUITitleSubtitle takes a disabled flag, so enabled is inverted here.
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Estimate Shipping and Tax",
        subtitle = summary,
        icon = R.drawable.ic_shipping,
        onSelect = onSelect,
        disabled = !enabled
    )
}

@Composable
fun CheckoutButtonsWidget(
    modifier: Modifier = Modifier,
    showCheckoutButtons: Boolean = false,
    showGooglePayButton: Boolean = false,
    showPaypalButton: Boolean = false,
    showAffirmButton: Boolean = false,
    isLoading: Boolean = false,
    onGooglePayClick: () -> Unit = {},
    onPaypalClick: () -> Unit = {},
    onAffirmClick: () -> Unit = {}
) {
    // The buttons slide in from below and out downward over 300 ms. The offset lambda returns the
    // full height, so they start and end just outside their own bounds.
    AnimatedVisibility(
        visible = showCheckoutButtons,
        enter = slideInVertically(animationSpec = tween(durationMillis = 300)) { it },
        exit = slideOutVertically(animationSpec = tween(durationMillis = 300)) { it }
    ) {
        // Each button has its own flag and always appears in the same order: GooglePayButton,
        // AffirmButton, then PaypalButton. All three share isLoading as their waiting state, so
        // they are disabled together.
        Column(modifier = modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
            if (showGooglePayButton) GooglePayButton(onClick = onGooglePayClick, isWaitingForGooglePayToLoad = isLoading)
            if (showAffirmButton) AffirmButton(onClick = onAffirmClick, isWaitingForGooglePayToLoad = isLoading)
            if (showPaypalButton) PaypalButton(onClick = onPaypalClick, isWaitingForGooglePayToLoad = isLoading)
        }
    }
}
