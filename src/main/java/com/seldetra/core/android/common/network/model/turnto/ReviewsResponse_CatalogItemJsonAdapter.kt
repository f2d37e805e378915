/*
 * Converts a ReviewsResponse.CatalogItem to and from a JSON object mixing strings (sku, title),
 * integer counts, a float average rating and a nested ratingBreakdown object. Four adapters cover
 * these types, and the breakdown is handed wholly to the adapter Moshi resolves for
 * ReviewsResponse.RatingBreakdown. Both methods follow the same key order as options. fromJson
 * tolerates reordered, missing and unknown keys.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewsResponse_CatalogItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewsResponse.CatalogItem>() {

    /**
     * The list positions are what selectName returns: "sku" is 0, "reviewCount" is 2 and
     * "ratingBreakdown" is 5. These must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sku", "title", "reviewCount", "ratingCount", "averageRating", "ratingBreakdown",
    )

    /**
     * This adapter is shared by sku and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * This adapter is shared by reviewCount and ratingCount. It is boxed, so JSON null gives a
     * null count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "reviewCount")

    /**
     * The boxed Float type means "averageRating": 4.5 decodes to 4.5f and null decodes to null.
     * Values that a Float cannot hold exactly are rounded to float precision.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "averageRating")

    /**
     * The nested object's fields are read and written entirely by this delegate, so changes to
     * RatingBreakdown's JSON shape do not touch this class.
     */
    private val nullableRatingBreakdownAdapter: JsonAdapter<ReviewsResponse.RatingBreakdown?> =
        moshi.adapter(ReviewsResponse.RatingBreakdown::class.java, emptySet(), "ratingBreakdown")

    override fun toJson(writer: JsonWriter, item: ReviewsResponse.CatalogItem?) {
        if (item == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sku")
        nullableStringAdapter.toJson(writer, item.sku)
        writer.name("title")
        nullableStringAdapter.toJson(writer, item.title)
        writer.name("reviewCount")
        nullableIntAdapter.toJson(writer, item.reviewCount)
        writer.name("ratingCount")
        nullableIntAdapter.toJson(writer, item.ratingCount)
        writer.name("averageRating")
        nullableFloatAdapter.toJson(writer, item.averageRating)
        writer.name("ratingBreakdown")
        nullableRatingBreakdownAdapter.toJson(writer, item.ratingBreakdown)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReviewsResponse.CatalogItem {
        reader.beginObject()
        var sku:           String? = null
        var title:         String? = null
        var reviewCount:   Int? = null
        var ratingCount:   Int? = null
        var averageRating: Float? = null
        var ratingBreakdown: ReviewsResponse.RatingBreakdown? = null
        while (reader.hasNext()) {
            // For example, {"sku":"S1","averageRating":3.8,"foo":1} sets sku to "S1" and
            // averageRating to 3.8f, skips "foo", and leaves the counts, title and breakdown null.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0  -> sku            = nullableStringAdapter.fromJson(reader)
                1  -> title          = nullableStringAdapter.fromJson(reader)
                2  -> reviewCount    = nullableIntAdapter.fromJson(reader)
                3  -> ratingCount    = nullableIntAdapter.fromJson(reader)
                4  -> averageRating  = nullableFloatAdapter.fromJson(reader)
                5  -> ratingBreakdown = nullableRatingBreakdownAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional and follow CatalogItem's constructor order, with the two
        // Ints coming before the Float.
        return ReviewsResponse.CatalogItem(sku, title, reviewCount, ratingCount, averageRating, ratingBreakdown)
    }

    override fun toString() = "GeneratedJsonAdapter(ReviewsResponse.CatalogItem)"
}
