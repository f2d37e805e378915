/*
 * Converts RaffleOnlineResponse, which holds a single data list of RaffleOnlineItem, to and from
 * JSON. fromJson reads the list through a List adapter obtained from Moshi and skips every other
 * key. When building the result, it turns a missing or null list into an empty one.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps RaffleOnlineResponse to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class RaffleOnlineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleOnlineResponse>() {
    /**
     * Only one name is known, so only index 0 is read and all other keys are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * Typed as nullable so that an explicit JSON null can be read without failing, even though the
     * property itself is non-null.
     */
    private val nullableListOfRaffleOnlineItemAdapter: JsonAdapter<List<RaffleOnlineItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RaffleOnlineItem::class.java), emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(RaffleOnlineResponse)"

    override fun fromJson(reader: JsonReader): RaffleOnlineResponse {
        var data: List<RaffleOnlineItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableListOfRaffleOnlineItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} and {"data": null} both give data = emptyList(), which matches the class
        // default.
        return RaffleOnlineResponse(data = data ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value_: RaffleOnlineResponse?) {
        // Null input throws; wrap with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // data is non-null on the model, so a list, possibly empty, is written every time.
        nullableListOfRaffleOnlineItemAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
