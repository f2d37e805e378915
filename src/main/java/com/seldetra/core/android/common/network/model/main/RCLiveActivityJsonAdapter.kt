/*
 * Reads and writes RCLiveActivity as a JSON object with the single key is_enabled, using Moshi's
 * Boolean adapter. Unknown keys are skipped. When is_enabled is missing, fromJson builds the
 * object through a cached reflective constructor that receives the mask; otherwise it uses the
 * primary constructor.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCLiveActivityJsonAdapter(moshi: Moshi) : JsonAdapter<RCLiveActivity>() {

    private val options = JsonReader.Options.of("is_enabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isEnabled",
    )

    @Volatile
    private var constructorRef: Constructor<RCLiveActivity>? = null

    override fun fromJson(reader: JsonReader): RCLiveActivity {
        var isEnabled: Boolean? = null
        // Only bit 0 is used. It stays set until is_enabled is read, so {} keeps -1 and
        // {"is_enabled":null} yields 0xFFFFFFFE.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xFFFFFFFE.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RCLiveActivity(
                isEnabled = isEnabled,
            )
        } else {
            // Some fields were absent: the synthetic constructor applies their default values.
            val localConstructor = constructorRef
                ?: RCLiveActivity::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Because bit 0 is still set, the constructor ignores the null argument and uses the
            // property's default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                isEnabled,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RCLiveActivity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // is_enabled is written even when null; the writer's serializeNulls setting decides
        // whether it appears as an explicit null.
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(RCLiveActivity)") }
    }
}
