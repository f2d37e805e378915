/*
 * Converts an OrderReviewRequest.OrderReviewItem to and from a flat JSON object with seven
 * string-valued keys, using one shared Moshi String adapter for every field. toJson writes the
 * keys in a fixed order. fromJson walks the object's keys in whatever order they arrive and maps
 * each through the precomputed options table. Keys it does not know are skipped, and keys that are
 * missing leave their field null.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderReviewRequest_OrderReviewItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderReviewRequest.OrderReviewItem>() {

    /**
     * selectName returns a key's position in this list, so "lineItemId" is 0 and "itemImageUrl" is
     * 6. Reordering the list without reordering the when branches in fromJson would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lineItemId", "title", "url", "sku", "brand", "price", "itemImageUrl")

    /**
     * A single adapter is enough here because all seven properties are nullable Strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lineItemId")

    override fun toJson(writer: JsonWriter, item: OrderReviewRequest.OrderReviewItem?) {
        // A null item is rejected here rather than written as JSON null.
        if (item == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lineItemId")
        nullableStringAdapter.toJson(writer, item.lineItemId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, item.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, item.url)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, item.sku)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, item.brand)
        writer.name("price")
        nullableStringAdapter.toJson(writer, item.price)
        writer.name("itemImageUrl")
        nullableStringAdapter.toJson(writer, item.itemImageUrl)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderReviewRequest.OrderReviewItem {
        reader.beginObject()
        // Every field starts as null, so a key missing from the input gives null in the result
        // instead of an error.
        var lineItemId:   String? = null
        var title:        String? = null
        var url:          String? = null
        var sku:          String? = null
        var brand:        String? = null
        var price:        String? = null
        var itemImageUrl: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and its value are skipped. For example,
            // {"qty":2,"sku":"A"} skips qty and sets sku to "A". If a key appears twice, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0  -> lineItemId   = nullableStringAdapter.fromJson(reader)
                1  -> title        = nullableStringAdapter.fromJson(reader)
                2  -> url          = nullableStringAdapter.fromJson(reader)
                3  -> sku          = nullableStringAdapter.fromJson(reader)
                4  -> brand        = nullableStringAdapter.fromJson(reader)
                5  -> price        = nullableStringAdapter.fromJson(reader)
                6  -> itemImageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The constructor arguments are positional and must follow the property order of
        // OrderReviewItem.
        return OrderReviewRequest.OrderReviewItem(lineItemId, title, url, sku, brand, price, itemImageUrl)
    }

    override fun toString() = "GeneratedJsonAdapter(OrderReviewRequest.OrderReviewItem)"
}
