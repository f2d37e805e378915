/*
 * Converts the autocomplete terms object between JSON and NextopiaTermsDTO, mapping wire key "n"
 * to name and "r" to result. fromJson accepts the keys in any order in one pass, and toJson always
 * writes "n" before "r".
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps NextopiaTermsDTO to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class NextopiaTermsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<NextopiaTermsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("n", "r")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because a plain class
     * literal such as List::class.java carries no element type. Moshi then returns a list adapter
     * that reads a JSON array element by element.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(NextopiaTermsDTO)"

    override fun fromJson(reader: JsonReader): NextopiaTermsDTO {
        var name: String? = null
        var result: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                // For example, {"n":"sh","r":["shoe","shirt"],"x":1} gives name "sh" and result
                // [shoe, shirt], and the "x" pair is skipped.
                1 -> result = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NextopiaTermsDTO(name = name, result = result)
    }

    override fun toJson(writer: JsonWriter, value_: NextopiaTermsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("n")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("r")
        nullableListOfStringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
