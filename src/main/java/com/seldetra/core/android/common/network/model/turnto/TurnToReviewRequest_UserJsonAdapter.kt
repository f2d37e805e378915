/*
 * Converts TurnToReviewRequest.User to and from a JSON object with three required string keys:
 * firstName, lastName and emailAddress. One string adapter, resolved at construction, reads and
 * writes all three. fromJson accepts the keys in any order and skips unknown ones, then checks
 * presence after the object closes. toJson writes them in the fixed order firstName, lastName,
 * emailAddress.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TurnToReviewRequest_UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TurnToReviewRequest.User>() {

    /**
     * selectName indexes follow this order: 0 is firstName, 1 is lastName, 2 is emailAddress.
     */
    private val options: Options = Options.of(
        "firstName",
        "lastName",
        "emailAddress"
    )

    /**
     * Shared by all three fields; firstName is only the label passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName"
    )

    override fun fromJson(
        reader: JsonReader
    ): TurnToReviewRequest.User {
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw unexpectedNull(
                            "firstName",
                            "firstName",
                            reader
                        )
                    }
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw unexpectedNull(
                            "lastName",
                            "lastName",
                            reader
                        )
                    }
                }
                2 -> {
                    // Any non-null string is taken as the address. No format is checked here, so
                    // an empty string is accepted.
                    emailAddress = stringAdapter.fromJson(reader)
                    if (emailAddress == null) {
                        throw unexpectedNull(
                            "emailAddress",
                            "emailAddress",
                            reader
                        )
                    }
                }
                -1 -> {
                    // An unrecognised key, such as a middle name, is consumed name first and then
                    // value, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order once the object is closed. For example,
        // {"firstName":"A","emailAddress":"b"} fails on lastName, the first field still null.
        if (firstName == null) {
            throw missingProperty(
                "firstName",
                "firstName",
                reader
            )
        }
        if (lastName == null) {
            throw missingProperty(
                "lastName",
                "lastName",
                reader
            )
        }
        if (emailAddress == null) {
            throw missingProperty(
                "emailAddress",
                "emailAddress",
                reader
            )
        }
        return TurnToReviewRequest.User(
            firstName = firstName,
            lastName = lastName,
            emailAddress = emailAddress
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TurnToReviewRequest.User?
    ) {
        // A null User is refused. To emit JSON null for an absent user, the adapter must be
        // wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TurnToReviewRequest.User)"
    }

}
