package com.seldetra.core.android.seldetraLoyaltyCard.model

import strings.StringHelper
import id.JsonAdapter
import id.u_2
import id.JsonReader
import id.JsonWriter
import id.Moshi

/**
 * Adapter for the validate request. Every field is optional and defaults to null.
 */
class SeldetraLoyaltyValidateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SeldetraLoyaltyValidateRequest>() {
    /**
     * Order must match the numbered branches in fromJson: 0 is sunbit_id, 1 is loyalty_number and
     * 2 is email.
     */
    private val options: u_2 = u_2.of("sunbit_id", "loyalty_number", "email")

    /**
     * One adapter is shared by all three fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sunbitId")

    override fun toString(): String = StringHelper.f(50, "GeneratedJsonAdapter(SeldetraLoyaltyValidateRequest)")

    override fun fromJson(reader: JsonReader): SeldetraLoyaltyValidateRequest {
        reader.g()
        var sunbitId: String? = null
        var loyaltyNumber: String? = null
        var email: String? = null
        while (reader.p()) {
            when (reader.A0(this.options)) {
                -1 -> {
                    reader.C0()
                    reader.D0()
                }
                0 -> sunbitId = this.nullableStringAdapter.fromJson(reader)
                1 -> loyaltyNumber = this.nullableStringAdapter.fromJson(reader)
                2 -> email = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.k()
        // There is no required check here, so any field that never appeared stays null.
        return SeldetraLoyaltyValidateRequest(
            sunbitId = sunbitId,
            loyaltyNumber = loyaltyNumber,
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: SeldetraLoyaltyValidateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.E("sunbit_id")
        this.nullableStringAdapter.toJson(writer, value_.sunbitId)
        writer.E("loyalty_number")
        this.nullableStringAdapter.toJson(writer, value_.loyaltyNumber)
        writer.E("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.l()
    }
}
