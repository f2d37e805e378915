/*
 * Converts AddressCorrectionResponse to and from a JSON object with snake-case keys. Delegate
 * adapters obtained from the given Moshi instance handle the strings, the boxed int and the string
 * list. The Options table maps key names to the indices the reader uses. toJson writes all nine
 * keys in a fixed order, while fromJson accepts the keys in any order, gathers them into locals
 * and then builds the object.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

class AddressCorrectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressCorrectionResponse>() {

    /**
     * selectName returns the position of a name in this table, so the when branches in fromJson
     * depend on this order. Inserting a name shifts every later branch.
     */
    private val options: Options = Options.of(
        "telephone",
        "firstname", "lastname",
        "city", "country_id",
        "postcode", "region",
        "region_id", "street"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "telephone"
    )

    /**
     * javaObjectType requests the boxed Integer, which lets a JSON null map to a null regionId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "regionId"
    )

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "streetValue"
    )

    override fun toJson(writer: JsonWriter, value_: AddressCorrectionResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each value, null or not, is handed to its delegate adapter right after its key name.
        writer.beginObject()
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, value_.countryId)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postCode)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("region_id")
        nullableIntAdapter.toJson(writer, value_.regionId)
        writer.name("street")
        nullableListOfStringAdapter.toJson(writer, value_.streetValue)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 47 equals the length of the finished text,
        // "GeneratedJsonAdapter(AddressCorrectionResponse)".
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("AddressCorrectionResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AddressCorrectionResponse {
        var localReader = reader
        localReader.beginObject()
        // Every local starts as null, so a key missing from the JSON leaves its property null
        // rather than taking the empty-string defaults of the no-arg constructor.
        var telephone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var city: String? = null
        var countryId: String? = null
        var postCode: String? = null
        var region: String? = null
        var regionId: Int? = null
        var streetValue: List<String>? = null
        while (localReader.hasNext()) {
            // Gives the Options index of the next key, or -1 when the key is not in the table. If
            // a key appears twice, the later value overwrites the earlier one.
            when (localReader.selectName(options)) {
                0 -> telephone = nullableStringAdapter.fromJson(localReader)
                1 -> firstName = nullableStringAdapter.fromJson(localReader)
                2 -> lastName = nullableStringAdapter.fromJson(localReader)
                3 -> city = nullableStringAdapter.fromJson(localReader)
                4 -> countryId = nullableStringAdapter.fromJson(localReader)
                5 -> postCode = nullableStringAdapter.fromJson(localReader)
                6 -> region = nullableStringAdapter.fromJson(localReader)
                7 -> regionId = nullableIntAdapter.fromJson(localReader)
                8 -> streetValue = nullableListOfStringAdapter.fromJson(localReader)
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next loop pass
                    // would start in the middle of the skipped entry.
                    localReader.skipName()
                    localReader.skipValue()
                }
            }
        }
        localReader.endObject()
        // No key is required, so an empty object {} yields an instance whose nine properties are
        // all null.
        return AddressCorrectionResponse(
            telephone,
            firstName,
            lastName,
            city,
            countryId,
            postCode,
            region,
            regionId,
            streetValue
        )
    }
}
