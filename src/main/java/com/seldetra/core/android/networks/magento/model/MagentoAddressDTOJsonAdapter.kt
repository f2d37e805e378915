/*
 * Converts JSON address objects to and from MagentoAddressDTO using Moshi. Construction builds one
 * options table of the fourteen wire names and one delegate adapter per property type, and each
 * delegate is shared by every property of that type. fromJson walks the object once, stores each
 * recognised value and clears that property's bit in an int mask. It then uses the plain
 * constructor when every name appeared, or otherwise a reflected default-applying constructor that
 * is cached in a volatile field. toJson writes all fourteen names in a fixed order through the
 * same delegates and refuses a null object.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import kotlin.collections.emptySet

class MagentoAddressDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoAddressDTO>() {
    private val options: Options
    private val nullableLongAdapter: JsonAdapter<Long?>
    private val nullableMagentoRegionDTOAdapter: JsonAdapter<MagentoRegionDTO?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    @Volatile
    private var constructorRef: Constructor<MagentoAddressDTO>? = null
    init {
        // Position in this list is the index selectName returns, so the when branches and mask
        // bits in fromJson must follow this exact order; inserting a name shifts every later
        // branch.
        val options2 = Options.of("id", "customer_id", "region", "region_id", "country_id", "street", "telephone", "postcode", "city", "firstname", "lastname", "default_shipping", "default_billing", "is_reserve_subscription")
        options = options2
        // javaObjectType requests boxed Long so the delegate can yield null; the third argument
        // names a property for Moshi's error reporting, and this same adapter also serves
        // customer_id and region_id.
        val nullableLongAdapter2 = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
        nullableLongAdapter = nullableLongAdapter2
        val nullableMagentoRegionDTOAdapter2 = moshi.adapter<MagentoRegionDTO?>(MagentoRegionDTO::class.java, emptySet(), "region")
        nullableMagentoRegionDTOAdapter = nullableMagentoRegionDTOAdapter2
        val nullableStringAdapter2 = moshi.adapter<String?>(String::class.java, emptySet(), "countryId")
        nullableStringAdapter = nullableStringAdapter2
        val nullableListOfStringAdapter2 = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "street")
        nullableListOfStringAdapter = nullableListOfStringAdapter2
        val nullableBooleanAdapter2 = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "defaultShipping")
        nullableBooleanAdapter = nullableBooleanAdapter2
    }

    /**
     * Capacity 39 is the exact length of GeneratedJsonAdapter(MagentoAddressDTO): 21 for the
     * prefix, 17 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MagentoAddressDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): MagentoAddressDTO = run {
        reader.beginObject()
        // All bits start set, each meaning that the matching property is still absent; bit n
        // belongs to the name at index n of options.
        var mask = -1
        var id: Long? = null
        var customerId: Long? = null
        var region: MagentoRegionDTO? = null
        var regionId: Long? = null
        var countryId: String? = null
        var street: List<String>? = null
        var telephone: String? = null
        var postcode: String? = null
        var city: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var defaultShipping: Boolean? = null
        var defaultBilling: Boolean? = null
        var reserveSubscription: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name must be skipped
                    // before its value, which may be a whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor as null rather than the default; a repeated name
                    // overwrites the earlier value.
                    mask = mask and 1.inv()
                }
                1 -> {
                    customerId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    region = nullableMagentoRegionDTOAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    regionId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    street = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    defaultShipping = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    defaultBilling = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    reserveSubscription = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // -16384 is ~0x3FFF, the mask with all fourteen low bits cleared, meaning every name
        // appeared. For example, an object with only id and city gives -1 and ~1 and ~0x100 =
        // -258, so the default path runs.
        if (mask == -16384) {
            return@run MagentoAddressDTO(id, customerId, region, regionId, countryId, street, telephone, postcode, city, firstname, lastname, defaultShipping, defaultBilling, reserveSubscription)
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults by mask
            var localConstructorRef: Constructor<MagentoAddressDTO>? = constructorRef
            if (localConstructorRef == null) {
                // The signature is the fourteen property types followed by the int mask and the
                // marker type; it must match the data class constructor exactly, or
                // getDeclaredConstructor throws NoSuchMethodException.
                val constructor = MagentoAddressDTO::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType, MagentoRegionDTO::class.java, Long::class.javaObjectType, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
                localConstructorRef = constructor
            }
            // Bits still set in mask tell the constructor which arguments to replace with their
            // declared defaults; the trailing null fills the marker parameter.
            localConstructorRef.newInstance(id, customerId, region, regionId, countryId, street, telephone, postcode, city, firstname, lastname, defaultShipping, defaultBilling, reserveSubscription, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoAddressDTO?) {
        // A null object cannot be written here; wrapping this adapter with nullSafe() handles null
        // before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nulls; whether a null value appears in the output
        // or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value?.id)
        writer.name("customer_id")
        nullableLongAdapter.toJson(writer, value?.customerId)
        writer.name("region")
        nullableMagentoRegionDTOAdapter.toJson(writer, value?.region)
        writer.name("region_id")
        nullableLongAdapter.toJson(writer, value?.regionId)
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, value?.countryId)
        writer.name("street")
        nullableListOfStringAdapter.toJson(writer, value?.street)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value?.telephone)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value?.postcode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value?.city)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value?.firstname)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value?.lastname)
        writer.name("default_shipping")
        nullableBooleanAdapter.toJson(writer, value?.defaultShipping)
        writer.name("default_billing")
        nullableBooleanAdapter.toJson(writer, value?.defaultBilling)
        writer.name("is_reserve_subscription")
        nullableBooleanAdapter.toJson(writer, value?.reserveSubscription)
        writer.endObject()
    }
}
