/*
 * Converts RemoteConfigResponse to and from JSON with Moshi, handing the "data" and "version"
 * values to adapters taken from the given Moshi instance. While reading, fromJson keeps a bit mask
 * of which of the two names appeared. When both appeared it calls the constructor directly.
 * Otherwise it calls, by reflection, the Kotlin defaults constructor that takes the mask, and
 * caches that constructor in a volatile field shared by later calls. toJson always writes both
 * names in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RemoteConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfigResponse>() {
    /**
     * The order here sets the index that selectName returns, so "data" is 0 and "version" is 1,
     * and these must match the branches in fromJson.
     */
    private val options: Options = Options.of("data", "version")

    private val nullableRCDataAdapter: JsonAdapter<RCData?> = moshi.adapter<RCData?>(
        RCData::class.java,
        emptySet(), "data"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "version"
    )

    /**
     * A race between threads only leads to a repeated lookup, since every thread stores an equal
     * constructor.
     */
    @Volatile private var constructorRef: Constructor<RemoteConfigResponse>? = null

    override fun toString(): String  = "GeneratedJsonAdapter(RemoteConfigResponse)"

    override fun fromJson(reader: JsonReader): RemoteConfigResponse {
        var data: RCData? = null
        var version: String? = null
        // The mask starts with every bit set, and each name read clears its own bit, so a set bit
        // marks a field that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value, nested
                    // objects included, so the reader lands on the next key.
                    reader.skipValue()
                }

                0 -> {
                    // data
                    data = nullableRCDataAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and is not replaced by a default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // version
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared (binary ...11111100), meaning both names were read;
        // if only "data" appeared the mask is -2 and the reflective path runs.
        if (mask0 == -4) {
            return RemoteConfigResponse(
                data,
                version
            )
        } else {
            // Kotlin's defaults constructor takes the declared parameters, then an int mask, then
            // the marker type; set bits in the mask tell it which parameters get their default
            // values.
            val localConstructor: Constructor<RemoteConfigResponse> = this.constructorRef ?:
                RemoteConfigResponse::class.java.getDeclaredConstructor( RCData::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                data,
                version,
                mask0,
                null
            )
        }
    }

   override fun toJson(writer: JsonWriter, value_: RemoteConfigResponse?) {
        if (value_ == null) {
            // A null value is rejected here rather than written, so callers that need nulls wrap
            // the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableRCDataAdapter.toJson(writer, value_.data)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
