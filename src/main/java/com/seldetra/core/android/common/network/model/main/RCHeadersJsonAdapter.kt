/*
 * Converts RCHeaders to and from a JSON object with Moshi and maps the single key "device_android"
 * to the orderHeaderAndroid property. fromJson records whether the key appeared. If it did, the
 * constructor is called directly; if not, a reflected default-filling constructor is looked up
 * once, cached in a volatile field and reused.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCHeadersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCHeaders>() {


    private val options: JsonReader.Options = JsonReader.Options.of("device_android")

    /**
     * The last argument names the Kotlin property, which differs from both the JSON key and the
     * local variable deviceAndroid below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderHeaderAndroid")

    @Volatile
    private var constructorRef: Constructor<RCHeaders>? = null

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("RCHeaders").append(')') }

    override fun fromJson(reader: JsonReader): RCHeaders {
        var deviceAndroid: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceAndroid = nullableStringAdapter.fromJson(reader)
                    // With only one field, assigning ~1 gives the same -2 that clearing bit 0 from
                    // -1 would give.
                    mask0 = 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means the key was read, even if its value was JSON null.
        if (mask0 == -2) {


            return RCHeaders(deviceAndroid)
        } else {
            // The field was absent: the synthetic constructor applies its default
            val localConstructor: Constructor<RCHeaders> = this.constructorRef ?:
            RCHeaders::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // When the key is missing, the mask stays -1; its set bit 0 makes the constructor use
            // the declared default for orderHeaderAndroid.
            val localInstance = localConstructor.newInstance(deviceAndroid, mask0, null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCHeaders?) {
        // Null input throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_android")
        nullableStringAdapter.toJson(writer, value_.orderHeaderAndroid)
        writer.endObject()
    }

}
