package com.seldetra.core.android.product.model

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import text.StringHelper
import util.Util

class WishListShortResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WishListShortResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "data")
    override fun toString(): String = StringHelper.f(43, "GeneratedJsonAdapter(WishListShortResponse)")
    override fun fromJson(reader: JsonReader): WishListShortResponse {
        reader.beginObject()
        var data: List<String>? = null
        // Other keys are skipped. A null or absent "data" throws instead of becoming an empty
        // list.
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> data = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        reader.endObject()
        // Errors report "data_" as the property and "data" as the JSON key.
        return WishListShortResponse(data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, response: WishListShortResponse?) {
        // Throws on null. Wrap with nullSafe() for nullable values.
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfStringAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
