/*
 * Converts a filter value object with keys "name", "count", "code" and "store_code" to and from
 * JSON for Moshi. All four keys are read as nullable strings through one shared string adapter.
 * Reading records each key it sees in a bitmask. It then uses the primary constructor when all
 * four keys appeared, and otherwise uses the cached synthetic default constructor. Writing emits
 * the four keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class MagentoProductsFilterValueDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoProductsFilterValueDTO>() {
    /**
     * The index order here fixes the branch numbers and mask bits used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "count", "code", "store_code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    @Volatile
    private var constructorRef: Constructor<MagentoProductsFilterValueDTO>? = null

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(MagentoProductsFilterValueDTO)") }

    override fun fromJson(reader: JsonReader): MagentoProductsFilterValueDTO {
        reader.beginObject()
        // Each property clears its bit once it has been read
        var mask0 = -1
        var name: String? = null
        var count: String? = null
        var code: String? = null
        var storeCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unread by selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                    Unit
                }


                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                    Unit
                }

                1 -> {
                    count = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 1).inv()
                    Unit
                }

                2 -> {
                    code = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 2).inv()
                    Unit
                }

                3 -> {
                    storeCode = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 3).inv()
                    Unit
                }

                else -> continue
            }
        }

        reader.endObject()
        // 0xfffffff0 clears only bits 0 through 3, one per key, so it matches only when all four
        // keys were read.
        if (mask0 == 0xfffffff0.toInt()) {
            return MagentoProductsFilterValueDTO(name, count, code, storeCode)
        }

        // Some properties were absent: the synthetic constructor applies their defaults
        val localConstructor = this.constructorRef
            ?: run {
                val types: Array<Class<*>> = arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!,
                )
                // getDeclaredConstructor throws NoSuchMethodException if no constructor has these
                // types; the found constructor is cached in constructorRef for later calls.
                MagentoProductsFilterValueDTO::class.java.getDeclaredConstructor(*types)
                    .also { this.constructorRef = it }
            }

        // Example: if only "name" and "code" are present, mask0 ends as 0xfffffffa. Bits 1 and 3
        // stay set, so count and storeCode take their declared defaults, which are null.
        return localConstructor.newInstance(
            name,
            count,
            code,
            storeCode,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, dto: MagentoProductsFilterValueDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // JsonWriter drops a name whose value is null unless serializeNulls is enabled, so null
        // properties can be missing from the output.
        writer.name("name")
        nullableStringAdapter.toJson(writer, dto.name)

        writer.name("count")
        nullableStringAdapter.toJson(writer, dto.count)

        writer.name("code")
        nullableStringAdapter.toJson(writer, dto.code)

        writer.name("store_code")
        nullableStringAdapter.toJson(writer, dto.storeCode)

        writer.endObject()
    }

}
