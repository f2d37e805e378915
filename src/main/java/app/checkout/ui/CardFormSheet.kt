/*
 * Composes a card number input by feeding TextInputForm the text held in valueState, plus
 * callbacks that are built once and kept across recompositions.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.components.TextInputForm

class CardFormSheet(
    private val title: String,
    private val subtitle: String,
    private val hint: String,
    private val errorText: String,
    private val supportingText: String,
    private val enabled: Boolean,
    private val onValueChange: (String) -> Unit,
    private val onAction: () -> Unit,
    private val isError: Boolean,
    private val valueState: MutableState<String>
    ) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading valueState here makes this block recompose whenever the stored number changes.
        val cardNumber = valueState.value
        // It is remembered with no keys, so it stays bound to the valueState seen on first
        // composition.
        val onTextChange = remember { StateValueUpdate(valueState, 1) }
        val errorImage = remember(onValueChange, onAction) { ActionClick(onValueChange, onAction, 9) }
        // These two differ only in the integer passed. Both are rebuilt when onValueChange or
        // onAction changes, but not when valueState does.
        val secondaryAction = remember(onValueChange, onAction) {
            StateActionClick(onValueChange, onAction, valueState, 0)
        }
        val tertiaryPrimaryAction = remember(onValueChange, onAction) {
            StateActionClick(onValueChange, onAction, valueState, 1)
        }

        TextInputForm(
            title = title,
            subtitle = subtitle,
            hint = hint,
            errorText = errorText,
            supportingText = supportingText,
            enabled = enabled,
            value = cardNumber,
            onValueChange = onTextChange,
            errorImage = errorImage,
            secondaryAction = secondaryAction,
            tertiaryPrimaryAction = tertiaryPrimaryAction,
            isError = isError
        )
    }
}
