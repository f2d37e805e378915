/*
 * Converts TicketRequest to and from JSON through Moshi, handing each value to one of three child
 * adapters that are built once in the constructor. Reading matches each key by its index in a
 * fixed options table and tracks in a bit mask which defaulted fields were present. That mask then
 * decides between the plain constructor and the Kotlin default-arguments constructor. Writing
 * emits all seven keys in a fixed order. The reflected constructor is kept in a volatile field, so
 * later reads skip the lookup.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class TicketRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketRequest>() {
    /**
     * The order of these names matters, because selectName returns the matching index and the when
     * branches in fromJson are keyed on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer_id", "id", "products", "super_type", "type", "status", "store_code")

    /**
     * One nullable Int adapter is shared by customer_id, id and status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "customerId")

    private val listOfTickerProductRequestAdapter: JsonAdapter<List<TickerProductRequest>> = moshi.adapter(Types.newParameterizedType(List::class.java, TickerProductRequest::class.java), emptySet(), "products")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "superType")

    @Volatile
    private var constructorRef: Constructor<TicketRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TicketRequest)"

    override fun fromJson(reader: JsonReader): TicketRequest {
        var customerId: Int? = null
        var id: Int? = null
        var products: List<TickerProductRequest>? = null
        var superType: String? = null
        var type: String? = null
        var status: Int? = null
        var storeCode: String? = null

        // All bits start set, and a set bit tells the defaults constructor to use the default for
        // that parameter, so reading super_type clears bit 3 and reading type clears bit 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload don't make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> customerId = nullableIntAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> {
                    products = listOfTickerProductRequestAdapter.fromJson(reader)
                    // An explicit JSON null for products is rejected here, while a missing
                    // products key is caught only after the loop.
                    if (products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }
                3 -> {
                    superType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> status = nullableIntAdapter.fromJson(reader)
                6 -> storeCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both defaulted properties were read, so the primary constructor can be used directly
        if (mask0 == 0xffffffe7.toInt()) {
            if (products != null) {
                return TicketRequest(customerId, id, products, superType, type, status, storeCode)
            } else {
                throw Util.missingProperty("products", "products", reader)
            }
        } else {
            // The extra Int and marker parameters make up the constructor signature that Kotlin
            // adds for default arguments. Two threads racing here may each do the lookup, which
            // only repeats the same reflection.
            val localConstructor = this.constructorRef
                ?: TicketRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, List::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java , Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }

            return if (products != null) {
                // The mask goes into the Int slot, and the trailing null fills the marker slot.
                localConstructor.newInstance(customerId, id, products, superType, type, status, storeCode, mask0, null)
            } else {
                throw Util.missingProperty("products", "products", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: TicketRequest?) {
        // A null TicketRequest is refused here instead of being written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, value_.customerId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("products")
        listOfTickerProductRequestAdapter.toJson(writer, value_.products)
        writer.name("super_type")
        nullableStringAdapter.toJson(writer, value_.superType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.storeCode)
        writer.endObject()
    }
}
