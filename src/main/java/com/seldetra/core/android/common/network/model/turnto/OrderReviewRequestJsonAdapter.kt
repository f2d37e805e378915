/*
 * Converts OrderReviewRequest to and from a JSON object, handing each property to a Moshi adapter
 * that the constructor looks up once. fromJson collects values into locals and builds the data
 * class only after endObject. Because of that, items is the only property that must be present and
 * non-null; user, orderId and postalCode may be absent or null. toJson writes user, items, orderId
 * and postalCode in that order.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class OrderReviewRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderReviewRequest>() {

    /**
     * These indices drive the when branches in fromJson (user 0, items 1, orderId 2, postalCode
     * 3), so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "items",
        "orderId",
        "postalCode"
    )

    private val nullableUserAdapter: JsonAdapter<ReviewsResponse.User?> =
        moshi.adapter(ReviewsResponse.User::class.java, emptySet(), "user")

    private val listOfOrderReviewItemAdapter: JsonAdapter<List<OrderReviewRequest.OrderReviewItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderReviewRequest.OrderReviewItem::class.java
            ),
            emptySet(),
            "items"
        )

    /**
     * This one adapter reads and writes both orderId and postalCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * 40 is exactly the length of the returned string: 21 for the prefix, 18 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(OrderReviewRequest)") }

    override fun fromJson(reader: JsonReader): OrderReviewRequest {
        var user: ReviewsResponse.User? = null
        var items: List<OrderReviewRequest.OrderReviewItem>? = null
        var orderId: String? = null
        var postalCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = nullableUserAdapter.fromJson(reader)
                // A JSON null for items throws here. Each element goes through the item adapter,
                // which Moshi supplies.
                1 -> items = listOfOrderReviewItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items",
                    "items",
                    reader
                )
                2 -> orderId = nullableStringAdapter.fromJson(reader)
                3 -> postalCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OrderReviewRequest(
            user = user,
            items = items ?: throw Util.missingProperty("items", "items", reader),
            orderId = orderId,
            postalCode = postalCode
        )
    }

    override fun toJson(writer: JsonWriter, request: OrderReviewRequest?) {
        // A null request is rejected instead of being written as JSON null.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableUserAdapter.toJson(writer, request.user)
        writer.name("items")
        // The list adapter writes a JSON array with one object per item.
        listOfOrderReviewItemAdapter.toJson(writer, request.items)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, request.orderId)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, request.postalCode)
        writer.endObject()
    }
}
