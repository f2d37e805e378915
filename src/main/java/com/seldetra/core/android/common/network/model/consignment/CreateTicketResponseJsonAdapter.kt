package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All six fields default to null, so no key is required and any subset of keys parses.
 */
class CreateTicketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateTicketResponse>() {
    /**
     * Positions here are the indices matched in fromJson. Reordering them requires renumbering the
     * branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer_id", "products", "store_code", "ship_to_store", "id",
            "status",)

    /**
     * Shared by all four Int fields: customer_id, ship_to_store, id and status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "customer_id")


    private val nullableListOfTickerProductResponseAdapter:
            JsonAdapter<List<TickerProductResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TickerProductResponse::class.java), emptySet(), "products")


    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
            moshi.adapter(kotlin.String::class.java, emptySet(), "store_code")


    /**
     * The reflective constructor lookup is done once and reused; volatile publishes it across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<CreateTicketResponse>? = null


    override fun toString(): kotlin.String = ("GeneratedJsonAdapter(" +
            "CreateTicketResponse" +
            ")")


    override fun fromJson(reader: JsonReader): CreateTicketResponse {
        var customer_id: Int? = null
        var products: List<TickerProductResponse>? = null
        var store_code: kotlin.String? = null
        var ship_to_store: Int? = null
        var id: Int? = null
        var status: Int? = null
        // Bit n is cleared when key n is read: customer_id 1, products 2, store_code 4,
        // ship_to_store 8, id 0x10, status 0x20.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // @Json(name = "customer_id") customer_id: kotlin.Int? kotlin.Int?
                    customer_id = nullableIntAdapter.fromJson(reader)
                    // This is a nullable property, so no need to throw if it's unset
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // @Json(name = "products") products: kotlin.collections.List<TickerProductResponse>? kotlin.collections.List<com.seldetra.core.android.common.network.model.consignment.TickerProductResponse>?
                    products = nullableListOfTickerProductResponseAdapter.fromJson(reader)
                    // This is a nullable property, so no need to throw if it's unset
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // @Json(name = "store_code") store_code: kotlin.String? kotlin.String?
                    store_code = nullableStringAdapter.fromJson(reader)
                    // This is a nullable property, so no need to throw if it's unset
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // @Json(name = "ship_to_store") ship_to_store: kotlin.Int? kotlin.Int?
                    ship_to_store = nullableIntAdapter.fromJson(reader)
                    // This is a nullable property, so no need to throw if it's unset
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    // @Json(name = "id") id: kotlin.Int? kotlin.Int?
                    id = nullableIntAdapter.fromJson(reader)
                    // This is a nullable property, so no need to throw if it's unset
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    // @Json(name = "status") status: kotlin.Int? kotlin.Int?
                    status = nullableIntAdapter.fromJson(reader)
                    // This is a nullable property, so no need to throw if it's unset
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }


        reader.endObject()
        // -1 with the low six bits cleared is -64, meaning every key appeared. If only id and
        // status came, mask0 is -1 & ~0x30 = -49 and the defaults path runs.
        return if (mask0 == -64) {
            // All parameters with defaults are set, call constructor directly
            CreateTicketResponse(
                    customer_id = customer_id,
                    products = products,
                    store_code = store_code,
                    ship_to_store = ship_to_store,
                    id = id,
                    status = status,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor: `constructor(customer_id: kotlin.Int? = ..., products: kotlin.collections.List<TickerProductResponse>? = ..., store_code: kotlin.String? = ..., ship_to_store: kotlin.Int? = ..., id: kotlin.Int? = ..., status: kotlin.Int? = ..., mask0: kotlin.Int)`
            val localConstructor = this.constructorRef ?: CreateTicketResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                    this.constructorRef = it
                }
            // Argument order must match the getDeclaredConstructor types: the six fields, then the
            // Int mask, then the marker.
            localConstructor.newInstance(
                    customer_id, // 0
                    products, // 1
                    store_code, // 2
                    ship_to_store, // 3
                    id, // 4
                    status, // 5
                    mask0, // 6
                    /* DefaultConstructorMarker */ null
            )
        }
    }


    /**
     * All six keys are written in declaration order, nulls included, with the same Int adapter for
     * the four Int fields.
     */
    override fun toJson(writer: JsonWriter, value_: CreateTicketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }


        writer.beginObject()
        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, value_.customer_id)
        writer.name("products")
        nullableListOfTickerProductResponseAdapter.toJson(writer, value_.products)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.store_code)
        writer.name("ship_to_store")
        nullableIntAdapter.toJson(writer, value_.ship_to_store)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
