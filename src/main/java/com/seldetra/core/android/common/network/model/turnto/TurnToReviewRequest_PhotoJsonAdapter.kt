/*
 * Converts TurnToReviewRequest.Photo to and from a JSON object with two required string keys,
 * caption and b64data. One string adapter serves both keys. fromJson fails if either is absent or
 * null, and toJson writes caption then b64data.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TurnToReviewRequest_PhotoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TurnToReviewRequest.Photo>() {

    private val options: Options = Options.of(
        "caption",
        "b64data"
    )

    /**
     * Looked up under the label caption but reused for b64data too, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "caption"
    )

    override fun fromJson(reader: JsonReader): TurnToReviewRequest.Photo {
        var caption: String? = null
        var b64data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 selects caption and 1 selects b64data, in the order given to options.
            when (reader.selectName(options)) {
                0 -> {
                    caption = stringAdapter.fromJson(reader)
                    if (caption == null) {
                        throw unexpectedNull(
                            "caption",
                            "caption",
                            reader
                        )
                    }
                }
                1 -> {
                    // The string is stored exactly as read; nothing here checks or decodes its
                    // contents. An empty string passes, because only null is rejected.
                    b64data = stringAdapter.fromJson(reader)
                    if (b64data == null) {
                        throw unexpectedNull(
                            "b64data",
                            "b64data",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence checks follow declaration order, so a photo lacking both keys is reported as
        // missing caption.
        if (caption == null) {
            throw missingProperty(
                "caption",
                "caption",
                reader
            )
        }
        if (b64data == null) {
            throw missingProperty(
                "b64data",
                "b64data",
                reader
            )
        }
        return TurnToReviewRequest.Photo(
            caption = caption,
            b64data = b64data
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TurnToReviewRequest.Photo?
    ) {
        // Writing a null Photo throws. Both keys are written even when caption is an empty string.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("b64data")
        stringAdapter.toJson(writer, value_.b64data)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(TurnToReviewRequest.Photo)"
    }

}
