/*
 * Converts OrdersStoreItem to and from JSON with Moshi, mapping snake_case keys such as
 * increment_id and receipt_url onto its properties. Each value is read or written by one of four
 * delegate adapters obtained from the Moshi instance at construction. While reading, fromJson
 * records in a bit mask which keys it saw. If every key was seen, the primary constructor is
 * called directly. Otherwise a reflected constructor, looked up once and cached, lets the
 * properties whose keys were absent take the class's default values.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

@Suppress("NullableProblems", "DEPRECATION")
class OrdersStoreItemJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersStoreItem>() {
    /**
     * The order of these names fixes the index that selectName returns, so it must match the when
     * branches in fromJson: id is 0 and receipt_url is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "increment_id", "base_grand_total",
            "grand_total", "type", "created_at", "products", "receipt_url")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * One string adapter serves four keys: increment_id, type, created_at and receipt_url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "incrementId")

    /**
     * Shared by base_grand_total and grand_total.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "baseGrandTotal")

    /**
     * Built for List<OrdersStoreProduct>, so each element is handed to whatever adapter Moshi
     * resolves for OrdersStoreProduct.
     */
    private val nullableListOfOrdersStoreProductAdapter: JsonAdapter<List<OrdersStoreProduct>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrdersStoreProduct::class.java),
            emptySet(), "products")

    @Volatile
    private var constructorRef: Constructor<OrdersStoreItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrdersStoreItem)"

    override fun fromJson(reader: JsonReader): OrdersStoreItem {
        var id: Int? = null
        var incrementId: String? = null
        var baseGrandTotal: Double? = null
        var grandTotal: Double? = null
        var type: String? = null
        var createdAt: String? = null
        var products: List<OrdersStoreProduct>? = null
        var receiptUrl: String? = null
        // Starts with all 32 bits set; each key found clears its own bit, from bit 0 for id up to
        // bit 7 for receipt_url, so a bit still set means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor as null instead of being replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    incrementId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    baseGrandTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    grandTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    products = nullableListOfOrdersStoreProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    receiptUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so an unknown key holding a nested object or
                    // array is consumed whole and the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means the eight low bits are all cleared, so every key was present; a body
        // with only id and grand_total leaves 0xfffffff6, which takes the else branch.
        return if (mask0 == 0xffffff00.toInt()) {
            OrdersStoreItem(
                id = id,
                incrementId = incrementId,
                baseGrandTotal = baseGrandTotal,
                grandTotal = grandTotal,
                type = type,
                createdAt = createdAt,
                products = products,
                receiptUrl = receiptUrl
            )
        } else {
            // Finds the Kotlin constructor that takes the eight values plus an int mask and a
            // marker; for each parameter whose mask bit is still set, it uses that parameter's
            // default instead of the value passed.
            val localConstructor: Constructor<OrdersStoreItem> = this.constructorRef ?:
                    OrdersStoreItem::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    String::class.java, String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask goes into the int slot, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                incrementId,
                baseGrandTotal,
                grandTotal,
                type,
                createdAt,
                products,
                receiptUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrdersStoreItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written in the same order as options; a null property is passed to
        // its delegate as null, and the writer emits or drops it according to its serializeNulls
        // setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("increment_id")
        nullableStringAdapter.toJson(writer, value_.incrementId)
        writer.name("base_grand_total")
        nullableDoubleAdapter.toJson(writer, value_.baseGrandTotal)
        writer.name("grand_total")
        nullableDoubleAdapter.toJson(writer, value_.grandTotal)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("products")
        nullableListOfOrdersStoreProductAdapter.toJson(writer, value_.products)
        writer.name("receipt_url")
        nullableStringAdapter.toJson(writer, value_.receiptUrl)
        writer.endObject()
    }
}
