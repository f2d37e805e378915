/*
 * Renders a rewards information screen from LiveData exposed by RewardsInformationViewModel: a
 * header with a close icon and title, then a spinner or a wrapping, scrollable flow of cards.
 * RewardsInformationPage takes the title, optional additional text and ordered blocks from
 * rewardsPointsInfo. It draws the additional text as one full-width card through
 * RewardsWidgetBlockFullWidthUI. Each block is dispatched by its type string, either to
 * RewardsWidgetBlockShortUI or to a button that passes the block URL to onOpenDeeplink. Card
 * widths are derived from the screen width in dp, so several short widgets can share one row.
 */
package com.seldetra.core.android.profile.rewardsInfo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.common.network.model.main.RCRewardPointsBlock
import com.seldetra.core.android.profile.model.MagentoUser
import app.checkout.compose.AppButton
import app.checkout.compose.AppTheme
import androidx.compose.material3.Text
import app.checkout.compose.TextWithSpanStyle
import app.checkout.compose.HtmlText

/**
 * Draws one full-width card with fixed sample strings and a 300 dp content width, inside AppTheme
 * with its flag set to false.
 */
@Composable
fun RewardsInformationPreview() {
    AppTheme(false) {
        RewardsWidgetBlockFullWidthUI(title = "Rewards", text = "Rewards information", contentWidth = 300.dp)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RewardsInformationPage(
    modifier: Modifier = Modifier,
    viewModel: RewardsInformationViewModel,
    onClose : () -> Unit,
    onOpenDeeplink : (String) -> Unit
) {
    val isLoading by viewModel.isLoading.observeAsState()
    val isConfigLoading by viewModel.isConfigLoading.observeAsState()
    // observeAsState without an initial value yields null until the LiveData emits, so a null
    // rewardsInfo leaves the title empty and the block list empty.
    val rewardsInfo by viewModel.rewardsPointsInfo.observeAsState()
    val userProfile by viewModel.userProfileLiveData.observeAsState()

    // Screen width in dp is the base for every card width computed below.
    val screenWidth = LocalConfiguration.current.screenWidthDp

    // Only the header title follows the system dark theme; the cards below draw fixed dark text on
    // a white background.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = modifier
            .fillMaxSize(),
    ) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // Padding comes after size, so the 5 dp end gap sits inside the 35 dp box; clickable
            // comes after padding, so the tap area excludes that gap.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .size(35.dp)
                    .align(Alignment.TopEnd)
                    .padding(end = 5.dp)
                    .clickable { onClose() }
            )

            TextWithSpanStyle(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 5.dp, top = 5.dp, bottom = 5.dp),
                rewardsInfo?.title ?: "",
                20.sp,
                textColor,
                TextAlign.Center
            )
        }

        // The spinner depends only on the user profile; once the profile arrives, content shows
        // even if rewardsInfo is still null. Its top offset is a third of the screen height, e.g.
        // 900 dp gives 300 dp.
        if (userProfile == null) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = (LocalConfiguration.current.screenHeightDp.toFloat() / 3).dp)
                    .align(Alignment.CenterHorizontally)
                    .size(25.dp)
            )
        } else {
            // FlowRow wraps cards onto new lines when a row is full, and verticalScroll lets the
            // whole flow grow past the screen height. The 5 dp horizontal padding leaves screen
            // width minus 10 dp for each row.
            FlowRow(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 5.dp)
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState(), enabled = true)
                    .wrapContentHeight()
            ) {
                // The full-width card is drawn only when additionalText is non-null and not blank;
                // it always comes before any block.
                rewardsInfo?.additionalText?.let { additionalText ->
                    if (!additionalText.isBlank()) {
                        // For example, a 400 dp screen gives 395 dp, so this card takes a row of
                        // its own. The 5 dp padding is applied inside that width.
                        val fullWidthContentWidth = screenWidth.dp - 5.dp
                        RewardsWidgetBlockFullWidthUI(
                            modifier = Modifier
                                .width(fullWidthContentWidth)
                                .padding(5.dp),
                            title = null,
                            text = additionalText,
                            contentWidth = fullWidthContentWidth
                        )
                    }
                }

                // Blocks render in list order; a null block list renders nothing.
                for (block in rewardsInfo?.blocks ?: emptyList()) {
                    // Type strings must match exactly, and unknown types are skipped. A button
                    // whose url is null does nothing when clicked.
                    when (block.type) {
                        "widget" -> {
                            // block.width is a fraction of the screen and defaults to 0.5. On a
                            // 400 dp screen, 0.5 gives 200 − 5 = 195 dp, so two such cards fill
                            // the 390 dp row exactly.
                            val contentWidth = ((block.width ?: 0.5) * screenWidth).dp - 5.dp
                            RewardsWidgetBlockShortUI(
                                modifier = Modifier
                                    .width(contentWidth)
                                    .padding(5.dp),
                                block = block,
                                user = userProfile,
                                contentWidth = contentWidth
                            )
                        }
                        "button" -> AppButton(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            block.title ?: "",
                            { block.url?.let { onOpenDeeplink(it) } },
                            true
                        )
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * The title and text are each drawn only when non-null; the title is limited to one line, and the
 * text is rendered as HTML.
 */
@Composable
fun RewardsWidgetBlockFullWidthUI(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    contentWidth: Dp
) {
    // The border and white container are fixed colors and do not change with the system theme.
    Card(
        modifier = modifier.wrapContentSize(),
        border = BorderStroke(1.dp, Color(0xFFE0E0E0)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFFFFF))
    ) {
        // The inner column is forced to contentWidth, so callers must pass the same width they
        // give the card's modifier for the card to fit.
        Column(
            modifier = Modifier
                .background(Color(0xFFFFFFFF), RectangleShape)
                .width(contentWidth)
                .wrapContentHeight()
                .padding(horizontal = 10.dp, vertical = 10.dp)
        ) {
            if (title != null) {
                TextWithSpanStyle(
                    Modifier.padding(horizontal = 8.dp),
                    title,
                    24.sp,
                    Color(0xFF252729),
                    maxLines = 1
                )
            }

            if (text != null) {
                HtmlText(
                    Modifier,
                    text,
                    15.sp, Color(0xFF252729),
                    TextAlign.Left,
                    onLinkClick = { link: String -> }
                )
            }
        }
    }
}

/**
 * Builds a compact card with an icon and title row above text that has the user's figures filled
 * into placeholders.
 */
@Composable
fun RewardsWidgetBlockShortUI(
    modifier: Modifier = Modifier,
    block: RCRewardPointsBlock,
    user : MagentoUser?,
    contentWidth: Dp
) {
    // A null user makes both values empty strings, so the placeholders disappear. For example,
    // "You have {points_balance} points" with a balance text of "120" becomes "You have 120
    // points".
    val pointsValue = user?.rewardPointBalanceText ?: ""
    val pointsAmount = user?.rewardCurrencyAmountText ?: ""

    // Fills the block text placeholders with the user's points balance and currency amount
    val widgetText = block.text?.replace("{points_balance}", pointsValue)?.replace("{currency_amount}", pointsAmount)

    Card(
        modifier = modifier.wrapContentHeight(),
        border = BorderStroke(1.dp, Color(0xFFE0E0E0)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFFFFF))
    ) {
        // The 80 dp minimum height keeps short cards in the same row from collapsing to the height
        // of their text.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 80.dp)
                .background(Color(0xFFFFFFFF), RectangleShape)
                .width(contentWidth)
                .wrapContentHeight()
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ) {
            Row(modifier = Modifier.align(Alignment.Start)) {
                // The icon is requested at its original size and scaled with Fit into a 30 dp
                // square. A white placeholder shows while it loads; a null icon falls back to that
                // placeholder.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(block.icon)
                        .crossfade(false)
                        .size(Size.ORIGINAL)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .padding(0.dp),
                    placeholder = ColorPainter(Color.White),
                    contentScale = ContentScale.Fit
                )
                // The block title is clipped to one line beside the icon, and a null title shows
                // as empty.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 5.dp),
                    text = block.title ?: "",
                    fontSize = 15.sp,
                    color = Color(0xFF252729),
                    maxLines = 1
                )
            }
            Row(modifier = Modifier.align(Alignment.Start)) {
                // A null block text leaves widgetText null, which is shown as an empty string.
                // Line height equals the font size to keep the text compact.
                TextWithSpanStyle(
                    Modifier,
                    widgetText ?: "",
                    16.sp,
                    Color(0xFF252729),
                    lineHeight = 16.sp
                )
            }
        }
    }
}
