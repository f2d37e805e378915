/*
 * Reads and writes ReviewsResponse as a JSON object holding a list of reviews, three integer
 * paging values (offset, limit, total) and a list of errors. The two list adapters hand element
 * conversion to whatever adapters Moshi resolves for ReviewsResponse.Review and
 * ReviewsResponse.Errors. fromJson fills local variables in any key order, ignores unknown keys,
 * and builds the response only after endObject has consumed the closing brace.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewsResponse>() {

    /**
     * The positions here are the selectName results matched in fromJson: "reviews" is 0 through
     * "errors" is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("reviews", "offset", "limit", "total", "errors")

    /**
     * The parameterized List type keeps the Review element type, which a plain List class would
     * lose.
     */
    private val nullableListOfReviewAdapter: JsonAdapter<List<ReviewsResponse.Review>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewsResponse.Review::class.java),
            emptySet(),
            "reviews",
        )

    /**
     * This one boxed-Int adapter serves offset, limit and total, and JSON null maps to null for
     * each of them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "offset")

    /**
     * This list type uses ReviewsResponse.Errors, not OrderReviewResponse.Errors, so each response
     * model keeps its own error class.
     */
    private val nullableListOfErrorsAdapter: JsonAdapter<List<ReviewsResponse.Errors>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewsResponse.Errors::class.java),
            emptySet(),
            "errors",
        )

    override fun toJson(writer: JsonWriter, response: ReviewsResponse?) {
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reviews")
        nullableListOfReviewAdapter.toJson(writer, response.reviews)
        writer.name("offset")
        nullableIntAdapter.toJson(writer, response.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, response.limit)
        writer.name("total")
        nullableIntAdapter.toJson(writer, response.total)
        writer.name("errors")
        nullableListOfErrorsAdapter.toJson(writer, response.errors)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReviewsResponse {
        reader.beginObject()
        var reviews: List<ReviewsResponse.Review>? = null
        var offset:  Int? = null
        var limit:   Int? = null
        var total:   Int? = null
        var errors:  List<ReviewsResponse.Errors>? = null
        while (reader.hasNext()) {
            // For example, {"total":12,"offset":0} sets total to 12 and offset to 0, while
            // reviews, limit and errors stay null.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0  -> reviews = nullableListOfReviewAdapter.fromJson(reader)
                1  -> offset  = nullableIntAdapter.fromJson(reader)
                2  -> limit   = nullableIntAdapter.fromJson(reader)
                3  -> total   = nullableIntAdapter.fromJson(reader)
                4  -> errors  = nullableListOfErrorsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional, in ReviewsResponse's property order.
        return ReviewsResponse(reviews, offset, limit, total, errors)
    }

    override fun toString() = "GeneratedJsonAdapter(ReviewsResponse)"
}
