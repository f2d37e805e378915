/*
 * Reads and writes SPDidYouMean as a JSON object with a single query key and skips any other keys.
 * fromJson records in a bit mask whether query appeared. It then uses the plain constructor, or,
 * when the key was absent, a cached reflective constructor that applies the declared default.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPDidYouMeanJsonAdapter(moshi: Moshi) : JsonAdapter<SPDidYouMean>() {

    private val options: Options = Options.of("query")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(java.lang.String::class.java
        as Class<String>, emptySet(), "query")

    override fun toString(): String {
        // 34 is the exact length of the result: 21 for the prefix, 12 for the name and 1 for the
        // parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(")
        sb.append("SPDidYouMean")
        sb.append(')')
        return sb.toString()
    }

    @Volatile
    private var constructorRef: Constructor<SPDidYouMean>? = null

    override fun fromJson(reader: JsonReader): SPDidYouMean {
        var query: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    query = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("LiftReturnOrAssignment")
        if (mask == 0xfffffffe.toInt()) {
            return SPDidYouMean(query)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = SPDidYouMean::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            val instance = constructorRef.newInstance(query, mask, null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPDidYouMean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        this.nullableStringAdapter.toJson(writer, value_.query)
        writer.endObject()
    }
}
