/*
 * Builds two Compose bottom-sheet bodies: a CMS sheet with a close button over block content, and
 * a privacy consent prompt with policy links and two buttons. CmsPageSheetContent reads
 * blocksState on each recomposition. It shows a spinner until a non-empty list arrives, then
 * passes that list, the link listener and the page to renderCmsColumns. PrivacySettingsContent
 * keeps no state of its own. It takes both link URLs from the login config's privacy settings and
 * reports link taps and button presses only through the callbacks it receives.
 */
package app.cms.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cms.pager.renderCmsColumns
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import app.checkout.compose.ActionButton
import app.checkout.compose.primaryFontFamily

/**
 * Renders the sheet body for one CMS page; sheet is used only to dismiss itself, and blocksState
 * decides between loading and content.
 */
@Composable
fun CmsPageSheetContent(
    listener: ClickableHtmlTextViewListener,
    cmsPage: CMSPageInterface,
    sheet: CmsBlockBottomSheet,
    blocksState: State<List<CMSBlockListItem>?>
) {
    // The whole column scrolls, so long CMS content stays reachable inside the sheet, and the
    // close button scrolls away with it.
    Column(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .verticalScroll(rememberScrollState())
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Keyed on sheet, so the click lambda is rebuilt only when a different sheet instance
            // is passed, not on every recomposition.
            val onClose = remember(sheet) { { sheet.dismiss() } }
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(40.dp)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        val blocks = blocksState.value
        // Null and empty are treated alike, so an empty list keeps the spinner showing instead of
        // rendering an empty body.
        if (blocks != null && !blocks.isEmpty()) {
            // A transparent background lets the column's white background show through; the 10 dp
            // top and side padding separates blocks from the close-button row and the sheet edges.
            renderCmsColumns(
                Modifier
                    .fillMaxSize()
                    .padding(top = 10.dp)
                    .padding(horizontal = 10.dp),
                blocksState.value!!,
                listener,
                cmsPage,
                backgroundColor = Color.Transparent,
            )
        } else {
            // Aligned within the Column scope; 100 dp above and below give the sheet visible
            // height while the blocks are still loading.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 100.dp, bottom = 100.dp)
                    .size(25.dp)
            )
        }
    }
}

/**
 * Lays out the consent prompt top to bottom: drag handle, title, explanation, the two policy
 * links, then the Accept All and More Information buttons. listener is handed unchanged to
 * SimpleHtmlCompose as its link-click handler.
 */
@Composable
fun PrivacySettingsContent(
    config: LoginConfig,
    listener: (String) -> Unit,
    onAcceptAll: () -> Unit,
    onMoreInformation: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .size(width = 40.dp, height = 4.dp)
                .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f), RoundedCornerShape(2.dp))
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = "App Privacy Settings",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 18.sp,
            textAlign = TextAlign.Left,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = "This app uses third-party technologies to provide and continually improve our services according to users' interests. I agree and may revoke or change my consent at any time with effect for the future by accessing the app's settings.",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Left,
        )
        Spacer(Modifier.height(18.dp))
        // Both config URLs are placed into anchor tags as they stand, with four non-breaking
        // spaces between the two links.
        val htmlString = """<a href="${config.privacyConfig.privacyPolicyLink}">Privacy Policy</a>&nbsp&nbsp&nbsp&nbsp<a href="${config.privacyConfig.termOfUseLink}">Term and Conditions</a>."""
        // Two styles are given: the SpanStyle adds an underline on top of matching colour and
        // size, while the TextStyle sets left alignment and a 14 sp line height equal to the font
        // size.
        SimpleHtmlCompose(
            modifier = Modifier.fillMaxWidth(),
            text = htmlString,
            textStyle = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = primaryFontFamily,
                textDecoration = TextDecoration.Underline,
            ),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = primaryFontFamily,
                textAlign = TextAlign.Left,
                lineHeight = 14.sp,
            ),
            onLinkClicked = listener,
        )
        Spacer(Modifier.height(18.dp))
        // Both buttons are 50 dp tall and full width; they differ only in label, callback and the
        // final boolean argument passed to ActionButton.
        ActionButton(
            Modifier.height(50.dp).fillMaxWidth(),
            "Accept All",
            onAcceptAll,
            true,
        )
        Spacer(Modifier.height(10.dp))
        ActionButton(
            Modifier.height(50.dp).fillMaxWidth(),
            "More Information",
            onMoreInformation,
            false,
        )
        Spacer(Modifier.height(16.dp))
    }
}
