/*
 * Converts TurnToReviewRequest.CatalogItem to and from a JSON object holding a single required
 * string key, sku. fromJson reads keys until the object ends and ignores any other key; it fails
 * if sku is absent or null. toJson writes that one key back.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TurnToReviewRequest_CatalogItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TurnToReviewRequest.CatalogItem>() {

    private val options: Options = Options.of(
        "sku"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sku"
    )

    override fun fromJson(reader: JsonReader): TurnToReviewRequest.CatalogItem {
        var sku: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is sku. -1 is any other key, whose name and value are both skipped so the
            // reader stays on the next key.
            when (reader.selectName(options)) {
                0 -> {
                    sku = stringAdapter.fromJson(reader)
                    if (sku == null) {
                        throw unexpectedNull(
                            "sku",
                            "sku",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A missing sku is only known once the whole object has been read. For example,
        // {"name":"x"} reaches here with sku still null and throws missingProperty.
        reader.endObject()
        if (sku == null) {
            throw missingProperty(
                "sku",
                "sku",
                reader
            )
        }
        return TurnToReviewRequest.CatalogItem(
            sku = sku
        )
    }

    override fun toJson(
        writer: JsonWriter, value_: TurnToReviewRequest.CatalogItem?
    ) {
        // A null CatalogItem is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TurnToReviewRequest.CatalogItem)"
    }

}
