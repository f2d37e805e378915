/*
 * Draws a title with a trailing switch, and optionally an HTML line under them. The switch is
 * controlled: it shows isNewLetterSubscribe and hands each toggle to onSetSubscribe.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.HtmlText
import androidx.compose.material3.MaterialTheme

/**
 * A titled on/off switch for a subscription, with an optional HTML line under it whose links go
 * to onTextLinkClicked.
 */
@Composable
fun SubscriptionSwitch(
    title: String,
    isNewLetterSubscribe: Boolean,
    onSetSubscribe: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    bottomText: String,
    bottomTextIsVisible: Boolean,
    onTextLinkClicked: (String) -> Unit
) {
    // The caller's modifier comes first, and full width is always added.
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the title all the width the switch leaves free, which keeps the
            // switch at the end.
            Text(modifier = Modifier.weight(1f), text = title, fontSize = 17.sp)
            // The switch moves only when the caller updates isNewLetterSubscribe in response to
            // onSetSubscribe.
            Switch(checked = isNewLetterSubscribe, onCheckedChange = onSetSubscribe)
        }
        // When the HTML line is hidden, its text is not rendered at all.
        if (bottomTextIsVisible) {
            HtmlText(
                text = bottomText,
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.onBackground,
                onLinkClick = onTextLinkClicked
            )
        }
    }
}
