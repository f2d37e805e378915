/*
 * Wraps the caller's content in a Column: first a Box that overlays the help icon at the content's
 * end edge, then an optional text line below it. The popup's open state is remembered here, and
 * the icon's click and dismiss callbacks set it. Both flags can be true at once, which shows both
 * the icon and the line.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.ui.HelpIconWithDialog
import com.seldetra.core.android.common.network.model.main.RCTooltip

/**
 * A form field with its remote-config tooltip: a question icon that opens the text, or the text
 * as a line under the field, as the tooltip's render type says. No tooltip shows the field alone.
 */
@Composable
fun MolToolTip(
    modifier: Modifier,
    tooltip: RCTooltip?,
    content: @Composable () -> Unit
) {
    // The state is kept per call site, so the popup stays open across recompositions until it is
    // dismissed. It starts closed.
    var showPopup by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        Box {
            content()
            // A null tooltip or a null flag counts as off, because only an explicit true passes
            // this check.
            if (tooltip?.isQuestionIconEnabled == true) {
                HelpIconWithDialog(
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 20.dp),
                    color = MaterialTheme.colorScheme.primary,
                    isPopupVisible = showPopup,
                    onClick = { showPopup = true },
                    supportingText = tooltip.text ?: "",
                    density = LocalDensity.current,
                    onDismissRequest = { showPopup = false }
                )
            }
        }
        if (tooltip?.isBottomLineEnabled == true) {
            // A null text still draws the line, as an empty string with its padding.
            Text(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                text = tooltip.text ?: "",
                fontSize = 13.sp
            )
        }
    }
}
