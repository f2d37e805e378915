/*
 * Converts a Magento country DTO into a CountryWithRegions, turning every null string into an
 * empty one.
 */
package com.seldetra.core.android.addressBook.model

import com.seldetra.core.android.networks.magento.model.MagentoCountriesDTO

val magentoCountryToCountry: (MagentoCountriesDTO) -> CountryWithRegions = { countryDto ->
    val country = countryDto.run {
        Countries(
            id.orEmpty(),
            twoLetterAbbreviation.orEmpty(),
            threeLetterAbbreviation.orEmpty(),
            fullNameLocale.orEmpty(),
            fullNameEnglish.orEmpty()
        )
    }
    val regions = countryDto.availableRegions?.map {
        // Each region takes its parent country's id, and a null region list becomes an empty list.
        AvailableRegion(
            it.id.orEmpty(),
            countryDto.id.orEmpty(),
            it.code.orEmpty(),
            it.name.orEmpty()
        )
    } ?: listOf()
    CountryWithRegions(country, regions)
}
