/*
 * Converts a reviewer's profile, ReviewsResponse.User, between JSON and Kotlin, using seven
 * optional string keys for nickname, name parts, email address and location. Every key goes
 * through one String? adapter. fromJson collects values by key position in any input order, and
 * toJson writes all seven keys in a fixed order. A key missing from the input leaves its field
 * null, and a key that appears twice keeps the later value.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

/**
 * ## Auto-generated JSON adapter for [ReviewsResponse.User].
 */
public class ReviewsResponse_UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsResponse.User>() {
    /**
     * Positions 0 to 6 here are what selectName returns, and the branches from nickName through
     * country assume this order.
     */
    private val options: Options = Options.of(
        "nickName", "firstName", "lastName",
        "emailAddress", "city", "state", "country"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "nickName")

    override fun fromJson(reader: JsonReader): ReviewsResponse.User {
        var nickName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null

        // beginObject fails when the current value is not a JSON object, so a user given as a
        // string or an array raises an error instead of producing an empty User.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nickName = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> emailAddress = nullableStringAdapter.fromJson(reader)
                4 -> city = nullableStringAdapter.fromJson(reader)
                5 -> state = nullableStringAdapter.fromJson(reader)
                6 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are passed by position, so the order must track the User constructor.
        // Because all seven parameters are String?, a swap would compile without any error.
        return ReviewsResponse.User(
            nickName,
            firstName,
            lastName,
            emailAddress,
            city,
            state,
            country
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewsResponse.User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value.nickName)

        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value.emailAddress)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)

        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)

        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)

        writer.endObject()
    }

    /**
     * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "ReviewsResponse.User" + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReviewsResponse.User").append(')')
    }
}
