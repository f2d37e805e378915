/*
 * Converts RCRewardPointsBlock to and from a JSON object through Moshi, following the same pattern
 * across six fields. fromJson walks the keys once, stores each recognised value and clears that
 * field's bit in an int mask, and skips unknown keys. With all six present it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor, passing the mask so absent
 * fields take their defaults. The reflective constructor lookup is cached in a field. toJson
 * always writes all six keys in declaration order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RCRewardPointsBlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCRewardPointsBlock>() {
    /**
     * The order sets each key's index: title 0 through url 5, and field n clears mask bit 1 shl n.
     */
    private val options: Options =
        Options.of(
            "title",
            "width",
            "text",
            "icon",
            "type",
            "url",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * The boxed Double type lets this adapter match the nullable width property rather than a
     * primitive double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "width",
        )

    @Volatile
    private var constructorRef: Constructor<RCRewardPointsBlock>? = null

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RCRewardPointsBlock)") }

    override fun fromJson(reader: JsonReader): RCRewardPointsBlock {
        reader.beginObject()

        var title: String? = null
        var width: Double? = null
        var text: String? = null
        var icon: String? = null
        var type: String? = null
        var url: String? = null
        // Each field read clears its bit; bits still set mark parameters left to their defaults
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    width = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // Clearing the six low bits of -1 gives -64. Example: JSON with only title and url clears
        // bits 1 and 32, so mask is -34, and width, text, icon and type take their defaults.
        if (mask == -64) {
            return RCRewardPointsBlock(
                title = title,
                width = width,
                text = text,
                icon = icon,
                type = type,
                url = url,
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<RCRewardPointsBlock> =
                this.constructorRef ?: run {
                    // These types must follow the primary constructor's parameter order, followed
                    // by the int mask and the marker type; newInstance below passes its arguments
                    // in the same order, with null as the marker.
                    val types = arrayOf(
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    RCRewardPointsBlock::class.java.getDeclaredConstructor(*types).also {
                        this.constructorRef = it
                    }
                }
            return localConstructor.newInstance(
                title,
                width,
                text,
                icon,
                type,
                url,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RCRewardPointsBlock?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in a fixed order whatever the input order was, and null field
        // values are handed to the nullable adapters rather than checked here.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("width")
        nullableDoubleAdapter.toJson(writer, value_.width)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
