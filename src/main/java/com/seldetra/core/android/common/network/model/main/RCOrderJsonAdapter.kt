/*
 * Converts RCOrder to and from a JSON object holding the single key cancel_request_confirmation.
 * fromJson skips any other key and clears one mask bit when that key appears, in which case it
 * uses the plain constructor. If the key is absent, it fetches, caches and calls a reflective
 * constructor that applies the default. toJson writes the one key.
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

class RCOrderJsonAdapter(moshi: Moshi) : JsonAdapter<RCOrder>() {
    private val options: Options

    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Stays null until the key is first found missing, then is reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<RCOrder>? = null

    init {
        options = Options.of("cancel_request_confirmation")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "cancelRequestConfirmation")
    }

    override fun fromJson(reader: JsonReader): RCOrder {
        var cancelRequestConfirmation: String? = null
        reader.beginObject()
        // The bit stays set when the property was absent and takes its default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped, so reading continues at the next
                    // name.
                    reader.skipValue()
                }
                0 -> {
                    cancelRequestConfirmation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -0x2 is -1 with bit 0x1 cleared, meaning the key arrived, even with a JSON null value;
        // an empty object leaves mask0 at -1.
        return if (mask0 == -0x2) {
            RCOrder(
                cancelRequestConfirmation = cancelRequestConfirmation
            )
        } else {
            // A missing property goes through the synthetic constructor that applies the default.
            val localConstructor: Constructor<RCOrder> = this.constructorRef ?: RCOrder::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                cancelRequestConfirmation,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancel_request_confirmation")
        nullableStringAdapter.toJson(writer, value_.cancelRequestConfirmation)
        writer.endObject()
    }

    /**
     * 29 is the exact length: 21 prefix characters, 7 for RCOrder and one parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("RCOrder")
        append(')')
    }
}
