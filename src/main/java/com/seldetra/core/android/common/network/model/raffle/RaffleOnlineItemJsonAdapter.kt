/*
 * Parses and writes RaffleOnlineItem, whose eight fields are all nullable, so no key is required.
 * fromJson collects values into locals by option index and skips unknown keys. It then passes all
 * eight to the constructor by name. toJson writes them back under the same JSON names, in option
 * order.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps RaffleOnlineItem to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class RaffleOnlineItemJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleOnlineItem>() {
    /**
     * Index order here must stay in step with branches 0 to 7 below. Index 3, "state", is the only
     * Int field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date_release", "product_sku", "start_date", "state", "label_status", "win_label", "loser_label", "win_expired_label")
    /**
     * Serves all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dateRelease")
    /**
     * javaObjectType selects the boxed Integer adapter, so a JSON null reads as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "stateValue")

    override fun toString(): String = "GeneratedJsonAdapter(RaffleOnlineItem)"

    override fun fromJson(reader: JsonReader): RaffleOnlineItem {
        var dateRelease: String? = null
        var productSku: String? = null
        var startDate: String? = null
        var stateValue: Int? = null
        var labelStatus: String? = null
        var winLabel: String? = null
        var loserLabel: String? = null
        var winExpiredLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dateRelease = nullableStringAdapter.fromJson(reader)
                1 -> productSku = nullableStringAdapter.fromJson(reader)
                2 -> startDate = nullableStringAdapter.fromJson(reader)
                // The JSON key "state" fills the property stateValue. A value that cannot be read
                // as an Int makes the adapter throw.
                3 -> stateValue = nullableIntAdapter.fromJson(reader)
                4 -> labelStatus = nullableStringAdapter.fromJson(reader)
                5 -> winLabel = nullableStringAdapter.fromJson(reader)
                6 -> loserLabel = nullableStringAdapter.fromJson(reader)
                7 -> winExpiredLabel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Extra keys and their values are discarded without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen arrive as null, so an empty object {} yields an item with every field
        // null.
        return RaffleOnlineItem(dateRelease = dateRelease, productSku = productSku, startDate = startDate, stateValue = stateValue, labelStatus = labelStatus, winLabel = winLabel, loserLabel = loserLabel, winExpiredLabel = winExpiredLabel)
    }

    override fun toJson(writer: JsonWriter, value_: RaffleOnlineItem?) {
        // Throws on null input; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date_release")
        nullableStringAdapter.toJson(writer, value_.dateRelease)
        writer.name("product_sku")
        nullableStringAdapter.toJson(writer, value_.productSku)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value_.startDate)
        // Written back under "state", so a round trip keeps the server's key rather than the
        // property name.
        writer.name("state")
        nullableIntAdapter.toJson(writer, value_.stateValue)
        writer.name("label_status")
        nullableStringAdapter.toJson(writer, value_.labelStatus)
        writer.name("win_label")
        nullableStringAdapter.toJson(writer, value_.winLabel)
        writer.name("loser_label")
        nullableStringAdapter.toJson(writer, value_.loserLabel)
        writer.name("win_expired_label")
        nullableStringAdapter.toJson(writer, value_.winExpiredLabel)
        writer.endObject()
    }
}
