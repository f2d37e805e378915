package app.checkout.address

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.seldetra.core.android.addressBook.model.CountryWithRegions

@Composable
fun ColumnScope.RegionDropdownItems(
    country: CountryWithRegions?,
    onRegionSelected: (String) -> Unit,
    menuExpanded: MutableState<Boolean>
) {
    // Nameless regions are skipped. Choosing a region reports its name and closes the menu through
    // menuExpanded. A null country or region list shows no items.
    country?.availableRegions?.forEach { region ->
        region.name?.let { regionName ->
            DropdownMenuItem(
                text = { Text(text = regionName) },
                onClick = {
                    onRegionSelected(regionName)
                    menuExpanded.value = false
                }
            )
        }
    }
}
