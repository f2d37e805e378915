/*
 * Converts RCSearch to and from a JSON object with four string keys, all read and written through
 * one nullable String adapter from Moshi. Reading matches keys by index, skips unknown ones and
 * clears one mask bit per key seen. The mask then selects the plain constructor when all four keys
 * arrived, or a reflected defaults constructor cached after first use.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class RCSearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCSearch>() {
    /**
     * Index order must match the when branches below: 0 is base_url, 1 is site_id, 2 is
     * recommendations_url and 3 is search_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "base_url",
            "site_id",
            "recommendations_url",
            "search_type"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "baseUrl"
    )

    @Volatile
    private var constructorRef: Constructor<RCSearch>? = null

    /**
     * Capacity 30 equals the 21 + 8 + 1 characters appended.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("RCSearch").append(')') 
    }
    override fun fromJson(reader: JsonReader): RCSearch {
        var baseUrl: String? = null
        var siteID: String? = null
        var recommendUrl: String? = null
        var searchType: String? = null
        // Bits 0 to 3 map to the four keys in order; for example, if only base_url and search_type
        // are present, clearing bits 0 and 3 from -1 gives -10.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    baseUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    siteID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    recommendUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    searchType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four property bits cleared: every field came from JSON, no defaults needed
        if (mask0 == -16) {
            return RCSearch(
                baseUrl = baseUrl,
                siteID = siteID,
                recommendUrl = recommendUrl,
                searchType = searchType
            )
        } else {
            // With mask -10, bits 1 and 2 remain set, so siteID and recommendUrl take their
            // declared defaults while the read values fill the other two; a repeated key simply
            // keeps the last value read.
            val localConstructor: Constructor<RCSearch> = this.constructorRef ?:
            RCSearch::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                baseUrl, siteID, recommendUrl, searchType, mask0,
                null
            )
        }
    }

    /**
     * Throws on null input; writes the four keys in declaration order, each possibly with a null
     * value.
     */
    override fun toJson(writer: JsonWriter, value_: RCSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base_url")
        nullableStringAdapter.toJson(writer, value_.baseUrl)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value_.siteID)
        writer.name("recommendations_url")
        nullableStringAdapter.toJson(writer, value_.recommendUrl)
        writer.name("search_type")
        nullableStringAdapter.toJson(writer, value_.searchType)
        writer.endObject()
    }
}
