/*
 * Renders the loyalty card screen in Jetpack Compose: a close icon, the card with its barcode and
 * status, and a wrapping grid of shortcut buttons. LoyaltyCardMainPage observes LiveData from two
 * view models and passes the unwrapped values, with fallbacks for nulls, into LoyaltyCardUI and
 * the two button composables. Every value is read through observeAsState, so any LiveData emission
 * recomposes the page and redraws the card or adds and removes buttons. User actions never change
 * state here; each tap only invokes one of the callbacks supplied by the caller, which owns
 * navigation and refresh.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.utils.UserStore

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in, and fillMaxRowHeight on the buttons comes from
 * the same API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LoyaltyCardMainPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyCardMainViewModel,
    loyaltyCardViewModel: LoyaltyCardSharedView,
    onClose: () -> Unit,
    onOpenLoyaltyCartDetail: () -> Unit,
    onOpenRewardsInformation: () -> Unit,
    onOpenLoyaltyBalanceHistory: () -> Unit,
    onOpenAvailableCoupons: () -> Unit,
    onOpenGreenRewards: () -> Unit,
    onOpenGreenRewardsRestore: () -> Unit,
    uiConfig: UIConfig,
    onLoyaltyRefresh: () -> Unit,
    onOpenSunbitMain: () -> Unit,
) {
    // Reads the screen width in dp from the current configuration, so the button widths below are
    // recomputed after a rotation or resize.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val user by loyaltyCardViewModel.userProfileLiveData.observeAsState()
    // A default of false means the green rewards button stays hidden until the view model has
    // published a value.
    val rewardsCanOpenActive by viewModel.rewardsCanOpenActive.observeAsState(false)
    val restoreGreenRewards by viewModel.restoreGreenRewards.observeAsState(false)
    val loyaltyCardStatus by loyaltyCardViewModel.loyaltyCardStatus.observeAsState()
    val rewardsBalanceText by loyaltyCardViewModel.rewardsBalanceText.observeAsState()
    // No default is given, so this is null until the first emission; the coupon button checks for
    // true and stays hidden while it is null.
    val canUseCoupons by viewModel.isCanUseCoupons.observeAsState()
    val barcodeTextValue by loyaltyCardViewModel.barcodeTextValue.observeAsState()
    val barcodeImage by loyaltyCardViewModel.barcodeImage.observeAsState()

    val widgetPadding = 10f
    // Each button is padded by widgetPadding on both sides, so its outer width is widgetWidth + 20
    // = half the screen. Two buttons fit per row: at 360dp, widgetWidth = 180 - 20 = 160 and the
    // outer width is 160 + 10 + 10 = 180.
    val widgetWidth = screenWidth / 2f - widgetPadding * 2

    val isRewardsTesterOpen = UserStore.getAccountCouponsIsEnabled()

    // The page background changes with the system dark theme, but the buttons and card below keep
    // their fixed colors.
    val backgroundColor = if (isSystemInDarkTheme()) Color(0xFF222222) else Color(0xFFEBEBEB)
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .verticalScroll(rememberScrollState())
    ) {
        // Sized to 35dp, then padded on the end, and the click handler is attached after the
        // padding, so the tap area is the padded-in region.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            modifier = Modifier
                .size(35.dp)
                .align(Alignment.End)
                .padding(end = 5.dp)
                .clickable { onClose() }
        )

        // A null status is drawn as IN_ACTIVATING, so before the first emission the card shows
        // "Activating..." with a spinner rather than a failed state. Null texts become empty
        // strings.
        LoyaltyCardUI(
            modifier = Modifier.padding(8.dp),
            onOpenDetail = onOpenLoyaltyCartDetail,
            appLogoSmall = uiConfig.appLogoSmall,
            appLogoLarge = uiConfig.appLogoLarge,
            balanceText = rewardsBalanceText ?: "",
            barcodeText = barcodeTextValue ?: "",
            bitmap = barcodeImage,
            status = loyaltyCardStatus ?: LoyaltyCardStatus.IN_ACTIVATING,
            enableSmallUI = false
        )

        // The retry control appears only after a failed activation; tapping it calls
        // onLoyaltyRefresh, and the page updates only when that refresh changes loyaltyCardStatus.
        if (loyaltyCardStatus == LoyaltyCardStatus.NOT_ACTIVATED) {
            Surface(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally).padding(5.dp),
                onClick = { onLoyaltyRefresh() },
            ) {
                Text(text = "Retry Activation")
            }
        }

        // FlowRow wraps the buttons onto new lines when a row is full. With the half-screen widths
        // from widgetWidth, this gives two columns.
        FlowRow(
            modifier = modifier.fillMaxWidth()
                .wrapContentHeight()
        ) {
            // fillMaxRowHeight stretches each button to the tallest one in its FlowRow line, so a
            // two-line label and a one-line label in the same row stay equal in height.
            LoyaltyCartButton(
                modifier = Modifier.padding(widgetPadding.dp)
                    .width(widgetWidth.dp)
                    .fillMaxRowHeight(),
                text = "Rewards Points \nInformation",
                icon = R.drawable.ic_loyalty_info,
                onOpenDetail = onOpenRewardsInformation,
                textColor = Color.Black,
                iconColor = Color.Black,
                backgroundColor = Color.White
            )

            LoyaltyCartButton(
                modifier = Modifier.padding(widgetPadding.dp)
                    .width(widgetWidth.dp)
                    .fillMaxRowHeight(),
                text = "Balance History",
                icon = R.drawable.ic_loyalty_history,
                onOpenDetail = onOpenLoyaltyBalanceHistory,
                textColor = Color.Black,
                iconColor = Color.Black,
                backgroundColor = Color.White
            )

            // The comparison with true also treats a null value as hidden.
            if (canUseCoupons == true) {
                LoyaltyCartButton(
                    modifier = Modifier.padding(widgetPadding.dp)
                        .width(widgetWidth.dp)
                        .fillMaxRowHeight(),
                    text = "Store Coupons",
                    icon = R.drawable.ic_loyalty_coupons,
                    onOpenDetail = onOpenAvailableCoupons,
                    textColor = Color.Black,
                    iconColor = Color.Black,
                    backgroundColor = Color.White
                )
            }


            // One button serves both the open and restore flows, so it is shown when either flag
            // is true.
            if (rewardsCanOpenActive == true || restoreGreenRewards == true) {
                // The lambda is remembered and keyed on both flags and both callbacks. It is
                // rebuilt when any of them changes, so a tap never runs a branch from stale flag
                // values.
                val onClick: () -> Unit = remember(
                    rewardsCanOpenActive, onOpenGreenRewards, restoreGreenRewards, onOpenGreenRewardsRestore
                ) {
                    {
                        // When both flags are true, opening green rewards takes priority over
                        // restore. For example, rewardsCanOpenActive = true and
                        // restoreGreenRewards = true calls only onOpenGreenRewards.
                        if (rewardsCanOpenActive == true) {
                            onOpenGreenRewards.invoke()
                        } else if (restoreGreenRewards == true) {
                            onOpenGreenRewardsRestore.invoke()
                        }
                    }
                }

                LoyaltyCartButton(
                    modifier = Modifier.padding(widgetPadding.dp)
                        .width(widgetWidth.dp)
                        .fillMaxRowHeight(),
                    text = "Seldetra Green Rewards",
                    icon = R.drawable.ic_seldetra_small,
                    onOpenDetail = onClick,
                    textColor = Color.White,
                    iconColor = Color.White,
                    backgroundColor = Color(0xFF058421)
                )
            }

            // A null user gives null == true, which is false, so the credit card button stays
            // hidden until a profile with the flag set arrives.
            val sunbitEnabled = user?.sunbitEnabled == true
            if (sunbitEnabled) {
                // A null user or sunbitInfo falls back to 0, so the title reads "Seldetra Credit
                // Card \n0 earned" rather than showing "null".
                val pointBalanceText = user?.sunbitInfo?.pointBalanceText ?: 0
                val title = "Seldetra Credit Card \n" + pointBalanceText + " earned"

                SeldetraCreditCartButton(
                    modifier = Modifier.padding(widgetPadding.dp)
                        .width(widgetWidth.dp)
                        .fillMaxRowHeight(),
                    text = title,
                    icon = R.drawable.ic_loyalty_info,
                    onOpenDetail = onOpenSunbitMain
                )
            }
        }
    }
}

/**
 * Draws the card itself, and the card is clickable as a whole. enableSmallUI selects a compact
 * layout: it hides the large logo, shrinks the barcode area from 90dp to 70dp and the image from
 * 70dp to 50dp, and uses smaller fonts. Status drives three things: the indicator dot color, the
 * barcode opacity and the overlay text or spinner.
 */
