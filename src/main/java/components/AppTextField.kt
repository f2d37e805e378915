/*
 * A thin wrapper that forwards its arguments to the Material 3 TextField. Every parameter except
 * singleLine must be passed. The background comes from Modifier.background, added after the
 * caller's modifier.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit

/**
 * The app's text field: a filled TextField on the given background, with the hint as its
 * placeholder in the given size.
 */
@Composable
fun AppTextField(
    modifier: Modifier,
    hint: String,
    value: String,
    enabled: Boolean,
    onValueChanged: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    hintFontSize: TextUnit,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    visualTransformation: VisualTransformation,
    backgroundColor: Color,
    colors: TextFieldColors,
    textStyle: TextStyle,
    singleLine: Boolean = true
) {
    // Because background is chained after the caller's modifier, padding set by the caller lies
    // outside the painted area. The placeholder takes only hintFontSize and none of textStyle.
    // With no label, it shows while value is empty.
    TextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier.background(backgroundColor),
        enabled = enabled,
        textStyle = textStyle,
        placeholder = { Text(text = hint, fontSize = hintFontSize) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors
    )
}
