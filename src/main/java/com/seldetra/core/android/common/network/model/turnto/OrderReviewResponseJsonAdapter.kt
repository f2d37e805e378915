/*
 * Reads and writes OrderReviewResponse as a JSON object with the keys id, orderId and errors. Each
 * field type has its own Moshi adapter: a boxed Int, a String, and a List of
 * OrderReviewResponse.Errors whose element conversion Moshi resolves. fromJson accepts keys in any
 * order, skips unknown ones and leaves absent ones null before building the response.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderReviewResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderReviewResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "orderId", "errors")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null maps to a null id
     * instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * Types.newParameterizedType builds List<Errors> at runtime, because List::class.java alone
     * would lose the element type that Moshi needs to convert each entry.
     */
    private val nullableListOfErrorsAdapter: JsonAdapter<List<OrderReviewResponse.Errors>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderReviewResponse.Errors::class.java),
            emptySet(),
            "errors",
        )

    override fun toJson(writer: JsonWriter, response: OrderReviewResponse?) {
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, response.id)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, response.orderId)
        writer.name("errors")
        nullableListOfErrorsAdapter.toJson(writer, response.errors)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderReviewResponse {
        reader.beginObject()
        var id:      Int? = null
        var orderId: String? = null
        var errors:  List<OrderReviewResponse.Errors>? = null
        while (reader.hasNext()) {
            // The indices follow the options list: "id" is 0, "orderId" is 1 and "errors" is 2.
            // Any other key gives -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0  -> id      = nullableIntAdapter.fromJson(reader)
                1  -> orderId = nullableStringAdapter.fromJson(reader)
                2  -> errors  = nullableListOfErrorsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"orderId":"X1"} yields OrderReviewResponse(null, "X1", null).
        return OrderReviewResponse(id, orderId, errors)
    }

    override fun toString() = "GeneratedJsonAdapter(OrderReviewResponse)"
}
