/*
 * Converts ConsignmentOptionResponse to and from a JSON object, with Moshi's string adapter
 * handling each field's value. fromJson walks the object's keys and keeps each known field in a
 * local, then builds the instance once the object is closed; toJson writes both fields in a fixed
 * order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Reads and writes only `label` and `value`; the transient fields
 * (type / id / isEnabled) keep their defaults.
 */
class ConsignmentOptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsignmentOptionResponse>() {

    @Volatile
    private var constructorRef: Constructor<ConsignmentOptionResponse>? = null

    /**
     * selectName returns the index into this list, 0 for label and 1 for value, or -1 for any
     * other key.
     */
    private val options = JsonReader.Options.of("label", "value")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): ConsignmentOptionResponse {
        var label: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field fails at once instead of being treated as
                // absent.
                0 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown keys and their values are consumed so the reader stays positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object fails here; if a key repeats, the last value read wins.
        return ConsignmentOptionResponse(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsignmentOptionResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsignmentOptionResponse)"
}
