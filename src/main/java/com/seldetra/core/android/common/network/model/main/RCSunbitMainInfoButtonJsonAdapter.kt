/*
 * Converts JSON objects to and from RCSunbitMainInfoButton, passing each value to a nullable
 * String or Boolean adapter taken from the Moshi instance. fromJson accepts keys in any order and
 * records in a bit mask which ones appeared. It then builds the object through the plain
 * constructor, or through the Kotlin defaults constructor, which is found by reflection and
 * cached, when a key was missing. toJson writes the three keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCSunbitMainInfoButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCSunbitMainInfoButton>() {

    /**
     * The order here fixes the indices selectName returns: 0 for title, 1 for is_enabled, 2 for
     * link_url, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "is_enabled",
        "link_url"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    /**
     * Caches the reflective constructor lookup; two threads may both look it up, but each stores
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RCSunbitMainInfoButton>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RCSunbitMainInfoButton)"

    override fun fromJson(reader: JsonReader): RCSunbitMainInfoButton {
        var title: String? = null
        var isEnabled: Boolean? = null
        var linkUrl: String? = null

        // All bits start set, and reading a key clears its bit. A JSON null still counts as
        // present, and a repeated key clears the bit again, with the last value winning.
        var presentMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, whether nested or
                    // not.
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
                2 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    presentMask = presentMask and 4.inv()
                }
            }
        }
        reader.endObject()

        // Every field was present; otherwise the defaults constructor fills in the missing ones.
        if (presentMask == -8) {
            return RCSunbitMainInfoButton(title, isEnabled, linkUrl)
        }

        val localConstructor = constructorRef
            ?: RCSunbitMainInfoButton::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: if only title and link_url are seen, the mask is -1 and ~1 and ~4 = -6, which
        // leaves bit 1 set, so isEnabled takes its default; the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(title, isEnabled, linkUrl, presentMask, null)
    }

    /**
     * Writes every key; whether null fields appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RCSunbitMainInfoButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.name("link_url")
        nullableStringAdapter.toJson(writer, value.linkUrl)
        writer.endObject()
    }
}
