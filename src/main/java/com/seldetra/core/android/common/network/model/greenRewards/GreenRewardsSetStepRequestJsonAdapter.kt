/*
 * Converts a GreenRewardsSetStepRequest to and from a JSON object whose one recognised key is
 * "data", handing the list of GreenRewardsSetStepItem values to a list adapter obtained from the
 * shared Moshi instance. fromJson walks the object's keys against the options table, discards
 * unknown keys with their values, and requires "data" to be present and non-null. toJson writes
 * the "data" key for every non-null request.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util

class GreenRewardsSetStepRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GreenRewardsSetStepRequest>() {
    /**
     * Index 0 of this table is "data", which selectName returns for that key and the when branch
     * below handles.
     */
    private val options: Options = Options.of("data")
    private val listOfGreenRewardsSetStepItemAdapter: JsonAdapter<List<GreenRewardsSetStepItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GreenRewardsSetStepItem::class.java
            ),
            emptySet(),
            "data"
        )

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(").append("GreenRewardsSetStepRequest").append(')') }

    override fun fromJson(reader: JsonReader): GreenRewardsSetStepRequest {
        reader.beginObject()
        var data: List<GreenRewardsSetStepItem>? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, so extra server fields are skipped,
            // not rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data = listOfGreenRewardsSetStepItemAdapter.fromJson(reader)
                    // An explicit JSON null for "data" fails here with unexpectedNull, while an
                    // absent key reaches missingProperty after the loop.
                    if (data == null) {
                        throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        return GreenRewardsSetStepRequest(
            data = data ?: throw Util.missingProperty(
                "data_",
                "data",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GreenRewardsSetStepRequest?
    ) {
        // A null request throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        listOfGreenRewardsSetStepItemAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
