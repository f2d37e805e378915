/*
 * Converts RCRaffle to and from JSON. Strings, the sales-token object and the boost list go to
 * adapters that are looked up from Moshi once, at construction. fromJson fills four locals as keys
 * arrive in any order and skips unknown keys. It builds RCRaffle once the object closes. toJson
 * writes the four keys in one fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps RCRaffle to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class RCRaffleJsonAdapter(moshi: Moshi) : JsonAdapter<RCRaffle>() {
    /**
     * This order fixes indices 0 to 3 in fromJson: the two templates, then sales_token, then
     * boosts.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("win_template_online", "win_template_store", "sales_token", "boosts")
    /**
     * Shared by both template fields; the last argument only labels the property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "winTemplateOnline")
    /**
     * Parsing of the sales_token object is left to whatever adapter Moshi resolves for
     * RCRaffleSalesToken.
     */
    private val nullableRCRaffleSalesTokenAdapter: JsonAdapter<RCRaffleSalesToken?> =
        moshi.adapter(RCRaffleSalesToken::class.java, emptySet(), "salesTokenConfig")
    /**
     * Built as List<RCRaffleBoostItem>, so Moshi passes each array element through the adapter it
     * resolves for RCRaffleBoostItem.
     */
    private val nullableListOfRCRaffleBoostItemAdapter: JsonAdapter<List<RCRaffleBoostItem?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RCRaffleBoostItem::class.java), emptySet(), "boosts")

    override fun toString(): String = "GeneratedJsonAdapter(RCRaffle)"

    override fun fromJson(reader: JsonReader): RCRaffle {
        var winTemplateOnline: String? = null
        var winTemplateStore: String? = null
        var salesTokenConfig: RCRaffleSalesToken? = null
        var boosts: List<RCRaffleBoostItem?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> winTemplateOnline = nullableStringAdapter.fromJson(reader)
                1 -> winTemplateStore = nullableStringAdapter.fromJson(reader)
                2 -> salesTokenConfig = nullableRCRaffleSalesTokenAdapter.fromJson(reader)
                // A JSON null and a missing boosts key both leave boosts null. An empty array
                // gives an empty list.
                3 -> boosts = nullableListOfRCRaffleBoostItemAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never arrived are passed as null, which equals each constructor default.
        return RCRaffle(
            winTemplateOnline = winTemplateOnline,
            winTemplateStore = winTemplateStore,
            salesTokenConfig = salesTokenConfig,
            boosts = boosts
        )
    }

    override fun toJson(writer: JsonWriter, value_: RCRaffle?) {
        // A null value cannot be written by this adapter directly; use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("win_template_online")
        nullableStringAdapter.toJson(writer, value_.winTemplateOnline)
        writer.name("win_template_store")
        nullableStringAdapter.toJson(writer, value_.winTemplateStore)
        writer.name("sales_token")
        nullableRCRaffleSalesTokenAdapter.toJson(writer, value_.salesTokenConfig)
        writer.name("boosts")
        nullableListOfRCRaffleBoostItemAdapter.toJson(writer, value_.boosts)
        writer.endObject()
    }
}
