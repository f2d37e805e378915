/*
 * Maps RCCheckout to and from a single-key JSON object with Moshi, handing the Boolean value to a
 * nullable Boolean adapter. fromJson tracks in a one-bit mask whether is_saved_cards_enabled
 * appeared. When the key is missing, it falls back to the cached reflective default-argument
 * constructor.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RCCheckoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCCheckout>() {
    private val options: Options = Options.of("is_saved_cards_enabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isSavedCardsEnabled")

    override fun toJson(writer: JsonWriter, value_: RCCheckout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_saved_cards_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isSavedCardsEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RCCheckout" + ")"

    override fun fromJson(reader: JsonReader): RCCheckout {
        var isSavedCardsEnabled: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        // Other keys are skipped along with their values, and an explicit null still counts as
        // present.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isSavedCardsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // A set bit marks a field missing from the JSON, left to its default.
        if (mask0 == -2) {
            // -2 is -1 with bit 0x1 cleared, which is reached only after the key was read.
            return RCCheckout(
                    isSavedCardsEnabled = isSavedCardsEnabled
            )
        } else {
            // An empty object {} leaves mask0 at -1, so this path runs and the constructor applies
            // the null default for isSavedCardsEnabled.
            val constructor = this.constructorRef ?: RCCheckout::class.java.getDeclaredConstructor(Boolean::class.javaObjectType
                    , Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(
                    isSavedCardsEnabled,
                    mask0,
                    null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<RCCheckout>? = null
}
