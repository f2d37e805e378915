/*
 * Reads and writes ConsignmentTransactionsResponse as a JSON object keyed items, search_criteria
 * and total_count, handing each value to a sub-adapter taken from Moshi at construction. fromJson
 * collects values in locals and records which optional keys appeared in a bitmask. It then builds
 * the object directly or through the reflective defaults constructor. toJson emits the three keys
 * in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsignmentTransactionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsignmentTransactionsResponse>() {
    /**
     * The key order here fixes the indices that selectName returns and that the when branches in
     * fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items",
            "search_criteria",
            "total_count",)

    private val listOfCTItemAdapter: JsonAdapter<List<CTItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CTItem::class.java),
            emptySet(), "items")


    private val nullableCTSearchCriteriaAdapter: JsonAdapter<CTSearchCriteria?> =
            moshi.adapter(CTSearchCriteria::class.java, emptySet(), "searchCriteria")


    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")


    /**
     * Holds the defaults constructor after the first reflective lookup so later reads skip it;
     * volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ConsignmentTransactionsResponse>? = null


    override fun toString(): kotlin.String = ("GeneratedJsonAdapter(" +
            "ConsignmentTransactionsResponse" +
            ")")


    override fun fromJson(reader: JsonReader): ConsignmentTransactionsResponse {
        var items: List<CTItem>? = null
        var searchCriteria: CTSearchCriteria? = null
        var totalCount: Int? = null
        // Starts with every bit set; bit 1 (value 2) and bit 2 (value 4) are cleared when
        // search_criteria or total_count is read, even as JSON null, and bit 0 is never cleared
        // since items has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for items fails here with its path, an absent key is caught after
                // endObject, and a repeated key overwrites the earlier value.
                0 -> {
                    // @Json(name = "items") items: kotlin.collections.List<CTItem> kotlin.collections.List<com.seldetra.core.android.common.network.model.consignment.CTItem>
                    items = listOfCTItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("items", "items", reader)
                }

                1 -> {
                    // @Json(name = "search_criteria") searchCriteria: CTSearchCriteria? com.seldetra.core.android.common.network.model.consignment.CTSearchCriteria?
                    searchCriteria = nullableCTSearchCriteriaAdapter.fromJson(reader)
                    // This is a nullable property, so no need to throw if it's unset
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // @Json(name = "total_count") totalCount: kotlin.Int? kotlin.Int?
                    totalCount = nullableIntAdapter.fromJson(reader)
                    // This is a nullable property, so no need to throw if it's unset
                    mask0 = mask0 and 4.inv()
                }
            }
        }


        reader.endObject()
        // -7 is -1 with bits 2 and 4 cleared, so both optional keys appeared; with only
        // total_count present, mask0 is -1 and not 4, which is -5, so the else branch runs and
        // searchCriteria takes its default null.
        return if (mask0 == -7) {
            // All parameters with defaults are set, call constructor directly
            ConsignmentTransactionsResponse(
                    items = items ?: throw Util.missingProperty("items", "items", reader),
                    searchCriteria = searchCriteria,
                    totalCount = totalCount,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor: `constructor(items: kotlin.collections.List<CTItem>, searchCriteria: CTSearchCriteria? = ..., totalCount: kotlin.Int? = ..., mask0: kotlin.Int)`
            val localConstructor = this.constructorRef ?: ConsignmentTransactionsResponse::class.java.getDeclaredConstructor(List::class.java,
                    CTSearchCriteria::class.java, Int::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                    this.constructorRef = it
                }
            // Each bit still set in mask0 tells the constructor to use that parameter's default,
            // and the marker argument is passed as null.
            localConstructor.newInstance(
                    items ?: throw Util.missingProperty("items", "items", reader),
                            searchCriteria,
                            totalCount,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }


    /**
     * Writes all three keys in options order, passing nulls to the sub-adapters; whether null
     * pairs reach the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ConsignmentTransactionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }


        writer.beginObject()
        writer.name("items")
        listOfCTItemAdapter.toJson(writer, value_.items)
        writer.name("search_criteria")
        nullableCTSearchCriteriaAdapter.toJson(writer, value_.searchCriteria)
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }
}
