package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One country of the directory with its regions. Every property defaults to null, so a missing key
 * gives null.
 */
@JsonClass(generateAdapter = true)
data class MagentoCountriesDTO(
    @Json(name = "id") val id: String? = null,
    @Json(name = "two_letter_abbreviation") val twoLetterAbbreviation: String? = null,
    @Json(name = "three_letter_abbreviation") val threeLetterAbbreviation: String? = null,
    @Json(name = "full_name_locale") val fullNameLocale: String? = null,
    @Json(name = "full_name_english") val fullNameEnglish: String? = null,
    @Json(name = "available_regions") val availableRegions: List<MagentoAvailableRegionDTO>? = null,
)
