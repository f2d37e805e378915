/*
 * Converts MagentoSearchCriteriaDTO to and from a JSON object keyed filter_groups, page_size,
 * current_page and request_name. fromJson reads each key through a per-type adapter and records
 * the keys that appeared in a bit mask. It then builds the object directly, or through the cached
 * reflective defaults constructor when any key was missing. toJson writes all four keys in a fixed
 * order and rejects a null object.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoSearchCriteriaDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoSearchCriteriaDTO>() {
    /**
     * selectName returns indexes 0 to 3 in this key order, and they must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter_groups",
        "page_size", "current_page", "request_name")

    /**
     * Built for the parameterised type List<MagentoFilterGroupDTO>, so each element is decoded by
     * the adapter Moshi resolves for MagentoFilterGroupDTO.
     */
    private val nullableListOfMagentoFilterGroupDTOAdapter:
            JsonAdapter<List<MagentoFilterGroupDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MagentoFilterGroupDTO::class.java),
        emptySet(), "filterGroups")

    /**
     * Uses the boxed Int type so a JSON null decodes to null. Shared by page_size and
     * current_page.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "pageSize")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "requestName")

    @Volatile
    private var constructorRef: Constructor<MagentoSearchCriteriaDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MagentoSearchCriteriaDTO)"

    override fun fromJson(reader: JsonReader): MagentoSearchCriteriaDTO {
        var filterGroups: List<MagentoFilterGroupDTO>? = null
        var pageSize: Int? = null
        var currentPage: Int? = null
        var requestName: String? = null
        // Starts with every bit set; bits 0 to 3 stand for the four keys in option order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    filterGroups = nullableListOfMagentoFilterGroupDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pageSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    requestName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so every key was present. If only page_size
        // and current_page are missing, the mask is -10, and bits 1 and 2 stay set for the
        // defaults constructor to fill.
        if (mask0 == -16) {
            return MagentoSearchCriteriaDTO(
                filterGroups = filterGroups,
                pageSize = pageSize,
                currentPage = currentPage,
                requestName = requestName
            )
        } else  {
            // Fall back to the synthetic defaults constructor when some fields were absent
            val localConstructor = constructorRef ?:  MagentoSearchCriteriaDTO::class.java.getDeclaredConstructor(

                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ) .also { constructorRef = it }
            // Arguments follow the parameter types looked up above: the four values, then the mask
            // as a primitive Int, then null for the marker.
            return localConstructor.newInstance(
                    filterGroups,
                    pageSize,
                    currentPage,
                    requestName,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoSearchCriteriaDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter_groups")
        nullableListOfMagentoFilterGroupDTOAdapter.toJson(writer, value_.filterGroups)
        writer.name("page_size")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("request_name")
        nullableStringAdapter.toJson(writer, value_.requestName)
        writer.endObject()
    }
}
