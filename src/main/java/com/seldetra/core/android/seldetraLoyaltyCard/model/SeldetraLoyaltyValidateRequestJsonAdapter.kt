/*
 * Maps SeldetraLoyaltyValidateRequest to and from a JSON object with three optional string keys,
 * using one shared nullable string adapter. fromJson accepts the keys in any order and skips
 * unknown ones, then builds the object once the closing brace is read. toJson emits sunbit_id,
 * loyalty_number and email in that order.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SeldetraLoyaltyValidateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SeldetraLoyaltyValidateRequest>() {
    /**
     * Positions 0 to 2 here must match the when branches in fromJson.
     */
    private val options: Options = Options.of("sunbit_id", "loyalty_number", "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sunbitId")

    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(SeldetraLoyaltyValidateRequest)") }

    override fun fromJson(reader: JsonReader): SeldetraLoyaltyValidateRequest {
        reader.beginObject()
        var sunbitId: String? = null
        var loyaltyNumber: String? = null
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and the value of an unmatched key are consumed, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // No field is required: a missing or null key leaves its local null, and a
                // repeated key keeps the last value.
                0 -> sunbitId = this.nullableStringAdapter.fromJson(reader)
                1 -> loyaltyNumber = this.nullableStringAdapter.fromJson(reader)
                2 -> email = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SeldetraLoyaltyValidateRequest(
            sunbitId = sunbitId,
            loyaltyNumber = loyaltyNumber,
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: SeldetraLoyaltyValidateRequest?) {
        // A null top-level value is refused; wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sunbit_id")
        this.nullableStringAdapter.toJson(writer, value_.sunbitId)
        writer.name("loyalty_number")
        this.nullableStringAdapter.toJson(writer, value_.loyaltyNumber)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
