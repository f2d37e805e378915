/*
 * Maps RCSunbitMainEarnButton to and from a JSON object with four keys. One nullable String
 * adapter is shared by title, template and link_url, and a nullable Boolean adapter handles
 * is_enabled. fromJson walks the object once, matches each name against the options table by index
 * and clears that index's bit in mask0. toJson writes all four keys in declaration order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCSunbitMainEarnButtonJsonAdapter(moshi: Moshi) : JsonAdapter<RCSunbitMainEarnButton>() {
    /**
     * The index order here fixes the case numbers and bit positions in fromJson, so the keys must
     * stay aligned with the order of the constructor parameters.
     */
    private val options = JsonReader.Options.of("title", "template", "is_enabled", "link_url")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    @Volatile private var constructorRef: Constructor<RCSunbitMainEarnButton>? = null
    override fun toString(): String = "GeneratedJsonAdapter(RCSunbitMainEarnButton)"

    override fun fromJson(reader: JsonReader): RCSunbitMainEarnButton {
        // A cleared bit marks a parameter that was read from the JSON.
        var mask0 = -1
        var title: String? = null
        var template: String? = null
        var isEnabled: Boolean? = null
        var linkUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    template = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has bits 0 through 3 cleared, meaning all four keys were read. For example,
        // if only title and is_enabled are present, the mask is 0xfffffffa, so the defaults
        // constructor supplies template and linkUrl.
        if (mask0 == 0xfffffff0.toInt()) return RCSunbitMainEarnButton(title, template, isEnabled, linkUrl)
        // The parameter types must match the data class constructor exactly, followed by the int
        // mask and the marker, or getDeclaredConstructor throws NoSuchMethodException.
        val constructor = constructorRef ?: (RCSunbitMainEarnButton::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )).also { constructorRef = it }

        return constructor.newInstance(title, template, isEnabled, linkUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RCSunbitMainEarnButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("template")
        nullableStringAdapter.toJson(writer, value.template)
        writer.name("is_enabled")
        // Null fields are passed through; whether they appear as JSON null depends on the writer's
        // serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.name("link_url")
        nullableStringAdapter.toJson(writer, value.linkUrl)
        writer.endObject()
    }
}
