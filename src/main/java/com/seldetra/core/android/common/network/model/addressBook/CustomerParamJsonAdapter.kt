/*
 * Converts CustomerParam to and from JSON objects using string and address-list adapters taken
 * once from the given Moshi instance. fromJson accepts keys in any order and records in a bitmask
 * which of the four fields appeared. With every key present it calls the normal constructor;
 * otherwise it uses a reflected default-argument constructor cached in constructorRef. toJson
 * writes all four keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerParam>() {
    /**
     * The order of this list sets the indexes 0 to 3 that selectName returns, which the branches
     * and mask bits in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "firstname", "lastname", "addresses")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableListOfAddressItemParamAdapter:
        JsonAdapter<List<AddressItemParam>?> =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, AddressItemParam::class.java),
                emptySet(),
                "addresses"
            )

    @Volatile
    private var constructorRef: Constructor<CustomerParam>? = null

    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(CustomerParam)") }

    override fun fromJson(reader: JsonReader): CustomerParam {
        var email: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var addresses: List<AddressItemParam>? = null
        // All bits start set, and reading a field clears its bit, so any bit still set means that
        // key never appeared. A key given as JSON null still clears its bit, and a repeated key
        // overwrites the earlier value.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value, including any nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    addresses = nullableListOfAddressItemParamAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }

        reader.endObject()

        // -16 is -1 with the low four bits cleared, meaning every key was read. For example,
        // reading only email and lastname gives -1 & ~1 & ~4 = -6, which takes the else branch.
        return if (mask == -16) {
            CustomerParam(
                email = email,
                firstname = firstname,
                lastname = lastname,
                addresses = addresses
            )
        } else {
            // Not every field was read; the synthetic constructor applies defaults for the bits still set in mask
            var cachedConstructor = constructorRef
            if (cachedConstructor == null) {
                cachedConstructor = CustomerParam::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }

            // The trailing null fills the marker parameter, and each bit still set in mask makes
            // the constructor use that property's declared default.
            cachedConstructor.newInstance(
                email,
                firstname,
                lastname,
                addresses,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Keys are written even when the value is null; the writer's serializeNulls setting
        // decides whether the null is emitted or the pair is dropped.
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_.firstname)

        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value_.lastname)

        writer.name("addresses")
        nullableListOfAddressItemParamAdapter.toJson(writer, value_.addresses)

        writer.endObject()
    }
}
