/*
 * Builds consent UI: a row that pairs a service's title and description with a switch, and a
 * full-height sheet with rounded top corners. The sheet hosts ConsentSheetContent with the view
 * model, login config and the accept, deny, save and link callbacks.
 */
package app.checkout.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.consent.ConsentItem
import app.consent.ConsentSheetContent
import app.consent.ConsentViewModel
import com.seldetra.core.android.common.config.LoginConfig

@Composable
fun serviceToggleRow(
    service: ConsentItem,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left after the spacer and switch, so long
        // text wraps instead of pushing the switch off the row.
        Column(Modifier.weight(1f)) {
            TextBlock(text = service.title, fontSize = 13.sp, color = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(4.dp))
            TextBlock(text = service.description, fontSize = 13.sp, color = MaterialTheme.colorScheme.primary)
        }
        Spacer(Modifier.width(16.dp))
        // The switch is controlled: it shows checked and only reports taps through
        // onCheckedChange, so the caller must update checked for the toggle to move.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

@Composable
fun consentDialogContent(
    viewModel: ConsentViewModel,
    loginConfig: LoginConfig,
    onClose: () -> Unit,
    onOpenLink: (String) -> Unit,
    onAcceptAll: () -> Unit,
    onDenyAll: () -> Unit,
    onSaveServices: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        // The value ConsentSheetContent returns is invoked directly with currentComposer and 0,
        // and that call is where the sheet's content is emitted.
        ConsentSheetContent(
            config = loginConfig,
            onLinkClick = onOpenLink,
            viewModel = viewModel,
            onSaveServices = onSaveServices,
            onDeny = onDenyAll,
            onAcceptAll = onAcceptAll
        )(currentComposer, 0)
    }
}
