/*
 * Converts TurnToReviewRequest.Media to and from a JSON object with two required array keys, photo
 * and video. Each array is handed whole to a list adapter built from Moshi for the element type,
 * so elements are read by whatever Moshi resolves for Photo and Video. fromJson requires both keys
 * to be present and non-null but accepts an empty array for either. toJson writes photo before
 * video.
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

class TurnToReviewRequest_MediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TurnToReviewRequest.Media>() {

    /**
     * selectName returns 0 for photo and 1 for video, matching the when branches.
     */
    private val options: Options = Options.of(
        "photo",
        "video"
    )

    /**
     * Types.newParameterizedType builds the List<Photo> type at runtime, because a plain class
     * literal cannot carry the element type.
     */
    private val listOfPhotoAdapter: JsonAdapter<List<TurnToReviewRequest.Photo>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TurnToReviewRequest.Photo::class.java
        ),
        emptySet(),
        "photo"
    )

    private val listOfVideoAdapter: JsonAdapter<List<TurnToReviewRequest.Video>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TurnToReviewRequest.Video::class.java
        ),
        emptySet(),
        "video"
    )

    override fun fromJson(
        reader: JsonReader
    ): TurnToReviewRequest.Media {
        var photo: List<TurnToReviewRequest.Photo>? = null
        var video: List<TurnToReviewRequest.Video>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A media object with only photos must still send "video": []. For example,
            // {"photo":[]} fails on video after the loop, and {"photo":[],"video":null} fails
            // inside it.
            when (reader.selectName(options)) {
                0 -> {
                    photo = listOfPhotoAdapter.fromJson(reader)
                    if (photo == null) {
                        throw unexpectedNull(
                            "photo",
                            "photo",
                            reader
                        )
                    }
                }
                1 -> {
                    video = listOfVideoAdapter.fromJson(reader)
                    if (video == null) {
                        throw unexpectedNull(
                            "video",
                            "video",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Any other key next to photo and video is dropped along with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in declaration order, so an object lacking both keys is reported as missing
        // photo.
        if (photo == null) {
            throw missingProperty(
                "photo",
                "photo",
                reader
            )
        }
        if (video == null) {
            throw missingProperty(
                "video",
                "video",
                reader
            )
        }
        return TurnToReviewRequest.Media(
            photo = photo,
            video = video
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TurnToReviewRequest.Media?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        listOfPhotoAdapter.toJson(writer, value_.photo)
        writer.name("video")
        listOfVideoAdapter.toJson(writer, value_.video)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TurnToReviewRequest.Media)"
    }

}
