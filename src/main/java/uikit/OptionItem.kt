/*
 * Renders a tappable text row for option lists.
 */
package uikit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One full-width row of an option list; a tap calls onClick.
 */
@Composable
fun OptionItem(text: String, onClick: () -> Unit) {
    // Clickable is applied before padding, so the whole padded row takes taps.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp)
    )
}
