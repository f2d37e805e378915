/*
 * Moshi adapter for MagentoUserRequest: the single required key customer holds an object handed to
 * the MagentoUserCustomerParam adapter obtained from the same Moshi instance.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagentoUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoUserRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    private val magentoUserCustomerParamAdapter: JsonAdapter<MagentoUserCustomerParam> =
        moshi.adapter(MagentoUserCustomerParam::class.java, emptySet(), "customer")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoUserRequest)"

    override fun fromJson(reader: JsonReader): MagentoUserRequest {
        var customer: MagentoUserCustomerParam? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than customer is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null customer throws; a nested object missing a field fails inside the nested
                // adapter.
                0 -> customer = magentoUserCustomerParamAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customer", "customer", reader)
            }
        }
        reader.endObject()
        // An object without customer, such as {}, throws here.
        return MagentoUserRequest(customer ?: throw Util.missingProperty("customer", "customer", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MagentoUserRequest?) {
        // Writing null is refused; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        // The nested adapter writes the customer object in place.
        magentoUserCustomerParamAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }
}
