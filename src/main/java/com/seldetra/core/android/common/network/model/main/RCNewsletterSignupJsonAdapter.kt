/*
 * Converts RCNewsletterSignup to and from a JSON object with four keys. fromJson looks up each
 * key's index in options and clears a mask bit for every key it reads. It builds the result
 * directly when all four keys were seen, or otherwise through a lazily cached reflective
 * constructor that supplies defaults for the rest. toJson emits the keys in the same order through
 * the shared delegate adapters.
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

class RCNewsletterSignupJsonAdapter(moshi: Moshi) : JsonAdapter<RCNewsletterSignup>() {
    /**
     * The when branches in fromJson rely on this key order for their indexes.
     */
    private val options: Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    /**
     * Stays null until a call meets a missing key, then is reused; concurrent first calls at most
     * look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<RCNewsletterSignup>? = null

    init {
        options = Options.of("text", "is_enabled", "bottom_text", "default_value")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "text")
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")
    }

    override fun fromJson(reader: JsonReader): RCNewsletterSignup {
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
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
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
        // -0x10 is -1 with its low four bits cleared, meaning every key arrived. For input holding
        // only bottom_text, mask0 is -1 and ~0x4 = -5, so text, isEnabled and defaultValue get
        // their defaults. An explicit JSON null still counts as present.
        return if (mask0 == -0x10) {
            RCNewsletterSignup(
                text = text,
                isEnabled = isEnabled,
                bottomText = bottomText,
                defaultValue = defaultValue
            )
        } else {
            // Missing properties go through the synthetic constructor that applies the defaults.
            val localConstructor: Constructor<RCNewsletterSignup> = this.constructorRef
                ?: RCNewsletterSignup::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The parameters are passed in declared order: four field values, the default mask,
            // then null for the marker parameter.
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

    override fun toJson(writer: JsonWriter, value_: RCNewsletterSignup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even for null values; the writer's serializeNulls setting decides
        // whether those pairs appear.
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
     * 40 fits exactly: 21 prefix characters, 18 for the class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RCNewsletterSignup")
        append(')')
    }
}
