/*
 * Converts OrdersStoreResponse to and from a JSON object with the keys "items", "search_criteria"
 * and "total_count", handing each value to a nested adapter taken from the Moshi instance.
 * fromJson reads the keys in any order, skips unknown ones and clears one bit of a mask for each
 * known key it sees. When all three were read it calls the plain constructor; otherwise it calls
 * Kotlin's synthetic defaults constructor through reflection, passing the mask so the parameters
 * whose bits are still set get their defaults. That constructor is looked up once and cached in a
 * volatile field shared by later calls. toJson names the three keys in a fixed order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrdersStoreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersStoreResponse>() {

    /**
     * selectName returns the index of the matched name in this list, so the order here must stay
     * in step with the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "search_criteria", "total_count")

    private val nullableListOfOrdersStoreItemAdapter: JsonAdapter<List<OrdersStoreItem>?> = moshi.adapter<List<OrdersStoreItem>?>(
        Types.newParameterizedType(List::class.java, OrdersStoreItem::class.java), emptySet(), "orders")

    private val nullableSearchCriteriaAdapter: JsonAdapter<SearchCriteria?> = moshi.adapter(SearchCriteria::class.java, emptySet(),
        "searchCriteria")

    /**
     * The boxed Integer type is used so a JSON null can be held as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<OrdersStoreResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OrdersStoreResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OrdersStoreResponse {
        var orders: List<OrdersStoreItem>? = null
        var searchCriteria: SearchCriteria? = null
        var totalCount: Int? = null
        // All bits start set; reading items clears bit 1, search_criteria bit 2 and total_count
        // bit 4, so a set bit marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The value is skipped along with the name so the reader moves on to the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orders = nullableListOfOrdersStoreItemAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    searchCriteria = nullableSearchCriteriaAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // With all three keys read the mask is -1 with its low three bits cleared, which is -8; if
        // total_count were missing it would be -4, and that falls through to the defaults
        // constructor.
        if (mask0 == -8) {
            return OrdersStoreResponse(orders, searchCriteria, totalCount)
        } else {
            // The lookup asks for the three field types plus the Int mask and the marker type,
            // which is the shape of Kotlin's defaults constructor; two threads may both do the
            // lookup, and either result is stored.
            val localConstructor: Constructor<OrdersStoreResponse> =
                this.constructorRef ?: OrdersStoreResponse::class.java.getDeclaredConstructor(List::class.java, SearchCriteria::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(orders, searchCriteria, totalCount, mask0, null)
        }
    }

    /**
     * A null value is rejected here, so callers that need to write null must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: OrdersStoreResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        nullableListOfOrdersStoreItemAdapter.toJson(writer, value_.orders)

        writer.name("search_criteria")
        nullableSearchCriteriaAdapter.toJson(writer, value_.searchCriteria)

        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value_.totalCount)

        writer.endObject()
    }
}
