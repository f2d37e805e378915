/*
 * Converts JSON objects to DataLayer instances and back with Moshi, treating all eight properties
 * as nullable. fromJson reads the object once and matches each name against options by index. It
 * decodes each value with one of three delegate adapters and records in a bit mask which
 * properties appeared. If all eight appeared it calls the primary constructor; otherwise it uses a
 * reflected default-arguments constructor cached in constructorRef. toJson writes the same eight
 * names in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class DataLayerJsonAdapter(moshi: Moshi) : JsonAdapter<DataLayer>() {
    /**
     * Caches the reflected constructor after the first lookup. Volatile lets other threads see it,
     * and a race between first calls only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DataLayer>? = null

    /**
     * The order of names sets the indexes selectName returns, so it must stay aligned with the
     * when branches in fromJson and the bit each branch clears.
     */
    private val options: Options =
        Options.of("currency", "value", "items", "coupon", "shipping", "tax", "transaction_id", "affiliation")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "value")
    /**
     * Decodes items as a list whose elements may themselves be null.
     */
    private val nullableListOfNullableDataLayerItemAdapter: JsonAdapter<List<DataLayerItem?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DataLayerItem::class.java), emptySet(), "items")

    override fun toString() = "GeneratedJsonAdapter(DataLayer)"
    override fun fromJson(reader: JsonReader): DataLayer {
        var currency: String? = null
        var value: Double? = null
        var items: List<DataLayerItem?>? = null
        var coupon: String? = null
        var shipping: Double? = null
        var tax: Double? = null
        var transactionId: String? = null
        var affiliation: String? = null
        // Each bit cleared marks a property read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values. A repeated name
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { currency = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { value = nullableDoubleAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { items = nullableListOfNullableDataLayerItemAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { coupon = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { shipping = nullableDoubleAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { tax = nullableDoubleAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { transactionId = nullableStringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { affiliation = nullableStringAdapter.fromJson(reader); mask = mask and 128.inv() }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning every name was seen. If only "tax"
        // were missing, bit 32 stays set and mask is -224, so the else branch runs.
        if (mask == -256) {
            return DataLayer(currency, value, items, coupon, shipping, tax,
                transactionId, affiliation)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val constructor = constructorRef ?: DataLayer::class.java.getDeclaredConstructor(
                String::class.java, Double::class.javaObjectType,
                List::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Kotlin's default-arguments constructor treats each still-set bit as "use the
            // default" for that parameter, and the trailing null fills the marker parameter.
            return constructor.newInstance(
                currency, value, items, coupon, shipping, tax,
                transactionId, affiliation, mask, null
            )
        }
    }
    override fun toJson(writer: JsonWriter, value_: DataLayer?) {
        // Null input is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("items")
        nullableListOfNullableDataLayerItemAdapter.toJson(writer, value_.items)
        writer.name("coupon")
        nullableStringAdapter.toJson(writer, value_.coupon)
        writer.name("shipping")
        nullableDoubleAdapter.toJson(writer, value_.shipping)
        writer.name("tax")
        nullableDoubleAdapter.toJson(writer, value_.tax)
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("affiliation")
        nullableStringAdapter.toJson(writer, value_.affiliation)
        writer.endObject()
    }
}
