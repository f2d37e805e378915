/*
 * Lays out the cart screen in a vertically scrolling column, choosing between an empty-cart
 * message and the full cart based on isCartEmpty and whether cartTotal has arrived. The full cart
 * stacks optional top CMS blocks, the upper-cased title, rewards notices, the product list, Sunbit
 * CMS blocks, the shipping method, the promo code, order totals and payment buttons, with dividers
 * between sections. Data comes in as parameters and as flags read from CartViewModelNew, and user
 * actions go out through the callbacks. The only state it writes is in the passed MutableStates:
 * the refresh flag through CartPageRefreshEffect and the two popup flags, which the shipping and
 * promo rows set to true.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.cms.pager.renderCmsColumns

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.CheckoutUIDivider
import com.seldetra.core.android.checkout.CheckoutUIPromoCode
import com.seldetra.core.android.checkout.CheckoutUIRewardsMessages
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.product.repo.model.WishListShort

import java.util.Locale

import app.checkout.compose.TextBlock

@Composable
internal fun CartPageRefreshBox(
    isLoading: Boolean?,
    isRefreshingLocal: MutableState<Boolean>,
    isCartEmpty: Boolean,
    onPressEmptyCart: () -> Unit,
    textColor: Color,
    isKL: Boolean,
    onOpenLearnMoreRewards: () -> Unit,
    textInStock: String,
    textOutStock: String,
    onOpenProduct: (CartProductItem) -> Unit,
    onProductMinusQTY: (CartProductItem) -> Unit,
    onProductPlusQTY: (CartProductItem) -> Unit,
    onRemoveProductItem: (CartProductItem) -> Unit,
    onAddToWishlist: (CartProductItem) -> Unit,
    onRemoveFromWishlist: (CartProductItem) -> Unit,
    isCustomer: Boolean,
    isPlndr: Boolean,
    viewModel: CartViewModelNew,
    onOpenGooglePay: () -> Unit,
    onOpenPaypal: () -> Unit,
    onOpenAffirm: () -> Unit,
    cartTotal: CartTotal?,
    cmsTopItems: List<CMSBlockListItem>?,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface,
    productItems: List<CartProductItem>?,
    wishList: List<WishListShort>?,
    selectedShippingMethodItem: ShippingMethodItem?,
    sunbitItems: List<CMSBlockListItem>?,
    showShippingMethodPopup: MutableState<Boolean>,
    showEnterPromoCodePopup: MutableState<Boolean>,
) {
    // Restarted whenever the loading value changes.
    LaunchedEffect(isLoading) {
        // The local refresh flag is cleared only once loading is exactly false; a null value
        // leaves it set, so the flag stays true until a definite false arrives.
        CartPageRefreshEffect(isLoading, isRefreshingLocal)
    }

    // Column holding the cart content
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // While cartTotal is null neither branch renders, so the column stays blank even if
        // isCartEmpty is true; once a total exists the two conditions are exclusive.
        if (isCartEmpty && cartTotal != null) {
            CartEmptyState(
                Modifier.fillMaxWidth().padding(vertical = 150.dp), onPressEmptyCart
            )
        }
        if (cartTotal != null && !isCartEmpty) {
            // takeIf turns an empty list into null, so a null list and an empty list both skip
            // rendering.
            val cartTopItemCms = cmsTopItems?.takeIf { it.isNotEmpty() }
            if (cartTopItemCms != null) {
                renderCmsColumns(
                    Modifier.fillMaxWidth(),
                    cartTopItemCms,
                    clickableHtmlTextViewListener,
                    cmsPageInterface,
                )
            }
            val fillWidth = Modifier.fillMaxWidth()
            val titleModifier = fillWidth.padding(top = 5.dp)
            val upperCase = "Shopping Cart".uppercase(Locale.ROOT)
            TextBlock(
                titleModifier,
                upperCase,
                27.sp,
                textColor,
                TextAlign.Center,
            )
            val rewardsEarn = cartTotal.rewardsEarn
            val modifier = Modifier
            // KL builds show their rewards block here, above the products. The later rewards check
            // excludes both KL and Plndr, so at most one rewards block appears and Plndr shows
            // none.
            if (rewardsEarn != null && isKL) {
                CartRewardsEarnKL(
                    modifier.padding(horizontal = 12.dp),
                    cartTotal.rewardsEarn,
                    cartTotal.magentoUser,
                    onOpenLearnMoreRewards,
                )
            }
            // A null loading state counts as not loading, both for the product list and, further
            // down, for the payment buttons.
            val isLoadingItems = isLoading == true
            // When no shipping method is selected the result is false, so products are treated as
            // not store pickup.
            val isStorePickup = selectedShippingMethodItem?.isStorePickupMethod() ?: false
            CartUIProducts(
                productItems,
                wishList,
                isStorePickup,
                textInStock,
                textOutStock,
                selectedShippingMethodItem,
                onOpenProduct,
                onProductMinusQTY,
                onProductPlusQTY,
                onRemoveProductItem,
                onAddToWishlist,
                onRemoveFromWishlist,
                isLoadingItems,
                isCustomer,
            )
            CheckoutUIDivider()
            if (cartTotal.rewardsEarn != null && !isPlndr && !isKL) {
                CheckoutUIRewardsMessages(
                    modifier,
                    cartTotal.rewardsEarn,
                    cartTotal.magentoUser,
                )
            }
            val sunbitCmsItems = sunbitItems?.takeIf { it.isNotEmpty() }
            if (sunbitCmsItems != null) {
                renderCmsColumns(
                    fillWidth,
                    sunbitCmsItems,
                    clickableHtmlTextViewListener,
                    cmsPageInterface,
                )
            }
            CheckoutUIDivider()
            // Carts holding only virtual products skip the shipping row. Tapping the row only sets
            // showShippingMethodPopup to true, and nothing here sets it back.
            if (!viewModel.isVirtualProductOnly) {
                CartUIShippingMethod(
                    modifier,
                    selectedShippingMethodItem,
                    { showShippingMethodPopup.value = true },
                )
            }
            CheckoutUIDivider()
            // Like the shipping row, this row only raises showEnterPromoCodePopup.
            CheckoutUIPromoCode(
                modifier,
                { showEnterPromoCodePopup.value = true },
                cartTotal,
            )
            CheckoutUIDivider()
            BaseOrderTotalViewCompose(
                cartTotal,
                fillWidth,
            )
            // Button visibility comes straight from CartViewModelNew properties read during
            // composition. The loading flag follows the same null-as-false rule as the product
            // list.
            CheckoutButtonsWidget(
                showCheckoutButtons = viewModel.showPaymentButtonsGroup,
                showGooglePayButton = viewModel.showGooglePayButton,
                showPaypalButton = viewModel.showPaypalButton,
                showAffirmButton = viewModel.showAffirmButton,
                isLoading = isLoading == true,
                onGooglePayClick = onOpenGooglePay,
                onPaypalClick = onOpenPaypal,
                onAffirmClick = onOpenAffirm,
            )
        }
    }
}
