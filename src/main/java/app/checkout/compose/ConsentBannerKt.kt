/*
 * Wraps the privacy settings content in a full-width surface in the theme's surface color, passing
 * the login config and the link, accept-all and more-information callbacks straight through to
 * PrivacySettingsContent.
 */
package app.checkout.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.common.config.LoginConfig

@Composable
internal fun ConsentBanner(
    loginConfig: LoginConfig,
    onOpenLink: (String) -> Unit,
    onAcceptAll: () -> Unit,
    onDenyAll: () -> Unit,
    onOpenMoreInformation: () -> Unit
) {
    // Only topStart and topEnd are given a 16 dp radius, so the bottom corners stay square.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        color = MaterialTheme.colorScheme.surface
    ) {
        PrivacySettingsContent(
            loginConfig,
            onOpenLink,
            onAcceptAll,
            onOpenMoreInformation
        )
    }
}
