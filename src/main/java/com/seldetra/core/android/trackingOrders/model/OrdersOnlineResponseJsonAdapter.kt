/*
 * Reads and writes OrdersOnlineResponse in the same way as the product adapter: three keys map to
 * three delegate adapters, unknown keys are skipped, and a three-bit mask records which keys were
 * seen. When all three keys appear, the data-class constructor is called directly. Otherwise the
 * reflected default-argument constructor fills in the missing properties, so a missing items key
 * yields an empty list, while a missing search_criteria or total_count yields null.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersOnlineResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrdersOnlineResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items", "search_criteria", "total_count"
    )

    /**
     * Each element of items is decoded by the OrdersOnlineItem adapter that Moshi resolves for
     * this parameterized List type.
     */
    private val nullableListOfOrdersOnlineItemAdapter: JsonAdapter<List<OrdersOnlineItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrdersOnlineItem::class.java),
        emptySet(),
        "items"
    )

    private val nullableSearchCriteriaAdapter: JsonAdapter<SearchCriteria?> = moshi.adapter(
        SearchCriteria::class.java, emptySet(), "searchCriteria"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "totalCount"
    )

    @Volatile
    private var constructorRef: Constructor<OrdersOnlineResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrdersOnlineResponse)"

    override fun fromJson(reader: JsonReader): OrdersOnlineResponse {
        var items: List<OrdersOnlineItem>? = null
        var searchCriteria: SearchCriteria? = null
        var totalCount: Int? = null

        // Worked case: a body with only total_count clears bit 2, leaving 0xFFFFFFFB. That differs
        // from 0xFFFFFFF8, so construction goes through the mask path below and items takes its
        // default emptyList().
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for items clears bit 0 as well, so items ends up null rather
                    // than the default empty list.
                    items = nullableListOfOrdersOnlineItemAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    searchCriteria = nullableSearchCriteriaAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()

        if (mask == 0xFFFFFFF8.toInt()) {
            return OrdersOnlineResponse(
                items = items,
                searchCriteria = searchCriteria,
                totalCount = totalCount
            )
        }

        // The signature is the three properties, then the int mask, then the marker; it is looked
        // up once and then reused from constructorRef.
        val constructor = constructorRef ?: OrdersOnlineResponse::class.java.getDeclaredConstructor(
            List::class.java,
            SearchCriteria::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return constructor.newInstance(items, searchCriteria, totalCount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: OrdersOnlineResponse?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()

        writer.name("items")
        nullableListOfOrdersOnlineItemAdapter.toJson(writer, value_.items)

        writer.name("search_criteria")
        nullableSearchCriteriaAdapter.toJson(writer, value_.searchCriteria)

        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value_.totalCount)

        writer.endObject()
    }
}
