/*
 * Converts OrderCommentRequest to and from a JSON object, handing each property to a Moshi adapter
 * that the constructor looks up once. fromJson matches keys against the options table and holds
 * the values in locals. It builds the data class only after the closing brace, so catalogItems
 * must be present and non-null, while user, text and orderId may be absent or null. toJson writes
 * the four names in a fixed order.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class OrderCommentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderCommentRequest>() {

    /**
     * This order must match the when branches in fromJson (user 0, catalogItems 1, text 2, orderId
     * 3). Reordering the names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "catalogItems",
        "text",
        "orderId"
    )

    private val nullableUserAdapter: JsonAdapter<ReviewsResponse.User?> =
        moshi.adapter(ReviewsResponse.User::class.java, emptySet(), "user")

    private val listOfOrderCommentItemAdapter: JsonAdapter<List<OrderCommentRequest.OrderCommentItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderCommentRequest.OrderCommentItem::class.java
            ),
            emptySet(),
            "catalogItems"
        )

    /**
     * This one adapter reads and writes both text and orderId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The capacity of 41 is exactly the length of the returned string.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(OrderCommentRequest)") }

    override fun fromJson(reader: JsonReader): OrderCommentRequest {
        var user: ReviewsResponse.User? = null
        var catalogItems: List<OrderCommentRequest.OrderCommentItem>? = null
        var text: String? = null
        var orderId: String? = null

        reader.beginObject()
        // If a key repeats, its later value overwrites the earlier one, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = nullableUserAdapter.fromJson(reader)
                // An explicit JSON null fails here at once. A missing key is caught only when the
                // object is built below.
                1 -> catalogItems = listOfOrderCommentItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "catalogItems",
                    "catalogItems",
                    reader
                )
                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> orderId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName has to run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OrderCommentRequest(
            user = user,
            catalogItems = catalogItems ?: throw Util.missingProperty("catalogItems", "catalogItems", reader),
            text = text,
            orderId = orderId
        )
    }

    override fun toJson(writer: JsonWriter, request: OrderCommentRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableUserAdapter.toJson(writer, request.user)
        writer.name("catalogItems")
        // Nulls also pass through their adapters, and the writer's serializeNulls setting decides
        // whether they appear in the output.
        listOfOrderCommentItemAdapter.toJson(writer, request.catalogItems)
        writer.name("text")
        nullableStringAdapter.toJson(writer, request.text)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, request.orderId)
        writer.endObject()
    }
}
