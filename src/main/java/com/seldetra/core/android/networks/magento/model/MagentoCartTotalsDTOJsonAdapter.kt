/*
 * Converts the cart totals response between JSON and MagentoCartTotalsDTO: money amounts, currency
 * and coupon codes, the nested line items, customer info, total segments and reward data. fromJson
 * reads the object key by key and routes each recognised key, by its position in the options
 * table, to one of nine delegate adapters. It then passes the collected locals to the constructor,
 * and toJson writes all thirty-two keys back in table order. Nested parts go through whatever
 * adapter Moshi resolves for their type, so each line item is decoded by the
 * MagentoCartProductItem adapter. The delegates are created once in the constructor and reused on
 * every call.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.seldetra.core.android.cart.model.RewardsEarn

class MagentoCartTotalsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoCartTotalsDTO>() {
    /**
     * Index in this table is the branch number in fromJson, from grand_total at 0 to reward_output
     * at 31. Two keys differ from their property names: fast_cart feeds fastCartType and
     * looped_in_status feeds loopedIn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "grand_total", "base_grand_total", "subtotal", "base_subtotal", "discount_amount", "base_discount_amount", "subtotal_with_discount", "base_subtotal_with_discount", "shipping_amount", "base_shipping_amount", "shipping_discount_amount", "base_shipping_discount_amount", "tax_amount", "base_tax_amount", "weee_tax_applied_amount", "shipping_tax_amount", "base_shipping_tax_amount", "subtotal_incl_tax", "shipping_incl_tax", "base_shipping_incl_tax", "base_currency_code", "quote_currency_code", "coupon_code", "items_qty", "items", "customer_info", "total_segments", "fast_cart", "payment_allowed", "rewards_earn", "looped_in_status", "reward_output"
    )

    /**
     * One Double delegate serves all twenty amount fields, indices 0 to 19; the label grandTotal
     * only names a property in Moshi's error messages.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "grandTotal")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "baseCurrencyCode")
    /**
     * Shared by the two Int properties, itemsQty and fastCartType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "itemsQty")
    /**
     * Delegates for nested lists and objects come from the same Moshi instance. Registering a
     * custom adapter there for MagentoCartProductItem, MagentoUserDTO, TotalSegmentDTO or
     * RewardsEarn therefore changes how this adapter reads and writes those parts.
     */
    private val nullableListMagentoCartProductItemAdapter: JsonAdapter<List<MagentoCartProductItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoCartProductItem::class.java), emptySet(), "items")
    private val nullableMagentoUserDTOAdapter: JsonAdapter<MagentoUserDTO?> = moshi.adapter(MagentoUserDTO::class.java, emptySet(), "customerInfo")
    private val nullableListTotalSegmentDTOAdapter: JsonAdapter<List<TotalSegmentDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TotalSegmentDTO::class.java), emptySet(), "totalSegments")
    /**
     * Shared by paymentAllowed and loopedIn.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paymentAllowed")
    private val nullableRewardsEarnAdapter: JsonAdapter<RewardsEarn?> = moshi.adapter(RewardsEarn::class.java, emptySet(), "rewardsEarn")
    private val nullableListStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "rewardOutput")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoCartTotalsDTO)"

    /**
     * Every local begins as null and is assigned only when its key appears. For example,
     * {"grand_total": 99.5, "items_qty": 2, "foo": 1} gives grandTotal 99.5 and itemsQty 2, skips
     * foo, and leaves the other thirty properties null.
     */
    override fun fromJson(reader: JsonReader): MagentoCartTotalsDTO {
        var grandTotal: Double? = null
        var baseGrandTotal: Double? = null
        var subtotal: Double? = null
        var baseSubtotal: Double? = null
        var discountAmount: Double? = null
        var baseDiscountAmount: Double? = null
        var subtotalWithDiscount: Double? = null
        var baseSubtotalWithDiscount: Double? = null
        var shippingAmount: Double? = null
        var baseShippingAmount: Double? = null
        var shippingDiscountAmount: Double? = null
        var baseShippingDiscountAmount: Double? = null
        var taxAmount: Double? = null
        var baseTaxAmount: Double? = null
        var weeeTaxAppliedAmount: Double? = null
        var shippingTaxAmount: Double? = null
        var baseShippingTaxAmount: Double? = null
        var subtotalInclTax: Double? = null
        var shippingInclTax: Double? = null
        var baseShippingInclTax: Double? = null
        var baseCurrencyCode: String? = null
        var quoteCurrencyCode: String? = null
        var couponCode: String? = null
        var itemsQty: Int? = null
        var items: List<MagentoCartProductItem>? = null
        var customerInfo: MagentoUserDTO? = null
        var totalSegments: List<TotalSegmentDTO>? = null
        var fastCartType: Int? = null
        var paymentAllowed: Boolean? = null
        var rewardsEarn: RewardsEarn? = null
        var loopedIn: Boolean? = null
        var rewardOutput: List<String>? = null
        // A JSON null or array in place of the object makes beginObject throw; a null totals value
        // must be filtered by a nullSafe() wrapper before reaching here.
        reader.beginObject()
        while (reader.hasNext()) {
            // The when must cover every index of options. A key matched by selectName but lacking
            // a branch would leave its value unread, and the next selectName would fail because
            // the reader still sits at that value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unrecognised name in place, so skipName must run before
                    // skipValue discards its value with any nesting.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> grandTotal = nullableDoubleAdapter.fromJson(reader)
                1 -> baseGrandTotal = nullableDoubleAdapter.fromJson(reader)
                2 -> subtotal = nullableDoubleAdapter.fromJson(reader)
                3 -> baseSubtotal = nullableDoubleAdapter.fromJson(reader)
                4 -> discountAmount = nullableDoubleAdapter.fromJson(reader)
                5 -> baseDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                6 -> subtotalWithDiscount = nullableDoubleAdapter.fromJson(reader)
                7 -> baseSubtotalWithDiscount = nullableDoubleAdapter.fromJson(reader)
                8 -> shippingAmount = nullableDoubleAdapter.fromJson(reader)
                9 -> baseShippingAmount = nullableDoubleAdapter.fromJson(reader)
                10 -> shippingDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                11 -> baseShippingDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                12 -> taxAmount = nullableDoubleAdapter.fromJson(reader)
                13 -> baseTaxAmount = nullableDoubleAdapter.fromJson(reader)
                14 -> weeeTaxAppliedAmount = nullableDoubleAdapter.fromJson(reader)
                15 -> shippingTaxAmount = nullableDoubleAdapter.fromJson(reader)
                16 -> baseShippingTaxAmount = nullableDoubleAdapter.fromJson(reader)
                17 -> subtotalInclTax = nullableDoubleAdapter.fromJson(reader)
                18 -> shippingInclTax = nullableDoubleAdapter.fromJson(reader)
                19 -> baseShippingInclTax = nullableDoubleAdapter.fromJson(reader)
                20 -> baseCurrencyCode = nullableStringAdapter.fromJson(reader)
                21 -> quoteCurrencyCode = nullableStringAdapter.fromJson(reader)
                22 -> couponCode = nullableStringAdapter.fromJson(reader)
                23 -> itemsQty = nullableIntAdapter.fromJson(reader)
                // Every element of items is decoded by the line item adapter, so an error inside
                // one line item aborts the whole totals object.
                24 -> items = nullableListMagentoCartProductItemAdapter.fromJson(reader)
                25 -> customerInfo = nullableMagentoUserDTOAdapter.fromJson(reader)
                26 -> totalSegments = nullableListTotalSegmentDTOAdapter.fromJson(reader)
                // The JSON key fast_cart is stored in fastCartType.
                27 -> fastCartType = nullableIntAdapter.fromJson(reader)
                28 -> paymentAllowed = nullableBooleanAdapter.fromJson(reader)
                29 -> rewardsEarn = nullableRewardsEarnAdapter.fromJson(reader)
                // The JSON key looped_in_status is stored in loopedIn.
                30 -> loopedIn = nullableBooleanAdapter.fromJson(reader)
                31 -> rewardOutput = nullableListStringAdapter.fromJson(reader)
            }
        }
        // Consuming the closing brace leaves the reader positioned just past this object for the
        // caller.
        reader.endObject()
        // Named arguments tie each local to its parameter, so this list is independent of the key
        // order.
        return MagentoCartTotalsDTO(
            grandTotal = grandTotal,
            baseGrandTotal = baseGrandTotal,
            subtotal = subtotal,
            baseSubtotal = baseSubtotal,
            discountAmount = discountAmount,
            baseDiscountAmount = baseDiscountAmount,
            subtotalWithDiscount = subtotalWithDiscount,
            baseSubtotalWithDiscount = baseSubtotalWithDiscount,
            shippingAmount = shippingAmount,
            baseShippingAmount = baseShippingAmount,
            shippingDiscountAmount = shippingDiscountAmount,
            baseShippingDiscountAmount = baseShippingDiscountAmount,
            taxAmount = taxAmount,
            baseTaxAmount = baseTaxAmount,
            weeeTaxAppliedAmount = weeeTaxAppliedAmount,
            shippingTaxAmount = shippingTaxAmount,
            baseShippingTaxAmount = baseShippingTaxAmount,
            subtotalInclTax = subtotalInclTax,
            shippingInclTax = shippingInclTax,
            baseShippingInclTax = baseShippingInclTax,
            baseCurrencyCode = baseCurrencyCode,
            quoteCurrencyCode = quoteCurrencyCode,
            couponCode = couponCode,
            itemsQty = itemsQty,
            items = items,
            customerInfo = customerInfo,
            totalSegments = totalSegments,
            fastCartType = fastCartType,
            paymentAllowed = paymentAllowed,
            rewardsEarn = rewardsEarn,
            loopedIn = loopedIn,
            rewardOutput = rewardOutput,
        )
    }

    /**
     * Emits every property in table order, including nulls. The delegates write nulls as JSON
     * null, which Moshi's writer drops together with the key unless serializeNulls is set, so by
     * default a DTO read from {"grand_total": 99.5} writes back as that single key.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoCartTotalsDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("grand_total")
        nullableDoubleAdapter.toJson(writer, value_.grandTotal)
        writer.name("base_grand_total")
        nullableDoubleAdapter.toJson(writer, value_.baseGrandTotal)
        writer.name("subtotal")
        nullableDoubleAdapter.toJson(writer, value_.subtotal)
        writer.name("base_subtotal")
        nullableDoubleAdapter.toJson(writer, value_.baseSubtotal)
        writer.name("discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("base_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountAmount)
        writer.name("subtotal_with_discount")
        nullableDoubleAdapter.toJson(writer, value_.subtotalWithDiscount)
        writer.name("base_subtotal_with_discount")
        nullableDoubleAdapter.toJson(writer, value_.baseSubtotalWithDiscount)
        writer.name("shipping_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingAmount)
        writer.name("base_shipping_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingAmount)
        writer.name("shipping_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingDiscountAmount)
        writer.name("base_shipping_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingDiscountAmount)
        writer.name("tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.taxAmount)
        writer.name("base_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseTaxAmount)
        writer.name("weee_tax_applied_amount")
        nullableDoubleAdapter.toJson(writer, value_.weeeTaxAppliedAmount)
        writer.name("shipping_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.shippingTaxAmount)
        writer.name("base_shipping_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingTaxAmount)
        writer.name("subtotal_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.subtotalInclTax)
        writer.name("shipping_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.shippingInclTax)
        writer.name("base_shipping_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.baseShippingInclTax)
        writer.name("base_currency_code")
        nullableStringAdapter.toJson(writer, value_.baseCurrencyCode)
        writer.name("quote_currency_code")
        nullableStringAdapter.toJson(writer, value_.quoteCurrencyCode)
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("items_qty")
        nullableIntAdapter.toJson(writer, value_.itemsQty)
        writer.name("items")
        // Line items are written through the delegate resolved for MagentoCartProductItem, so each
        // element is encoded by that type's adapter.
        nullableListMagentoCartProductItemAdapter.toJson(writer, value_.items)
        writer.name("customer_info")
        nullableMagentoUserDTOAdapter.toJson(writer, value_.customerInfo)
        writer.name("total_segments")
        nullableListTotalSegmentDTOAdapter.toJson(writer, value_.totalSegments)
        // fastCartType goes out under fast_cart and loopedIn under looped_in_status, matching
        // branches 27 and 30, so a read followed by a write keeps these keys.
        writer.name("fast_cart")
        nullableIntAdapter.toJson(writer, value_.fastCartType)
        writer.name("payment_allowed")
        nullableBooleanAdapter.toJson(writer, value_.paymentAllowed)
        writer.name("rewards_earn")
        nullableRewardsEarnAdapter.toJson(writer, value_.rewardsEarn)
        writer.name("looped_in_status")
        nullableBooleanAdapter.toJson(writer, value_.loopedIn)
        writer.name("reward_output")
        nullableListStringAdapter.toJson(writer, value_.rewardOutput)
        writer.endObject()
    }
}
