/*
 * Reads and writes the JSON form of a filter group, an object with keys "values", "name" and
 * "code", for Moshi. fromJson walks the object once: it matches each key against a fixed options
 * table, stores the value and clears that key's bit in a mask, and skips unknown keys. If all
 * three keys were seen, it calls the primary constructor. Otherwise it calls the Kotlin synthetic
 * default constructor, found by reflection once and then cached, and passes the mask so that
 * absent parameters take their declared defaults. toJson writes the three keys in a fixed order
 * through the same child adapters.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MagentoProductsFilterGroupDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoProductsFilterGroupDTO>() {
    /**
     * The order of these names sets the indices that selectName returns, so the branches 0, 1 and
     * 2 and the mask bits in fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("values", "name", "code")

    private val nullableListOfMagentoProductsFilterValueDTOAdapter:
        JsonAdapter<List<MagentoProductsFilterValueDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MagentoProductsFilterValueDTO::class.java
            ),
            emptySet(),
            "values"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    @Volatile
    private var constructorRef: Constructor<MagentoProductsFilterGroupDTO>? = null

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(MagentoProductsFilterGroupDTO)") }

    override fun fromJson(reader: JsonReader): MagentoProductsFilterGroupDTO {
        reader.beginObject()
        // Each property clears its bit once it has been read
        var mask0 = -1
        var values: List<MagentoProductsFilterValueDTO>? = null
        var name: String? = null
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped first and then its value.
                    reader.skipName()
                    reader.skipValue()
                    Unit
                }


                0 -> {
                    values = nullableListOfMagentoProductsFilterValueDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                    Unit
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 1).inv()
                    Unit
                }

                2 -> {
                    code = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 2).inv()
                    Unit
                }

                else -> continue
            }
        }

        reader.endObject()
        // 0xfffffff8 is -1 with only the low three bits cleared, so this matches only when every
        // key was present, even if its value was JSON null.
        if (mask0 == 0xfffffff8.toInt()) {
            return MagentoProductsFilterGroupDTO(values, name, code)
        }

        // Some properties were absent: the synthetic constructor applies their defaults
        val localConstructor = this.constructorRef
            ?: run {
                // These are the synthetic constructor's parameter types: the three properties, an
                // int bitmask of the parameters to default, and the marker class from Moshi's Util
                // for the trailing parameter, which receives null below.
                val types: Array<Class<*>> = arrayOf(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!,
                )
                MagentoProductsFilterGroupDTO::class.java.getDeclaredConstructor(*types).also {
                    this.constructorRef = it
                }
            }


        // Example: if only "values" and "name" are present, mask0 ends as 0xfffffffc. Bit 2 is
        // still set, so code takes its declared default rather than the null held in the local.
        return localConstructor.newInstance(
            values,
            name,
            code,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, dto: MagentoProductsFilterGroupDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("values")
        nullableListOfMagentoProductsFilterValueDTOAdapter.toJson(
            writer,
            dto.values,
        )

        writer.name("name")
        nullableStringAdapter.toJson(writer, dto.name)

        writer.name("code")
        nullableStringAdapter.toJson(writer, dto.code)

        writer.endObject()
    }
}
