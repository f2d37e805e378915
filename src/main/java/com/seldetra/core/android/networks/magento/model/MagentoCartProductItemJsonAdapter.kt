/*
 * Converts a cart line item between its snake_case JSON object and MagentoCartProductItem using
 * Moshi's streaming reader and writer. fromJson walks the object key by key and matches each name
 * against the options table. It decodes the value with one of nine delegate adapters, which are
 * fetched from the Moshi instance once at construction, and then builds the item from the
 * collected locals. toJson writes all twenty keys back in the same fixed order with the same
 * delegates. Delegates are shared by every property of their type, so one String adapter serves
 * seven fields and one Double adapter serves four.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.seldetra.core.android.cart.model.MagentoOptionDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductColorDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO

class MagentoCartProductItemJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoCartProductItem>() {
    /**
     * Name table for selectName: the position of each key is its branch number in fromJson, so
     * inserting or reordering a key here without renumbering the when branches would send values
     * to the wrong property. The JSON key options_json feeds the property options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "options_json", "item_id", "product", "sku", "sku_parent", "qty", "name", "price", "product_type", "quote_id", "brand", "color", "size", "message", "has_error", "images", "looped_in_status", "base_row_total", "original_price", "weight"
    )

    /**
     * Each delegate is looked up once per adapter instance. The trailing string is only the label
     * Moshi uses in its error messages, which is why the adapter labelled product also decodes
     * sku, name and the other string fields.
     */
    private val nullableListMagentoOptionDTOAdapter: JsonAdapter<List<MagentoOptionDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoOptionDTO::class.java), emptySet(), "options")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "itemId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "product")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
    private val nullableListMagentoBrandDTOAdapter: JsonAdapter<List<MagentoBrandDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoBrandDTO::class.java), emptySet(), "brand")
    private val nullableListMagentoProductColorDTOAdapter: JsonAdapter<List<MagentoProductColorDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoProductColorDTO::class.java), emptySet(), "color")
    private val nullableListMagentoProductsSizeDTOAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MagentoProductsSizeDTO::class.java), emptySet(), "size")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasError")
    private val nullableListBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java), emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoCartProductItem)"

    /**
     * Each local starts as null and only a key present in the JSON assigns it, so any absent key
     * reaches the constructor as null. A key seen twice keeps its last value, because every branch
     * simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): MagentoCartProductItem {
        var options: List<MagentoOptionDTO>? = null
        var itemId: Int? = null
        var product: String? = null
        var sku: String? = null
        var skuParent: String? = null
        var qty: Int? = null
        var name: String? = null
        var price: Double? = null
        var productType: String? = null
        var quoteId: String? = null
        var brand: List<MagentoBrandDTO>? = null
        var color: List<MagentoProductColorDTO>? = null
        var size: List<MagentoProductsSizeDTO>? = null
        var message: String? = null
        var hasError: Boolean? = null
        var images: List<BaseImageV2DTO>? = null
        var loopedInStatus: Boolean? = null
        var baseRowTotal: Double? = null
        var originalPrice: Double? = null
        var weight: Double? = null
        // beginObject throws unless the next token is an object, so a JSON null for the whole item
        // has to be handled before this method, for example by a nullSafe() wrapper.
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options is required here because the local list named options shadows the name
            // table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped first and skipValue then drops the value, nested content included;
                    // {"sku":"A1","extra":{"x":1}} yields sku A1 and ignores extra.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each delegate maps a JSON null to null, while a value of the wrong shape makes
                // it throw and aborts the whole item.
                0 -> options = nullableListMagentoOptionDTOAdapter.fromJson(reader)
                1 -> itemId = nullableIntAdapter.fromJson(reader)
                2 -> product = nullableStringAdapter.fromJson(reader)
                3 -> sku = nullableStringAdapter.fromJson(reader)
                4 -> skuParent = nullableStringAdapter.fromJson(reader)
                // qty and itemId share the Int delegate, which throws on a fractional number such
                // as 1.5.
                5 -> qty = nullableIntAdapter.fromJson(reader)
                6 -> name = nullableStringAdapter.fromJson(reader)
                7 -> price = nullableDoubleAdapter.fromJson(reader)
                8 -> productType = nullableStringAdapter.fromJson(reader)
                9 -> quoteId = nullableStringAdapter.fromJson(reader)
                10 -> brand = nullableListMagentoBrandDTOAdapter.fromJson(reader)
                11 -> color = nullableListMagentoProductColorDTOAdapter.fromJson(reader)
                12 -> size = nullableListMagentoProductsSizeDTOAdapter.fromJson(reader)
                13 -> message = nullableStringAdapter.fromJson(reader)
                14 -> hasError = nullableBooleanAdapter.fromJson(reader)
                15 -> images = nullableListBaseImageV2DTOAdapter.fromJson(reader)
                16 -> loopedInStatus = nullableBooleanAdapter.fromJson(reader)
                17 -> baseRowTotal = nullableDoubleAdapter.fromJson(reader)
                18 -> originalPrice = nullableDoubleAdapter.fromJson(reader)
                19 -> weight = nullableDoubleAdapter.fromJson(reader)
            }
        }
        // Consuming the closing brace leaves the reader just past this item, which a list adapter
        // relies on to read the next element.
        reader.endObject()
        // Named arguments bind each local to its parameter, so this list need not follow the key
        // order.
        return MagentoCartProductItem(
            options = options,
            itemId = itemId,
            product = product,
            sku = sku,
            skuParent = skuParent,
            qty = qty,
            name = name,
            price = price,
            productType = productType,
            quoteId = quoteId,
            brand = brand,
            color = color,
            size = size,
            message = message,
            hasError = hasError,
            images = images,
            loopedInStatus = loopedInStatus,
            baseRowTotal = baseRowTotal,
            originalPrice = originalPrice,
            weight = weight,
        )
    }

    /**
     * Writes the twenty keys in options-table order. A null property is handed to its delegate,
     * which writes JSON null, and Moshi's writer drops that key unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoCartProductItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The property options goes out under options_json, the key read at branch 0, so a read
        // followed by a write keeps it.
        writer.name("options_json")
        nullableListMagentoOptionDTOAdapter.toJson(writer, value_.options)
        writer.name("item_id")
        nullableIntAdapter.toJson(writer, value_.itemId)
        writer.name("product")
        nullableStringAdapter.toJson(writer, value_.product)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("sku_parent")
        nullableStringAdapter.toJson(writer, value_.skuParent)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value_.qty)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("product_type")
        nullableStringAdapter.toJson(writer, value_.productType)
        writer.name("quote_id")
        nullableStringAdapter.toJson(writer, value_.quoteId)
        writer.name("brand")
        nullableListMagentoBrandDTOAdapter.toJson(writer, value_.brand)
        writer.name("color")
        nullableListMagentoProductColorDTOAdapter.toJson(writer, value_.color)
        writer.name("size")
        nullableListMagentoProductsSizeDTOAdapter.toJson(writer, value_.size)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("has_error")
        nullableBooleanAdapter.toJson(writer, value_.hasError)
        writer.name("images")
        nullableListBaseImageV2DTOAdapter.toJson(writer, value_.images)
        writer.name("looped_in_status")
        nullableBooleanAdapter.toJson(writer, value_.loopedInStatus)
        writer.name("base_row_total")
        nullableDoubleAdapter.toJson(writer, value_.baseRowTotal)
        writer.name("original_price")
        nullableDoubleAdapter.toJson(writer, value_.originalPrice)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }
}
