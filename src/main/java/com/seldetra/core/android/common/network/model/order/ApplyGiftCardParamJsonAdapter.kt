/*
 * Reads and writes ApplyGiftCardParam as a JSON object with the single key giftCardAccountData,
 * handing the nested value to the adapter Moshi supplies for GiftCardAccountData. Reading ignores
 * every other key. When the key is absent or null, reading builds the object with a null property,
 * so no presence mask or alternate constructor is needed. Writing always emits the key and throws
 * on a null top-level value.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplyGiftCardParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplyGiftCardParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("giftCardAccountData")

    private val nullableGiftCardAccountDataAdapter: JsonAdapter<GiftCardAccountData?> =
        moshi.adapter(GiftCardAccountData::class.java, emptySet(), "giftCardAccountData")

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(ApplyGiftCardParam)") }

    override fun fromJson(reader: JsonReader): ApplyGiftCardParam {
        reader.beginObject()
        var giftCardAccountData: GiftCardAccountData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the key repeats, each read overwrites the last, so the final occurrence
                    // wins.
                    giftCardAccountData = nullableGiftCardAccountDataAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        return ApplyGiftCardParam(giftCardAccountData)
    }

    override fun toJson(writer: JsonWriter, value_: ApplyGiftCardParam?) {
        value_.let {
            if (it == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
            }

            writer.beginObject()
            writer.name("giftCardAccountData")
            nullableGiftCardAccountDataAdapter.toJson(writer, it.giftCardAccountData)
            writer.endObject()
        }
    }
}
