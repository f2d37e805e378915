/*
 * Maps a review's media block to ReviewsResponse.Media, which holds a "photo" array and a "video"
 * array. Each array is decoded element by element through a list adapter that Moshi builds from
 * the parameterized List type. A missing key leaves that list null rather than empty. If a key
 * appears twice in the input, the later value wins.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

/**
 * ## Auto-generated JSON adapter for [ReviewsResponse.Media].
 */
public class ReviewsResponse_MediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsResponse.Media>() {
    private val options: Options = Options.of("photo", "video")

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would erase,
     * which lets Moshi choose the Photo adapter for each element.
     */
    private val nullableListOfPhotoAdapter: JsonAdapter<List<ReviewsResponse.Photo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewsResponse.Photo::class.java), emptySet(),
            "photo"
        )

    private val nullableListOfVideoAdapter: JsonAdapter<List<ReviewsResponse.Video>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewsResponse.Video::class.java), emptySet(),
            "video"
        )

    override fun fromJson(reader: JsonReader): ReviewsResponse.Media {
        var photo: List<ReviewsResponse.Photo>? = null
        var video: List<ReviewsResponse.Video>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> photo = nullableListOfPhotoAdapter.fromJson(reader)
                1 -> video = nullableListOfVideoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewsResponse.Media(
            photo,
            video
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewsResponse.Media?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("photo")
        nullableListOfPhotoAdapter.toJson(writer, value.photo)

        writer.name("video")
        nullableListOfVideoAdapter.toJson(writer, value.video)

        writer.endObject()
    }

    /**
     * 43 = 21 for "GeneratedJsonAdapter(" + 21 for "ReviewsResponse.Media" + 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReviewsResponse.Media").append(')') }
}
