/*
 * Converts TicketCategoryResponse to and from a JSON object with one data key. fromJson scans
 * every key, skips unknown ones and keeps the last data array seen. It builds the response after
 * endObject, and each array element is parsed by Moshi's adapter for TicketCategoryItem. toJson
 * writes only the data key and refuses a null response.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TicketCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val listOfTicketCategoryItemAdapter: JsonAdapter<List<TicketCategoryItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketCategoryItem::class.java), emptySet(), "data")
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(TicketCategoryResponse)") }
    override fun fromJson(reader: JsonReader): TicketCategoryResponse {
        reader.beginObject()
        var data: List<TicketCategoryItem>? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // A null data value throws unexpectedNull immediately; an empty array yields an empty
            // list.
            0 -> data = listOfTicketCategoryItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        reader.endObject()
        // Throws missingProperty when the object had no data key at all, for example {}.
        return TicketCategoryResponse(data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, response: TicketCategoryResponse?) {
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfTicketCategoryItemAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
