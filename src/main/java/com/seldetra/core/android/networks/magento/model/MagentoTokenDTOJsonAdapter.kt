/*
 * Reads and writes the customer-token reply as MagentoTokenDTO, mapping the keys token, error and
 * customer_data to its three properties. fromJson fills three nullable locals by selectName index
 * and skips unknown keys. toJson writes the three keys in the same order and refuses a null DTO.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MagentoTokenDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoTokenDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token", "error", "customer_data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "error")

    private val nullableMagentoUserDTOAdapter: JsonAdapter<MagentoUserDTO?> =
        moshi.adapter(MagentoUserDTO::class.java, emptySet(), "customerData")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoTokenDTO)"

    override fun fromJson(reader: JsonReader): MagentoTokenDTO {
        var token: String? = null
        var error: Int? = null
        var customerData: MagentoUserDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so it has to be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> error = nullableIntAdapter.fromJson(reader)
                2 -> customerData = nullableMagentoUserDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The call is positional, so the arguments follow the data class's parameter order; the
        // three differ in type, so a swap would not compile. Absent keys stay null, so an empty
        // object gives a DTO with no token, no error code and no customer.
        return MagentoTokenDTO(token, error, customerData)
    }

    override fun toJson(writer: JsonWriter, value_: MagentoTokenDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("error")
        nullableIntAdapter.toJson(writer, value_.error)
        writer.name("customer_data")
        nullableMagentoUserDTOAdapter.toJson(writer, value_.customerData)
        writer.endObject()
    }
}
