/*
 * Reads and writes PublishTicketInfo as a JSON object with the single key id. Because the id
 * parameter has no default, fromJson needs no mask or reflection: it always calls the constructor
 * directly. A missing id yields null, just as an explicit null does.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class PublishTicketInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishTicketInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(PublishTicketInfo)") }

    override fun fromJson(reader: JsonReader): PublishTicketInfo {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped. If id repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PublishTicketInfo(id)
    }

    override fun toJson(writer: JsonWriter, value: PublishTicketInfo?) {
        // Throws on a null value instead of writing JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
