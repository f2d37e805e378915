/*
 * Renders consent text as a SegmentLabel, shown as selected when enabled.
 */
package app.consent

import androidx.compose.runtime.Composable
import app.checkout.ui.SegmentLabel

@Composable
fun ConsentText(text: String, enabled: Boolean) {
    SegmentLabel(text = text, isSelected = enabled)

}
