/*
 * Converts EstimateShippingAddressRequest to and from a JSON object with six snake_case keys. Five
 * string fields share one String adapter, and street uses a separate List<String> adapter.
 * fromJson collects values in locals as keys arrive in any order, skips unrecognised keys, and
 * constructs the object after endObject. toJson writes every key in the table's order.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

/**
 * JSON adapter for [EstimateShippingAddressRequest].
 */
class EstimateShippingAddressRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<EstimateShippingAddressRequest>() {
    /**
     * Indices 0 to 5 here correspond to the when branches in fromJson, so reordering or inserting
     * a name requires renumbering those branches.
     */
    private val options: Options =
        Options.of("country_id", "postcode", "city", "street", "region_id", "region")
    /**
     * Reused for country_id, postcode, city, region_id and region, not only countryId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryId")
    /**
     * A Class object cannot express List<String>, so Types.newParameterizedType builds the
     * parameterised type that Moshi needs to pick an element adapter.
     */
    private val nullableListOfStringAdapter:
        JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "street"
        )

    override fun toString(): String = "GeneratedJsonAdapter(EstimateShippingAddressRequest)"

    override fun fromJson(reader: JsonReader): EstimateShippingAddressRequest {
        reader.beginObject()
        var countryId: String? = null
        var postcode: String? = null
        var city: String? = null
        var street: List<String>? = null
        var regionId: String? = null
        var region: String? = null

        while (reader.hasNext()) {
            // For example, {"postcode":"123","extra":true} matches index 1, setting postcode to
            // "123". Then "extra" yields -1 and both name and value are skipped. If a key repeats,
            // the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> countryId = nullableStringAdapter.fromJson(reader)
                1 -> postcode = nullableStringAdapter.fromJson(reader)
                2 -> city = nullableStringAdapter.fromJson(reader)
                3 -> street = nullableListOfStringAdapter.fromJson(reader)
                4 -> regionId = nullableStringAdapter.fromJson(reader)
                5 -> region = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose keys never appeared remain null.
        return EstimateShippingAddressRequest(countryId, postcode, city, street, regionId, region)
    }

    override fun toJson(writer: JsonWriter, request: EstimateShippingAddressRequest?) {
        // Null input is refused here; use nullSafe() to allow writing a JSON null.
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are emitted in the same order as the options table, each followed by its value from
        // the matching child adapter.
        writer.beginObject()
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, request.countryId)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, request.postcode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, request.city)
        writer.name("street")
        nullableListOfStringAdapter.toJson(writer, request.street)
        writer.name("region_id")
        nullableStringAdapter.toJson(writer, request.regionId)
        writer.name("region")
        nullableStringAdapter.toJson(writer, request.region)
        writer.endObject()
    }
}
