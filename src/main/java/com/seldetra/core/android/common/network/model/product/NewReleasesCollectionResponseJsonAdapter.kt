/*
 * Reads and writes NewReleasesCollectionResponse as a JSON object holding dropped and upcoming
 * arrays. One list adapter, built from a parameterized List of NewReleaseProductResponse, handles
 * both arrays and passes each element to the adapter Moshi holds for that type. A key missing from
 * the input leaves its list null. Unknown keys are skipped together with their whole value.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NewReleasesCollectionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewReleasesCollectionResponse>() {
    private val options = JsonReader.Options.of("dropped", "upcoming")
    /**
     * Both fields share this adapter because they have the same element type.
     */
    private val nullableListOfNullableNewReleaseProductResponseAdapter: JsonAdapter<List<NewReleaseProductResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NewReleaseProductResponse::class.java),
                    emptySet(), "dropped")

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(NewReleasesCollectionResponse)") }

    override fun fromJson(reader: JsonReader): NewReleasesCollectionResponse {
        reader.beginObject()
        var dropped: List<NewReleaseProductResponse>? = null
        var upcoming: List<NewReleaseProductResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null yields a null list, the same as an absent key, and a
                // repeated key keeps the last array.
                0 -> dropped = nullableListOfNullableNewReleaseProductResponseAdapter.fromJson(reader)
                1 -> upcoming = nullableListOfNullableNewReleaseProductResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewReleasesCollectionResponse(
                dropped = dropped,
                upcoming = upcoming
        )
    }

    override fun toJson(writer: JsonWriter, value: NewReleasesCollectionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, with null for a missing list.
        writer.beginObject()
        writer.name("dropped")
        nullableListOfNullableNewReleaseProductResponseAdapter.toJson(writer, value.dropped)
        writer.name("upcoming")
        nullableListOfNullableNewReleaseProductResponseAdapter.toJson(writer, value.upcoming)
        writer.endObject()
    }
}
