package com.seldetra.core.android.checkout

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.CartRewardsEarn
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.model.RewardsEarn
import com.seldetra.core.android.profile.model.MagentoUser

// Checkout UI composables for the product list, the promo code, the rewards message and points,
// and the shipping address and method.
@Composable
fun CheckoutUIProducts(
    cartProductItems: List<CartProductItem>?,
    isCommerceCheckout: Boolean = false,
    stockAvailable: String = "In Stock",
    stockNotAvailable: String = "Out of Stock",
    onOpenProduct: (CartProductItem) -> Unit,
    isOnlyForPickup: Boolean = false
) {
    // A null or empty list renders nothing, not even the title row.
    cartProductItems?.let {
        if (cartProductItems.isNotEmpty()) {
            // The count is the number of list entries, not the sum of quantities: two entries with
            // qty 3 each show "2 Items in Cart".
            CheckoutUITitle(title = "${cartProductItems.size} Items in Cart")
            for (product in cartProductItems) {
                // A missing quantity is shown as 1, and the price is the line subtotal with a "$"
                // prefix.
                CheckoutUIProduct(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    productImage = product.productImage.orEmpty(),
                    productBrand = product.brandName.orEmpty(),
                    productTitle = product.productName.orEmpty(),
                    productSize = product.sizeValue,
                    productQuantity = product.qty ?: 1,
                    productPrice = "$${product.subTotal}",
                    availableForPickup = product.availableForPickUp,
                    isCommerceCheckout = isCommerceCheckout,
                    stockAvailable = stockAvailable,
                    stockNotAvailable = stockNotAvailable
                )
            }
        }
    }
}

@Composable
fun CheckoutUIPromoCode(
    modifier: Modifier = Modifier,
    onCheckoutItemClickListener: () -> Unit,
    cartTotal: CartTotal?,
    showError: Boolean = false,
) {
    // A null total or an empty coupon code shows the prompt. Otherwise it reads like "Applied
    // SAVE10 ($5.00)", with "0.0" when the value text is missing.
    val promoCode = if (cartTotal?.couponCode.isNullOrEmpty())
        "Apply Coupon Code"
    else "Applied ${cartTotal?.couponCode} ($${cartTotal?.couponCodeValueText ?: "0.0"})"
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Coupon Code",
        subTitle = promoCode,
        icon = R.drawable.icon_checkout_coupon_white,
        onCheckoutItemClickListener = onCheckoutItemClickListener,
        showError = showError
    )
}

@Composable
fun CheckoutUIRewardsMessages(
    modifier: Modifier = Modifier,
    rewardsEarn: RewardsEarn?,
    user: MagentoUser?
) {
    CartRewardsEarn(
        modifier = modifier.padding(vertical = 10.dp),
        rewardsEarn = rewardsEarn,
        user = user
    )
}

@Composable
fun CheckoutUIRewardsPoint(
    modifier: Modifier = Modifier,
    cartTotal: CartTotal?,
    onCheckoutItemClickListener: () -> Unit,
    showError: Boolean = false,
) {
    // A null total hides the reward points row entirely.
    cartTotal?.let { total ->
        val hasRewardPoint = total.magentoUser?.rewardPointBalance != null
                && total.magentoUser?.rewardCurrencyAmount != null
                && cartTotal.rewardPointValue != null
        // The row needs the balance, the currency amount and the point value to be non-null. It
        // then shows only if the currency amount is above zero or points are already applied. A
        // balance with amount 0.0 and value 0.0 stays hidden.
        if (hasRewardPoint && ((total.magentoUser?.rewardCurrencyAmount ?: 0.0) > 0.0 || cartTotal.rewardPointValue != 0.0)) {
            // A non-zero applied value takes precedence over the available balance.
            val rewardPoint = if (cartTotal.rewardPointValue != 0.0) {
                "Applied ${cartTotal.rewardPointsTitle} ($${cartTotal.rewardPointValueTextWithoutMinus})"
            } else {
                "${total.magentoUser?.rewardPointBalanceText} Available ($${total.magentoUser?.rewardCurrencyAmountText})"
            }
            CheckoutUITitleSubtitle(
                modifier = modifier,
                title = "Reward Points",
                subTitle = rewardPoint,
                icon = R.drawable.icon_checkout_rewards,
                onCheckoutItemClickListener = onCheckoutItemClickListener,
                showError = showError
            )
        }
    }
}

@Composable
fun CheckoutUIShippingAddress(
    modifier: Modifier = Modifier,
    addressBook: AddressBookItem?,
    onCheckoutItemClickListener: () -> Unit,
    showError: Boolean = false
) {
    // A null address shows the prompt instead of an address.
    val address = if (addressBook == null) "Select Shipping Address" else {
        buildString {
            if (!addressBook.firstName.isNullOrEmpty()) {
                append(addressBook.firstName)
                if (!addressBook.lastName.isNullOrEmpty()) append(" ${addressBook.lastName}")
            }
            // This line break is always added. A missing name leaves a leading newline, which the
            // trim below removes.
            appendLine()
            if (!addressBook.addressLine1.isNullOrEmpty()) append(addressBook.addressLine1).append(", ")
            if (!addressBook.addressLine2.isNullOrEmpty()) append(addressBook.addressLine2).append(", ")
            if (!addressBook.city.isNullOrEmpty()) append(addressBook.city).append(", ")
            appendLine()
            if (!addressBook.regionName.isNullOrEmpty()) append(addressBook.regionName).append(" ")
            if (!addressBook.zip.isNullOrEmpty()) append(addressBook.zip)
        }
    }.trim()
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Shipping Address *",
        subTitle = address,
        onCheckoutItemClickListener = onCheckoutItemClickListener,
        showError = showError,
        icon = R.drawable.icon_shipping,
    )
}

@Composable
fun CheckoutUIShippingMethod(
    modifier: Modifier = Modifier,
    shippingMethod: ShippingMethodItem?,
    onCheckoutItemClickListener: () -> Unit,
    showError: Boolean = false
) {
    val shipping = if (shippingMethod == null) "Select Shipping Method" else {
        buildString {
            if (shippingMethod.methodTitle != null) append(shippingMethod.methodTitle)
            if (shippingMethod.amount != null) {
                val price = "$${shippingMethod.amountString}"
                // The space separates the price only when a title was written, giving "Ground
                // $9.99" or just "$9.99".
                if (isNotEmpty()) append(" $price") else append(price)
            }
        }
    }.trim()
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Shipping method",
        subTitle = shipping,
        onCheckoutItemClickListener = onCheckoutItemClickListener,
        showError = showError,
        icon = R.drawable.ic_shipping
    )
}
