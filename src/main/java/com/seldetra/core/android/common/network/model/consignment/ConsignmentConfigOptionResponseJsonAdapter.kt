/*
 * Converts ConsignmentConfigOptionResponse to and from a JSON object, passing each field to an
 * adapter taken from the Moshi instance when the adapter is built. fromJson walks the object's
 * keys and matches each against a fixed name table by index. It keeps the values in locals and
 * builds the response only after the object closes. toJson writes the five keys in a fixed order,
 * and keys missing from the input stay null.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsignmentConfigOptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsignmentConfigOptionResponse>() {

    /**
     * The position of each name here is the branch number in fromJson, so reordering or inserting
     * names must be matched in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_enabled", "title", "value", "type")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isEnabled")

    /**
     * This one string adapter serves title, value and type alike; the name passed is just the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(ConsignmentConfigOptionResponse)"

    override fun fromJson(reader: JsonReader): ConsignmentConfigOptionResponse {
        var id: Int? = null
        var isEnabled: Boolean? = null
        var title: String? = null
        var `value`: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its later value: {"id":3,"x":1,"id":5} yields id 5, with x
            // skipped.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> isEnabled = nullableBooleanAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> `value` = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five locals are passed, so a key absent from the input gives null, the same as the
        // constructor default.
        return ConsignmentConfigOptionResponse(id, isEnabled, title, `value`, type)
    }

    override fun toJson(writer: JsonWriter, value: ConsignmentConfigOptionResponse?) {
        if (value == null) throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Whether a null field shows up in the output depends on the writer's serializeNulls
        // setting, not on this code.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.`value`)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
