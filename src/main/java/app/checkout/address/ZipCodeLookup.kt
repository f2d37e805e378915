/*
 * Checks the zip typed for the chosen country, sets a warning in zipWarningState for malformed US
 * zips, and builds an AddressBookItem. The item holds the zip, the country and, for valid US zips,
 * the state found from the code. lookupRunningState is set while the work runs, including a 300 ms
 * pause before the zip is read. The built item goes to onResult, a newly found state also goes to
 * onRegionFound, and a zip that passes isValidZipCode is saved in UserStore.
 */
package app.checkout.address

import androidx.compose.runtime.MutableState
import android.content.Context
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import kotlinx.coroutines.delay
import java.io.IOException

class ZipCodeLookup(
    private val country: String,
    private val countries: List<CountryWithRegions>,
    private val context: Context,
    private val onResult: (AddressBookItem) -> Unit,
    private val zipState: MutableState<String>,
    private val lookupRunningState: MutableState<Boolean>,
    private val selectedRegion: String,
    private val onRegionFound: (String) -> Unit,
    private val zipWarningState: MutableState<String?>
) {

    suspend fun invokeSuspend() {
        // An empty zip or country only clears the warning; onResult is not called and the running
        // flag is left alone.
        if (zipState.value.length <= 0 || country.length <= 0) {
            zipWarningState.value = null
        } else {
            lookupRunningState.value = true
            // Debounce zip input before looking it up
            delay(300L)

            // This is read after the pause, so the newest typed value is used.
            val currentZip = zipState.value
            val addressItem = AddressBookItem()
            val isValidUSZip = UtilFunction.isValidZipCode(currentZip)

            var zipError: String? = null
            var postalState: String? = null

            // Only a country named United States gets the format check and the state lookup; an
            // IOException leaves postalState null, so no region is filled.
            if (country.equals("United States", ignoreCase = true)) {
                if (!isValidUSZip) {
                    zipError = "Provided Zip/Postal Code seems to be invalid. Example: 12345-6789; 12345. If you believe it is the right one you can ignore this notice."
                } else {
                    try {
                        postalState = UtilFunction.getStateByPostalCode(context, currentZip)
                    } catch (ex: IOException) {
                        // ignore
                    }
                }
            }

            // zipWarningState holds the zip warning text, or null when there is none.
            zipWarningState.value = zipError

            val countryName = if (country.isEmpty()) "" else country

            // A placeholder country name leaves addressItem at its defaults, but it is still sent
            // to onResult.
            if (countryName.isNotEmpty() && !countryName.equals("Select Country", ignoreCase = true)) {
                var regionId = 0L
                var countryCode = ""
                var regionCode = ""
                var regionName = ""

                for (countryWithRegions in countries) {
                    val countryFullName = countryWithRegions.country?.fullNameEnglish
                    if (countryFullName != null && countryFullName.equals(countryName, ignoreCase = true)) {
                        countryCode = countryWithRegions.country!!.twoLetterAbbreviation ?: ""
                        if (countryCode.equals("US", ignoreCase = true) && isValidUSZip && postalState != null) {
                            // The callback fires only when the found state differs from the
                            // currently selected region.
                            if (selectedRegion != postalState) {
                                onRegionFound(postalState)
                            }
                            val availableRegions = countryWithRegions.availableRegions
                            if (!availableRegions.isNullOrEmpty()) {
                                regionCode = postalState
                                for (region in availableRegions) {
                                    // The region whose name matches the state supplies the id and
                                    // code. An unparsable id leaves regionId at 0, a null code
                                    // becomes "0", and with no match regionCode stays the state
                                    // name.
                                    if (region.name.equals(postalState, ignoreCase = true)) {
                                        try {
                                            regionId = java.lang.Long.parseLong(region.id)
                                        } catch (e: Exception) {
                                        }
                                        regionCode = region.code ?: "0"
                                    }
                                }
                                regionName = postalState
                            } else {
                                regionName = postalState
                                regionCode = regionName
                            }
                        }
                    }
                }

                addressItem.zip = currentZip
                addressItem.countryId = countryCode
                addressItem.regionCode = regionCode
                addressItem.regionName = regionName
                addressItem.regionId = regionId
            }

            // Saving rechecks zipState.value with the format check for any country, not only the
            // United States.
            if (UtilFunction.isValidZipCode(zipState.value)) {
                UserStore.setSelectedZipcode(zipState.value)
            }

            onResult(addressItem)
            lookupRunningState.value = false
        }
    }
}
