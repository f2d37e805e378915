/*
 * Converts an AddressCorrectionRequest.Address to and from a JSON object, mapping snake_case keys
 * such as country_id and region_id onto its properties. Three delegate adapters do the per-value
 * work: one for nullable strings, one for a nullable Int and one for a string list. Writing emits
 * all nine keys in a fixed order, while reading accepts keys in any order, skips unknown ones and
 * leaves absent ones null.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddressCorrectionRequest_AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressCorrectionRequest.Address>() {

    /**
     * selectName returns an index into this list, so its order fixes the when branches in
     * fromJson: "postcode" gives 5, which fills postCode.
     */
    private val options: Options = Options.of(
        "telephone",
        "firstname", "lastname",
        "city", "country_id",
        "postcode", "region",
        "region_id", "street"
    )

    /**
     * Shared by all seven string keys; the trailing name only labels Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "telephone"
    )

    /**
     * javaObjectType requests the boxed Integer adapter, so region_id may hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "regionId"
    )

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "streetValue"
    )

    override fun toJson(writer: JsonWriter, value_: AddressCorrectionRequest.Address?) {
        // Writing a null Address throws; an adapter wrapped with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each name call must be followed by exactly one value, written in the same order as
        // options.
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

    override fun toString(): String = "GeneratedJsonAdapter(AddressCorrectionRequest.Address)"

    /**
     * A repeated key overwrites its earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): AddressCorrectionRequest.Address {
        var telephone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var city: String? = null
        var countryId: String? = null
        var postCode: String? = null
        var region: String? = null
        var regionId: Int? = null
        var streetValue: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> telephone = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> city = nullableStringAdapter.fromJson(reader)
                4 -> countryId = nullableStringAdapter.fromJson(reader)
                5 -> postCode = nullableStringAdapter.fromJson(reader)
                6 -> region = nullableStringAdapter.fromJson(reader)
                7 -> regionId = nullableIntAdapter.fromJson(reader)
                8 -> streetValue = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped before the next loop step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must follow the parameters of the Address
        // constructor.
        return AddressCorrectionRequest.Address(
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
