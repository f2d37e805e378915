/*
 * Converts between a four-key JSON object and BaseImageV2DTO using Moshi. fromJson reads the keys
 * in any order into locals and records which ones it saw in an integer mask. If all four appeared
 * it calls the constructor directly; otherwise it calls a reflectively found constructor that also
 * takes the mask. That constructor is looked up once and kept in constructorRef for later calls.
 * toJson writes the same four keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseImageV2DTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseImageV2DTO>() {

    /**
     * Each key's position here is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: Options = Options.of(
        "medium", "large", "medium_crop", "large_crop"
    )

    /**
     * One adapter serves all four string fields; the "mediumLegacy" argument only names the field
     * in Moshi error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mediumLegacy")

    override fun toString(): String = "GeneratedJsonAdapter(BaseImageV2DTO)"

    override fun fromJson(reader: JsonReader): BaseImageV2DTO {
        reader.beginObject()

        var mediumLegacy: String? = null
        var largeLegacy: String? = null
        var mediumCrop: String? = null
        var largeCrop: String? = null

        // Mask bits:
        // bit0 medium        => 0
        // bit1 large         => 1
        // bit2 medium_crop   => 2
        // bit3 large_crop    => 3
        var i = -1

        // i starts as -1, with every bit set, and each recognised key clears its bit. A key given
        // twice clears the same bit again, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for keys not in options, so both the name and its
                    // value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { mediumLegacy = nullableStringAdapter.fromJson(reader); i = i and (1 shl 0).inv() }
                1 -> { largeLegacy = nullableStringAdapter.fromJson(reader); i = i and (1 shl 1).inv() }
                2 -> { mediumCrop = nullableStringAdapter.fromJson(reader); i = i and (1 shl 2).inv() }
                3 -> { largeCrop = nullableStringAdapter.fromJson(reader); i = i and (1 shl 3).inv() }
            }
        }

        reader.endObject()

        // -16 is -1 with bits 0 to 3 cleared, which means all four keys were seen, even if some of
        // them held JSON null.
        if (i == -16) {
            return BaseImageV2DTO(
                mediumLegacy = mediumLegacy,
                largeLegacy = largeLegacy,
                mediumCrop = mediumCrop,
                largeCrop = largeCrop
            )
        }

        // A Kotlin default-arguments constructor fills each parameter whose mask bit is set from
        // its default. For example, JSON with only medium and large leaves i = -4, so mediumCrop
        // and largeCrop take their defaults rather than the nulls read.
        val ctor = constructorRef ?: BaseImageV2DTO::class.java
            .getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The trailing null fills the marker parameter, which only gives this constructor a
        // distinct signature.
        return ctor.newInstance(
            mediumLegacy,
            largeLegacy,
            mediumCrop,
            largeCrop,
            i,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseImageV2DTO?) {
        // This adapter does not handle null values; passing null throws instead of writing JSON
        // null.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("medium"); nullableStringAdapter.toJson(writer, value_.mediumLegacy)
        writer.name("large"); nullableStringAdapter.toJson(writer, value_.largeLegacy)
        writer.name("medium_crop"); nullableStringAdapter.toJson(writer, value_.mediumCrop)
        writer.name("large_crop"); nullableStringAdapter.toJson(writer, value_.largeCrop)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is seen by others. A race on first use may
     * run the lookup twice.
     */
    @Volatile
    private var constructorRef: Constructor<BaseImageV2DTO>? = null
}
