package com.seldetra.core.android.cart

import A8.A2_2

import M0.J_2
import M0.W0_2
import M0.b_2
import M0.c0_2
import M0.l_2
import M0.m
import M0.p_2

import Ve.H_2

import Z0.a_2

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2

import cmsview.CmsItemsKt

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.checkout.CheckoutUIKt
import com.seldetra.core.android.cms.CMSPageInterface

import java.util.Locale

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

import o0.i_2
import o0.q_2

import y1.k_2

import app.checkout.compose.S4_2
import app.checkout.compose.Y5_2

/**
 * Content of the pull-to-refresh box. It builds one scrollable column holding either the
 * empty-cart state or the full cart. When the cart total is still null, the column stays empty.
 */
@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "PropertyName", "VariableNaming", "UNCHECKED_CAST")
internal class CartPageRefreshBox(
    private val `$isLoading$delegate`: W0_2,
    private val `$isRefreshingLocal$delegate`: c0_2,
    private val `$isCartEmpty`: Boolean,
    private val `$onPressEmptyCart`: Function0<Unit>,
    private val `$textColor`: Long,
    private val `$isKL`: Boolean,
    private val `$onOpenLearnMoreRewards`: Function0<Unit>,
    private val `$textInStock`: String?,
    private val `$textOutStock`: String?,
    private val `$onOpenProduct`: Function1<CartProductItem, Unit>,
    private val `$onProductMinusQTY`: Function1<CartProductItem, Unit>,
    private val `$onProductPlusQTY`: Function1<CartProductItem, Unit>,
    private val `$onRemoveProductItem`: Function1<CartProductItem, Unit>,
    private val `$onAddToWishlist`: Function1<CartProductItem, Unit>,
    private val `$onRemoveFromWishlist`: Function1<CartProductItem, Unit>,
    private val `$isCustomer`: Boolean,
    private val `$isPlndr`: Boolean,
    private val `$viewModel`: CartViewModelNew,
    private val `$onOpenGooglePay`: Function0<Unit>,
    private val `$onOpenPaypal`: Function0<Unit>,
    private val `$onOpenAffirm`: Function0<Unit>,
    private val `$cartTotal$delegate`: W0_2,
    private val `$cmsTopItems$delegate`: W0_2,
    private val `$clickableHtmlTextViewListener`: ClickableHtmlTextViewListener,
    private val `$cmsPageInterface`: CMSPageInterface,
    private val `$productItems$delegate`: W0_2,
    private val `$wishList$delegate`: W0_2,
    private val `$selectedShippingMethodItem$delegate`: W0_2,
    private val `$sunbitItems$delegate`: W0_2,
    private val `$showShippingMethodPopup$delegate`: c0_2,
    private val `$showEnterPromoCodePopup$delegate`: c0_2,
) : Function3<q_2, m?, Int, Unit> {

    override operator fun invoke(`$this$PullToRefreshBox`: q_2, `$composer`: m?, `$changed`: Int) {
        if ((`$changed` and 0x11) == 16) {
            val composer = `$composer` as p_2
            if (composer.B()) {
                composer.R()
                return
            }
        }
        // Read before the group opens. The same loading value is passed to J_2.d alongside the
        // stored effect lambda.
        val isLoadingKey = CartUIKt.`CartPage$lambda$12`(`$isLoading$delegate`)
        val composer = `$composer` as p_2
        // Refresh effect is recreated whenever the loading state holder changes
        composer.X(-1220942558)
        val loadingChanged = composer.g(`$isLoading$delegate`)
        var refreshEffect = composer.L()
        // The stored lambda captures the delegate fields. It is rebuilt when the loading holder
        // differs from the last pass, or when nothing has been stored yet.
        if (loadingChanged || refreshEffect == l_2.a) {
            val effect: suspend H_2.() -> Unit = {
                CartPageRefreshEffect(`$isLoading$delegate`, `$isRefreshingLocal$delegate`)
            }
            refreshEffect = effect
            composer.i0(refreshEffect)
        }
        composer.p(false)
        J_2.d(composer, isLoadingKey, refreshEffect as suspend H_2.() -> Unit)
        val scrollModifier = A2_2.c(d_2.c, A2_2.b(composer), true)

        // Column layout node holding the cart content
        val measurePolicy = o0.s_2.a(i_2.c, Z0.d_2.m, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = a_2.c(composer, scrollModifier)
        val nodeFactory = k_2.b
        composer.b0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.l0()
        }
        b_2.j(composer, measurePolicy, k_2.f)
        b_2.j(composer, localMap, k_2.e)
        val setCompositeKeyHash = k_2.g
        // The key hash is written on insertion, or whenever the stored value no longer matches the
        // current compositeKeyHash.
        if (composer.O || composer.L() != compositeKeyHash) {
            androidx.recyclerview.widget.i_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        b_2.j(composer, materializedModifier, k_2.d)

        // Every X(...) here is closed by p(false) whether or not its condition holds. The open and
        // close calls must stay paired on every path.
        composer.X(-1292262500)
        // The empty state needs a non-null total as well as an empty cart. This avoids showing
        // "empty" before any total has arrived.
        if (`$isCartEmpty` && CartUIKt.`CartPage$lambda$6`(`$cartTotal$delegate`) != null) {
            CartUIKt.CartEmptyState(
                c_2.l(
                    d_2.a, 0.0f, 150f, 1
                ), `$onPressEmptyCart`, composer, 6, 0
            )
        }
        composer.p(false)
        composer.X(-1292245574)
        // The exact opposite cart test from the empty state, so at most one of the two branches
        // renders.
        if (CartUIKt.`CartPage$lambda$6`(`$cartTotal$delegate`) != null && !`$isCartEmpty`) {
            // An empty CMS list is treated like null, so no CMS block is emitted for it.
            val cartTopItemCms = CartUIKt.`CartPage$lambda$1`(`$cmsTopItems$delegate`)?.takeIf { it.isNotEmpty() }
            composer.X(-1292247196)
            if (cartTopItemCms != null) {
                CmsItemsKt.CmsItemsList(
                    d_2.a,
                    cartTopItemCms,
                    `$clickableHtmlTextViewListener`,
                    `$cmsPageInterface`,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    composer,
                    6,
                    2032
                )
            }
            composer.p(false)
            val fillWidth = d_2.a
            val titleModifier = c_2.n(fillWidth, 0.0f, 5f, 0.0f, 0.0f, 13)
            // Locale.ROOT keeps the title the same on every device. A Turkish locale, for example,
            // would turn the "i" into a dotted capital İ.
            val upperCase = "Shopping Cart".uppercase(Locale.ROOT)
            S4_2.n(
                titleModifier,
                upperCase,
                Y5_2.c(27),
                `$textColor`,
                U1.k_2(3),
                0,
                0,
                0L,
                0,
                composer,
                390,
                480
            )
            composer.X(-1292219976)
            val rewardsEarn = CartUIKt.`CartPage$lambda$6`(`$cartTotal$delegate`)?.rewardsEarn
            val modifier = Z0.p_2.d
            // The KL rewards block requires isKL. The generic rewards messages further down
            // require !isKL. So at most one rewards block ever shows.
            if (rewardsEarn != null && `$isKL`) {
                CartUIKt.CartRewardsEarnKL(
                    c_2.l(
                        modifier, 12f, 0.0f, 2
                    ),
                    CartUIKt.`CartPage$lambda$6`(`$cartTotal$delegate`)?.rewardsEarn,
                    CartUIKt.`CartPage$lambda$6`(`$cartTotal$delegate`)?.magentoUser,
                    `$onOpenLearnMoreRewards`,
                    composer,
                    6,
                    0
                )
            }
            composer.p(false)
            val productItems = CartUIKt.`CartPage$lambda$9`(`$productItems$delegate`)
            val wishes = CartUIKt.`CartPage$lambda$10`(`$wishList$delegate`)
            // A null loading value becomes false here.
            val isLoading = CartUIKt.`CartPage$lambda$12`(`$isLoading$delegate`) == true
            // Both stock texts must be non-null whenever cart content renders. A null throws
            // NullPointerException.
            val textInStock = `$textInStock`!!
            val textOutStock = `$textOutStock`!!
            val shippingItem = CartUIKt.`CartPage$lambda$4`(`$selectedShippingMethodItem$delegate`)
            // No selected shipping item counts as not store pickup.
            val isStorePickup = shippingItem?.isStorePickupMethod ?: false
            CartUIKt.CartUIProducts(
                productItems,
                wishes,
                isStorePickup,
                textInStock,
                textOutStock,
                CartUIKt.`CartPage$lambda$4`(`$selectedShippingMethodItem$delegate`),
                `$onOpenProduct`,
                `$onProductMinusQTY`,
                `$onProductPlusQTY`,
                `$onRemoveProductItem`,
                `$onAddToWishlist`,
                `$onRemoveFromWishlist`,
                isLoading,
                `$isCustomer`,
                composer,
                0,
                0,
                0
            )
            CheckoutUIKt.CheckoutUIDivider_rAjV9yQ(
                null, 0.0f, composer, 0, 3
            )
            composer.X(-1292172569)
            // Suppressed for both Plndr and KL.
            if (CartUIKt.`CartPage$lambda$6`(`$cartTotal$delegate`)?.rewardsEarn != null && !`$isPlndr` && !`$isKL`) {
                CheckoutUIKt.CheckoutUIRewardsMessages(
                    modifier,
                    CartUIKt.`CartPage$lambda$6`(`$cartTotal$delegate`)?.rewardsEarn,
                    CartUIKt.`CartPage$lambda$6`(`$cartTotal$delegate`)?.magentoUser,
                    composer,
                    6,
                    0
                )
            }
            composer.p(false)
            // An empty list counts as absent, the same as for the top CMS items.
            val sunbitItems = CartUIKt.`CartPage$lambda$2`(`$sunbitItems$delegate`)?.takeIf { it.isNotEmpty() }
            composer.X(-1292158876)
            if (sunbitItems != null) {
                CmsItemsKt.CmsItemsList(
                    fillWidth,
                    sunbitItems,
                    `$clickableHtmlTextViewListener`,
                    `$cmsPageInterface`,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    composer,
                    6,
                    2032
                )
            }
            composer.p(false)
            CheckoutUIKt.CheckoutUIDivider_rAjV9yQ(
                null, 0.0f, composer, 0, 3
            )
            composer.X(-1292132501)
            // Carts holding only virtual products get no shipping-method row. Its divider below
            // still renders.
            if (!`$viewModel`.isVirtualProductOnly) {
                val selectedShippingItem = CartUIKt.`CartPage$lambda$4`(`$selectedShippingMethodItem$delegate`)
                composer.X(-1292124156)
                var onShippingMethodClick = composer.L()
                // There is no changed check, so the first stored lambda is reused for the life of
                // this slot. It always writes to the holder it captured.
                if (onShippingMethodClick == l_2.a) {
                    val showShippingPopup: () -> Unit = {
                        CartUIKt.`CartPage$lambda$16`(`$showShippingMethodPopup$delegate`, true)
                    }
                    onShippingMethodClick = showShippingPopup
                    composer.i0(onShippingMethodClick)
                }
                composer.p(false)
                CartUIKt.CartUIShippingMethod(
                    modifier,
                    selectedShippingItem,
                    onShippingMethodClick as Function0<Unit>,
                    false,
                    composer,
                    390,
                    8
                )
            }
            composer.p(false)
            CheckoutUIKt.CheckoutUIDivider_rAjV9yQ(
                null, 0.0f, composer, 0, 3
            )
            composer.X(-1292113472)
            var onPromoCodeClick = composer.L()
            if (onPromoCodeClick == l_2.a) {
                val showPromoCodePopup: () -> Unit = {
                    CartUIKt.`CartPage$lambda$19`(`$showEnterPromoCodePopup$delegate`, true)
                }
                onPromoCodeClick = showPromoCodePopup
                composer.i0(onPromoCodeClick)
            }
            composer.p(false)
            CheckoutUIKt.CheckoutUIPromoCode(
                modifier,
                onPromoCodeClick as Function0<Unit>,
                CartUIKt.`CartPage$lambda$6`(`$cartTotal$delegate`),
                false,
                composer,
                54,
                8
            )
            CheckoutUIKt.CheckoutUIDivider_rAjV9yQ(
                null, 0.0f, composer, 0, 3
            )
            // A null total skips only the order summary. Everything above it has already rendered.
            val orderTotal = CartUIKt.`CartPage$lambda$6`(`$cartTotal$delegate`)
            composer.X(-1292107148)
            if (orderTotal != null) {
                CartUIKt.BaseOrderTotalViewCompose(
                    orderTotal,
                    fillWidth,
                    composer,
                    48,
                    0
                )
            }
            composer.p(false)
            val showPaymentButtonsGroup = `$viewModel`.showPaymentButtonsGroup
            val showGooglePayButton = `$viewModel`.showGooglePayButton
            val showPaypalButton = `$viewModel`.showPaypalButton
            val showAffirmButton = `$viewModel`.showAffirmButton
            // Null loading means the buttons are not shown as loading.
            val isLoadingButtons = CartUIKt.`CartPage$lambda$12`(`$isLoading$delegate`) == true
            composer.X(-1292084333)
            // Each payment callback is rebuilt when its captured function changes identity. This
            // way the buttons always call the newest callback passed in.
            val googlePayChanged = composer.g(`$onOpenGooglePay`)
            var onGooglePay = composer.L()
            if (googlePayChanged || onGooglePay == l_2.a) {
                val openGooglePay: () -> Unit = { `$onOpenGooglePay`.invoke() }
                onGooglePay = openGooglePay
                composer.i0(onGooglePay)
            }
            composer.p(false)
            composer.X(-1292082192)
            val paypalChanged = composer.g(`$onOpenPaypal`)
            var onPaypal = composer.L()
            if (paypalChanged || onPaypal == l_2.a) {
                val openPaypal: () -> Unit = { `$onOpenPaypal`.invoke() }
                onPaypal = openPaypal
                composer.i0(onPaypal)
            }
            composer.p(false)
            composer.X(-1292080144)
            val affirmChanged = composer.g(`$onOpenAffirm`)
            var onAffirm = composer.L()
            if (affirmChanged || onAffirm == l_2.a) {
                val openAffirm: () -> Unit = { `$onOpenAffirm`.invoke() }
                onAffirm = openAffirm
                composer.i0(onAffirm)
            }
            composer.p(false)
            CartUIKt.CheckoutButtonsWidget(
                null,
                showPaymentButtonsGroup,
                showGooglePayButton,
                showPaypalButton,
                showAffirmButton,
                isLoadingButtons,
                onGooglePay as Function0<Unit>,
                onPaypal as Function0<Unit>,
                onAffirm as Function0<Unit>,
                composer,
                0,
                1
            )
        }
        // p(false) closes the X(-1292245574) group opened before the content branch. p(true) then
        // ends the node opened by b0().
        composer.p(false)
        composer.p(true)
    }
}
