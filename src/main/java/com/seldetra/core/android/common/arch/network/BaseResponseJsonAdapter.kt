/*
 * Reads and writes BaseResponse as JSON through Moshi, handling only the "success" key. fromJson
 * records in a bit mask whether that key appeared. If it did, the plain constructor runs.
 * Otherwise a reflected constructor receives the mask, so the class default of null applies. That
 * constructor is looked up once and then cached.
 */
package com.seldetra.core.android.common.arch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")
    /**
     * Set after the first lookup and reused. Volatile so a value stored on one thread is seen by
     * others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BaseResponse>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseResponse)"
    }

    override fun fromJson(reader: JsonReader): BaseResponse {
        // All bits set means no field has been seen yet; reading "success" clears bit 0.
        var mask0: Int = -1
        reader.beginObject()
        var successImpl: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    successImpl = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return BaseResponse(successImpl)
        } else {
            val localConstructor: Constructor<BaseResponse> = this.constructorRef ?: BaseResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(successImpl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BaseResponse?) {
        if (value_ == null) {
            // A null top-level value is refused here; wrapping with nullSafe() handles null before
            // this runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
