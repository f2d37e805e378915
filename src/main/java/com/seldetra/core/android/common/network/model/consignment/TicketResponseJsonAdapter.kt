/*
 * Converts TicketResponse to and from JSON with Moshi, mapping each JSON key to the property of
 * the same name. Reading walks the object once, fills ten local variables and clears one mask bit
 * for each key it sees. When every key was seen, the data class constructor is called directly.
 * Otherwise a cached Kotlin default-arguments constructor is used, so absent properties take their
 * null defaults. Writing emits all ten keys in one fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketResponse>() {
    /**
     * Order matters here: selectName returns the position in this list, and both the when branches
     * and the mask bits in fromJson depend on it (bit n for index n). Reordering the list means
     * updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "qty",
            "products",
            "comment",
            "store_code",
            "ship_to_store",
            "transaction_id",
            "id",
            "status",
            "status_label",
            "updated_at",
        )

    /**
     * One boxed Int adapter serves all five Int? properties; javaObjectType lets it carry JSON
     * null. The name passed is simply the first property that uses it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "qty")

    /**
     * Reads the products array element by element through Moshi's adapter for
     * TickerProductResponse, looked up with a parameterized List type.
     */
    private val nullableListOfTickerProductResponseAdapter: JsonAdapter<List<TickerProductResponse>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, TickerProductResponse::class.java),
            emptySet(),
            "products",
        )

    /**
     * Shared by the four String? properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * Caches the reflective default-arguments constructor after the first partial object. It is
     * volatile so other threads see the stored value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TicketResponse>? = null

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(TicketResponse)") }

    /**
     * Duplicate keys overwrite the earlier value. An explicit JSON null clears its bit just as a
     * value does, which gives the same result here because every default is null.
     */
    override fun fromJson(reader: JsonReader): TicketResponse {
        var qty: Int? = null
        var products: List<TickerProductResponse>? = null
        var comment: String? = null
        var store_code: String? = null
        var ship_to_store: Int? = null
        var transaction_id: Int? = null
        var id: Int? = null
        var status: Int? = null
        var status_label: String? = null
        var updated_at: String? = null
        // Starts with all 32 bits set. Bit n is cleared when the key at options index n is read,
        // so a bit still set marks an absent property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    products = nullableListOfTickerProductResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    store_code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    ship_to_store = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    transaction_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    status_label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    updated_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                -1 -> { // Unknown name, skip it.
                    // Unknown keys are consumed name first, then value, so the reader stays
                    // aligned and extra fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Ten present keys clear bits 0 to 9, which leaves -1 with its low ten bits off, or -1024.
        // For example, a body with only qty and id clears 0x1 and 0x40, giving -66, so the
        // reflective path runs.
        return if (mask0 == -1024) {
            // All parameters were present
            TicketResponse(
                qty = qty,
                products = products,
                comment = comment,
                store_code = store_code,
                ship_to_store = ship_to_store,
                transaction_id = transaction_id,
                id = id,
                status = status,
                status_label = status_label,
                updated_at = updated_at,
            )
        } else {
            // Reflection instantiation
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Looks up the synthetic constructor Kotlin emits for default arguments. It takes
                // the ten properties, then an int mask whose set bits mean "use the default", then
                // a marker parameter.
                localConstructor = TicketResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // Passes mask0 as that int and null for the marker. Bits above 9 are set but match no
            // parameter, so they have no effect.
            localConstructor.newInstance(
                qty,
                products,
                comment,
                store_code,
                ship_to_store,
                transaction_id,
                id,
                status,
                status_label,
                updated_at,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all ten keys in options order; null properties go through the nullable adapters,
     * which write JSON null. A null value_ itself throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TicketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value_.qty)
        writer.name("products")
        nullableListOfTickerProductResponseAdapter.toJson(writer, value_.products)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.store_code)
        writer.name("ship_to_store")
        nullableIntAdapter.toJson(writer, value_.ship_to_store)
        writer.name("transaction_id")
        nullableIntAdapter.toJson(writer, value_.transaction_id)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("status_label")
        nullableStringAdapter.toJson(writer, value_.status_label)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.endObject()
    }
}
