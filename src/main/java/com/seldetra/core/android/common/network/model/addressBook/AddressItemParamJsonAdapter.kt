/*
 * Converts AddressItemParam to and from JSON for Moshi. fromJson walks the object's keys through a
 * fixed options table and hands each value to a per-type delegate adapter. It also records in a
 * bit mask which of the thirteen properties appeared. When all appeared, it calls the primary
 * constructor directly. Otherwise it calls Kotlin's synthetic default-arguments constructor, found
 * by reflection and cached in constructorRef, so absent properties take their declared defaults.
 * toJson writes all thirteen keys in declaration order.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AddressItemParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressItemParam>() {

    /**
     * Key order fixes the indices selectName returns, from id at 0 to default_billing at 12. Each
     * index is also the position of that property's bit in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "region", "region_id", "country_id"
        , "street", "telephone", "postcode", "city", "company", "firstname", "lastname"
        , "default_shipping", "default_billing")

    /**
     * Uses the boxed Long type so a JSON null maps to null; this one adapter serves both id and
     * region_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    private val nullableRegionParamAdapter: JsonAdapter<RegionParam?> =
        moshi.adapter(RegionParam::class.java, emptySet(), "region")

    /**
     * Shared by all seven string properties, from country_id through lastname.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "street")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "defaultShipping")

    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
     * each do the lookup before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<AddressItemParam>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AddressItemParam" + ")"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AddressItemParam {
        // Locals start as null, which is also every property's declared default, so a key present
        // with a JSON null ends with the same value as an absent key.
        var id: Long? = null
        var region: RegionParam? = null
        var regionId: Long? = null
        var countryId: String? = null
        var street: List<String>? = null
        var telephone: String? = null
        var postcode: String? = null
        var city: String? = null
        var company: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var defaultShipping: Boolean? = null
        var defaultBilling: Boolean? = null

        /* Opens JSON Payload */
        reader.beginObject()

        // Starts with all 32 bits set; reading property i clears bit i, whether the JSON value was
        // null or not.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                                     -1 -> {
                                         // An unknown key is skipped together with its whole
                                         // value, nested objects included, so extra fields do not
                                         // stop parsing.
                                         reader.skipName()
                                         reader.skipValue()
                                     }
                                     0 -> {
                                         id = nullableLongAdapter.fromJson(reader)
                                         // Reading id clears bit 0 (value 1); each later branch
                                         // clears the bit worth 2 to the power of its option
                                         // index, up to 4096 for index 12.
                                         mask = mask and 1.inv()
                                     }
                                     1 -> {
                                         region = nullableRegionParamAdapter.fromJson(reader)
                                         mask = mask and 2.inv()
                                     }
                                     2 -> {
                                         regionId = nullableLongAdapter.fromJson(reader)
                                         mask = mask and 4.inv()
                                     }
                                     3 -> {
                                         countryId = nullableStringAdapter.fromJson(reader)
                                         mask = mask and 8.inv()
                                     }
                                     4 -> {
                                         street = nullableListOfStringAdapter.fromJson(reader)
                                         mask = mask and 16.inv()
                                     }
                                     5 -> {
                                         telephone = nullableStringAdapter.fromJson(reader)
                                         mask = mask and 32.inv()
                                     }
                                     6 -> {
                                         postcode = nullableStringAdapter.fromJson(reader)
                                         mask = mask and 64.inv()
                                     }
                                     7 -> {
                                         city = nullableStringAdapter.fromJson(reader)
                                         mask = mask and 128.inv()
                                     }
                                     8 -> {
                                         company = nullableStringAdapter.fromJson(reader)
                                         mask = mask and 256.inv()
                                     }
                                     9 -> {
                                         firstname = nullableStringAdapter.fromJson(reader)
                                         mask = mask and 512.inv()
                                     }
                                     10 -> {
                                         lastname = nullableStringAdapter.fromJson(reader)
                                         mask = mask and 1024.inv()
                                     }
                                     11 -> {
                                         defaultShipping = nullableBooleanAdapter.fromJson(reader)
                                         mask = mask and 2048.inv()
                                     }
                                     12 -> {
                                         defaultBilling = nullableBooleanAdapter.fromJson(reader)
                                         mask = mask and 4096.inv()
                                     }
                                     else -> Unit
                                 }
        }

        /* Closes JSON Payload*/
        reader.endObject()

        // Every field was read: the primary constructor can be used without defaults
        return if (mask == -8192) {
            // -8192 is -1 with its low 13 bits cleared, one bit per property.
            AddressItemParam(id, region, regionId, countryId, street, telephone, postcode, city, company, firstname
                , lastname, defaultShipping, defaultBilling)
        } else {
            // Example: if only id and city are present, bits 0 and 7 are cleared, giving mask
            // -130. The bits still set tell the synthetic constructor to use defaults for the
            // other eleven properties. The elvis operator runs the reflective lookup only while
            // the cache is empty.
            val localConstructor: Constructor<AddressItemParam>? = this.constructorRef
                ?: AddressItemParam::class
                    .java.getDeclaredConstructor(Long::class.javaObjectType, RegionParam::class.java,
                        Long::class.javaObjectType, String::class.java, List::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!,
                        DefaultConstructorMarker::class.java)
                    .also {
                        // Stores the constructor so later partial objects skip the reflective
                        // lookup.
                        this.constructorRef = it
                    }
            // The mask goes in the synthetic Int slot, and the trailing null fills the
            // DefaultConstructorMarker slot, which only sets this signature apart from the others.
            localConstructor!!.newInstance(id, region, regionId, countryId, street, telephone, postcode, city, company
                , firstname, lastname, defaultShipping, defaultBilling, mask, null)
        }

    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: AddressItemParam?) {
        if (value == null) {
            // This adapter rejects a null instance itself; callers that want null written must
            // wrap it with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted even when its value is null; whether such a pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("region")
        nullableRegionParamAdapter.toJson(writer, value.region)
        writer.name("region_id")
        nullableLongAdapter.toJson(writer, value.regionId)
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, value.countryId)
        writer.name("street")
        nullableListOfStringAdapter.toJson(writer, value.street)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value.telephone)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value.postcode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value.company)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstname)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastname)
        writer.name("default_shipping")
        nullableBooleanAdapter.toJson(writer, value.defaultShipping)
        writer.name("default_billing")
        nullableBooleanAdapter.toJson(writer, value.defaultBilling)

        writer.endObject()
    }
}
