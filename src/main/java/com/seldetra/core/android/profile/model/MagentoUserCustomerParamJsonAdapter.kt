/*
 * Moshi adapter that reads and writes MagentoUserCustomerParam with the keys email, firstname and
 * lastname, all three required strings handled by one shared String adapter.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagentoUserCustomerParamJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoUserCustomerParam>() {

    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "firstname", "lastname")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoUserCustomerParam)"

    override fun fromJson(reader: JsonReader): MagentoUserCustomerParam {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, e.g. an extra "id": 5 is
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws; a repeated key keeps its last value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstname", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastname", reader)
            }
        }
        reader.endObject()
        // A key that never appeared throws here, e.g. an object with only email and firstname
        // fails on lastname.
        return MagentoUserCustomerParam(
            email ?: throw Util.missingProperty("email", "email", reader),
            firstName ?: throw Util.missingProperty("firstName", "firstname", reader),
            lastName ?: throw Util.missingProperty("lastName", "lastname", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagentoUserCustomerParam?) {
        if (value_ == null) {
            // A null object is rejected rather than written as JSON null; nullSafe() is the way to
            // allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in the fixed order email, firstname, lastname.
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastname")
        stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
