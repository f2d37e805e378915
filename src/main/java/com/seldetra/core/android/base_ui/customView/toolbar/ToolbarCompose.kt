/*
 * Renders a 56 dp Compose toolbar with optional back and menu icons, a logo, an options icon and
 * bottom dividers. When the hosting BaseActivity reports sales tokens or active online products,
 * the logo can be replaced by a clickable logo-plus-countdown column. A LaunchedEffect reads the
 * activity's banner state into local Compose state. A DisposableEffect keyed on the derived flag
 * starts or stops an Android CountDownTimer. The timer's ticks format remaining time through
 * getSalesTokenTimeText and write it back into that state, while the current timer lives in a
 * MutableState so every stop path can cancel it.
 */
package com.seldetra.core.android.base_ui.customView.toolbar

import android.os.CountDownTimer
import android.view.MenuItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.utils.UserStore
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Draws the toolbar and owns all sales token banner state; baseActivity may be null, in which case
 * no banner data is read and logo clicks do nothing.
 */
@Composable
fun ToolbarCompose(
    modifier: Modifier = Modifier,
    baseActivity: BaseActivity?,
    showBackButton: Boolean = false,
    onBackClick: () -> Unit = {},
    showMenuButton: Boolean = false,
    onMenuClick: () -> Unit = {},
    uiConfig: UIConfig,
    onLogoClick: () -> Unit = {},
    menuRes: Int? = null,
    onMenuItemClick: (MenuItem) -> Unit = {},
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
    contentColor: Color = Color.Cyan,
    showDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    showSalesTokenLayout: Boolean = false,
) {
    // Countdown text shown under the logo; it stays null until the first timer tick.
    var salesTokenBannerTimerText by remember {
        mutableStateOf<String?>(
            null
        )
    }
    // While true the plain logo is shown; the first timer tick sets it false, which swaps in the
    // logo-plus-countdown column.
    var isLogoVisible by remember {
        mutableStateOf(
            true
        )
    }
    // True only when the activity's banner state equals SHOW_SMALL_BANNER; it also decides whether
    // a click on the countdown column opens the large banner or the home page.
    var needToShowSalesTokenTimer by remember {
        mutableStateOf(
            false
        )
    }
    // Expiration string of the first sales token, parsed later with the pattern
    // yyyy-MM-dd'T'HH:mm:ssZ.
    var expeditedSalesTokenBannerTime by remember {
        mutableStateOf<String?>(
            null
        )
    }
    var salesTokenShortText by remember {
        mutableStateOf<String?>(
            null
        )
    }
    // When false, the banner text is only the short message, without a time value.
    var needToShowTimerValueText by remember {
        mutableStateOf(
            true
        )
    }

    // Recomputed only when either key changes, so the timer effect below restarts only on real
    // changes; it needs both the small-banner flag and a known end time.
    val shouldShowSalesTokenComponent by remember(needToShowSalesTokenTimer, expeditedSalesTokenBannerTime) {
        mutableStateOf(needToShowSalesTokenTimer && expeditedSalesTokenBannerTime != null)
    }
    // Keeps the running timer across recompositions so that the click, finish, hide and dispose
    // paths can all cancel the same instance.
    val countDownTimer = remember { mutableStateOf<CountDownTimer?>(null) }

    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    val bgColor = if (isSystemInDarkTheme()) Color(0xFF333333) else Color.White

    // Runs once per baseActivity instance and copies its banner data into local state; a null
    // activity leaves all defaults in place.
    LaunchedEffect(key1 = baseActivity) {
        if (baseActivity != null) {
            val expeditedSalesTokenBannerState = baseActivity.salesTokenBannerState
            val currentSalesTokens = baseActivity.rafflePushSalesTokens
            val activeOnlineProductList = baseActivity.activeOnlineProductList
            // Sales tokens take priority over active online products; only the first token's
            // expiration and short message are used.
            if (expeditedSalesTokenBannerState != null && currentSalesTokens?.isNotEmpty() == true) {
                needToShowSalesTokenTimer = expeditedSalesTokenBannerState == SalesTokenBannerState.SHOW_SMALL_BANNER
                expeditedSalesTokenBannerTime = currentSalesTokens[0].expirationDate
                salesTokenShortText = currentSalesTokens[0].salesTokenPushMessageShort
            } else if (expeditedSalesTokenBannerState != null && activeOnlineProductList?.isNotEmpty() == true) {
                needToShowTimerValueText = false
                salesTokenShortText = UserStore.getBubbleShortMessage()
                needToShowSalesTokenTimer = expeditedSalesTokenBannerState == SalesTokenBannerState.SHOW_SMALL_BANNER
            }
        }
    }

    // The Row fills this box with bgColor, so contentColor shows only where the Row does not
    // paint.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(contentColor)
    ) {
        // Row: back button, menu button, logo or sales token timer, options button
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(bgColor)
                .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (showBackButton) {
                Icon(
                    painter = painterResource(id = uiConfig.backButtonIcon),
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onBackClick() },
                    tint = textColor
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            if (showMenuButton) {
                Icon(
                    painter = painterResource(id = uiConfig.menuButtonIcon),
                    contentDescription = "Menu",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onMenuClick() },
                    tint = textColor
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            // Stays true until the timer's first tick, so the countdown column never appears if
            // the token has already expired.
            if (isLogoVisible) {
                // Logo
                Image(
                    painter = painterResource(id = uiConfig.appLogoLarge),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .height(30.dp)
                        .clickable { baseActivity?.openHomePage() },
                    colorFilter = if (!showSalesTokenLayout) ColorFilter.tint(textColor) else null,
                )
            } else {
                // Logo with the sales token countdown text underneath, shown once the timer ticks
                Column(
                    modifier = Modifier.clickable {
                        // With the small banner active, the click asks the activity to show the
                        // large banner; otherwise it opens the home page.
                        if (needToShowSalesTokenTimer && baseActivity != null) {
                            baseActivity.handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER, true)
                        } else baseActivity?.openHomePage()
                        // Resets to the plain logo and cancels the timer, so the countdown does
                        // not return until the effect key changes again.
                        isLogoVisible = true
                        needToShowSalesTokenTimer = false
                        stopSalesTokenTimer(countDownTimer)
                    }
                ) {
                    Image(
                        painter = painterResource(id = uiConfig.appLogoLarge),
                        contentDescription = "Logo",
                        modifier = Modifier.height(25.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(textColor),
                    )
                    Text(
                        text = salesTokenBannerTimerText ?: "",
                        modifier = Modifier.height(25.dp),
                        color = Color.Gray,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
            // Takes up all free width, which pushes the options icon to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Options button (if a menu icon is set)
            if (menuRes != null) {
                IconButton(onClick = { }) {
                    Icon(
                        painter = painterResource(id = menuRes),
                        contentDescription = "Options",
                        tint = textColor,
                    )
                }
            }
        }
        // Drawn after the Row, so it overlays the Row's bottom edge.
        if (showDivider) {
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = backgroundColor
            )
        }
        // Bottom divider (optional)
        if (showBottomDivider) {
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = backgroundColor
            )
        }
    }

    // When the key changes, Compose disposes the previous effect before running the new one, so
    // onDispose cancels any old timer before a new one is created.
    DisposableEffect(shouldShowSalesTokenComponent) {
        if (shouldShowSalesTokenComponent) {
            val endTime = expeditedSalesTokenBannerTime
            if (endTime != null) {
                // Each tick updates the text and hides the plain logo. On finish, the logo and
                // flags are restored and the activity is told to remove the token.
                showSalesTokenBanner(
                    endTime = endTime,
                    salesTokenShortText = salesTokenShortText,
                    needToShowTimerValueText = needToShowTimerValueText,
                    countDownTimer = countDownTimer,
                    onTick = { timeText ->
                        salesTokenBannerTimerText = timeText
                        isLogoVisible = false
                    },
                    onFinish = {
                        stopSalesTokenTimer(countDownTimer)
                        isLogoVisible = true
                        needToShowSalesTokenTimer = false
                        salesTokenBannerTimerText = null
                        baseActivity?.removeSalesToken(false)
                    }
                )
            }
        } else {
            // When the component should not show, for example after a click clears the flag, any
            // running timer is cancelled here.
            stopSalesTokenTimer(countDownTimer)
        }
        onDispose {
            stopSalesTokenTimer(countDownTimer)
        }
    }
}

/**
 * Builds the banner text from the remaining milliseconds, optionally prefixed by the short
 * message.
 */
private fun getSalesTokenTimeText(
    millis: Long,
    salesTokenShortText: String?,
    needToShowTimerValueText: Boolean
): String {
    val minutesMax = 60L
    val millisecondMax = 1000L
    val millisecondsInMinute = minutesMax * millisecondMax
    val millisecondsInHour = minutesMax * millisecondsInMinute
    val millisecondsInDay = 24 * millisecondsInHour

    // Example: 93,784,000 ms gives 1 day, 2 hours, 3 minutes and 4 seconds, because each unit
    // takes the remainder left after the larger unit.
    val days = millis / millisecondsInDay
    val hours = (millis % millisecondsInDay) / millisecondsInHour
    val minutes = (millis % millisecondsInHour) / millisecondsInMinute
    val seconds = (millis % millisecondsInMinute) / millisecondMax

    return if (needToShowTimerValueText) {
        // Only the largest unit range is shown. For the example above the result is "1 day";
        // 7,384,000 ms gives "02h:03m"; 184,000 ms gives "03m:04s".
        val timeString = if (days > 0) {
            if (days == 1L) "1 day" else "$days days"
        } else if (hours > 0) {
            // Locale.ENGLISH keeps the digits and separators the same on every device locale.
            String.format(Locale.ENGLISH, "%02dh:%02dm", hours, minutes)
        } else {
            String.format(Locale.ENGLISH, "%02dm:%02ds", minutes, seconds)
        }
        if (salesTokenShortText != null) "$salesTokenShortText $timeString" else timeString
    } else {
        // With the time value disabled, a null short message yields an empty string.
        salesTokenShortText ?: ""
    }
}

/**
 * Starts a one-second countdown to endTime and stores it in countDownTimer; if the end time is
 * already past, it does nothing, so neither callback runs.
 */
private fun showSalesTokenBanner(
    endTime: String,
    salesTokenShortText: String?,
    needToShowTimerValueText: Boolean,
    countDownTimer: MutableState<CountDownTimer?>,
    onTick: (String) -> Unit,
    onFinish: () -> Unit,
) {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    // The end time is read as a local date-time in the pattern's layout. A string that does not
    // match makes parse throw a DateTimeParseException.
    val giveawayTime = LocalDateTime.parse(endTime, formatter)
    // The current time is taken as wall-clock time in the America/Los_Angeles zone and compared
    // with the parsed end time.
    val now = LocalDateTime.now(ZoneId.of("America/Los_Angeles"))
    val remainingMillis = ChronoUnit.MILLIS.between(now, giveawayTime)

    // A zero or negative remaining time starts no timer, so the plain logo stays visible.
    if (remainingMillis > 0) {
        val timer = object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millis: Long) {
                onTick.invoke(getSalesTokenTimeText(millis, salesTokenShortText, needToShowTimerValueText))
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }
        // Stored before start so that a stop call during the countdown can find and cancel this
        // instance.
        countDownTimer.value = timer
        timer.start()
    }
}

private fun stopSalesTokenTimer(
    countDownTimer: MutableState<CountDownTimer?>,
) {
    // With no stored timer, the cancel is skipped and the state is just set to null, so repeated
    // calls are harmless.
    countDownTimer.value?.cancel()
    countDownTimer.value = null
}
