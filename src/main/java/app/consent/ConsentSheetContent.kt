/*
 * Builds the consent panel as a composable function object. It shows a handle bar, a title, an
 * explanation, the policy links, a two-tab switch, a scrollable list for the chosen tab, and the
 * Deny, Accept All and Save Services buttons. The visible tab is read from viewModel.selectedTab,
 * so a change to that state recomposes the panel and swaps the list. Button presses and link
 * clicks are not handled here; they go to the callbacks given to the constructor.
 */
package app.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.checkout.compose.ActionButton
import app.checkout.compose.BodyText
import app.checkout.compose.TitleText
import app.checkout.ui.SegmentedControl
import app.checkout.compose.primaryFontFamily
import app.cms.ui.call

import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose

/**
 * The class only renders; every action is a constructor callback, and the view model is read for
 * the selected tab and passed on to the tab selector and the list builders.
 */
internal class ConsentSheetContent(
    private val config: LoginConfig,
    private val onLinkClick: (String) -> Unit,
    private val viewModel: ConsentViewModel,
    private val onSaveServices: () -> Unit,
    private val onDeny: () -> Unit,
    private val onAcceptAll: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * Receives the composer and change flags of a composable lambda, and emits all layout under
     * composer.call unless the skip test below succeeds.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Masking with 0x3 keeps the two low bits. The whole sheet is skipped only when they equal
        // 2 and the composer allows skipping. For example, changed = 2 skips, while 3 or 0
        // redraws.
        if ((changed and 0x3) == 2 && composer.skipping) composer.skipToGroupEnd() else composer.call {
            Column(modifier = Modifier.padding(16.dp).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Handle bar: a 40 by 4 dp pill whose 2 dp corner radius is half its height, so
                // both ends are fully round.
                Box(
                    modifier = Modifier.padding(bottom = 8.dp).size(width = 40.dp, height = 4.dp).background(
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                        shape = RoundedCornerShape(2.dp),
                    ),
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The column centers its children, but fillMaxWidth with TextAlign.Left keeps the
                // 18 sp title and the 14 sp body flush left.
                TitleText(
                    text = "App Privacy Settings",
                    textAlign = TextAlign.Left,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(12.dp))
                BodyText(
                    text = "This app uses third-party technologies to provide and continually improve our services according to users' interests. I agree and may revoke or change my consent at any time with effect for the future by accessing the app's settings.",
                    textAlign = TextAlign.Left,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(18.dp))
                // Both hrefs are interpolated from config.privacyConfig, and the four &nbsp
                // entities keep a fixed gap between the links. Link clicks go to onLinkClick.
                SimpleHtmlCompose(
                    modifier = Modifier.fillMaxWidth(),
                    text = "<a href=\"${config.privacyConfig.privacyPolicyLink}\">Privacy Policy</a>&nbsp&nbsp&nbsp&nbsp<a href=\"${config.privacyConfig.termOfUseLink}\">Term and Conditions</a>.",
                    textStyle = SpanStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontStyle = FontStyle.Normal,
                        fontFamily = primaryFontFamily,
                        textDecoration = TextDecoration.Underline,
                    ),
                    style = TextStyle.Default.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = primaryFontFamily,
                        textAlign = TextAlign.Left,
                        lineHeight = 14.sp,
                    ),
                    onLinkClicked = onLinkClick,
                )
                Spacer(modifier = Modifier.height(18.dp))
                // Built once for this call site because remember has no key; these strings must
                // stay identical to the titles chosen for selectedTitle below.
                val tabs = remember {
                    listOf("Categories", "Services")
                }
                // The when needs no else because ConsentMode has only these two values, so
                // selectedTitle is always one of the entries in tabs. Reading selectedTab.value
                // here makes the panel recompose when the tab changes.
                val selectedTitle = when (viewModel.selectedTab.value) {
                    ConsentMode.CATEGORIES -> "Categories"
                    ConsentMode.SERVICES -> "Services"
                }
                // Each tab callback is remembered with viewModel as its key, so it is rebuilt only
                // when a different view model instance arrives.
                SegmentedControl(
                    tabs,
                    selectedTitle,
                    remember(viewModel) {
                        ConsentTabSelector(viewModel)
                    },
                    Modifier.padding(top = 8.dp).padding(horizontal = 6.dp).background(
                        MaterialTheme.colorScheme.surface,
                        RectangleShape,
                    ),
                    { title, selected -> ConsentText(title, selected) },
                )
                // Exactly one list shows, since the two branches cover both ConsentMode values.
                // weight(1f, fill = false) lets the list grow up to the height left in the column
                // but no further, so the buttons stay visible under a long list, while a short
                // list shrinks to fit.
                if (viewModel.selectedTab.value == ConsentMode.CATEGORIES) {
                    LazyColumn(
                        modifier = Modifier.weight(1f, fill = false),
                        content = remember(viewModel) {
                            // The item builder is remembered per view model, so LazyColumn gets
                            // the same content lambda on every recomposition.
                            consentCategoriesContent(viewModel)
                        },
                    )
                } else if (viewModel.selectedTab.value == ConsentMode.SERVICES) {
                    LazyColumn(
                        modifier = Modifier.weight(1f, fill = false),
                        content = remember(viewModel) {
                            // Cached the same way as the categories list, keyed on viewModel.
                            consentServicesContent(viewModel)
                        },
                    )
                }
                // Both buttons take weight 1f and so split the row evenly; the 8 dp end and start
                // paddings leave a 16 dp gap between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ActionButton(Modifier.weight(1f).height(50.dp).padding(end = 8.dp), "Deny", onDeny, true)
                    ActionButton(Modifier.weight(1f).height(50.dp).padding(start = 8.dp), "Accept All", onAcceptAll, true)
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Only onSaveServices is called; the toggle values stay in viewModel and are not
                // passed along here.
                ActionButton(Modifier.fillMaxWidth().height(50.dp), "Save Services", onSaveServices, false)
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
