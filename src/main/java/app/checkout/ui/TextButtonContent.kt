/*
 * Draws only the label text with the given size and color, as LabelButtonContent does when not
 * loading.
 */
package app.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.checkout.compose.ConfigurableText

@Composable
fun TextButtonContent(
    label: String,
    fontSize: TextUnit,
    textColor: Color
) {
    ConfigurableText(
        text = label,
        fontSize = fontSize,
        color = textColor
    )
}
