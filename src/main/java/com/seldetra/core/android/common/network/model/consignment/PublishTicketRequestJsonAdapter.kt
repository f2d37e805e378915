/*
 * Reads and writes PublishTicketRequest as a JSON object whose ticket key holds a nested object.
 * That object is handled by the PublishTicketInfo adapter obtained from moshi. Because ticket is
 * non-null, fromJson rejects both an explicit null and a missing key with a JsonDataException
 * rather than building a request.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PublishTicketRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishTicketRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ticket")
    private val publishTicketInfoAdapter: JsonAdapter<PublishTicketInfo> =
        moshi.adapter(PublishTicketInfo::class.java, emptySet(), "ticket")

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(PublishTicketRequest)") }

    override fun fromJson(reader: JsonReader): PublishTicketRequest {
        var ticket: PublishTicketInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for ticket fails here, and the error names the reader's current
                // path.
                0 -> ticket = publishTicketInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticket", "ticket", reader)
            }
        }
        reader.endObject()
        // Reached with null only when no ticket key appeared at all, so the error reports a
        // missing property rather than a null value.
        return PublishTicketRequest(
            ticket ?: throw Util.missingProperty("ticket", "ticket", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PublishTicketRequest?) {
        // A null request is refused. Wrap the adapter with nullSafe() if null must be written.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ticket")
        publishTicketInfoAdapter.toJson(writer, value.ticket)
        writer.endObject()
    }
}
