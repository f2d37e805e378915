/*
 * Converts RCRaffleSalesToken to and from a JSON object through Moshi. fromJson reads the object's
 * keys once and matches each against a fixed option list. It stores each known value and clears
 * that field's bit in an int mask, and skips unknown keys. When both fields were seen it calls the
 * primary constructor; otherwise it calls the Kotlin defaults constructor with the mask, found by
 * reflection once and then cached. toJson writes both keys in a fixed order and rejects a null
 * value.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RCRaffleSalesTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCRaffleSalesToken>() {
    /**
     * The indices here must match the branches in fromJson: close_title is 0 and close_body is 1.
     */
    private val options: Options =
        Options.of(
            "close_title",
            "close_body",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "closeTitle",
        )

    /**
     * Cached so the reflective lookup runs only once; volatile lets other threads see a
     * constructor already stored.
     */
    @Volatile
    private var constructorRef: Constructor<RCRaffleSalesToken>? = null

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(RCRaffleSalesToken)") }

    override fun fromJson(reader: JsonReader): RCRaffleSalesToken {
        reader.beginObject()

        var closeTitle: String? = null
        var closeBody: String? = null
        // Each field read clears its bit; bits still set mark parameters left to their defaults
        var mask: Int = -1
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a key not in options, whose name and
            // value are then dropped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    closeTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    closeBody = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -4, so both keys appeared; if only close_title came,
        // mask is -2 and close_body takes its default.
        if (mask == -4) {
            return RCRaffleSalesToken(
                closeTitle = closeTitle,
                closeBody = closeBody,
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<RCRaffleSalesToken> =
                this.constructorRef ?: run {
                    val types = arrayOf(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    RCRaffleSalesToken::class.java.getDeclaredConstructor(*types).also {
                        this.constructorRef = it
                    }
                }
            return localConstructor.newInstance(
                closeTitle,
                closeBody,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RCRaffleSalesToken?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("close_title")
        nullableStringAdapter.toJson(writer, value_.closeTitle)
        writer.name("close_body")
        nullableStringAdapter.toJson(writer, value_.closeBody)
        writer.endObject()
    }
}
