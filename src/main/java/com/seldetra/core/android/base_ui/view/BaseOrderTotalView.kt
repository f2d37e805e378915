/*
 * Fills a fixed set of title/value row pairs from one order totals object, any of whose fields may
 * be null. setupOrderTotalView turns each amount into text through price and hands it to setRow,
 * which hides both views of a row when the text is null or empty. Every row's visibility and text
 * are set on each call, so the view can be filled again with new data.
 */
package com.seldetra.core.android.base_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData
import com.seldetra.core.android.databinding.BaseCustomOrderTotalBinding

/**
 * The order totals block of the cart, checkout and order screens: one title/value row per total.
 * A row is shown only when its total is present; the grand total row is always shown.
 */
class BaseOrderTotalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this layout as its parent, so the row views become children of this view.
     */
    private val binding = BaseCustomOrderTotalBinding.inflate(LayoutInflater.from(context), this)

    fun setupOrderTotalView(data: SeldetraOrderTotalViewData?) {
        with(binding) {
            // Date and number are shown as given, and a null or empty string hides the row.
            setRow(orderDateTitle, orderDateValue, "Order Date:", data?.orderDate)
            setRow(orderNumberTitle, orderNumberValue, "Order Number:", data?.orderNumber)
            // price turns an amount into text: (12.5, "12.50") gives "$12.50", (12.5, null) gives
            // "$12.5" from Double.toString, and a null or 0.0 value gives null, which hides the
            // row.
            setRow(cartSubtotalTitle, cartSubtotalValue, "Subtotal:", price(data?.baseSubTotal, data?.baseSubTotalText))
            setRow(cartDiscountTitle, cartDiscountValue, "Discount:", price(data?.baseDiscount, data?.baseDiscountText))
            setRow(cartShippingTitle, cartShippingValue, "Shipping:", price(data?.baseShippingAmount, data?.baseShippingAmountText))
            setRow(cartTaxTitle, cartTaxValue, "Tax:", price(data?.baseTax, data?.baseTaxText))
            setRow(cartStoreCreditTitle, cartStoreCreditValue, "Store Credit:", price(data?.customerBalance, data?.customerBalanceText))
            setRow(cartRewardPointTitle, cartRewardPointValue, "Reward Points:", price(data?.rewardPointValue, data?.rewardPointValueText))
            setRow(cartGiftCardsTitle, cartGiftCardsValue, "Gift Cards:", price(data?.giftCardsValue, data?.giftCardsValueText))
            // The grand total skips price, so a zero total still shows, and null data gives
            // "$0.00".
            setRow(orderTotalTitle, orderTotalValue, "Order Total:", "$" + (data?.baseGrandTotalText ?: "0.00"))
        }
    }

    // A zero amount counts as absent, so empty discounts and credits take no row.
    private fun price(value: Double?, text: String?): String? =
        if (value == null || value == 0.0) null else "$" + (text ?: value.toString())

    /**
     * Visibility is worked out once and applied to both views, and the text is set even when the
     * row is hidden.
     */
    private fun setRow(title: TextView, value: TextView, titleText: String, valueText: String?) {
        val visibility = if (valueText.isNullOrEmpty()) View.GONE else View.VISIBLE
        title.visibility = visibility
        value.visibility = visibility
        title.text = titleText
        value.text = valueText
    }
}
