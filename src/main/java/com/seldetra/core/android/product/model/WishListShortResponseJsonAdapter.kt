/*
 * Converts WishListShortResponse to and from a JSON object whose only read key is data, holding an
 * array of strings. fromJson skips any other key and keeps the last data array seen. It builds the
 * response only after the object closes. toJson writes just that key and throws on a null
 * response.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WishListShortResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WishListShortResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "data")
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(WishListShortResponse)") }
    override fun fromJson(reader: JsonReader): WishListShortResponse {
        reader.beginObject()
        var data: List<String>? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // {"data": null} fails here with unexpectedNull, while {} passes the loop and fails
            // below with missingProperty, so both are rejected.
            0 -> data = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        reader.endObject()
        return WishListShortResponse(data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, response: WishListShortResponse?) {
        // Null input is refused; wrap with nullSafe() if null must be written as JSON null.
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfStringAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
