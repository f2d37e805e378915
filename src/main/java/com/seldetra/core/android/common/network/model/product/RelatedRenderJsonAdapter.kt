/*
 * Reads and writes RelatedRender as JSON while honoring the Kotlin default values of its
 * constructor. fromJson records in a bit mask which keys appeared. If both appeared, it calls the
 * constructor directly. Otherwise it calls the synthetic defaults constructor through reflection
 * and passes the mask, so absent parameters take their defaults. That constructor is looked up
 * once and cached for later calls.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelatedRenderJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedRender>() {
    private val options = JsonReader.Options.of("render", "title")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "render")

    /**
     * Volatile so that a reference cached by one thread is seen by others; concurrent first calls
     * may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<RelatedRender>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(RelatedRender)") }

    override fun fromJson(reader: JsonReader): RelatedRender {
        var render: String? = null
        var title: String? = null
        // Starting at -1 sets every bit; each key that appears clears its parameter's bit, render
        // bit 0 and title bit 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    render = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared. For example, if only title is present the
        // mask is 0xfffffffd, with bit 0 still set, so render gets its default.
        if(mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RelatedRender(
                    render = render,
                    title = title
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: RelatedRender::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                render,
                title,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RelatedRender?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("render")
        nullableStringAdapter.toJson(writer, value.render)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
