/*
 * Shows a full-screen panel with a close button, a title and HTML text rendered by a platform
 * TextView inside Compose. The view is created once, and its update block re-parses the HTML and
 * reapplies the links and colour each time it runs.
 */
package app.checkout.compose

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.utils.composeUtils.withLinksTo
import androidx.compose.foundation.isSystemInDarkTheme

@Composable
fun ShowHtmlDialog(
    title: String,
    htmlText: String,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    onDismissRequest: () -> Unit
) {
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            IconButton(onClick = onDismissRequest) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            Text(text = title, color = textColor)
            AndroidView(
                factory = { context -> TextView(context).apply { movementMethod = LinkMovementMethod.getInstance() } },
                update = { textView ->
                    textView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .withLinksTo(clickableHtmlTextViewListener::openTextViewUrl)
                    textView.setTextColor(textColor.toArgb())
                }
            )
        }
    }
}
