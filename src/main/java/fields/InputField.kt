/*
 * Wraps the Material outlined field as a controlled single-line input, leaving value storage to
 * the caller.
 */
package fields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/** A single-line outlined field of the account forms, with the hint as its placeholder. */
@Composable
fun InputField(
    modifier: Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions = KeyboardActions(),
    hint: String,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean
) {
    // The field shows only the given value, so the caller must store each change for typing to
    // appear. The hint appears as placeholder text while the value is empty.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        placeholder = { Text(text = hint) },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true
    )
}
