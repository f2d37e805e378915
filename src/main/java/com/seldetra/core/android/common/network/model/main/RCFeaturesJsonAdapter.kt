/*
 * Converts RCFeatures to and from a JSON object with the single key new_cart_android, using
 * Moshi's nullable Boolean adapter. fromJson records in a bit mask whether the key appeared. It
 * then builds the object either directly or through the reflective defaults constructor, which is
 * cached in constructorRef for later calls. toJson always writes the key back.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<RCFeatures>() {
    private val options: JsonReader.Options = JsonReader.Options.of("new_cart_android")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newCartAndroid")

    @Volatile
    private var constructorRef: Constructor<RCFeatures>? = null

    override fun fromJson(reader: JsonReader): RCFeatures {
        reader.beginObject()
        var newCartAndroid: Boolean? = null
        // Bit 0 set means new_cart_android has not been read. Reading the key clears the bit even
        // when its value is null, so an explicit null and a missing key are told apart.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    newCartAndroid = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Example: with the key present the mask is -1 with bit 0 cleared, 0xfffffffe, so the
        // plain constructor gets the parsed value. With the key absent it stays -1, and the other
        // branch makes the constructor take the parameter's default.
        return if (mask == 0xfffffffe.toInt()) {
            RCFeatures(newCartAndroid)
        } else {
            val localConstructor: Constructor<RCFeatures> = constructorRef ?: RCFeatures::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                newCartAndroid,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, newCartAndroid: RCFeatures?) {
        if (newCartAndroid == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_cart_android")
        nullableBooleanAdapter.toJson(writer, newCartAndroid.newCartAndroid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RCFeatures" + ")"
}
