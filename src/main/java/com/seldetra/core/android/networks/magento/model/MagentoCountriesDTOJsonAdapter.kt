/*
 * Reads and writes one country entry as a JSON object with six keys: five strings and a list of
 * regions. fromJson matches each key against the options table, decodes it with one of two
 * delegates built once from the Moshi instance, and builds the DTO from the gathered locals.
 * toJson writes the six keys back in the same order. Each element of the region list is decoded by
 * the adapter Moshi resolves for MagentoAvailableRegionDTO.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps MagentoCountriesDTO to and from JSON. Unknown keys are skipped; a missing key
 * leaves its property null.
 */
class MagentoCountriesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoCountriesDTO>() {
    /**
     * Positions here are the branch numbers in fromJson, so id is 0 and available_regions is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "two_letter_abbreviation", "three_letter_abbreviation", "full_name_locale", "full_name_english", "available_regions")
    /**
     * Shared by all five string properties; the label id only names a property in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfMagentoAvailableRegionDTOAdapter: JsonAdapter<List<MagentoAvailableRegionDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagentoAvailableRegionDTO::class.java), emptySet(), "availableRegions")

    override fun toString(): String = "GeneratedJsonAdapter(MagentoCountriesDTO)"

    override fun fromJson(reader: JsonReader): MagentoCountriesDTO {
        var id: String? = null
        var twoLetterAbbreviation: String? = null
        var threeLetterAbbreviation: String? = null
        var fullNameLocale: String? = null
        var fullNameEnglish: String? = null
        var availableRegions: List<MagentoAvailableRegionDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The order of the when branches does not matter, since each index is distinct. For
            // {"id":"US","foo":true}, id becomes US, foo is skipped and the other five properties
            // stay null.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> twoLetterAbbreviation = nullableStringAdapter.fromJson(reader)
                2 -> threeLetterAbbreviation = nullableStringAdapter.fromJson(reader)
                3 -> fullNameLocale = nullableStringAdapter.fromJson(reader)
                4 -> fullNameEnglish = nullableStringAdapter.fromJson(reader)
                5 -> availableRegions = nullableListOfMagentoAvailableRegionDTOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MagentoCountriesDTO(id = id, twoLetterAbbreviation = twoLetterAbbreviation, threeLetterAbbreviation = threeLetterAbbreviation, fullNameLocale = fullNameLocale, fullNameEnglish = fullNameEnglish, availableRegions = availableRegions)
    }

    /**
     * Writes all six keys; a null property becomes JSON null, which Moshi's writer omits together
     * with its key unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoCountriesDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("two_letter_abbreviation")
        nullableStringAdapter.toJson(writer, value_.twoLetterAbbreviation)
        writer.name("three_letter_abbreviation")
        nullableStringAdapter.toJson(writer, value_.threeLetterAbbreviation)
        writer.name("full_name_locale")
        nullableStringAdapter.toJson(writer, value_.fullNameLocale)
        writer.name("full_name_english")
        nullableStringAdapter.toJson(writer, value_.fullNameEnglish)
        writer.name("available_regions")
        nullableListOfMagentoAvailableRegionDTOAdapter.toJson(writer, value_.availableRegions)
        writer.endObject()
    }
}
