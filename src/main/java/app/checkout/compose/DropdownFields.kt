/*
 * Wraps Material 3's exposed dropdown so callers pass plain strings: the caller owns the selection
 * and receives each pick through onSelected, while the open or closed state lives inside the
 * composable.
 */
package app.checkout.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A read-only field showing [selected] that opens a menu of [options]; picking one reports it and
 * closes the menu. A required field left empty shows as an error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownField(
    options: List<String>,
    selected: String,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    hint: String = "",
    required: Boolean = false
) {
    // Open state survives recompositions through remember, but starts closed again once the
    // composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    // A disabled field ignores open requests, so its menu can never appear.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { if (enabled) expanded = it },
        modifier = modifier
    ) {
        // Read-only with a no-op onValueChange, so the text changes only when the caller passes a
        // new selected; with required set, an empty selected shows the error and a non-empty one
        // clears it.
        OutlinedTextField(
            value = selected,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().menuAnchor(),
            enabled = enabled,
            readOnly = true,
            label = { Text(text = label) },
            placeholder = { Text(text = hint) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            isError = required && selected.isEmpty()
        )
        // Tapping outside closes the menu without calling onSelected, so the selection stays as it
        // was.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // One item per option, in list order; an empty list opens an empty menu.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option) },
                    onClick = {
                        onSelected(option)
                        expanded = false
                    }
                )
            }
        }
    }
}