@Composable
fun LoyaltyCardUI(
    modifier: Modifier = Modifier,
    onOpenDetail: () -> Unit,
    appLogoSmall: Int,
    appLogoLarge: Int,
    balanceText: String,
    barcodeText: String,
    bitmap: Bitmap?,
    status: LoyaltyCardStatus,
    enableSmallUI: Boolean
) {

    val borderColor = Color(1f, 1f, 1f, 0.5f)
    // Only the barcode image uses this alpha. Every status except ACTIVATED draws the barcode at
    // half opacity, while the rest of the card stays opaque.
    var cardAlpha = 1.0f
    if (status != LoyaltyCardStatus.ACTIVATED) {
        cardAlpha = 0.5f
    }

    // CHECKING and IN_ACTIVATING share one dot color. The else branch gives any other status that
    // same color, so only NOT_ACTIVATED and ACTIVATED get distinct colors.
    val indicatorDotsColor = when (status) {
        LoyaltyCardStatus.CHECKING, LoyaltyCardStatus.IN_ACTIVATING -> {
            Color(0xFFFCC419)
        }

        LoyaltyCardStatus.NOT_ACTIVATED -> {
            Color(0xFFF03E3E)
        }

        LoyaltyCardStatus.ACTIVATED -> {
            Color(0xFF37B24D)
        }

        else -> {
            Color(0xFFFCC419)
        }
    }

    Card(
        onClick = onOpenDetail,
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Black),
        elevation = CardDefaults.elevatedCardElevation(5.dp),
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The Box stacks the small logo at the start, the title in the centre and the status
            // dot at the end, all on one header line.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(appLogoSmall),
                    contentDescription = "logo",
                    modifier = Modifier.align(Alignment.CenterStart)
                        .size(35.dp)
                        .padding(start = 10.dp, top = 5.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color.White)
                )

                Text(
                    text = "SELDETRA SHOES LOYALTY CARD",
                    modifier = Modifier.padding(top = 10.dp).align(Alignment.Center),
                    color = Color.White,
                    fontSize = 18.sp
                )

                // Status indicator dot
                Canvas(
                    modifier = Modifier.align(Alignment.CenterEnd)
                        .padding(top = 5.dp, end = 8.dp)
                        .size(15.dp)
                ) {
                    drawCircle(indicatorDotsColor)
                }
            }

            if (!enableSmallUI) {
                Image(
                    painter = painterResource(appLogoLarge),
                    contentDescription = "logo",
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                        .height(50.dp)
                        .padding(top = 10.dp, bottom = 5.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }

            // The Box has a fixed height, so its size is the same whether or not a bitmap is
            // present. The status overlay Row is declared after the image, so it is drawn on top
            // of the barcode.
            Box(
                modifier = Modifier.fillMaxWidth().height(if (enableSmallUI) 70.dp else 90.dp)
            ) {
                // With no bitmap, only the status overlay appears in this area. For the ACTIVATED
                // status that means the area is empty.
                if (bitmap != null) {
                    if (enableSmallUI) {
                        // A Bitmap is passed straight to Coil as the data. Size.ORIGINAL avoids
                        // resampling it to the view size, and ContentScale.FillBounds then
                        // stretches it to the padded box, so the bars scale without cropping.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(bitmap)
                                .crossfade(false)
                                .size(Size.ORIGINAL)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center)
                                .fillMaxWidth()
                                .background(Color.White)
                                .height(50.dp)
                                .padding(horizontal = 15.dp)
                                .padding(top = 0.dp, bottom = 0.dp),
                            placeholder = ColorPainter(Color.Transparent),
                            contentScale = ContentScale.FillBounds,
                            alpha = cardAlpha
                        )
                    } else {
                        // This is the full-size variant. It is taller (70dp), has 10dp vertical
                        // padding, and uses a white placeholder so the area is not blank while
                        // Coil delivers the bitmap. The compact variant uses a transparent
                        // placeholder instead.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(bitmap)
                                .crossfade(false)
                                .size(Size.ORIGINAL)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center)
                                .fillMaxWidth()
                                .background(Color.White)
                                .height(70.dp)
                                .padding(horizontal = 15.dp)
                                .padding(top = 10.dp, bottom = 10.dp),
                            placeholder = ColorPainter(Color.White),
                            contentScale = ContentScale.FillBounds,
                            alpha = cardAlpha
                        )
                    }
                }

                Row(modifier = Modifier.wrapContentSize().align(Alignment.Center)) {
                    // IN_ACTIVATING matches both this check and the spinner check below, so it
                    // shows "Activating..." next to a spinner. CHECKING shows only the spinner,
                    // and NOT_ACTIVATED shows only red failure text.
                    if (status == LoyaltyCardStatus.IN_ACTIVATING || status == LoyaltyCardStatus.NOT_ACTIVATED) {
                        // The else branch is unreachable given the surrounding condition, but it
                        // is needed because the when is used as an expression and must be
                        // exhaustive.
                        val text = when (status) {
                            LoyaltyCardStatus.IN_ACTIVATING -> "Activating..."
                            LoyaltyCardStatus.NOT_ACTIVATED -> "Activation failed"
                            else -> ""
                        }
                        Text(
                            text = text,
                            modifier = Modifier.wrapContentSize()
                                .padding(horizontal = 15.dp, vertical = 5.dp),
                            color = if (status == LoyaltyCardStatus.NOT_ACTIVATED) Color(0xFFF03E3E) else Color.Black,
                            fontSize = 17.sp,
                            textAlign = TextAlign.Center
                        )
                    }

                    if (status == LoyaltyCardStatus.CHECKING || status == LoyaltyCardStatus.IN_ACTIVATING) {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(start = 5.dp).size(25.dp),
                            color = Color.Black
                        )
                    }
                }
            }

            // The barcode text and balance text are shown even when they are empty strings, so the
            // vertical padding below the barcode area keeps the same size.
            Text(
                text = barcodeText,
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(top = if (enableSmallUI) 0.dp else 5.dp),
                color = Color.White,
                fontSize = if (enableSmallUI) 18.sp else 24.sp,
                textAlign = TextAlign.Center
            )

            Text(
                text = balanceText,
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(top = 0.dp, bottom = if (enableSmallUI) 5.dp else 10.dp),
                color = Color.White,
                fontSize = if (enableSmallUI) 14.sp else 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A clickable tile with a tinted icon above a label, colored by its caller. The caller passes the
 * width and row height through modifier, and the inner Column fills that width. The text has a
 * 40dp minimum height and at most two lines, so one-line and two-line labels take the same space.
 * Longer text is cut off with an ellipsis.
 */
@Composable
fun LoyaltyCartButton(
    modifier: Modifier = Modifier,
    text: String = "",
    icon: Int,
    onOpenDetail: () -> Unit,
    textColor: Color,
    iconColor: Color,
    backgroundColor: Color
) {
    // The click handler is chained after the caller's modifier, so the whole padded, sized tile
    // responds to taps.
    Surface(
        modifier = modifier.clickable { onOpenDetail() },
        shape = RoundedCornerShape(10.dp),
        color = backgroundColor,
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        Column(
            modifier = Modifier.background(backgroundColor)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 5.dp, vertical = 5.dp)
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = "icon",
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .size(40.dp)
                    .padding(0.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(iconColor)
            )
            // Two lines at 16sp line height fit inside the 40dp minimum height, so adding a second
            // line does not grow the tile.
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
                    .defaultMinSize(minHeight = 40.dp),
                color = textColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                lineHeight = 16.sp
            )
        }
    }
}

