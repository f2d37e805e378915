/*
 * Converts SPCompleted to and from a JSON object with the keys query, token and type, reading and
 * writing each one through a single nullable-string adapter from Moshi. fromJson keeps a bit mask
 * of which keys appeared, then uses the plain constructor if all three did. Otherwise it uses
 * SPCompleted's default-filling constructor, which it finds by reflection once and caches in
 * constructorRef. toJson writes all three keys in a fixed order and throws if given null.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPCompletedJsonAdapter(moshi: Moshi) : JsonAdapter<SPCompleted>() {

    /**
     * Positions here are the indices selectName returns, so the branch numbers in fromJson must
     * keep this order.
     */
    private val options: Options = Options.of("query", "token", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        java.lang.String::class.java as Class<String>, emptySet(), "query")

    override fun toString(): String {
        // 33 is the exact length of the result: 21 characters for the prefix, 11 for the class
        // name and 1 for the closing parenthesis.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(")
        sb.append("SPCompleted")
        sb.append(')')
        return sb.toString()
    }

    @Volatile
    private var constructorRef: Constructor<SPCompleted>? = null

    override fun fromJson(reader: JsonReader): SPCompleted {
        var query: String? = null
        var token: String? = null
        var type: String? = null
        // Starts with every bit set, and reading key i clears bit i. A key present in the JSON,
        // even with a null value, is therefore never replaced by a default.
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

                1 -> {
                    token = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("LiftReturnOrAssignment")
        if (mask == 0xfffffff8.toInt()) {
            return SPCompleted(query, token, type)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = SPCompleted::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            val instance = constructorRef.newInstance(query, token, type, mask, null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPCompleted?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        this.nullableStringAdapter.toJson(writer, value_.query)
        writer.name("token")
        this.nullableStringAdapter.toJson(writer, value_.token)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
