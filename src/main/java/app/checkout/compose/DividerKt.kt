/*
 * Draws an OR separator. Two 1dp grey lines, each given weight 1f, share the width left over after
 * the padded label is measured, so the label stays centred at any row width.
 */
package app.checkout.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Row with a horizontal line on each side and the text "OR" in the center.
 */
@Composable
fun OrDivider(modifier: Modifier) {
    // The caller's modifier is extended with fillMaxWidth, so the row always spans the available
    // width.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = Color(0xFF878787)
        )
        BodyText(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = "OR",
            color = Color(0xFF878787)
        )
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = Color(0xFF878787)
        )
    }
}
