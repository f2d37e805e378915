/*
 * Reads and writes a seller profile as JSON, mapping avatar to profileImage and is_seller to
 * isSeller. fromJson fills four nullable locals from the keys it recognises and builds the
 * response with named arguments, and toJson writes all four keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps ConsignmentProfileResponse to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class ConsignmentProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsignmentProfileResponse>() {
    /**
     * The indexes follow this order, 0 for success through 3 for is_seller, and fromJson's when
     * branches depend on it: an "avatar" key selects 2 and sets profileImage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "username", "avatar", "is_seller")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")
    /**
     * Shared by success and is_seller; the boxed Boolean type lets either of them hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSeller")

    override fun toString(): String = "GeneratedJsonAdapter(ConsignmentProfileResponse)"

    override fun fromJson(reader: JsonReader): ConsignmentProfileResponse {
        var success: Boolean? = null
        var userName: String? = null
        var profileImage: String? = null
        var isSeller: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A known key whose value is JSON null stores null, the same result as leaving the key
            // out.
            when (reader.selectName(options)) {
                0 -> success = nullableBooleanAdapter.fromJson(reader)
                1 -> userName = nullableStringAdapter.fromJson(reader)
                2 -> profileImage = nullableStringAdapter.fromJson(reader)
                3 -> isSeller = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both skipName and
                    // skipValue run to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments bind each value to its property whatever the parameter order.
        return ConsignmentProfileResponse(success = success, userName = userName, profileImage = profileImage, isSeller = isSeller)
    }

    override fun toJson(writer: JsonWriter, value_: ConsignmentProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the JSON key names from options rather than the property names, so fromJson can
        // read the output back.
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.profileImage)
        writer.name("is_seller")
        nullableBooleanAdapter.toJson(writer, value_.isSeller)
        writer.endObject()
    }
}
