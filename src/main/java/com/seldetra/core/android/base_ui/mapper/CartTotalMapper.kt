/*
 * Maps the quote totals to a CartTotal by copying the plain totals, looking up the segment-only
 * amounts by segment code, parsing the applied gift cards from that segment, and mapping lines
 * with CartProductItemMapper and customer info with MagentoUserMapper. Each base amount falls back
 * to its non-base counterpart.
 */
package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.model.GiftCardModel
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO
import com.seldetra.core.android.networks.magento.model.TotalSegmentDTO
import io.reactivex.rxjava3.functions.Function
import org.json.JSONArray
import java.util.Locale

/**
 * The quote's totals (totals-information, item removal, fast cart) as a CartTotal. The amounts the
 * totals carry only as segments (coupon discount, store credit, reward points, gift cards) are
 * read from the segment of that code; the gift cards applied come from the gift card segment's
 * extension attribute, a JSON list of {c: code, a: amount used}.
 */
class CartTotalMapper : Function<MagentoCartTotalsDTO, CartTotal> {

    override fun apply(totals: MagentoCartTotalsDTO): CartTotal {
        // A missing segment list becomes empty, so every lookup below returns null instead of
        // failing.
        val segments = totals.totalSegments.orEmpty()
        val itemMapper = CartProductItemMapper()
        // Looked up once because both the gift card total and the applied card list come from it.
        val giftCardSegment = segment(segments, "giftcardaccount")
        val rewardSegment = segment(segments, "reward")
        // Each base amount prefers the base field and falls back to the plain one: baseGrandTotal
        // null with grandTotal 42.5 gives 42.5 for both.
        return CartTotal(
            _productItems = totals.items?.map { itemMapper.apply(it) },
            _grandTotal = totals.grandTotal,
            _subTotal = totals.subtotal,
            _discountAmount = totals.discountAmount,
            _subtotalWithDiscount = totals.subtotalWithDiscount,
            _shippingAmount = totals.shippingAmount,
            _shippingDiscountAmount = totals.shippingDiscountAmount,
            _baseGrandTotal = totals.baseGrandTotal ?: totals.grandTotal,
            _baseSubTotal = totals.baseSubtotal ?: totals.subtotal,
            _baseDiscount = totals.baseDiscountAmount ?: totals.discountAmount,
            _baseTax = totals.baseTaxAmount ?: totals.taxAmount,
            _baseShippingAmount = totals.baseShippingAmount ?: totals.shippingAmount,
            _baseCurrencyCode = totals.baseCurrencyCode,
            _couponCode = totals.couponCode,
            _couponCodeValue = segment(segments, "discount")?.value,
            _customerBalance = segment(segments, "customerbalance")?.value,
            _rewardPointValue = rewardSegment?.value,
            _rewardPointsTitle = rewardSegment?.title,
            _giftCardsValue = giftCardSegment?.value,
            _itemQTY = totals.itemsQty,
            _giftCards = giftCards(giftCardSegment),
            _magentoUser = totals.customerInfo?.let { MagentoUserMapper().apply(it) },
            _fastCartType = totals.fastCartType,
            _paymentAllowed = totals.paymentAllowed,
            _isLoopedIn = totals.loopedIn,
            _rewardOutPut = totals.rewardOutput,
            rewardsEarn = totals.rewardsEarn,
        )
    }

    /**
     * Returns the first segment whose code matches exactly and case-sensitively; later segments
     * with the same code are ignored, and an absent code gives null.
     */
    private fun segment(segments: List<TotalSegmentDTO>, code: String): TotalSegmentDTO? =
        segments.firstOrNull { it.code == code }

    private fun giftCards(segment: TotalSegmentDTO?): List<GiftCardModel>? {
        // No segment, no extension attributes or no giftCards string gives a null list rather than
        // an empty one.
        val json = segment?.extensionAttributes?.giftCards ?: return null
        // A string that is not a JSON array makes JSONArray throw JSONException, which escapes
        // apply.
        val array = JSONArray(json)
        return (0 until array.length()).map {
            val card = array.getJSONObject(it)
            // The amount gets two decimals and an English decimal point: a = 12.5 gives "12.50",
            // while a missing or non-numeric a gives "0.00".
            GiftCardModel(
                code = card.optString("c"),
                amount = String.format(Locale.ENGLISH, "%.2f", card.optDouble("a", 0.0))
            )
        }
    }
}
