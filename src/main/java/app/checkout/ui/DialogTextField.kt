/*
 * A thin wrapper that gives the input dialogs one OutlinedTextField setup, passing the caller's
 * keyboard options and actions straight through.
 */
package app.checkout.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The input dialogs' text field, labelled with [label]; [singleLine] keeps it to one line. */
@Composable
fun DialogTextField(
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = true
) {
    // The field is controlled: it shows value and only reports edits, so the caller must store
    // each edit and pass it back, or typing has no visible effect.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(label) },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine
    )
}
