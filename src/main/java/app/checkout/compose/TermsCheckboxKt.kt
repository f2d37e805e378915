package app.checkout.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import app.checkout.ui.HelpIconWithDialog
import app.checkout.ui.SupportingHtmlText

/**
 * A checkbox with a text label, an optional help icon and optional supporting text
 * @param text Label text
 * @param checked Whether checkbox is checked
 * @param onCheckedChange Callback when checkbox state changes
 * @param modifier Modifier for the whole block
 * @param showHelpIcon Whether to show the help icon with its dialog
 * @param linkText Text shown in the help dialog and as supporting text
 * @param showSupportingText Whether to show the supporting text below the checkbox
 * @param onOpenLink Callback when a link is clicked
 * @param useHtml Whether the label is rendered as HTML
 */
@Composable
fun CheckboxWithLinkText(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    showHelpIcon: Boolean = false,
    linkText: String?,
    showSupportingText: Boolean,
    onOpenLink: (String) -> Unit,
    useHtml: Boolean = true
) {
    // Checked and unchecked boxes share the primary color; unchecked is at half alpha and the
    // checkmark uses surface so it contrasts with the filled box.
    val surfaceColor = MaterialTheme.colorScheme.surface
    val textColor = MaterialTheme.colorScheme.primary
    val linkColor = MaterialTheme.colorScheme.primary

    // Dialog visibility lives only in this composable; it starts closed and is kept across
    // recompositions.
    var showHelpDialog by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    Column(modifier = modifier.fillMaxWidth().background(Color.Transparent)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = textColor,
                    uncheckedColor = textColor.copy(alpha = 0.5f),
                    checkmarkColor = surfaceColor
                )
            )
            // Links in the HTML label go to onOpenLink. Both label branches take
            // weight(1f), so the help icon stays at the row's end.
            if (useHtml)
                SimpleHtmlCompose(
                    Modifier.weight(1f),
                    text,
                    SpanStyle(
                        color = textColor,
                        fontStyle = FontStyle.Normal,
                        textDecoration = TextDecoration.Underline
                    ),
                    style = TextStyle.Default.copy(
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.secondary,
                        textAlign = TextAlign.Start,
                        lineHeight = 15.sp
                    ),
                    onLinkClicked = onOpenLink
                )
            else
                CaptionText(
                    modifier = Modifier.weight(1f).padding(start = 8.dp),
                    text = text,
                    fontSize = 13.sp,
                    color = textColor
                )

            if (showHelpIcon) {
                // Tapping the icon toggles the dialog. The trailing lambda always closes it.
                HelpIconWithDialog(
                    modifier = Modifier.padding(start = 5.dp, end = 12.dp),
                    color = linkColor,
                    isPopupVisible = showHelpDialog,
                    onClick = { showHelpDialog = !showHelpDialog },
                    supportingText = linkText.orEmpty(),
                    density = density
                ) { showHelpDialog = false }
            }
        }
        // The same linkText feeds both the help dialog and this supporting text; a null linkText
        // shows as empty text.
        if (showSupportingText) {
            SupportingHtmlText(
                supportingText = linkText.orEmpty(),
                color = textColor,
                enabled = false,
                onLinkClicked = onOpenLink
            )
        }
    }
}
