/*
 * Moshi adapter for MagentoProductsDTO. toJson writes "items" through a List<MagentoProductDTO>
 * adapter and "total_count" through a nullable Int adapter, emitting both keys even when null.
 * fromJson reads the two keys in any order, skips unknown ones and clears one mask bit for each
 * key seen. If both keys arrived it calls the primary constructor. Otherwise it calls the
 * synthetic defaults constructor, found by reflection and cached in constructorRef, so absent
 * properties take their declared null defaults.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoProductsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoProductsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "total_count")

    /**
     * List<MagentoProductDTO> is built as a parameterized type so that Moshi resolves the element
     * adapter for MagentoProductDTO.
     */
    private val nullableListOfMagentoProductDTOAdapter: JsonAdapter<List<MagentoProductDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MagentoProductDTO::class.java,
            ),
            emptySet(),
            "items",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "totalCount",
    )

    @Volatile
    private var constructorRef: Constructor<MagentoProductsDTO>? = null

    override fun toJson(writer: JsonWriter, dto: MagentoProductsDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfMagentoProductDTOAdapter.toJson(writer, dto.items)
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, dto.totalCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(MagentoProductsDTO)") }

    override fun fromJson(reader: JsonReader): MagentoProductsDTO {
        reader.beginObject()
        var items: List<MagentoProductDTO>? = null
        var totalCount: Int? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfMagentoProductDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    // Bit 1 belongs to total_count; after both keys the mask is 0xfffffffc, after
                    // only this one it is 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only "items" leaves mask0 at 0xfffffffe, so bit 1 stays set and the
        // defaults constructor supplies totalCount's null default.
        return if (mask0 == 0xfffffffc.toInt()) {
            MagentoProductsDTO(items, totalCount)
        } else {
            // Missing properties are filled in through the synthetic defaults constructor
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // The parameter types must match the synthetic constructor exactly: java.util.List
                // for items, boxed Integer for totalCount, then the primitive int mask and the
                // marker class.
                constructorRef =
                    MagentoProductsDTO::class.java.getDeclaredConstructor(
                        MutableList::class.java, Int::class.javaObjectType,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = constructorRef
            }
            constructorRef.newInstance(items, totalCount, mask0, null)
        }
    }
}
