/*
 * Converts AddressInformation to and from JSON, using the snake_case names from its annotations.
 * The two addresses share one AddressItemParam adapter and the two codes share one String adapter.
 * fromJson clears one bit of a five-bit mask for each known name it reads. With all five present
 * it calls the constructor directly. Otherwise it uses the reflected Kotlin defaults constructor,
 * cached in a volatile field, so absent fields take their declared defaults.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AddressInformationJsonAdapter(moshi: Moshi) : JsonAdapter<AddressInformation>() {
    /**
     * Indices 0 to 4 follow this order, and they must line up with the when branches and the mask
     * bits 1, 2, 4, 8 and 16.
     */
    private val options: Options = Options.of(
        "is_paypal_address",
        "shipping_address", "billing_address", "shipping_method_code", "shipping_carrier_code"
    )

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can be read into Int?.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "isPaypalAddress"
    )

    private val nullableAddressItemParamAdapter: JsonAdapter<AddressItemParam?> =
        moshi.adapter<AddressItemParam?>(
            AddressItemParam::class.java,
            emptySet(),
            "shippingAddress"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "shippingMethodCode"
    )

    @Volatile private var constructorRef: Constructor<AddressInformation>? = null

    override fun toString(): String  = "GeneratedJsonAdapter(AddressInformation)"

    override fun fromJson(reader: JsonReader): AddressInformation {
        var isPaypalAddress: Int? = null
        var shippingAddress: AddressItemParam? = null
        var billingAddress: AddressItemParam? = null
        var shippingMethodCode: String? = null
        var shippingCarrierCode: String? = null
        // All bits start set, and a set bit after the loop marks a field whose key never appeared.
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
                    // is_paypal_address
                    isPaypalAddress = nullableIntAdapter.fromJson(reader)
                    // The bit clears even for JSON null, so an explicit null is kept as given
                    // instead of treated as missing.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // shipping_address
                    shippingAddress = nullableAddressItemParamAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // billing_address
                    billingAddress = nullableAddressItemParamAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // shipping_method_code
                    shippingMethodCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    // shipping_carrier_code
                    shippingCarrierCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared. Example: only shipping_address and
        // billing_address present gives -1 & ~2 & ~4 = -7, so the reflective path runs with bits
        // 0, 3 and 4 set. Since every default in AddressInformation is null, the result equals the
        // direct call.
        if (mask0 == -32) {
            return AddressInformation(
                isPaypalAddress = isPaypalAddress,
                shippingAddress = shippingAddress,
                billingAddress = billingAddress,
                shippingMethodCode = shippingMethodCode,
                shippingCarrierCode = shippingCarrierCode
            )
        } else {
            // The signature lists the five property types, then the primitive int mask, then the
            // marker class. It must match Kotlin's defaults constructor exactly, or the lookup
            // fails.
            val localConstructor: Constructor<AddressInformation> = this.constructorRef ?:
            AddressInformation::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, AddressItemParam::class.java,
                AddressItemParam::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                // Caching skips the reflective lookup on later reads; a race between threads only
                // repeats it.
                this.constructorRef = it
            }
            // The null at the end fills the marker parameter, which Kotlin uses only to tell this
            // constructor apart.
            return localConstructor.newInstance(
                isPaypalAddress,
                shippingAddress,
                billingAddress,
                shippingMethodCode,
                shippingCarrierCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddressInformation?) {
        if (value_ == null) {
            // A null value is refused here, not written; nullSafe() is needed for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written in a fixed order. Null fields go to the delegate adapters,
        // whose output also depends on the writer's null setting.
        writer.beginObject()
        writer.name("is_paypal_address")
        nullableIntAdapter.toJson(writer, value_.isPaypalAddress)

        writer.name("shipping_address")
        nullableAddressItemParamAdapter.toJson(writer, value_.shippingAddress)

        writer.name("billing_address")
        nullableAddressItemParamAdapter.toJson(writer, value_.billingAddress)

        writer.name("shipping_method_code")
        nullableStringAdapter.toJson(writer, value_.shippingMethodCode)

        writer.name("shipping_carrier_code")
        nullableStringAdapter.toJson(writer, value_.shippingCarrierCode)
        writer.endObject()
    }
}
