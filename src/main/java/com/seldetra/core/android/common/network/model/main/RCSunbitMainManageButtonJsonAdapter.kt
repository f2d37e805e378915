/*
 * Reads and writes RCSunbitMainManageButton as a JSON object with title and is_enabled keys.
 * fromJson sends each value to a nullable String or Boolean adapter and clears a mask bit for each
 * key it reads. It then picks the plain constructor when both keys came, or else the cached Kotlin
 * defaults constructor. toJson writes both keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCSunbitMainManageButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCSunbitMainManageButton>() {

    /**
     * selectName returns 0 for title, 1 for is_enabled and -1 for keys not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "is_enabled"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    @Volatile
    private var constructorRef: Constructor<RCSunbitMainManageButton>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RCSunbitMainManageButton)"

    override fun fromJson(reader: JsonReader): RCSunbitMainManageButton {
        var title: String? = null
        var isEnabled: Boolean? = null

        // With two fields, clearing bits 0 and 1 from -1 gives -4, the value that means both keys
        // were read.
        var presentMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed, so the reader stays in step with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    presentMask = presentMask and 1.inv()
                }
                1 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    presentMask = presentMask and 2.inv()
                }
            }
        }
        reader.endObject()

        // Every field was present; otherwise the defaults constructor fills in the missing ones.
        if (presentMask == -4) {
            return RCSunbitMainManageButton(title, isEnabled)
        }

        // The lookup is cached in a volatile field; concurrent first calls may each look it up and
        // store the same constructor.
        val localConstructor = constructorRef
            ?: RCSunbitMainManageButton::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: only title present leaves the mask at -1 and ~1 = -2, so isEnabled takes its
        // default.
        return localConstructor.newInstance(title, isEnabled, presentMask, null)
    }

    /**
     * Nulls cannot be written directly; callers need nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: RCSunbitMainManageButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }
}
