/*
 * Reads and writes OrderCommentItem as a JSON object holding a single optional sku string.
 * fromJson ignores every other key and returns an item with a null sku when that key is missing or
 * null. toJson always emits the sku name and leaves it to the writer's serializeNulls setting
 * whether a null value is kept.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderCommentRequest_OrderCommentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderCommentRequest.OrderCommentItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sku")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * 58 is the exact length of the returned text: 21 characters for the prefix, 36 for the nested
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(58) { append("GeneratedJsonAdapter(OrderCommentRequest.OrderCommentItem)") }

    override fun fromJson(reader: JsonReader): OrderCommentRequest.OrderCommentItem {
        var sku: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If sku appears more than once, the last value wins.
                0 -> sku = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderCommentRequest.OrderCommentItem(sku)
    }

    override fun toJson(writer: JsonWriter, ocitem: OrderCommentRequest.OrderCommentItem?) {
        if (ocitem == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        nullableStringAdapter.toJson(writer, ocitem.sku)
        writer.endObject()
    }
}
