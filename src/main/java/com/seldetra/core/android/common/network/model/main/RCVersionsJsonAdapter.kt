/*
 * Converts RCVersions to and from JSON with the keys raffle and main. Each value is delegated to
 * the RCVersionsItem adapter. A bitmask records which keys appeared; when one is missing,
 * construction goes through the default-argument constructor found by reflection and cached in
 * constructorRef.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RCVersionsJsonAdapter(moshi: Moshi) : JsonAdapter<RCVersions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("raffle", "main")

    /**
     * One nested adapter serves both raffle and main; "raffle" is only the label passed with the
     * request.
     */
    private val nullableRCVersionsItemAdapter: JsonAdapter<RCVersionsItem?> = moshi.adapter(
        RCVersionsItem::class.java, emptySet(),
        "raffle"
    )

    @Volatile
    private var constructorRef: Constructor<RCVersions>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RCVersions").append(')')
    }

    override fun fromJson(reader: JsonReader): RCVersions {
        // All bits start set. Bit 0 (cleared by and -2) stands for raffle and bit 1 (cleared by
        // and -3) for main.
        var bitmask0 = -1
        var raffle: RCVersionsItem? = null
        var main: RCVersionsItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    raffle = nullableRCVersionsItemAdapter.fromJson(reader)
                    bitmask0 = bitmask0 and -2
                }
                1 -> {
                    main = nullableRCVersionsItemAdapter.fromJson(reader)
                    bitmask0 = bitmask0 and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching -4 requires both keys. With only main present the mask is -1 and -3 = -3, which
        // goes to the reflective path.
        if (bitmask0 == -4) {
            return RCVersions(
                raffle = raffle,
                main = main,
            )
        }
        // The reflective constructor takes the two fields, then the int mask, then the marker
        // type.
        val localConstructor = constructorRef
            ?: RCVersions::class.java.getDeclaredConstructor(
                RCVersionsItem::class.java,
                RCVersionsItem::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Still-set bits in bitmask0 make the constructor substitute the declared null defaults
        // for those fields.
        return localConstructor.newInstance(
            raffle,
            main,
            bitmask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RCVersions?) {
        // Writing a null RCVersions needs the nullSafe() wrapper; otherwise this throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("raffle")
        nullableRCVersionsItemAdapter.toJson(writer, value.raffle)
        writer.name("main")
        nullableRCVersionsItemAdapter.toJson(writer, value.main)
        writer.endObject()
    }
}
