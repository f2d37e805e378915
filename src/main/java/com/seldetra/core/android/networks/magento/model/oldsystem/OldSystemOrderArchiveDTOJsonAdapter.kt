/*
 * Converts archive records between JSON objects and OldSystemOrderArchiveDTO with Moshi. fromJson
 * walks the object's keys once and matches each key against a fixed name table. It hands each
 * value to a field-specific delegate adapter, then builds the record from whatever it saw. toJson
 * writes the same five keys in a fixed order through the same delegates, so the line items go
 * through the qualified list adapter in both directions.
 */
package com.seldetra.core.android.networks.magento.model.oldsystem

import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OldSystemOrderArchiveDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<OldSystemOrderArchiveDTO>() {
    /**
     * The key positions here are the indices that selectName returns, so the when branches in
     * fromJson must follow this order; for example, "status" yields 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "sitename", "status", "order")

    /**
     * The boxed Integer type lets a JSON null read as a null id instead of failing the way a
     * primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "date")

    /**
     * The SingleToArray qualifier makes Moshi pick the adapter that handles that annotation rather
     * than the plain list adapter.
     */
    private val nullableListOfOldSystemOrderDTOAtSingleToArrayAdapter:
            JsonAdapter<List<OldSystemOrderDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OldSystemOrderDTO::class.java),
            setOf(SingleToArray()), "order"
        )

    override fun fromJson(reader: JsonReader): OldSystemOrderArchiveDTO {
        var id: Int? = null
        var date: String? = null
        var sitename: String? = null
        var status: String? = null
        var order: List<OldSystemOrderDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is absent leaves its field null, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableIntAdapter.fromJson(reader)
                1 -> date = this.nullableStringAdapter.fromJson(reader)
                2 -> sitename = this.nullableStringAdapter.fromJson(reader)
                3 -> status = this.nullableStringAdapter.fromJson(reader)
                4 -> order = this.nullableListOfOldSystemOrderDTOAtSingleToArrayAdapter.fromJson(
                    reader
                )
                -1 -> reader.apply {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        return OldSystemOrderArchiveDTO(
            id,
            date,
            sitename,
            status,
            order
        )
    }

    override fun toJson(writer: JsonWriter, value: OldSystemOrderArchiveDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.name("date")
        this.nullableStringAdapter.toJson(writer, value.date)
        writer.name("sitename")
        this.nullableStringAdapter.toJson(writer, value.sitename)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("order")
        this.nullableListOfOldSystemOrderDTOAtSingleToArrayAdapter.toJson(
            writer,
            value.order
        )
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) { append("GeneratedJsonAdapter(OldSystemOrderArchiveDTO)") }
    }
}
