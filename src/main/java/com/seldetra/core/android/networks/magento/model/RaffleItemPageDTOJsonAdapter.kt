/*
 * Converts JSON objects with the keys items, search_criteria and total_count to and from
 * RaffleItemPageDTO through Moshi, using delegate adapters taken from the Moshi instance at
 * construction. fromJson reads each known key and clears one bit of mask0 per key seen. If all
 * three keys were seen it calls the plain constructor. Otherwise it calls a defaults constructor,
 * found by reflection and cached in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RaffleItemPageDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RaffleItemPageDTO>() {

    /**
     * Index order (0 items, 1 search_criteria, 2 total_count) is what selectName returns, and the
     * when branches and mask bits in fromJson rely on it, so all three must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "search_criteria", "total_count")
    private val nullableListOfMagentoRaffleItemDTOAdapter: JsonAdapter<List<MagentoRaffleItemDTO>?> = moshi.adapter<List<MagentoRaffleItemDTO>?>(
        Types.newParameterizedType(List::class.java, MagentoRaffleItemDTO::class.java),
        emptySet(), "items")
    private val nullableMagentoSearchCriteriaDTOAdapter: JsonAdapter<MagentoSearchCriteriaDTO?> =
        moshi.adapter<MagentoSearchCriteriaDTO?>(MagentoSearchCriteriaDTO::class.java, emptySet(),
            "searchCriteriaDTO")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "totalCount")

    override fun toString(): String = "GeneratedJsonAdapter(" + "RaffleItemPageDTO" + ")"

    override fun fromJson(reader: JsonReader): RaffleItemPageDTO {
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        var items: List<MagentoRaffleItemDTO>? = null
        var searchCriteriaDTO: MagentoSearchCriteriaDTO? = null
        var totalCount: Int? = null
        while (reader.hasNext()) {
            // Returns the key's position in options, or -1 for an unlisted key, which is then
            // dropped along with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = this.nullableListOfMagentoRaffleItemDTOAdapter.fromJson(reader)
                    // Bit 0 is for items, bit 1 for search_criteria, bit 2 for total_count; a JSON
                    // null still clears the bit, so an explicit null is passed instead of the
                    // default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    searchCriteriaDTO = this.nullableMagentoSearchCriteriaDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    totalCount = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 has the three low bits cleared, meaning every key was seen; a body with only
        // items leaves 0xFFFFFFFE, so the else branch runs and bits 1 and 2 request defaults.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            RaffleItemPageDTO(items, searchCriteriaDTO, totalCount)
        } else {
            // Missing properties: use the synthetic constructor that applies the defaults
            @Suppress("UNCHECKED_CAST") val constructor = this.constructorRef ?:
            (RaffleItemPageDTO::class.java.getDeclaredConstructor(List::class.java,
                MagentoSearchCriteriaDTO::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })
            constructor.newInstance(items, searchCriteriaDTO, totalCount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RaffleItemPageDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        this.nullableListOfMagentoRaffleItemDTOAdapter.toJson(writer, value_.items)
        writer.name("search_criteria")
        this.nullableMagentoSearchCriteriaDTOAdapter.toJson(writer, value_.searchCriteriaDTO)
        writer.name("total_count")
        this.nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<RaffleItemPageDTO>? = null
}
