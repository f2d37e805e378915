/*
 * Reads and writes RCStepRewardsSlide as a JSON object, passing every field through one shared
 * nullable-string adapter. While reading, fromJson clears one bit of mask0 for each known key it
 * sees. After the object ends, it picks either the plain constructor or a defaults constructor
 * found by reflection. toJson writes all five keys in a fixed order and rejects a null slide.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCStepRewardsSlideJsonAdapter(moshi: Moshi) : JsonAdapter<RCStepRewardsSlide>() {
    override fun toString(): String = "GeneratedJsonAdapter(${RCStepRewardsSlide::class.java.simpleName})"

    /**
     * selectName returns a key's position in this list, so the when branches 0 to 4 must keep this
     * order; any other key gives -1 and is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "image", "btn_title",
            "btn_action")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Cached after the first reflective lookup so later partial objects skip
     * getDeclaredConstructor; volatile makes the stored constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RCStepRewardsSlide>? = null

    override fun fromJson(reader: JsonReader): RCStepRewardsSlide {
        reader.beginObject()
        // All bits start set; bit n is cleared once the nth key is read, even when its value is
        // JSON null.
        var mask0 = -1
        var title: String? = null
        var description: String? = null
        var image: String? = null
        var btnTitle: String? = null
        var btnAction: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    btnTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    btnAction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all five keys are seen, only the low five bits are clear (-1 with 0x1F removed is
        // 0xffffffe0), so the primary constructor gets the values directly.
        return if (mask0 == 0xffffffe0.toInt()) {
            RCStepRewardsSlide(title, description, image, btnTitle, btnAction)
        } else {
            // Kotlin's defaults constructor takes the parameters plus the mask, and each bit still
            // set means use that parameter's default; for example, reading only title gives
            // 0xfffffffe, so the other four fall back to null.
            val localConstructor: Constructor<RCStepRewardsSlide> = this.constructorRef ?: RCStepRewardsSlide::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(title, description, image, btnTitle, btnAction, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RCStepRewardsSlide?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Whether a null field is written as JSON null or left out depends on the writer's
        // serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("btn_title")
        nullableStringAdapter.toJson(writer, value.btnTitle)
        writer.name("btn_action")
        nullableStringAdapter.toJson(writer, value.btnAction)
        writer.endObject()
    }
}
