/*
 * Converts the per-star part of a review response to and from ReviewsResponse.RatingBreakdown,
 * using keys "stars1" through "stars5", each holding an optional integer. One Int? adapter is
 * shared by all five keys. fromJson collects the keys in any order and then builds the result with
 * named arguments, while toJson always writes all five keys from stars1 up to stars5.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

/**
 * ## Auto-generated JSON adapter for [ReviewsResponse.RatingBreakdown].
 */
public class ReviewsResponse_RatingBreakdownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsResponse.RatingBreakdown>() {
    private val options: Options = Options.of("stars1", "stars2", "stars3", "stars4", "stars5")

    /**
     * Int::class.javaObjectType asks Moshi for the adapter of boxed Integer rather than primitive
     * int. That boxed adapter lets a JSON null come back as Kotlin null, whereas the primitive one
     * would reject it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "stars1")

    public override fun fromJson(reader: JsonReader): ReviewsResponse.RatingBreakdown {
        var stars1: Int? = null
        var stars2: Int? = null
        var stars3: Int? = null
        var stars4: Int? = null
        var stars5: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stars1 = nullableIntAdapter.fromJson(reader)
                1 -> stars2 = nullableIntAdapter.fromJson(reader)
                2 -> stars3 = nullableIntAdapter.fromJson(reader)
                3 -> stars4 = nullableIntAdapter.fromJson(reader)
                4 -> stars5 = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep this call correct even if the constructor's parameters are
        // reordered.
        return ReviewsResponse.RatingBreakdown(
            stars1=stars1,
            stars2=stars2,
            stars3=stars3,
            stars4=stars4,
            stars5=stars5
        )
    }

    public override fun toJson(writer: JsonWriter, value: ReviewsResponse.RatingBreakdown?) {
        // A null breakdown is rejected rather than written as JSON null. Code that writes an
        // optional breakdown therefore has to go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stars1")
        nullableIntAdapter.toJson(writer, value.stars1)

        writer.name("stars2")
        nullableIntAdapter.toJson(writer, value.stars2)

        writer.name("stars3")
        nullableIntAdapter.toJson(writer, value.stars3)

        writer.name("stars4")
        nullableIntAdapter.toJson(writer, value.stars4)

        writer.name("stars5")
        nullableIntAdapter.toJson(writer, value.stars5)

        writer.endObject()
    }

    /**
     * 53 = 21 for "GeneratedJsonAdapter(" + 31 for "ReviewsResponse.RatingBreakdown" + 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ReviewsResponse.RatingBreakdown").append(')')
    }
}
