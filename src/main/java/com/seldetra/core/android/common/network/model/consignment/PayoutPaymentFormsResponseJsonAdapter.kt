/*
 * Converts PayoutPaymentFormsResponse to and from a JSON object with the keys items and
 * total_count. fromJson tracks the keys it saw in a bitmask. When both keys are present it builds
 * the object directly. Otherwise it goes through the cached default-argument constructor, so each
 * missing property gets its default. toJson writes both keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PayoutPaymentFormsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayoutPaymentFormsResponse>() {

    /**
     * The index of each name here must match the fromJson branches: items 0, total_count 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "total_count"
    )

    /**
     * The element type is passed as List<PayoutPaymentFormsItem>, so moshi supplies a list adapter
     * that parses each element with the item adapter.
     */
    private val nullableListOfNullablePayoutPaymentFormsItemAdapter: JsonAdapter<List<PayoutPaymentFormsItem?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PayoutPaymentFormsItem::class.java
            ),
            emptySet(),
            "items"
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<PayoutPaymentFormsResponse>? = null

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(PayoutPaymentFormsResponse)") }

    override fun fromJson(reader: JsonReader): PayoutPaymentFormsResponse {
        var items: List<PayoutPaymentFormsItem?>? = null
        var totalCount: Int? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = nullableListOfNullablePayoutPaymentFormsItemAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. If only items is present, the mask is -1 and ~1
        // = -2, so the reflective path runs with bit 1 set, and totalCount takes its default of
        // null.
        return if (mask == -4) {
            PayoutPaymentFormsResponse(items, totalCount)
        } else {
            // Some properties were absent: use the synthetic constructor that applies their defaults.
            var constructorRef1 = this.constructorRef
            if (constructorRef1 == null) {
                // The types must match the default-argument constructor exactly: the two
                // properties as object types, then the Int mask, then the marker. newInstance
                // below passes the arguments in this same order.
                val constructorParameters = arrayOf(
                    List::class.java,
                    Integer::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef1 = PayoutPaymentFormsResponse::class.java.getDeclaredConstructor(*constructorParameters)
                this.constructorRef = constructorRef1
            }
            constructorRef1.newInstance(items, totalCount, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PayoutPaymentFormsResponse?) {
        // A null response is refused. Wrap the adapter with nullSafe() if null must be written.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        nullableListOfNullablePayoutPaymentFormsItemAdapter.toJson(writer, value.items)
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }
}
