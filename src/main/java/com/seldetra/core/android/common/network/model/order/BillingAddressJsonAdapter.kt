/*
 * Converts BillingAddress to and from a JSON object with snake_case keys such as region_id and
 * country_id. fromJson reads keys in any order through the options table and records in a bitmask
 * which ones arrived. It then calls the plain constructor, or, when some keys were absent, a
 * constructor found by reflection that takes that mask. toJson writes all eleven keys in a fixed
 * order. One nullable String adapter serves every text field, while region_id and street each have
 * their own Long and List adapters.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAddress>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * below and the bit each branch clears; for example, index 4 is region_id and clears bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "email",
            "region",
            "firstname",
            "lastname",
            "region_id",
            "country_id",
            "telephone",
            "region_code",
            "city",
            "postcode",
            "street"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "email")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null can be read and written as null
     * instead of failing as a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "regionId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java),
            emptySet(), "street")

    /**
     * Holds the constructor found by reflection for the first partial object. Volatile makes a
     * stored value visible to other threads, and two threads racing on the first lookup just store
     * equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<BillingAddress>? = null

    /**
     * Capacity 36 is the exact length of the result: 21 characters of prefix, 14 of class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BillingAddress").append(')')
    }

    override fun fromJson(reader: JsonReader): BillingAddress {
        // Each property read clears its bit; -2048 means all eleven were present.
        var mask0 = -1
        var email: String? = null
        var region: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var regionId: Long? = null
        var countryId: String? = null
        var telephone: String? = null
        var regionCode: String? = null
        var city: String? = null
        var postcode: String? = null
        var street: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key whose value is JSON null still clears its bit, so an explicit null yields null
            // while an absent key leaves the field to its default; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    regionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    regionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    street = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // selectName does not consume an unrecognised name, so the name is skipped
                    // before its value; unknown keys are ignored instead of raising an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if every key but street arrives, bit 0x400 stays set and mask0 is -2048 or
        // 0x400, which is -1024, so this test fails and the else branch runs.
        return if (mask0 == -2048) {
            BillingAddress(
                    email = email,
                    region = region,
                    firstname = firstname,
                    lastname = lastname,
                    regionId = regionId,
                    countryId = countryId,
                    telephone = telephone,
                    regionCode = regionCode,
                    city = city,
                    postcode = postcode,
                    street = street
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BillingAddress> =
                    this.constructorRef ?:
                    BillingAddress::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Long::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments follow the lookup's parameter order. mask0 tells the constructor which
            // parameters to replace with defaults, one bit per property in declaration order, and
            // the trailing null fills the marker slot.
            localConstructor.newInstance(
                    email,
                    region,
                    firstname,
                    lastname,
                    regionId,
                    countryId,
                    telephone,
                    regionCode,
                    city,
                    postcode,
                    street,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BillingAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order every time, and a null field is handed to the writer
        // as null, so whether it shows up in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_.firstname)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value_.lastname)
        writer.name("region_id")
        nullableLongAdapter.toJson(writer, value_.regionId)
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, value_.countryId)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.name("region_code")
        nullableStringAdapter.toJson(writer, value_.regionCode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("street")
        nullableListOfStringAdapter.toJson(writer, value_.street)
        writer.endObject()
    }
}
