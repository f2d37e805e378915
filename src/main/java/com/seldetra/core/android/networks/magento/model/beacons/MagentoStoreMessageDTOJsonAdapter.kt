/*
 * Reads and writes one key/value pair of a store event as {"key": ..., "value": ...}, passing both
 * strings through one nullable String adapter. Any other name in the object is skipped with its
 * value, and a property whose key is missing stays null.
 */
package com.seldetra.core.android.networks.magento.model.beacons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MagentoStoreMessageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoStoreMessageDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    /**
     * One adapter reads and writes both "key" and "value"; the "key" given here only names the
     * field in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoStoreMessageDTO)"

    override fun fromJson(reader: JsonReader): MagentoStoreMessageDTO {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = nullableStringAdapter.fromJson(reader)
                // A JSON number is read as its string form, so {"value": 3} gives the value "3".
                1 -> value = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MagentoStoreMessageDTO(key, value)
    }

    override fun toJson(writer: JsonWriter, value_: MagentoStoreMessageDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written; with serializeNulls off, a pair whose value is null is
        // dropped, so a DTO with both properties null comes out as {}.
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
