/*
 * Shows a 25 dp circular spinner while loading is true, and otherwise the label text in the given
 * size and color, so the label is not drawn while loading.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.checkout.compose.ConfigurableText

@Composable
fun LabelButtonContent(
    loading: Boolean,
    label: String,
    fontSize: TextUnit,
    textColor: Color
) {
    if (loading) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(25.dp)
        )
    } else {
        ConfigurableText(
            text = label,
            fontSize = fontSize,
            color = textColor
        )
    }
}
