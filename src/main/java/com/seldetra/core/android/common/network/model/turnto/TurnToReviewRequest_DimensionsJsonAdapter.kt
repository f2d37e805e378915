/*
 * Converts TurnToReviewRequest.Dimensions to and from a JSON object with one required integer key,
 * value. fromJson keeps the number in the local value_, which maps to the property value on the
 * model. toJson reads it back from that property. Unknown keys are ignored, and a null or absent
 * value fails the parse.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TurnToReviewRequest_DimensionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TurnToReviewRequest.Dimensions>() {

    private val options: Options = Options.of(
        "value"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "value"
    )

    /**
     * Unknown keys are skipped, and a repeated value key keeps its last number:
     * {"value":3,"value":7} yields 7.
     */
    override fun fromJson(reader: JsonReader): TurnToReviewRequest.Dimensions {
        var value_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value_ = intAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull(
                            "value__",
                            "value",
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
        // Absence is checked after endObject, so {} throws missingProperty. {"value":null} has
        // already thrown unexpectedNull inside the loop.
        if (value_ == null) {
            throw missingProperty(
                "value__",
                "value",
                reader
            )
        }
        return TurnToReviewRequest.Dimensions(
            value = value_
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TurnToReviewRequest.Dimensions?
    ) {
        // Only a non-null Dimensions can be written. Here the parameter value_ is the model, not
        // the integer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TurnToReviewRequest.Dimensions)"
    }

}
