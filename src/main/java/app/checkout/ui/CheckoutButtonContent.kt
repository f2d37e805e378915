/*
 * Shows the fixed text "Check out with" followed by an icon from iconRes in one vertically
 * centered row. The enabled flag sets both the text color and the icon tint, to dark gray when
 * enabled and black when not.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.checkout.compose.ConfigurableText

@Composable
fun CheckoutButtonContent(
    fontSize: TextUnit,
    enabled: Boolean,
    iconVerticalPadding: Dp,
    iconRes: Int
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ConfigurableText(
            text = "Check out with",
            fontSize = fontSize,
            color = if (enabled) Color.DarkGray else Color.Black
        )

        // The two padding modifiers stack, so the icon gets an 8 dp gap after the text plus the
        // caller's vertical padding above and below.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "Icon",
            modifier = Modifier
                .padding(start = 8.dp)
                .padding(vertical = iconVerticalPadding),
            tint = if (enabled) Color.DarkGray else Color.Black
        )
    }
}