/**
 * A credit card tile drawn over a fixed drawable background, with a white icon and white text. The
 * text follows the same two-line, 40dp-minimum rules as LoyaltyCartButton, so it lines up with the
 * other tiles in the same FlowRow line.
 */
@Composable
fun SeldetraCreditCartButton(
    modifier: Modifier = Modifier,
    text: String = "",
    icon: Int,
    onOpenDetail: () -> Unit,
) {
    // paint is applied to the modifier before the Surface draws, and the Surface color is
    // Transparent so the drawable stays visible. FillBounds stretches the drawable to whatever
    // size fillMaxRowHeight gives the tile. The Surface clips its content to the rounded shape,
    // but the painted background is part of the modifier.
    Surface(
        modifier = modifier
            .paint(painterResource(R.drawable.s_card_), contentScale = ContentScale.FillBounds)
            .clickable { onOpenDetail() },
        shape = RoundedCornerShape(10.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 5.dp, vertical = 5.dp)
        ) {
            // The Column is centred in the Box, so the icon and text stay in the middle of the
            // tile when fillMaxRowHeight makes it taller than its content.
            Column(modifier = Modifier.align(Alignment.Center)) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = "icon",
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                        .size(40.dp)
                        .padding(0.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color.White)
                )
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                        .padding(top = 10.dp)
                        .defaultMinSize(minHeight = 40.dp),
                    color = Color.White,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    lineHeight = 16.sp
                )
            }
        }
    }
}
