/*
 * Picks the starting country, region and zip for an address form. It hands them to three callbacks
 * in that order, but only while all three fields are still empty. With no saved address item, the
 * region and zip are blank and the country is the default.
 */
package app.checkout.address

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import app.checkout.compose.getCountryNameOrDefault

class AddressFieldsFiller(
    private val fullName: String,
    private val regionName: String,
    private val zipCode: String,
    private val addressItem: AddressBookItem?,
    private val countries: List<CountryWithRegions>,
    private val onCountryFound: (String) -> Unit,
    private val onRegionFound: (String) -> Unit,
    private val onZipFound: (String) -> Unit
) {

    suspend fun invokeSuspend() {
        // Any non-empty field counts as user input, so no callback runs.
        if (fullName == "" && regionName == "" && zipCode == "") {
            val (country, region, zip) = if (addressItem == null) {
                Triple(getCountryNameOrDefault(countries), "", "")
            } else {
                val filled = if (addressItem.countryId.isNullOrEmpty()) {
                    getCountryNameOrDefault(countries)
                } else {
                    // Country ids match abbreviations case-insensitively, so "us" finds "US"; no
                    // match falls back to the default country.
                    countries.find {
                        it.country?.twoLetterAbbreviation.equals(addressItem.countryId, ignoreCase = true)
                    }?.country?.fullNameEnglish ?: getCountryNameOrDefault(countries)
                }
                Triple(filled, addressItem.regionName ?: "", addressItem.zip ?: "")
            }
            onCountryFound(country)
            onRegionFound(region)
            onZipFound(zip)
        }
    }
}
