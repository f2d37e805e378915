/*
 * Converts one review record, ReviewsResponse.Review, between JSON and Kotlin across thirteen
 * keys: integer ids, ratings and vote counts, text fields, a boolean flag, two date strings, and
 * nested errors, user, catalog items and media. The scalar keys share three element adapters. The
 * nested values go to adapters that Moshi resolves for Errors, User, CatalogItem and Media when
 * this adapter is built, so parsing recurses into those types. fromJson makes a single pass over
 * the object and overwrites a local when a key repeats. toJson writes all thirteen keys back in a
 * fixed order.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

/**
 * ## Auto-generated JSON adapter for [ReviewsResponse.Review].
 */
public class ReviewsResponse_ReviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsResponse.Review>() {
    /**
     * Thirteen names sit at indices 0 to 12, and the when in fromJson depends on these exact
     * positions; for example, "errors" is 8 and "media" is 12.
     */
    private val options: Options = Options.of(
        "id", "rating", "title",
        "text", "reviewedFlag", "upVotes",
        "downVotes", "dateCreated", "errors",
        "user", "catalogItems", "date",
        "media"
    )

    /**
     * This one adapter reads id, rating, upVotes and downVotes; its "id" label does not restrict
     * it to that key.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "reviewedFlag")

    private val nullableListOfErrorsAdapter: JsonAdapter<List<ReviewsResponse.Errors>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewsResponse.Errors::class.java), emptySet(),
            "errors"
        )

    private val nullableUserAdapter: JsonAdapter<ReviewsResponse.User?> =
        moshi.adapter(ReviewsResponse.User::class.java, emptySet(), "user")

    private val nullableListOfCatalogItemAdapter: JsonAdapter<List<ReviewsResponse.CatalogItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewsResponse.CatalogItem::class.java), emptySet(),
            "catalogItems"
        )

    private val nullableMediaAdapter: JsonAdapter<ReviewsResponse.Media?> =
        moshi.adapter(ReviewsResponse.Media::class.java, emptySet(), "media")

    override fun fromJson(reader: JsonReader): ReviewsResponse.Review {
        var id: Int? = null
        var rating: Int? = null
        var title: String? = null
        var text: String? = null
        var reviewedFlag: Boolean? = null
        var upVotes: Int? = null
        var downVotes: Int? = null
        var dateCreated: String? = null
        var errors: List<ReviewsResponse.Errors>? = null
        var user: ReviewsResponse.User? = null
        var catalogItems: List<ReviewsResponse.CatalogItem>? = null
        var date: String? = null
        var media: ReviewsResponse.Media? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> rating = nullableIntAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> text = nullableStringAdapter.fromJson(reader)
                4 -> reviewedFlag = nullableBooleanAdapter.fromJson(reader)
                5 -> upVotes = nullableIntAdapter.fromJson(reader)
                6 -> downVotes = nullableIntAdapter.fromJson(reader)
                // Both dateCreated and date stay raw strings; this adapter does no date parsing
                // and no format check.
                7 -> dateCreated = nullableStringAdapter.fromJson(reader)
                // A JSON array of error objects becomes a list through the Errors element adapter.
                // A missing key yields null, not an empty list.
                8 -> errors = nullableListOfErrorsAdapter.fromJson(reader)
                // The User adapter consumes the whole nested object, which leaves the reader on
                // the next key of this review.
                9 -> user = nullableUserAdapter.fromJson(reader)
                10 -> catalogItems = nullableListOfCatalogItemAdapter.fromJson(reader)
                11 -> date = nullableStringAdapter.fromJson(reader)
                12 -> media = nullableMediaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional and must match the Review constructor exactly. For example,
        // swapping upVotes and downVotes would still compile, because both are Int?, but the
        // values would land in the wrong fields.
        return ReviewsResponse.Review(
            id,
            rating,
            title,
            text,
            reviewedFlag,
            upVotes,
            downVotes,
            dateCreated,
            errors,
            user,
            catalogItems,
            date,
            media
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewsResponse.Review?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Unknown keys that fromJson skipped are not kept anywhere, so a read followed by a write
        // drops them from the output.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("rating")
        nullableIntAdapter.toJson(writer, value.rating)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)

        writer.name("reviewedFlag")
        nullableBooleanAdapter.toJson(writer, value.reviewedFlag)

        writer.name("upVotes")
        nullableIntAdapter.toJson(writer, value.upVotes)

        writer.name("downVotes")
        nullableIntAdapter.toJson(writer, value.downVotes)

        writer.name("dateCreated")
        nullableStringAdapter.toJson(writer, value.dateCreated)

        writer.name("errors")
        nullableListOfErrorsAdapter.toJson(writer, value.errors)

        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)

        writer.name("catalogItems")
        nullableListOfCatalogItemAdapter.toJson(writer, value.catalogItems)

        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)

        writer.name("media")
        nullableMediaAdapter.toJson(writer, value.media)

        writer.endObject()
    }

    /**
     * 44 = 21 for "GeneratedJsonAdapter(" + 22 for "ReviewsResponse.Review" + 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ReviewsResponse.Review").append(')')
    }
}
