/*
 * Draws the region field of an address form as an exposed dropdown: a read-only text field showing
 * regionName, plus a menu of the selected country's regions. regionMenuExpanded is shared with the
 * menu items, so opening, dismissing and choosing all change the same state.
 */
package app.checkout.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.addressBook.model.CountryWithRegions

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.RegionDropdownBox(
    regionName: String,
    colors: TextFieldColors,
    regionMenuExpanded: MutableState<Boolean>,
    selectedCountry: CountryWithRegions?,
    onRegionSelected: (String) -> Unit
) {
    // onValueChange ignores typing and the field is read-only, so the shown text changes only when
    // the caller passes a new regionName.
    OutlinedTextField(
        value = regionName,
        onValueChange = {},
        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
        readOnly = true,
        textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp),
        label = { Text(text = "State/Province") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = regionMenuExpanded.value) },
        singleLine = true,
        colors = colors
    )
    // Tapping outside closes the menu here; choosing an item closes it inside RegionDropdownItems.
    ExposedDropdownMenu(
        expanded = regionMenuExpanded.value,
        onDismissRequest = { regionMenuExpanded.value = false }
    ) {
        RegionDropdownItems(
            country = selectedCountry,
            onRegionSelected = onRegionSelected,
            menuExpanded = regionMenuExpanded
        )
    }
}
