/*
 * Converts RCAccountGuestContent to and from JSON with Moshi. Reading walks the object's keys and
 * matches each against a fixed option list. It stores each string value and records in a bit mask
 * which keys appeared. That mask then decides between the plain constructor and a reflected
 * constructor that fills defaults. Writing emits both keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RCAccountGuestContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCAccountGuestContent>() {
    /**
     * Index order matters: selectName returns 0 for html and 1 for image_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html", "image_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "html")

    @Volatile
    private var constructorRef: Constructor<RCAccountGuestContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RCAccountGuestContent)"

    override fun fromJson(reader: JsonReader): RCAccountGuestContent {
        var html: String? = null
        var imageUrl: String? = null
        // All bits start set; a set bit means the field was not read and should take its default.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    html = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Both bits cleared means both keys were present: -1 and ~1 and ~2 gives 0xFFFFFFFC.
        if (mask == 0xFFFFFFFC.toInt()) {
            return RCAccountGuestContent(
                html = html,
                imageUrl = imageUrl
            )
        } else {
            // With only html present, mask is 0xFFFFFFFE, and bit 1 tells the defaults constructor
            // to use imageUrl's default; the lookup is cached in constructorRef.
            val constructorRef = this.constructorRef ?:
            RCAccountGuestContent::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return constructorRef.newInstance(html, imageUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCAccountGuestContent?) {

        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
