/*
 * Maps a postal-address JSON object to OrderAddressDTO and back with Moshi. Three delegate
 * adapters, obtained once from the Moshi instance, cover all fourteen fields: one for strings, one
 * for integers and one for a list of strings used only for street. fromJson dispatches on the
 * index selectName returns for each key and builds the DTO after the closing brace. toJson writes
 * the fourteen keys in table order, translating between snake_case JSON names such as country_id
 * and the DTO's camelCase properties.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderAddressDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OrderAddressDTO>() {
    /**
     * Index order here is the contract with the when branches in fromJson: region_id is 11 and
     * street is 12. Reordering names without renumbering the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_type", "city", "country_id", "email", "entity_id", "firstname", "lastname", "parent_id", "postcode", "region", "region_code", "region_id", "street", "telephone"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressType")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "entityId")
    /**
     * street is read as a JSON array of strings, so a single plain string under that key makes the
     * list adapter throw and aborts the read.
     */
    private val nullableListStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "street")

    override fun toString(): String = "GeneratedJsonAdapter(OrderAddressDTO)"

    /**
     * Missing keys leave their locals null, and a duplicated key keeps its last value; an empty
     * object gives an address with every field null.
     */
    override fun fromJson(reader: JsonReader): OrderAddressDTO {
        var addressType: String? = null
        var city: String? = null
        var countryId: String? = null
        var email: String? = null
        var entityId: Int? = null
        var firstname: String? = null
        var lastname: String? = null
        var parentId: Int? = null
        var postcode: String? = null
        var region: String? = null
        var regionCode: String? = null
        var regionId: Int? = null
        var street: List<String>? = null
        var telephone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value,
                    // including any nested structure, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> addressType = nullableStringAdapter.fromJson(reader)
                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> countryId = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                // entity_id, parent_id and region_id go through the Int adapter, so absence and
                // JSON null both yield null. A fractional or non-numeric value throws and aborts
                // the whole address.
                4 -> entityId = nullableIntAdapter.fromJson(reader)
                5 -> firstname = nullableStringAdapter.fromJson(reader)
                6 -> lastname = nullableStringAdapter.fromJson(reader)
                7 -> parentId = nullableIntAdapter.fromJson(reader)
                8 -> postcode = nullableStringAdapter.fromJson(reader)
                9 -> region = nullableStringAdapter.fromJson(reader)
                10 -> regionCode = nullableStringAdapter.fromJson(reader)
                11 -> regionId = nullableIntAdapter.fromJson(reader)
                12 -> street = nullableListStringAdapter.fromJson(reader)
                13 -> telephone = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OrderAddressDTO(
            addressType = addressType,
            city = city,
            countryId = countryId,
            email = email,
            entityId = entityId,
            firstname = firstname,
            lastname = lastname,
            parentId = parentId,
            postcode = postcode,
            region = region,
            regionCode = regionCode,
            regionId = regionId,
            street = street,
            telephone = telephone,
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderAddressDTO?) {
        // Rejects null so that this method only ever writes an object; wrapping the adapter with
        // nullSafe() deals with null before this point.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names are written for all fourteen fields; under the writer's default settings a null
        // value drops its pending name, so null fields vanish unless serializeNulls is on.
        writer.name("address_type")
        nullableStringAdapter.toJson(writer, value_.addressType)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, value_.countryId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("entity_id")
        nullableIntAdapter.toJson(writer, value_.entityId)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_.firstname)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value_.lastname)
        writer.name("parent_id")
        nullableIntAdapter.toJson(writer, value_.parentId)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("region_code")
        nullableStringAdapter.toJson(writer, value_.regionCode)
        writer.name("region_id")
        nullableIntAdapter.toJson(writer, value_.regionId)
        writer.name("street")
        // The street list goes out as a JSON array, and an empty list is written as [].
        nullableListStringAdapter.toJson(writer, value_.street)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.endObject()
    }
}
