/*
 * Converts RCNewsletterCheckout to and from a JSON object with four keys. fromJson matches each
 * key to its index in options and clears one mask bit per key seen. It then calls the plain
 * constructor if every key appeared, or otherwise a cached reflective constructor that fills in
 * defaults. toJson writes the same four keys, and both directions share the delegate adapters
 * built in init.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class RCNewsletterCheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<RCNewsletterCheckout>() {
    /**
     * The key order fixes the indexes that the when branches in fromJson expect.
     */
    private val options: Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    /**
     * Filled on the first call with a missing key and reused after that; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RCNewsletterCheckout>? = null

    init {
        options = Options.of("text", "is_enabled", "bottom_text", "default_value")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "text")
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")
    }

    override fun fromJson(reader: JsonReader): RCNewsletterCheckout {
        var text: String? = null
        var isEnabled: Boolean? = null
        var bottomText: String? = null
        var defaultValue: Boolean? = null
        reader.beginObject()
        // A bit stays set for each property that was absent and takes its default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so reading resumes at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bottomText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    defaultValue = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all four bits turns -1 into -0x10 (-16). If only text and is_enabled arrive,
        // mask0 is -1 and ~0x3 = -4. Bits 0x4 and 0x8 stay set, so the else branch gives those two
        // their defaults. A key sent as JSON null still clears its bit.
        return if (mask0 == -0x10) {
            RCNewsletterCheckout(
                text = text,
                isEnabled = isEnabled,
                bottomText = bottomText,
                defaultValue = defaultValue
            )
        } else {
            // Missing properties go through the synthetic constructor that applies the defaults.
            val localConstructor: Constructor<RCNewsletterCheckout> = this.constructorRef
                ?: RCNewsletterCheckout::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the looked-up parameter types: the four values, the mask of
            // defaults to apply, and null for the marker.
            localConstructor.newInstance(
                text,
                isEnabled,
                bottomText,
                defaultValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCNewsletterCheckout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether null pairs reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("bottom_text")
        nullableStringAdapter.toJson(writer, value_.bottomText)
        writer.name("default_value")
        nullableBooleanAdapter.toJson(writer, value_.defaultValue)
        writer.endObject()
    }

    /**
     * 42 is the exact length: 21 prefix characters, 20 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("RCNewsletterCheckout")
        append(')')
    }
}
