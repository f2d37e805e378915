package app.consent

import androidx.compose.runtime.Composable
import app.checkout.compose.grayColor
import app.checkout.ui.SegmentLabel

@Composable
fun ConsentText(text: String, enabled: Boolean) {
    // The colour stays grayColor(1) whether or not the label is enabled.
    SegmentLabel(text = text, enabled = enabled, color = grayColor(1))

}
