/*
 * Reads and writes SPTrendingResponse as a JSON object with one key, trending, whose value is
 * converted by the SPTrending adapter obtained from Moshi. fromJson clears bit 0 of mask0 when
 * trending appears. It then calls either the plain constructor or, if the key was absent, a cached
 * reflective constructor that fills in the declared default of null. Unknown keys are skipped, and
 * toJson always writes the trending key.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NullableBooleanElvis", "RedundantVisibilityModifier")
public class SPTrendingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPTrendingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trending")

    /**
     * The adapter is obtained from moshi, so the nested object goes through whatever adapter Moshi
     * resolves for SPTrending, and a JSON null yields null.
     */
    private val nullableSPTrendingAdapter: JsonAdapter<SPTrending?> =
            moshi.adapter(SPTrending::class.java, emptySet(), "trending")

    @Volatile
    private var constructorRef: Constructor<SPTrendingResponse>? = null

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("SPTrendingResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): SPTrendingResponse {
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask0 = -1
        var trending: SPTrending? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    trending = nullableSPTrendingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit 0 means trending was present, even as null, so the plain constructor runs;
        // an absent key leaves mask0 at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return SPTrendingResponse(
                trending = trending
            )
        }
        val localConstructor: Constructor<SPTrendingResponse>? = constructorRef
        // Looks up the constructor taking SPTrending, the Int mask and the marker once, then
        // reuses it from constructorRef.
        val constructor: Constructor<SPTrendingResponse> =
            localConstructor ?: SPTrendingResponse::class.java.getDeclaredConstructor(SPTrending::class.java,
            Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
            constructorRef = it
        }
        return constructor.newInstance(
            trending,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SPTrendingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null trending value is passed to the nested adapter and written as JSON null, subject
        // to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("trending")
        nullableSPTrendingAdapter.toJson(writer, value_.trending)
        writer.endObject()
    }
}
