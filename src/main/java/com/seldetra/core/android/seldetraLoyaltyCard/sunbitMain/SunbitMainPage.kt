/*
 * Full-screen page that lists loyalty content read from the view model's LiveData, plus two card
 * composables used only inside it. The page stacks a close button over a lazy list: optional CMS
 * columns, a row with up to two cards (balance and info), an optional manage button, and the
 * rewards history grouped under date headers. Each LiveData is observed with observeAsState, so a
 * new value from the view model recomposes the list. The balance card fills placeholders in its
 * template with the user profile's values and shows a spinner while that profile is still null.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cms.pager.renderCmsColumns
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCRewardPointsBlock
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.BalanceHistoryItemUI
import com.seldetra.core.android.profile.model.MagentoUser
import app.checkout.compose.ActionButton
import app.checkout.compose.BodyText
import androidx.compose.material3.Text
import app.checkout.compose.TitleText

@Composable
fun SunbitMainPage(
    modifier: Modifier = Modifier,
    viewModel: SunbitMainViewModel,
    uiConfig: UIConfig,
    onClose: () -> Unit,
    onOpenSunbitApp: () -> Unit,
    onOpenSeldetraCreditCardInfo: () -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener
) {
    val isLoading by viewModel.isLoading.observeAsState()
    val cmsItems by viewModel.blockListItem.observeAsState()
    val balanceHistory by viewModel.rewardsHistoryLiveData.observeAsState()
    val userProfile by viewModel.userProfileLiveData.observeAsState()
    val sunbitConfig by viewModel.sunbitConfig.observeAsState()
    val focusManager = LocalFocusManager.current

    Surface {
        // Insetting by the system bars keeps the close button clear of the status bar; the list
        // below starts 40dp lower so it does not run under the button.
        Box(modifier = modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)) {
            IconButton(
                onClick = { onClose() },
                modifier = Modifier.size(30.dp).align(Alignment.TopEnd).padding(top = 5.dp, end = 5.dp)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(top = 40.dp)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // A null or empty CMS list adds no list item at all, so the button row becomes the
                // first entry.
                if (!cmsItems.isNullOrEmpty()) {
                    item {
                        renderCmsColumns(
                            modifier = Modifier.fillMaxSize().padding(top = 10.dp).padding(horizontal = 10.dp),
                            cmsItemList = cmsItems,
                            clickableHtmlTextViewListener = clickableHtmlTextViewListener
                        )
                    }
                }
                // The row is always added as an item, even when neither card is enabled; it then
                // holds no cards but still takes its top padding.
                item {
                    // Each button takes half of the row width inside its horizontal padding, or the full row when it is the only one shown
                    val screenHalfWidth = (LocalConfiguration.current.screenWidthDp.dp - 20.dp) / 2
                    val spacing = 5.dp
                    // On a 360dp screen: screenHalfWidth = (360 - 20) / 2 = 170dp, halfWidth = 170
                    // - 2.5 = 167.5dp, fullWidth = 167.5 * 2 + 5 = 340dp, so two half cards plus
                    // the 5dp gap exactly fill the padded row.
                    val halfWidth = screenHalfWidth - spacing / 2
                    val fullWidth = halfWidth * 2 + spacing
                    // IntrinsicSize.Max together with fillMaxHeight on each card makes both cards
                    // as tall as the taller one.
                    Row(
                        modifier = Modifier.padding(top = 10.dp).padding(horizontal = 10.dp)
                            .height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.spacedBy(spacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val earnButton = sunbitConfig?.earnButton
                        if (earnButton != null) {
                            // A null isEnabled counts as disabled; only an explicit true shows the
                            // card.
                            if (earnButton.isEnabled == true) {
                                val buttonWidth =
                                    if (sunbitConfig?.infoButton?.isEnabled == true) halfWidth else fullWidth
                                SeldetraRewardsBalanceUI(
                                    modifier = Modifier.width(buttonWidth).fillMaxHeight()
                                        .clickable(enabled = !earnButton.linkUrl.isNullOrEmpty()) {
                                            clickableHtmlTextViewListener.openTextViewUrl(earnButton.linkUrl)
                                        },
                                    block = RCRewardPointsBlock(
                                        title = earnButton.title ?: "Lifetime Earned",
                                        width = 0.5,
                                        text = earnButton.template ?: "{points_balance} Points.",
                                        type = "widget"
                                    ),
                                    userProfile = userProfile,
                                    contentWidth = buttonWidth
                                )
                            }
                        }
                        val infoButton = sunbitConfig?.infoButton
                        if (infoButton != null) {
                            if (infoButton.isEnabled == true) {
                                val earnEnabled = sunbitConfig?.earnButton?.isEnabled == true
                                // This repeats the earn button's width rule from the other side:
                                // each card is half width only when both are enabled.
                                val buttonWidth = if (!earnEnabled) fullWidth else halfWidth
                                SeldetraRewardsCardUI(
                                    modifier = Modifier.width(buttonWidth).fillMaxHeight()
                                        .clickable(enabled = !infoButton.linkUrl.isNullOrEmpty()) {
                                            clickableHtmlTextViewListener.openTextViewUrl(infoButton.linkUrl)
                                        },
                                    text = infoButton.title
                                )
                            }
                        }
                    }
                }
                // The manage button is shown only when it is explicitly enabled, and a tap only
                // calls onOpenSunbitApp.
                if (sunbitConfig?.manageButton?.isEnabled == true) {
                    item {
                        ActionButton(
                            modifier = Modifier.height(60.dp).padding(top = 10.dp, bottom = 10.dp)
                                .align(Alignment.Center).fillMaxWidth().padding(horizontal = 10.dp),
                            text = sunbitConfig?.manageButton?.title ?: "MANAGE CARD",
                            onClick = { onOpenSunbitApp() },
                            enabled = true
                        )
                    }
                }
                // groupBy keeps the order in which each startDateText first appears, and items
                // keep their original order within a group; items with a null date share one group
                // whose header is blank.
                balanceHistory?.groupBy { it.startDateText }?.forEach { (startDate, historyItems) ->
                    item {
                        Text(
                            modifier = Modifier.padding(horizontal = 10.dp).padding(top = 10.dp, bottom = 10.dp)
                                .wrapContentHeight().fillMaxWidth(),
                            text = startDate ?: "",
                            fontSize = 16.sp,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                    // Each history entry is its own lazy item rather than one item per group, so
                    // only visible entries are composed.
                    for (balanceHistoryItem in historyItems) {
                        item {
                            BalanceHistoryItemUI(
                                Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                                balanceHistoryItem,
                                uiConfig,
                                Color(0xFFF2F2F2),
                                true
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun SeldetraRewardsBalanceUI(
    modifier: Modifier = Modifier,
    block: RCRewardPointsBlock,
    userProfile: MagentoUser?,
    contentWidth: Dp
) {
    // A missing profile or missing sunbitInfo gives empty strings, so the placeholders are removed
    // instead of shown as raw tokens.
    val pointBalanceText = userProfile?.sunbitInfo?.pointBalanceText ?: ""
    val earnText = userProfile?.sunbitInfo?.earnText ?: ""
    // Matching is case-sensitive. For example, the template "{points_balance} Points." with
    // pointBalanceText "1,200" gives "1,200 Points."; a null block.text gives null, which is shown
    // as an empty string.
    val resultText = block.text
        ?.replace("{points_balance}", pointBalanceText, false)
        ?.replace("{currency_amount}", earnText, false)

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(5),
        color = MaterialTheme.colorScheme.background,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    ) {
        // The column is given the same width as the card, passed in from the caller's row layout.
        Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp).width(contentWidth)) {
            // The spinner is driven only by the profile being null; a loaded profile with no
            // sunbitInfo shows the title and the template with blanks.
            if (userProfile != null) {
                // The title is kept to one line so long titles do not make the two cards in the
                // row differ in height.
                TitleText(
                    modifier = Modifier.fillMaxWidth().align(Alignment.Start).padding(start = 0.dp),
                    text = block.title ?: "",
                    fontSize = 15.sp,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                BodyText(
                    modifier = Modifier.fillMaxWidth(),
                    text = resultText ?: "",
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally).size(25.dp),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

@Composable
fun SeldetraRewardsCardUI(
    modifier: Modifier = Modifier,
    text: String?
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(5),
        color = MaterialTheme.colorScheme.background,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    ) {
        // Filling the whole surface lets the text center vertically within the height the row sets
        // through its intrinsic-height rule.
        Box(modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp).fillMaxSize()) {
            BodyText(
                modifier = Modifier.align(Alignment.Center),
                text = text ?: "Brightmart Credit Card information",
                fontSize = 16.sp,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center
            )
        }
    }
}
