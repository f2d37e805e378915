/*
 * Converts one group product entry to and from GroupProductItem by walking the JSON object once
 * and holding each recognised value in a local until the object closes. The strings, the price and
 * the two lists each go through their own Moshi adapter, built once in the constructor and reused
 * on every call. Writing emits all six names in the same fixed order as the options list.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO

/**
 * Maps GroupProductItem to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class GroupProductItemJsonAdapter(moshi: Moshi) : JsonAdapter<GroupProductItem>() {
    /**
     * Each name's position is its branch in fromJson, from 0 for "sku" to 5 for "size".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "price", "min_price_text", "condition", "images", "size")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")
    /**
     * javaObjectType asks Moshi for the boxed Double adapter, so a JSON null reaches price as null
     * instead of failing the way a primitive double adapter would.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java), emptySet(), "images")
    private val nullableListOfMagentoProductsSizeDTOAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoProductsSizeDTO::class.java), emptySet(), "size")

    override fun toString(): String = "GeneratedJsonAdapter(GroupProductItem)"

    override fun fromJson(reader: JsonReader): GroupProductItem {
        var sku: String? = null
        var price: Double? = null
        var minPriceText: String? = null
        var condition: String? = null
        var images: List<BaseImageV2DTO>? = null
        var size: List<MagentoProductsSizeDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sku = nullableStringAdapter.fromJson(reader)
                // The Double adapter reads a number or a numeric string, so "price": 19.99 and
                // "price": "19.99" both give 19.99, while text such as "n/a" throws
                // JsonDataException.
                1 -> price = nullableDoubleAdapter.fromJson(reader)
                2 -> minPriceText = nullableStringAdapter.fromJson(reader)
                3 -> condition = nullableStringAdapter.fromJson(reader)
                4 -> images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                5 -> size = nullableListOfMagentoProductsSizeDTOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupProductItem(sku = sku, price = price, minPriceText = minPriceText, condition = condition, images = images, size = size)
    }

    override fun toJson(writer: JsonWriter, value_: GroupProductItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("price")
        // A whole price is written in Double form, so 20.0 comes out as 20.0, not 20.
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("min_price_text")
        nullableStringAdapter.toJson(writer, value_.minPriceText)
        writer.name("condition")
        nullableStringAdapter.toJson(writer, value_.condition)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)
        writer.name("size")
        nullableListOfMagentoProductsSizeDTOAdapter.toJson(writer, value_.size)
        writer.endObject()
    }
}
