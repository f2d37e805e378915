/*
 * Converts the object with the keys "raffles" and "events" to and from MagentoEventsListDTO,
 * passing each value to a Moshi adapter for its list type. Reading keeps both lists in locals,
 * skips any other key and builds the DTO once the object closes. Writing emits both names in a
 * fixed order. "events" is a list of lists, where each inner list holds the key/value pairs of one
 * store event, for example [[{"key":"body","value":"Hi"}]].
 */
package com.seldetra.core.android.networks.magento.model.beacons

import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MagentoEventsListDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoEventsListDTO>() {

    /**
     * selectName returns a name's position in this list (0 for "raffles", 1 for "events") or -1
     * for any other name, so this order must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("raffles", "events")

    private val nullableListOfMagentoRaffleItemDTOAdapter: JsonAdapter<List<MagentoRaffleItemDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoRaffleItemDTO::class.java),
            emptySet(), "raffles")

    private val nullableListOfListOfMagentoStoreMessageDTOAdapter:
        JsonAdapter<List<List<MagentoStoreMessageDTO>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(List::class.java, MagentoStoreMessageDTO::class.java)),
            emptySet(), "events")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoEventsListDTO)"

    override fun fromJson(reader: JsonReader): MagentoEventsListDTO {
        var raffles: List<MagentoRaffleItemDTO>? = null
        var events: List<List<MagentoStoreMessageDTO>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice in one object, it is read twice and the later value replaces
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> raffles = nullableListOfMagentoRaffleItemDTOAdapter.fromJson(reader)
                1 -> events = nullableListOfListOfMagentoStoreMessageDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MagentoEventsListDTO(raffles, events)
    }

    override fun toJson(writer: JsonWriter, value_: MagentoEventsListDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("raffles")
        // The name is written even when the list is null; with the writer's serializeNulls setting
        // off, Moshi then drops the pair from the output.
        nullableListOfMagentoRaffleItemDTOAdapter.toJson(writer, value_.raffles)
        writer.name("events")
        nullableListOfListOfMagentoStoreMessageDTOAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
