/*
 * Builds a balance history screen in Compose. LoyaltyBalanceHistoryPage reads a loading flag and a
 * list of history items from the view model's LiveData. While loading it shows a spinner.
 * Otherwise it groups the items by start date text into sections with sticky headers inside a
 * LazyColumn, and draws each row with BalanceHistoryItemUI. Tapping a row passes that item to
 * onOpenBalanceHistoryItem, and the close icon calls onClose.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.config.UIConfig

/**
 * Draws one history row: an icon at the start, the reason with optional pending and expiry lines
 * in the middle, and the points at the end. A null item still renders, with empty texts.
 */
@Composable
fun BalanceHistoryItemUI(
    modifier: Modifier,
    item: RewardsHistoryItem?,
    uiConfig: UIConfig,
    color: Color? = null,
    hideExpire: Boolean = false
) {
    // An explicit color always wins. Otherwise a minus anywhere in pointsText picks the first
    // tint, so "-50" gets 0xFFEFE2E1, while "120", a null pointsText or a null item gets
    // 0xFFDBE7D6.
    val containerColor = color ?: if (item?.pointsText?.contains("-") == true) {
        Color(0xFFEFE2E1)
    } else {
        Color(0xFFDBE7D6)
    }

    // Only pending items get the pending drawable. Every other item, including a null one, shows
    // the configured small app logo.
    val icon =
        if (item?.isPending == true) {
            R.drawable.icon_pending
        } else {
            uiConfig.appLogoSmall
        }

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = containerColor)
    {
        Box {
            // Exact string match on the internal app name: this branch clips the icon to a circle
            // and tints it white, while the other branch keeps the black square background and
            // leaves the icon untinted.
            if (uiConfig.appInternalName == "Seldetra") {
                // Logo is tinted white inside a black circle
                Image(
                    painterResource(icon),
                    contentDescription = "icon",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(8.dp)
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(Color.Black)
                        .padding(8.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color.White)
                )
            } else {
                Image(
                    painterResource(icon),
                    contentDescription = "icon",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(8.dp)
                        .size(40.dp)
                        .background(Color.Black)
                        .padding(8.dp),
                    contentScale = ContentScale.Fit
                )
            }
            // The side paddings reserve room for the overlaid siblings in the Box. The icon takes
            // 8 + 40 = 48dp at the start, so 60dp leaves a gap. The points text takes 8 + 100 =
            // 108dp at the end.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(start = 60.dp, end = 108.dp)){
                Text(text = item?.reason ?: "", fontSize = 17.sp, color = Color.Black)
                if (item?.isPending == true) {
                    Text(
                        text = "Pending until: " + (item?.pendingDateText ?: ""),
                        fontSize = 15.sp,
                        color = Color(0xFF939393)
                    )
                }
                // Expiry is shown only when not hidden, when the text is not blank and when it
                // contains no minus. A null item gives isNullOrBlank true, so nothing is shown.
                if (!hideExpire && !item?.expiresDateText.isNullOrBlank() && item?.expiresDateText?.contains("-") == false) {
                    val expires =
                       "Expire: " + (item?.expiresDateText ?: "")

                    Text(text = expires, fontSize = 15.sp, color = Color(0xFF939393))
                }
            }
            // The width is fixed at 100dp and the text is end-aligned, so long point values wrap
            // inside that column. A null item still shows "\nPoints".
            Text(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .width(100.dp)
                    .align(Alignment.CenterEnd),
                text = (item?.pointsText ?: "") + "\nPoints",
                fontSize = 15.sp,
                color = Color.Black,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * The opt-in is needed for stickyHeader in the list below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoyaltyBalanceHistoryPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyBalanceHistoryViewModel,
    onClose: () -> Unit,
    uiConfig: UIConfig,
    onOpenBalanceHistoryItem: (RewardsHistoryItem) -> Unit
) {
    // observeAsState yields null before the first emission. Comparing with true treats that null
    // as not loading.
    val isLoading by viewModel.isLoading.observeAsState()

    // Background and text colors follow the system dark theme on each recomposition.
    val backgroundColor = if (isSystemInDarkTheme()) {
        Color(0xFF222222)
    } else {
        Color.White
    }
    val rewardsHistory by viewModel.rewardsHistoryLiveData.observeAsState()
    val textColor = if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }

    // Used only to place the spinner about a third of the way down the screen.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    Column(modifier = modifier
        .fillMaxSize()
        .background(backgroundColor)
    ) {
        Box(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
        ) {
            // Modifier order matters here: the size is applied before the padding and the
            // clickable after it, so the tappable area is the 35dp box minus the 5dp end inset.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .size(35.dp)
                    .align(Alignment.TopEnd)
                    .padding(end = 5.dp)
                    .clickable { onClose() }
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 5.dp, top = 5.dp, bottom = 5.dp),
                text = "Balance History",
                fontSize = 26.sp,
                color = textColor,
                textAlign = TextAlign.Center
            )
        }
        if (isLoading == true) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = screenHeight.dp / 3)
                    .align(Alignment.CenterHorizontally)
                    .size(25.dp)
            )
        } else {
            // groupBy keeps keys in the order they first appear and keeps item order within each
            // group. Items with a null start date share one group whose header shows an empty
            // string.
            val groupedItems = rewardsHistory?.groupBy { it.startDateText
            }

            // The message is drawn in addition to the LazyColumn below, which then simply has no
            // items.
            if (groupedItems.isNullOrEmpty()) {
                Text(
                    modifier = Modifier.fillMaxSize(),
                    text = "No Balance History Found",
                    color = textColor
                )
            }

            LazyColumn(modifier = Modifier) {
                // For each date group, one sticky header is emitted first and then one lazy item
                // per entry, so the header pins while its entries scroll.
                groupedItems?.forEach { (startDate, items) ->
                    stickyHeader {
                        Text(
                            text = startDate ?: "",
                            fontSize = 16.sp,
                            color = textColor,
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.background)
                                .padding(horizontal = 10.dp)
                                .padding(top = 10.dp, bottom = 10.dp)
                                .wrapContentHeight()
                                .fillMaxWidth()
                        )
                    }

                    items.forEach { balanceHistoryItem ->
                        item {
                            // The clickable comes before the padding, so the whole padded area,
                            // including the 10dp and 15dp margins, reacts to taps. uiConfig is
                            // passed positionally as the third parameter.
                            BalanceHistoryItemUI(
                                modifier = Modifier
                                    .clickable {
                                        onOpenBalanceHistoryItem(balanceHistoryItem)
                                    }
                                    .padding(horizontal = 10.dp, vertical = 15.dp), item = balanceHistoryItem, uiConfig)
                        }
                    }
                }
            }
        }
    }
}
