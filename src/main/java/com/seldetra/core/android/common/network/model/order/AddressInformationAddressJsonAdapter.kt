/*
 * Reads and writes AddressInformationAddress as JSON, passing all four string values to a single
 * nullable String adapter. The constructor has no default values, so fromJson keeps no presence
 * mask. It leaves any absent key as null and always calls the constructor directly. Unknown keys
 * are skipped, and toJson writes all four names in a fixed order.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class AddressInformationAddressJsonAdapter(moshi: Moshi) : JsonAdapter<AddressInformationAddress>() {
    /**
     * selectName returns the index in this list, so the order must match the branches 0 to 3 in
     * fromJson.
     */
    private val options: Options = Options.of("countryId", "region", "regionId", "postcode")

    /**
     * One adapter serves all four fields, since they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "countryId"
    )

    override fun toString(): String  = "GeneratedJsonAdapter(AddressInformationAddress)"

    override fun fromJson(reader: JsonReader): AddressInformationAddress {
        var countryId: String? = null
        var region: String? = null
        var regionId: String? = null
        var postcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null and an absent key both leave null; if a key repeats, the
                // last value overwrites the earlier ones.
                0 -> countryId = nullableStringAdapter.fromJson(reader)

                1 -> region = nullableStringAdapter.fromJson(reader)

                2 -> regionId = nullableStringAdapter.fromJson(reader)

                3 -> postcode = nullableStringAdapter.fromJson(reader)

            }
        }
        // endObject is needed to consume the closing brace, so the reader is left positioned after
        // this object.
        reader.endObject()
        return AddressInformationAddress(
            countryId = countryId,
            region = region,
            regionId = regionId,
            postcode = postcode
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressInformationAddress?) {
        if (value_ == null) {
            // Null is refused rather than written as JSON null; nullSafe() is the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryId")
        nullableStringAdapter.toJson(writer, value_.countryId)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("regionId")
        nullableStringAdapter.toJson(writer, value_.regionId)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.endObject()
    }
}
