/*
 * Converts CreateTicketRequest to and from a JSON object with a single required ticket key,
 * handing the nested value to the TicketRequest adapter fetched from Moshi. Unknown keys are
 * skipped on read, and a missing or null ticket throws.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateTicketRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateTicketRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticket",)

    private val ticketRequestAdapter: JsonAdapter<TicketRequest> =
            moshi.adapter(TicketRequest::class.java, emptySet(), "ticket")


    override fun toString(): kotlin.String = ("GeneratedJsonAdapter(" +
            "CreateTicketRequest" +
            ")")


    override fun fromJson(reader: JsonReader): CreateTicketRequest {
        var ticket: TicketRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A null ticket value throws here with its JSON path; an absent key is reported
                // only after the whole object is read.
                0 -> {
                    // @Json(name = "ticket") ticket: TicketRequest com.seldetra.core.android.common.network.model.consignment.TicketRequest
                    ticket = ticketRequestAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ticket", "ticket", reader)
                }
            }
        }


        reader.endObject()
        // With no defaulted parameters to fill, the constructor is called directly, with no mask
        // or reflection.
        return CreateTicketRequest(
                ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader),
        )
    }


    /**
     * Output is always a one-key object, and the ticket body is written entirely by the
     * TicketRequest adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CreateTicketRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }


        writer.beginObject()
        writer.name("ticket")
        ticketRequestAdapter.toJson(writer, value_.ticket)
        writer.endObject()
    }
}
