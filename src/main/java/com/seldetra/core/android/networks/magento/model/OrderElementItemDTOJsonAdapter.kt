/*
 * Converts one order line item between JSON and OrderElementItemDTO with Moshi. Scalar delegates
 * built once in the constructor are shared across keys: a Double adapter for the money, percent
 * and weight keys plus free_shipping, an Int adapter for the ids, the qty_ keys and the is_/no_
 * flags, and a String adapter for the text keys. Four list adapters sit alongside them. fromJson
 * maps each incoming key to its index in the options table, fills a matching local and builds the
 * DTO after the object closes; toJson writes the same 53 keys back in table order. No key holds an
 * item of this same type, so neither direction recurses.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductColorDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO

/**
 * Maps OrderElementItemDTO to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class OrderElementItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OrderElementItemDTO>() {
    /**
     * A key's position in this table is the index selectName returns: "brand" is 0,
     * "amount_refunded" 4, "free_shipping" 22 and "weight" 52. The when branches in fromJson use
     * exactly these numbers, so any insertion or reordering here must be mirrored there, or values
     * land in the wrong properties. Keys match exactly and case-sensitively.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "color", "size", "images", "amount_refunded", "applied_rule_ids", "base_amount_refunded", "base_discount_amount", "base_discount_invoiced", "base_discount_tax_compensation_amount", "base_original_price", "base_price", "base_price_incl_tax", "base_row_invoiced", "base_row_total", "base_row_total_incl_tax", "base_tax_amount", "base_tax_invoiced", "created_at", "discount_amount", "discount_invoiced", "discount_percent", "free_shipping", "discount_tax_compensation_amount", "is_qty_decimal", "is_virtual", "item_id", "name", "no_discount", "order_id", "original_price", "price", "price_incl_tax", "product_id", "product_type", "qty_canceled", "qty_invoiced", "qty_ordered", "qty_refunded", "qty_returned", "qty_shipped", "quote_item_id", "row_invoiced", "row_total", "row_total_incl_tax", "row_weight", "sku", "store_id", "tax_amount", "tax_invoiced", "tax_percent", "updated_at", "weight")
    /**
     * Each list delegate decodes every array element through the adapter Moshi supplies for the
     * element type. A JSON null array decodes to null, not an empty list, and the last argument
     * only names the property in Moshi's error messages.
     */
    private val nullableListOfMagentoBrandDTOAdapter: JsonAdapter<List<MagentoBrandDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoBrandDTO::class.java), emptySet(), "brand")
    private val nullableListOfMagentoProductColorDTOAdapter: JsonAdapter<List<MagentoProductColorDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoProductColorDTO::class.java), emptySet(), "color")
    private val nullableListOfMagentoProductsSizeDTOAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoProductsSizeDTO::class.java), emptySet(), "size")
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java), emptySet(), "images")
    /**
     * Shared by every money, percent and weight key and by free_shipping; the "amountRefunded"
     * label names only the first of them. Whole numbers widen, so 5 decodes as 5.0, and a JSON
     * null stays null instead of 0.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amountRefunded")
    /**
     * Shared by applied_rule_ids, created_at, name, product_type, sku and updated_at. A number in
     * one of these keys is read as its text, so "sku": 123 becomes "123".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appliedRuleIds")
    /**
     * Shared by the ids, the qty_ keys, is_qty_decimal, is_virtual and no_discount. Moshi's int
     * reading takes 2, 2.0 or the string "2" as 2, but 1.5 or a value outside Int range makes
     * fromJson throw, so every qty_ value must be a whole number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isQtyDecimal")

    override fun toString(): String = "GeneratedJsonAdapter(OrderElementItemDTO)"

    /**
     * Reads one JSON object, which must be the reader's next value; a JSON null or any non-object
     * there makes beginObject throw. Locals start as null and only keys that are present overwrite
     * them, so {} yields a DTO with all 53 properties null. For a repeated key the last occurrence
     * wins, even when it is null.
     */
    override fun fromJson(reader: JsonReader): OrderElementItemDTO {
        // One nullable local per property holds the latest value seen for its key. None is
        // required, so a missing key never raises an error here.
        var brand: List<MagentoBrandDTO>? = null
        var color: List<MagentoProductColorDTO>? = null
        var size: List<MagentoProductsSizeDTO>? = null
        var images: List<BaseImageV2DTO>? = null
        var amountRefunded: Double? = null
        var appliedRuleIds: String? = null
        var baseAmountRefunded: Double? = null
        var baseDiscountAmount: Double? = null
        var baseDiscountInvoiced: Double? = null
        var baseDiscountTaxCompensationAmount: Double? = null
        var baseOriginalPrice: Double? = null
        var basePrice: Double? = null
        var basePriceInclTax: Double? = null
        var baseRowInvoiced: Double? = null
        var baseRowTotal: Double? = null
        var baseRowTotalInclTax: Double? = null
        var baseTaxAmount: Double? = null
        var baseTaxInvoiced: Double? = null
        var createdAt: String? = null
        var discountAmount: Double? = null
        var discountInvoiced: Double? = null
        var discountPercent: Double? = null
        var freeShipping: Double? = null
        var discountTaxCompensationAmount: Double? = null
        var isQtyDecimal: Int? = null
        var isVirtual: Int? = null
        var itemId: Int? = null
        var name: String? = null
        var noDiscount: Int? = null
        var orderId: Int? = null
        var originalPrice: Double? = null
        var price: Double? = null
        var priceInclTax: Double? = null
        var productId: Int? = null
        var productType: String? = null
        var qtyCanceled: Int? = null
        var qtyInvoiced: Int? = null
        var qtyOrdered: Int? = null
        var qtyRefunded: Int? = null
        var qtyReturned: Int? = null
        var qtyShipped: Int? = null
        var quoteItemId: Int? = null
        var rowInvoiced: Double? = null
        var rowTotal: Double? = null
        var rowTotalInclTax: Double? = null
        var rowWeight: Double? = null
        var sku: String? = null
        var storeId: Int? = null
        var taxAmount: Double? = null
        var taxInvoiced: Double? = null
        var taxPercent: Double? = null
        var updatedAt: String? = null
        var weight: Double? = null
        reader.beginObject()
        // Runs once per key/value pair until the closing brace, and accepts the keys in any order.
        while (reader.hasNext()) {
            // A listed key is consumed here and its index returned. An unlisted key gives -1 and
            // stays unread for the skip branch below.
            when (reader.selectName(options)) {
                // Each branch reads exactly one value through its delegate, which leaves the
                // reader on the next key or on the closing brace.
                0 -> brand = nullableListOfMagentoBrandDTOAdapter.fromJson(reader)
                1 -> color = nullableListOfMagentoProductColorDTOAdapter.fromJson(reader)
                2 -> size = nullableListOfMagentoProductsSizeDTOAdapter.fromJson(reader)
                3 -> images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                4 -> amountRefunded = nullableDoubleAdapter.fromJson(reader)
                5 -> appliedRuleIds = nullableStringAdapter.fromJson(reader)
                6 -> baseAmountRefunded = nullableDoubleAdapter.fromJson(reader)
                7 -> baseDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                8 -> baseDiscountInvoiced = nullableDoubleAdapter.fromJson(reader)
                9 -> baseDiscountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                10 -> baseOriginalPrice = nullableDoubleAdapter.fromJson(reader)
                11 -> basePrice = nullableDoubleAdapter.fromJson(reader)
                12 -> basePriceInclTax = nullableDoubleAdapter.fromJson(reader)
                13 -> baseRowInvoiced = nullableDoubleAdapter.fromJson(reader)
                14 -> baseRowTotal = nullableDoubleAdapter.fromJson(reader)
                15 -> baseRowTotalInclTax = nullableDoubleAdapter.fromJson(reader)
                16 -> baseTaxAmount = nullableDoubleAdapter.fromJson(reader)
                17 -> baseTaxInvoiced = nullableDoubleAdapter.fromJson(reader)
                18 -> createdAt = nullableStringAdapter.fromJson(reader)
                19 -> discountAmount = nullableDoubleAdapter.fromJson(reader)
                20 -> discountInvoiced = nullableDoubleAdapter.fromJson(reader)
                21 -> discountPercent = nullableDoubleAdapter.fromJson(reader)
                // free_shipping goes through the Double delegate in this adapter, so 1 becomes
                // 1.0, whereas OrderConfirmationItemDTOJsonAdapter reads the same key as Int.
                22 -> freeShipping = nullableDoubleAdapter.fromJson(reader)
                23 -> discountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                24 -> isQtyDecimal = nullableIntAdapter.fromJson(reader)
                25 -> isVirtual = nullableIntAdapter.fromJson(reader)
                26 -> itemId = nullableIntAdapter.fromJson(reader)
                27 -> name = nullableStringAdapter.fromJson(reader)
                28 -> noDiscount = nullableIntAdapter.fromJson(reader)
                29 -> orderId = nullableIntAdapter.fromJson(reader)
                30 -> originalPrice = nullableDoubleAdapter.fromJson(reader)
                31 -> price = nullableDoubleAdapter.fromJson(reader)
                32 -> priceInclTax = nullableDoubleAdapter.fromJson(reader)
                33 -> productId = nullableIntAdapter.fromJson(reader)
                34 -> productType = nullableStringAdapter.fromJson(reader)
                35 -> qtyCanceled = nullableIntAdapter.fromJson(reader)
                36 -> qtyInvoiced = nullableIntAdapter.fromJson(reader)
                37 -> qtyOrdered = nullableIntAdapter.fromJson(reader)
                38 -> qtyRefunded = nullableIntAdapter.fromJson(reader)
                39 -> qtyReturned = nullableIntAdapter.fromJson(reader)
                40 -> qtyShipped = nullableIntAdapter.fromJson(reader)
                41 -> quoteItemId = nullableIntAdapter.fromJson(reader)
                42 -> rowInvoiced = nullableDoubleAdapter.fromJson(reader)
                43 -> rowTotal = nullableDoubleAdapter.fromJson(reader)
                44 -> rowTotalInclTax = nullableDoubleAdapter.fromJson(reader)
                45 -> rowWeight = nullableDoubleAdapter.fromJson(reader)
                46 -> sku = nullableStringAdapter.fromJson(reader)
                47 -> storeId = nullableIntAdapter.fromJson(reader)
                48 -> taxAmount = nullableDoubleAdapter.fromJson(reader)
                49 -> taxInvoiced = nullableDoubleAdapter.fromJson(reader)
                50 -> taxPercent = nullableDoubleAdapter.fromJson(reader)
                51 -> updatedAt = nullableStringAdapter.fromJson(reader)
                52 -> weight = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader continues after this item.
        reader.endObject()
        // Every one of the 53 arguments is passed explicitly, so an absent key reaches the
        // constructor as null, and no default declared on the DTO takes effect.
        return OrderElementItemDTO(
            brand = brand,
            color = color,
            size = size,
            images = images,
            amountRefunded = amountRefunded,
            appliedRuleIds = appliedRuleIds,
            baseAmountRefunded = baseAmountRefunded,
            baseDiscountAmount = baseDiscountAmount,
            baseDiscountInvoiced = baseDiscountInvoiced,
            baseDiscountTaxCompensationAmount = baseDiscountTaxCompensationAmount,
            baseOriginalPrice = baseOriginalPrice,
            basePrice = basePrice,
            basePriceInclTax = basePriceInclTax,
            baseRowInvoiced = baseRowInvoiced,
            baseRowTotal = baseRowTotal,
            baseRowTotalInclTax = baseRowTotalInclTax,
            baseTaxAmount = baseTaxAmount,
            baseTaxInvoiced = baseTaxInvoiced,
            createdAt = createdAt,
            discountAmount = discountAmount,
            discountInvoiced = discountInvoiced,
            discountPercent = discountPercent,
            freeShipping = freeShipping,
            discountTaxCompensationAmount = discountTaxCompensationAmount,
            isQtyDecimal = isQtyDecimal,
            isVirtual = isVirtual,
            itemId = itemId,
            name = name,
            noDiscount = noDiscount,
            orderId = orderId,
            originalPrice = originalPrice,
            price = price,
            priceInclTax = priceInclTax,
            productId = productId,
            productType = productType,
            qtyCanceled = qtyCanceled,
            qtyInvoiced = qtyInvoiced,
            qtyOrdered = qtyOrdered,
            qtyRefunded = qtyRefunded,
            qtyReturned = qtyReturned,
            qtyShipped = qtyShipped,
            quoteItemId = quoteItemId,
            rowInvoiced = rowInvoiced,
            rowTotal = rowTotal,
            rowTotalInclTax = rowTotalInclTax,
            rowWeight = rowWeight,
            sku = sku,
            storeId = storeId,
            taxAmount = taxAmount,
            taxInvoiced = taxInvoiced,
            taxPercent = taxPercent,
            updatedAt = updatedAt,
            weight = weight
        )
    }

    /**
     * Writes all 53 keys in table order. A null property is emitted as its name plus a JSON null,
     * which a writer with the default serializeNulls=false drops. As a result, only non-null
     * properties appear unless the caller enabled serializeNulls.
     */
    override fun toJson(writer: JsonWriter, value_: OrderElementItemDTO?) {
        // Only a null item is refused; null properties inside it are handled by the delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Paired with the endObject at the end. Between the two, each name call is followed by
        // exactly one delegate write.
        writer.beginObject()
        writer.name("brand")
        // The brand list is written as a JSON array, each element through Moshi's MagentoBrandDTO
        // adapter.
        nullableListOfMagentoBrandDTOAdapter.toJson(writer, value_.brand)
        writer.name("color")
        nullableListOfMagentoProductColorDTOAdapter.toJson(writer, value_.color)
        writer.name("size")
        nullableListOfMagentoProductsSizeDTOAdapter.toJson(writer, value_.size)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)
        writer.name("amount_refunded")
        // Any Double written from here on must be finite: NaN or infinity makes a non-lenient
        // writer throw.
        nullableDoubleAdapter.toJson(writer, value_.amountRefunded)
        writer.name("applied_rule_ids")
        nullableStringAdapter.toJson(writer, value_.appliedRuleIds)
        writer.name("base_amount_refunded")
        nullableDoubleAdapter.toJson(writer, value_.baseAmountRefunded)
        writer.name("base_discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountAmount)
        writer.name("base_discount_invoiced")
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountInvoiced)
        writer.name("base_discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountTaxCompensationAmount)
        writer.name("base_original_price")
        nullableDoubleAdapter.toJson(writer, value_.baseOriginalPrice)
        writer.name("base_price")
        nullableDoubleAdapter.toJson(writer, value_.basePrice)
        writer.name("base_price_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.basePriceInclTax)
        writer.name("base_row_invoiced")
        nullableDoubleAdapter.toJson(writer, value_.baseRowInvoiced)
        writer.name("base_row_total")
        nullableDoubleAdapter.toJson(writer, value_.baseRowTotal)
        writer.name("base_row_total_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.baseRowTotalInclTax)
        writer.name("base_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseTaxAmount)
        writer.name("base_tax_invoiced")
        nullableDoubleAdapter.toJson(writer, value_.baseTaxInvoiced)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("discount_invoiced")
        nullableDoubleAdapter.toJson(writer, value_.discountInvoiced)
        writer.name("discount_percent")
        nullableDoubleAdapter.toJson(writer, value_.discountPercent)
        writer.name("free_shipping")
        // Written back as a Double, so a free_shipping read from 1 goes out as 1.0.
        nullableDoubleAdapter.toJson(writer, value_.freeShipping)
        writer.name("discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, value_.discountTaxCompensationAmount)
        writer.name("is_qty_decimal")
        nullableIntAdapter.toJson(writer, value_.isQtyDecimal)
        writer.name("is_virtual")
        nullableIntAdapter.toJson(writer, value_.isVirtual)
        writer.name("item_id")
        nullableIntAdapter.toJson(writer, value_.itemId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("no_discount")
        nullableIntAdapter.toJson(writer, value_.noDiscount)
        writer.name("order_id")
        nullableIntAdapter.toJson(writer, value_.orderId)
        writer.name("original_price")
        nullableDoubleAdapter.toJson(writer, value_.originalPrice)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("price_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.priceInclTax)
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("product_type")
        nullableStringAdapter.toJson(writer, value_.productType)
        writer.name("qty_canceled")
        // Quantities go out as JSON integers, so a value read as 2.0 is written back as 2.
        nullableIntAdapter.toJson(writer, value_.qtyCanceled)
        writer.name("qty_invoiced")
        nullableIntAdapter.toJson(writer, value_.qtyInvoiced)
        writer.name("qty_ordered")
        nullableIntAdapter.toJson(writer, value_.qtyOrdered)
        writer.name("qty_refunded")
        nullableIntAdapter.toJson(writer, value_.qtyRefunded)
        writer.name("qty_returned")
        nullableIntAdapter.toJson(writer, value_.qtyReturned)
        writer.name("qty_shipped")
        nullableIntAdapter.toJson(writer, value_.qtyShipped)
        writer.name("quote_item_id")
        nullableIntAdapter.toJson(writer, value_.quoteItemId)
        writer.name("row_invoiced")
        nullableDoubleAdapter.toJson(writer, value_.rowInvoiced)
        writer.name("row_total")
        nullableDoubleAdapter.toJson(writer, value_.rowTotal)
        writer.name("row_total_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.rowTotalInclTax)
        writer.name("row_weight")
        nullableDoubleAdapter.toJson(writer, value_.rowWeight)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("store_id")
        nullableIntAdapter.toJson(writer, value_.storeId)
        writer.name("tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.taxAmount)
        writer.name("tax_invoiced")
        nullableDoubleAdapter.toJson(writer, value_.taxInvoiced)
        writer.name("tax_percent")
        nullableDoubleAdapter.toJson(writer, value_.taxPercent)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("weight")
        // weight is the last key, matching index 52 on the read side.
        nullableDoubleAdapter.toJson(writer, value_.weight)
        // Closes the object, after which the writer expects the caller's next value or the close
        // of an enclosing structure.
        writer.endObject()
    }
}
