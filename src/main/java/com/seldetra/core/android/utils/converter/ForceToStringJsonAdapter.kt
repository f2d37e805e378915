package com.seldetra.core.android.utils.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import com.squareup.moshi.JsonReader.Token

class ForceToStringJsonAdapter {
    @ForceToString
    @FromJson
    fun fromJson(reader: JsonReader): String {
        // A string or a number yields its text. Every other branch returns the empty string.
        return when (reader.peek()) {
            Token.STRING, Token.NUMBER -> reader.nextString()
            // A boolean is consumed and dropped
            Token.BOOLEAN -> {
                reader.nextBoolean()
                ""
            }
            else -> {
                reader.skipValue()
                ""
            }
        }
    }

    @ToJson
    fun toJson(@ForceToString value: String): String{
        return value
    }
}
