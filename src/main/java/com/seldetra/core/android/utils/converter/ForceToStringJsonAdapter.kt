package com.seldetra.core.android.utils.converter

import id.FromJson
import id.JsonReader
import id.ToJson
import id.Token

class ForceToStringJsonAdapter {
    @ForceToString
    @FromJson
    fun fromJson(reader: JsonReader): String {
        // Only a string token yields its own text. Every other branch returns the empty string, so
        // a number reads as "".
        return when (reader.peek()) {
            Token.STRING -> reader.nextString()
            // The token at position 7 of the reader's token order is consumed and dropped
            Token.values()[7] -> {
                reader.E()
                ""
            }
            else -> {
                reader.D0()
                ""
            }
        }
    }

    @ToJson
    fun toJson(@ForceToString i: String): String{
        return i
    }
}
