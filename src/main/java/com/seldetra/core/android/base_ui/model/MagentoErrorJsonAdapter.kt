/*
 * Converts MagentoError to and from a JSON object with the keys message and code, using nullable
 * String and Int adapters obtained from the given Moshi instance. While reading, a bitmask records
 * which of the two keys appeared. When both keys are present, the normal constructor is called.
 * Otherwise a reflective constructor is looked up once, cached in constructorRef, and given the
 * mask so that absent fields take their Kotlin defaults.
 */
package com.seldetra.core.android.base_ui.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoErrorJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoError>() {

    /**
     * The order of the names fixes the indices that selectName returns: 0 for message and 1 for
     * code, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "code")

    // Cached synthetic constructor that applies Kotlin default values
    @Volatile
    private var constructorRef: Constructor<MagentoError>? = null

    override fun toJson(writer: JsonWriter, value_: MagentoError?): Unit {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MagentoError {
        // All bits start set, with bit 0 standing for message and bit 1 for code; each key that is
        // read clears its bit, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()

        var message: String? = null
        var code: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 leaves -4; with only message present the mask is -2, so bit
        // 1 stays set and the constructor uses the default for code.
        if (mask0 == -4) {
            return MagentoError(
                message = message,
                code = code
            )
        } else {
            val localConstructor: Constructor<MagentoError> = this.constructorRef ?:
                MagentoError::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                message,
                code,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(MagentoError)") }
}
