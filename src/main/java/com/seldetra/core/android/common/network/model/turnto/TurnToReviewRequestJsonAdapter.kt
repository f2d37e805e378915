/*
 * Converts TurnToReviewRequest to and from a JSON object with seven required keys: rating, user,
 * catalogItems, text, title, dimensions and media. The constructor resolves one delegate adapter
 * per value type from the supplied Moshi instance. fromJson walks the object key by key and hands
 * each known value to its delegate; only after the closing brace does it check that every key was
 * seen. toJson writes the same seven keys in that fixed order through the same delegates. The
 * options list and the when branches in fromJson are tied by position, so adding, removing or
 * reordering a key means changing both together.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TurnToReviewRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TurnToReviewRequest>() {

    /**
     * selectName returns the index of the matching name in this list, or -1 for any other key.
     * Index 0 is rating and 6 is media, matching the when branches below.
     */
    private val options: Options = Options.of(
        "rating",
        "user",
        "catalogItems",
        "text",
        "title",
        "dimensions",
        "media"
    )

    /**
     * Delegates are looked up once, here, so a type the Moshi instance cannot adapt makes
     * construction fail rather than the first parse. The empty set means no qualifier annotations,
     * and the last argument is only the field name Moshi reports.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "rating"
    )

    private val userAdapter: JsonAdapter<TurnToReviewRequest.User> = moshi.adapter(
        TurnToReviewRequest.User::class.java,
        emptySet(),
        "user"
    )

    private val listOfCatalogItemAdapter: JsonAdapter<List<TurnToReviewRequest.CatalogItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TurnToReviewRequest.CatalogItem::class.java
        ),
        emptySet(),
        "catalogItems"
    )

    /**
     * Shared by text and title, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    private val listOfDimensionsAdapter: JsonAdapter<List<TurnToReviewRequest.Dimensions>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TurnToReviewRequest.Dimensions::class.java
        ),
        emptySet(),
        "dimensions"
    )

    private val mediaAdapter: JsonAdapter<TurnToReviewRequest.Media> = moshi.adapter(
        TurnToReviewRequest.Media::class.java,
        emptySet(),
        "media"
    )

    /**
     * Each local starts as null, which also means "not seen yet". A key that appears twice
     * overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): TurnToReviewRequest {
        var rating: Int? = null
        var user: TurnToReviewRequest.User? = null
        var catalogItems: List<TurnToReviewRequest.CatalogItem>? = null
        var text: String? = null
        var title: String? = null
        var dimensions: List<TurnToReviewRequest.Dimensions>? = null
        var media: TurnToReviewRequest.Media? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a key that is present is rejected at once through
                    // unexpectedNull. An absent key is a separate case, caught after the loop.
                    rating = intAdapter.fromJson(reader)
                    if (rating == null) {
                        throw unexpectedNull(
                            "rating",
                            "rating",
                            reader
                        )
                    }
                }
                1 -> {
                    user = userAdapter.fromJson(reader)
                    if (user == null) {
                        throw unexpectedNull(
                            "user",
                            "user",
                            reader
                        )
                    }
                }
                2 -> {
                    // An empty array passes; only a null list is rejected. Each element goes
                    // through whatever adapter Moshi resolved for CatalogItem.
                    catalogItems = listOfCatalogItemAdapter.fromJson(reader)
                    if (catalogItems == null) {
                        throw unexpectedNull(
                            "catalogItems",
                            "catalogItems",
                            reader
                        )
                    }
                }
                3 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw unexpectedNull(
                            "text",
                            "text",
                            reader
                        )
                    }
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                    }
                }
                5 -> {
                    dimensions = listOfDimensionsAdapter.fromJson(reader)
                    if (dimensions == null) {
                        throw unexpectedNull(
                            "dimensions",
                            "dimensions",
                            reader
                        )
                    }
                }
                6 -> {
                    media = mediaAdapter.fromJson(reader)
                    if (media == null) {
                        throw unexpectedNull(
                            "media",
                            "media",
                            reader
                        )
                    }
                }
                -1 -> {
                    // -1 means a key not in options. Its name is still unread, so the name is
                    // skipped first and then its whole value, nested objects included, leaving the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence checks run only after the object is fully consumed, in declaration order, so
        // only the first missing key is reported. For example, {"rating":5,"user":{...}} with
        // nothing else fails on catalogItems.
        reader.endObject()
        if (rating == null) {
            throw missingProperty(
                "rating",
                "rating",
                reader
            )
        }
        if (user == null) {
            throw missingProperty(
                "user",
                "user",
                reader
            )
        }
        if (catalogItems == null) {
            throw missingProperty(
                "catalogItems",
                "catalogItems",
                reader
            )
        }
        if (text == null) {
            throw missingProperty(
                "text",
                "text",
                reader
            )
        }
        if (title == null) {
            throw missingProperty(
                "title",
                "title",
                reader
            )
        }
        if (dimensions == null) {
            throw missingProperty(
                "dimensions",
                "dimensions",
                reader
            )
        }
        if (media == null) {
            throw missingProperty(
                "media",
                "media",
                reader
            )
        }
        return TurnToReviewRequest(
            rating = rating,
            user = user,
            catalogItems = catalogItems,
            text = text,
            title = title,
            dimensions = dimensions,
            media = media
        )
    }

    /**
     * Writes all seven keys in a fixed order, whatever order they were read in. A null top-level
     * value throws NullPointerException, so callers that need JSON null must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: TurnToReviewRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value_.rating)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("catalogItems")
        listOfCatalogItemAdapter.toJson(writer, value_.catalogItems)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("dimensions")
        listOfDimensionsAdapter.toJson(writer, value_.dimensions)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }
    /**
     * Fixed label naming the model type, shown when the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TurnToReviewRequest)"
    }
}
