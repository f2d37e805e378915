/*
 * Converts one order-confirmation line item between JSON and OrderConfirmationItemDTO with Moshi.
 * The constructor resolves the delegate adapters once, and fromJson and toJson reuse them: one
 * Double adapter serves every price and amount key, and one Int adapter serves every id, flag and
 * quantity key. fromJson matches each incoming key to its position in the options table and keeps
 * the value in a local, then builds the DTO only after the object closes. toJson writes the same
 * 42 keys back in table order. The parent_item key holds another item of this same type, so both
 * directions recurse once per nested level.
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

class OrderConfirmationItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OrderConfirmationItemDTO>() {
    /**
     * selectName reports a match as the key's position in this table: "brand" is 0, "color" is 1,
     * "sku_parent" is 39 and "parent_item" is 41. The when branches in fromJson are keyed to these
     * positions, so adding, removing or reordering an entry here shifts every later index and
     * sends values into the wrong properties. Matching is exact and case-sensitive, so "Brand"
     * counts as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand", "color", "size", "images", "applied_rule_ids", "base_discount_amount", "base_discount_tax_compensation_amount", "base_original_price", "base_price", "base_price_incl_tax", "base_row_total", "base_row_total_incl_tax", "base_tax_amount", "created_at", "discount_amount", "discount_percent", "free_shipping", "discount_tax_compensation_amount", "is_qty_decimal", "is_virtual", "item_id", "name", "order_id", "original_price", "price", "price_incl_tax", "product_id", "product_type", "qty_ordered", "quote_item_id", "row_total", "row_total_incl_tax", "row_weight", "sku", "store_id", "tax_amount", "tax_percent", "updated_at", "weight", "sku_parent", "product_url", "parent_item"
    )

    /**
     * Decodes the brand array one element at a time through Moshi's adapter for MagentoBrandDTO. A
     * JSON null gives a null list, not an empty one. The last argument only names the property in
     * Moshi's error messages.
     */
    private val nullableListMagentoBrandDTOAdapter: JsonAdapter<List<MagentoBrandDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoBrandDTO::class.java), emptySet(), "brand")
    private val nullableListMagentoProductColorDTOAdapter: JsonAdapter<List<MagentoProductColorDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoProductColorDTO::class.java), emptySet(), "color")
    private val nullableListMagentoProductsSizeDTOAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoProductsSizeDTO::class.java), emptySet(), "size")
    private val nullableListBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java), emptySet(), "images")
    /**
     * Shared by every text key (applied_rule_ids, created_at, name, product_type, sku, updated_at,
     * sku_parent, product_url), so its "appliedRuleIds" label names only the first of them. A JSON
     * number in one of these keys is read as its text, so "applied_rule_ids": 5 becomes "5".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appliedRuleIds")
    /**
     * Shared by all price, amount, percent and weight keys. Boxed Double keeps a JSON null as null
     * instead of 0.0, and a whole number such as 10 decodes as 10.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "baseDiscountAmount")
    /**
     * Shared by free_shipping, is_qty_decimal, is_virtual, the ids and qty_ordered. Moshi's int
     * reading accepts 3, 3.0 and the string "3" as 3, but 2.5 or a number beyond Int range makes
     * fromJson throw, so qty_ordered must arrive as a whole number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "freeShipping")
    /**
     * Adapter for this same DTO type, used for the nested parent_item object. A chain of parents
     * is decoded and encoded with one recursive call per level, and a JSON null parent_item ends
     * the chain.
     */
    private val nullableOrderConfirmationItemDTOAdapter: JsonAdapter<OrderConfirmationItemDTO?> = moshi.adapter(OrderConfirmationItemDTO::class.java, emptySet(), "parentItem")

    override fun toString(): String = "GeneratedJsonAdapter(OrderConfirmationItemDTO)"

    /**
     * Reads exactly one JSON object, which must be the reader's next value; a JSON null or array
     * there makes beginObject throw. Each property starts as null and only keys that appear
     * overwrite it, so {} gives a DTO with all 42 properties null. When a key repeats, the later
     * value wins, and a later null erases an earlier value.
     */
    override fun fromJson(reader: JsonReader): OrderConfirmationItemDTO {
        var brand: List<MagentoBrandDTO>? = null
        var color: List<MagentoProductColorDTO>? = null
        var size: List<MagentoProductsSizeDTO>? = null
        var images: List<BaseImageV2DTO>? = null
        var appliedRuleIds: String? = null
        var baseDiscountAmount: Double? = null
        var baseDiscountTaxCompensationAmount: Double? = null
        var baseOriginalPrice: Double? = null
        var basePrice: Double? = null
        var basePriceInclTax: Double? = null
        var baseRowTotal: Double? = null
        var baseRowTotalInclTax: Double? = null
        var baseTaxAmount: Double? = null
        var createdAt: String? = null
        var discountAmount: Double? = null
        var discountPercent: Double? = null
        var freeShipping: Int? = null
        var discountTaxCompensationAmount: Double? = null
        var isQtyDecimal: Int? = null
        var isVirtual: Int? = null
        var itemId: Int? = null
        var name: String? = null
        var orderId: Int? = null
        var originalPrice: Double? = null
        var price: Double? = null
        var priceInclTax: Double? = null
        var productId: Int? = null
        var productType: String? = null
        var qtyOrdered: Int? = null
        var quoteItemId: Int? = null
        var rowTotal: Double? = null
        var rowTotalInclTax: Double? = null
        var rowWeight: Double? = null
        var sku: String? = null
        var storeId: Int? = null
        var taxAmount: Double? = null
        var taxPercent: Double? = null
        var updatedAt: String? = null
        var weight: Double? = null
        var parentSku: String? = null
        var productUrl: String? = null
        var parentItem: OrderConfirmationItemDTO? = null
        reader.beginObject()
        // hasNext turns false at the closing brace, so the loop runs once per key/value pair, in
        // whatever order the pairs arrive.
        while (reader.hasNext()) {
            // For a listed key, selectName consumes the name and returns its index. For any other
            // key it returns -1 and leaves the name unread.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value must be skipped to stay aligned on the next key.
                    // skipValue discards a whole nested object or array, so unknown structured
                    // values are dropped as well.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> brand = nullableListMagentoBrandDTOAdapter.fromJson(reader)
                1 -> color = nullableListMagentoProductColorDTOAdapter.fromJson(reader)
                2 -> size = nullableListMagentoProductsSizeDTOAdapter.fromJson(reader)
                3 -> images = nullableListBaseImageV2DTOAdapter.fromJson(reader)
                4 -> appliedRuleIds = nullableStringAdapter.fromJson(reader)
                5 -> baseDiscountAmount = nullableDoubleAdapter.fromJson(reader)
                6 -> baseDiscountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                7 -> baseOriginalPrice = nullableDoubleAdapter.fromJson(reader)
                8 -> basePrice = nullableDoubleAdapter.fromJson(reader)
                9 -> basePriceInclTax = nullableDoubleAdapter.fromJson(reader)
                10 -> baseRowTotal = nullableDoubleAdapter.fromJson(reader)
                11 -> baseRowTotalInclTax = nullableDoubleAdapter.fromJson(reader)
                12 -> baseTaxAmount = nullableDoubleAdapter.fromJson(reader)
                13 -> createdAt = nullableStringAdapter.fromJson(reader)
                14 -> discountAmount = nullableDoubleAdapter.fromJson(reader)
                15 -> discountPercent = nullableDoubleAdapter.fromJson(reader)
                // free_shipping is read as Int here, so 1 gives 1 and 1.0 also gives 1.
                16 -> freeShipping = nullableIntAdapter.fromJson(reader)
                17 -> discountTaxCompensationAmount = nullableDoubleAdapter.fromJson(reader)
                18 -> isQtyDecimal = nullableIntAdapter.fromJson(reader)
                19 -> isVirtual = nullableIntAdapter.fromJson(reader)
                20 -> itemId = nullableIntAdapter.fromJson(reader)
                21 -> name = nullableStringAdapter.fromJson(reader)
                22 -> orderId = nullableIntAdapter.fromJson(reader)
                23 -> originalPrice = nullableDoubleAdapter.fromJson(reader)
                24 -> price = nullableDoubleAdapter.fromJson(reader)
                25 -> priceInclTax = nullableDoubleAdapter.fromJson(reader)
                26 -> productId = nullableIntAdapter.fromJson(reader)
                27 -> productType = nullableStringAdapter.fromJson(reader)
                28 -> qtyOrdered = nullableIntAdapter.fromJson(reader)
                29 -> quoteItemId = nullableIntAdapter.fromJson(reader)
                30 -> rowTotal = nullableDoubleAdapter.fromJson(reader)
                31 -> rowTotalInclTax = nullableDoubleAdapter.fromJson(reader)
                32 -> rowWeight = nullableDoubleAdapter.fromJson(reader)
                33 -> sku = nullableStringAdapter.fromJson(reader)
                34 -> storeId = nullableIntAdapter.fromJson(reader)
                35 -> taxAmount = nullableDoubleAdapter.fromJson(reader)
                36 -> taxPercent = nullableDoubleAdapter.fromJson(reader)
                37 -> updatedAt = nullableStringAdapter.fromJson(reader)
                38 -> weight = nullableDoubleAdapter.fromJson(reader)
                // The key "sku_parent" lands in parentSku; it is the one key whose words run in
                // the opposite order to its property name.
                39 -> parentSku = nullableStringAdapter.fromJson(reader)
                40 -> productUrl = nullableStringAdapter.fromJson(reader)
                // The whole nested object, including any parent_item of its own, is decoded before
                // this loop moves on to the outer item's next key.
                41 -> parentItem = nullableOrderConfirmationItemDTOAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, which leaves the reader on whatever follows this item, such
        // as the next element of an enclosing array.
        reader.endObject()
        // All 42 arguments are passed explicitly, so a key absent from the JSON reaches the
        // constructor as null rather than as any default the DTO may declare.
        return OrderConfirmationItemDTO(
            brand = brand,
            color = color,
            size = size,
            images = images,
            appliedRuleIds = appliedRuleIds,
            baseDiscountAmount = baseDiscountAmount,
            baseDiscountTaxCompensationAmount = baseDiscountTaxCompensationAmount,
            baseOriginalPrice = baseOriginalPrice,
            basePrice = basePrice,
            basePriceInclTax = basePriceInclTax,
            baseRowTotal = baseRowTotal,
            baseRowTotalInclTax = baseRowTotalInclTax,
            baseTaxAmount = baseTaxAmount,
            createdAt = createdAt,
            discountAmount = discountAmount,
            discountPercent = discountPercent,
            freeShipping = freeShipping,
            discountTaxCompensationAmount = discountTaxCompensationAmount,
            isQtyDecimal = isQtyDecimal,
            isVirtual = isVirtual,
            itemId = itemId,
            name = name,
            orderId = orderId,
            originalPrice = originalPrice,
            price = price,
            priceInclTax = priceInclTax,
            productId = productId,
            productType = productType,
            qtyOrdered = qtyOrdered,
            quoteItemId = quoteItemId,
            rowTotal = rowTotal,
            rowTotalInclTax = rowTotalInclTax,
            rowWeight = rowWeight,
            sku = sku,
            storeId = storeId,
            taxAmount = taxAmount,
            taxPercent = taxPercent,
            updatedAt = updatedAt,
            weight = weight,
            parentSku = parentSku,
            productUrl = productUrl,
            parentItem = parentItem,
        )
    }

    /**
     * Writes the 42 keys in table order. A null property is written as its name plus a JSON null.
     * Under a writer's default serializeNulls=false, Moshi then drops that pair, so an item with a
     * null sku emits no "sku" key unless the caller turned serializeNulls on.
     */
    override fun toJson(writer: JsonWriter, value_: OrderConfirmationItemDTO?) {
        // Only the item itself must be non-null; nulls in its properties are handled by the
        // delegates.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("brand")
        nullableListMagentoBrandDTOAdapter.toJson(writer, value_.brand)
        writer.name("color")
        nullableListMagentoProductColorDTOAdapter.toJson(writer, value_.color)
        writer.name("size")
        nullableListMagentoProductsSizeDTOAdapter.toJson(writer, value_.size)
        writer.name("images")
        nullableListBaseImageV2DTOAdapter.toJson(writer, value_.images)
        writer.name("applied_rule_ids")
        nullableStringAdapter.toJson(writer, value_.appliedRuleIds)
        writer.name("base_discount_amount")
        // Amounts must be finite: a NaN or infinite Double makes a non-lenient writer throw,
        // because JSON has no such numbers.
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountAmount)
        writer.name("base_discount_tax_compensation_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseDiscountTaxCompensationAmount)
        writer.name("base_original_price")
        nullableDoubleAdapter.toJson(writer, value_.baseOriginalPrice)
        writer.name("base_price")
        nullableDoubleAdapter.toJson(writer, value_.basePrice)
        writer.name("base_price_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.basePriceInclTax)
        writer.name("base_row_total")
        nullableDoubleAdapter.toJson(writer, value_.baseRowTotal)
        writer.name("base_row_total_incl_tax")
        nullableDoubleAdapter.toJson(writer, value_.baseRowTotalInclTax)
        writer.name("base_tax_amount")
        nullableDoubleAdapter.toJson(writer, value_.baseTaxAmount)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("discount_amount")
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("discount_percent")
        nullableDoubleAdapter.toJson(writer, value_.discountPercent)
        writer.name("free_shipping")
        nullableIntAdapter.toJson(writer, value_.freeShipping)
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
        writer.name("qty_ordered")
        nullableIntAdapter.toJson(writer, value_.qtyOrdered)
        writer.name("quote_item_id")
        nullableIntAdapter.toJson(writer, value_.quoteItemId)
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
        writer.name("tax_percent")
        nullableDoubleAdapter.toJson(writer, value_.taxPercent)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value_.weight)
        // parentSku goes out under "sku_parent", which matches index 39 on the read side, so a
        // write followed by a read restores it.
        writer.name("sku_parent")
        nullableStringAdapter.toJson(writer, value_.parentSku)
        writer.name("product_url")
        nullableStringAdapter.toJson(writer, value_.productUrl)
        writer.name("parent_item")
        // Writes the parent as a nested object through the same-type adapter, which in turn writes
        // its own parent_item.
        nullableOrderConfirmationItemDTOAdapter.toJson(writer, value_.parentItem)
        // Closes the object opened above. Before this, each name call must be followed by exactly
        // one value, and the delegates ensure that even for nulls.
        writer.endObject()
    }
}
