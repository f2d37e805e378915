/*
 * Converts TrackInboundShipment to and from JSON with Moshi, mapping ticketId, trackNumber and
 * trackingType to ticket_id, track_number and type. Reading fails at once on any explicit null,
 * and after the object closes on any missing key. Writing always emits all three keys.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackInboundShipmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackInboundShipment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticket_id", "track_number", "type")

    /**
     * Looks up the adapter with the primitive int type. One String adapter serves both text
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "ticketId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "trackNumber")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(TrackInboundShipment)") }

    /**
     * A key repeated in the body keeps its last value. Unknown keys are skipped, so only the three
     * listed names are checked.
     */
    override fun fromJson(reader: JsonReader): TrackInboundShipment {
        var ticketId: Int? = null
        var trackNumber: String? = null
        var trackingType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ticketId = intAdapter.fromJson(reader)
                    // An explicit JSON null here throws unexpectedNull immediately, naming both
                    // the property and its JSON key.
                    if (ticketId == null) {
                        throw Util.unexpectedNull("ticketId", "ticket_id", reader)
                    }
                }

                1 -> {
                    trackNumber = stringAdapter.fromJson(reader)
                    if (trackNumber == null) {
                        throw Util.unexpectedNull("trackNumber", "track_number", reader)
                    }
                }

                2 -> {
                    trackingType = stringAdapter.fromJson(reader)
                    if (trackingType == null) {
                        throw Util.unexpectedNull("trackingType", "type", reader)
                    }
                }

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a key that never appeared throws missingProperty. For example,
        // a body lacking type fails even when the other two keys are valid.
        return TrackInboundShipment(
            ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
            trackNumber = trackNumber ?: throw Util.missingProperty("trackNumber", "track_number", reader),
            trackingType = trackingType ?: throw Util.missingProperty("trackingType", "type", reader),
        )
    }

    /**
     * Rejects a null value_ with NullPointerException; callers writing nullable values wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TrackInboundShipment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_id")
        intAdapter.toJson(writer, value_.ticketId)
        writer.name("track_number")
        stringAdapter.toJson(writer, value_.trackNumber)
        writer.name("type")
        stringAdapter.toJson(writer, value_.trackingType)
        writer.endObject()
    }
}
