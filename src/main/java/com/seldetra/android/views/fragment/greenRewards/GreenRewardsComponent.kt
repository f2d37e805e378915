/*
 * Provides Jetpack Compose building blocks for a step-rewards screen: step statistics, award
 * badges, a step-history chart, a challenge-progress chart, a progress card and a consent row.
 * Every composable receives its data as parameters and reports user actions through callback
 * lambdas; only the step-history chart keeps its own state, a selected period and an anchor date
 * that together decide which items are charted. The progress card is assembled from the smaller
 * pieces in this file, so changes to them also show up inside it. Both charts plot entries indexed
 * by list position and map those indices back to items to label the bottom axis.
 */
package com.seldetra.android.views.fragment.greenRewards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.compose.component.shapeComponent
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.decoration.ThresholdLine
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.textComponent
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.entryOf
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepItem
import com.seldetra.core.android.common.network.model.main.RCGreenRewards
import com.seldetra.core.android.common.network.model.main.RCStepRewardsPermissionsRequest
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import components.StepChartPeriodSelector
import app.checkout.compose.primaryFontFamily
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat
import app.checkout.compose.AppTheme
import java.util.Locale

/**
 * Renders the progress card with zero steps and no challenge, so every fallback applies: a goal of
 * 1,000, a progress of 0% that selects the first motivation message, and no days-left column
 * because daysLeft is null.
 */
@Composable
fun GreenRewardsComponentPreview() {
    AppTheme {
        GreenRewardsProgressCard(
            currentStep = 0,
            avgSteps = 0,
            daysLeft = null,
            activeFixedStepsChallenge = null
        )
    }
}

/**
 * Shows a drawable icon beside a source name in one row, with the icon drawn in a 50dp square that
 * loses 5dp of padding on each side.
 */
@Composable
fun GreenRewardsSource(
    modifier: Modifier = Modifier,
    sourceName: String,
    @DrawableRes resource: Int
) {
    // The text colour follows the system dark-theme setting, not the app theme, so the name stays
    // readable on either system background.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Row(
        modifier = modifier.wrapContentHeight()
    ) {
        Image(
            painter = painterResource(id = resource),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(50.dp)
                .width(50.dp)
                .padding(5.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.CenterVertically)
                .padding(start = 10.dp),
            text = sourceName,
            fontSize = 15.sp,
            color = textColor,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Shows a title over a large number followed by a unit label; it is used both as a plain statistic
 * and, when isIncreased is true, with a trend arrow.
 */
@Composable
fun GreenRewardsStatsUI(
    modifier: Modifier = Modifier,
    title: String?,
    label: String?,
    stats: Int?,
    isIncreased: Boolean? = false,
    isDecreased: Boolean? = true,
    isGreen: Boolean = false
) {
    // With isGreen the title, number and label take the theme's primary colour; otherwise they are
    // black regardless of dark mode.
    val textColor = if (isGreen) MaterialTheme.colorScheme.primary else Color.Black
    Column(
        modifier = modifier
    ) {
        Row {
            Text(
                text = title ?: "",
                fontSize = 18.sp,
                color = textColor
            )
            // The arrow appears only when isIncreased is exactly true, so null hides it;
            // isDecreased then picks the direction and colour: true gives a green up arrow, false
            // or null gives a red down arrow.
            if (isIncreased == true)
                Icon(
                    imageVector = if (isDecreased == true) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = "trend",
                    modifier = Modifier.size(20.dp, 20.dp),
                    tint = if (isDecreased == true) Color(0xFF007D1C) else Color.Red
                )
        }
        Row(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(top = 0.dp)
        ) {
            // The number and the unit label are both bottom-aligned in the row, so their baselines
            // line up despite the 24sp versus 15sp sizes; a null stat is shown as "0".
            Text(
                modifier = Modifier
                    .wrapContentHeight(Alignment.Bottom)
                    .align(Alignment.Bottom),
                text = stats?.toString() ?: "0",
                fontSize = 24.sp,
                color = textColor
            )
            Text(
                modifier = Modifier
                    .wrapContentHeight(Alignment.Bottom)
                    .padding(start = 2.dp, bottom = 2.dp)
                    .align(Alignment.Bottom),
                text = label ?: "",
                fontSize = 15.sp,
                color = textColor
            )
        }
    }
}

/**
 * Card with an "Awards" header, a "Show all" link and a horizontally scrolling row of badges; taps
 * are reported through onShowAll and onOpenBadgeDetail, and the card holds no selection state.
 */
@Composable
fun GreenRewardsAwardsShort(
    modifier: Modifier = Modifier,
    awards: List<GreenRewardsAwards>,
    onShowAll: () -> Unit,
    onOpenBadgeDetail: (GreenRewardsAwards) -> Unit,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF2F2F2)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        Column {
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier.align(Alignment.BottomStart),
                    text = "Awards",
                    fontSize = 18.sp,
                    color = Color.Black
                )
                // Only this text is clickable, not the whole header; the tap calls onShowAll with
                // no arguments.
                Text(
                    modifier = Modifier
                        .clickable { onShowAll() }
                        .align(Alignment.BottomEnd),
                    text = "Show all",
                    fontSize = 14.sp,
                    color = Color.Black
                )
            }
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp)
            ) {
                // LazyRow composes badges only as they scroll into view, so a long awards list
                // does not build every image up front; an empty list simply leaves the row blank
                // under the header.
                LazyRow {
                    items(awards) {
                        GreenRewardsBadge(
                            greenRewardsAwards = it,
                            onOpenBadgeDetail = onOpenBadgeDetail,
                            backgroundColor = Color.Black
                        )
                    }
                }
            }
        }
    }
}

/**
 * One award as a clickable column of image, title and result date; tapping anywhere in it passes
 * the whole award object to onOpenBadgeDetail.
 */
@Composable
fun GreenRewardsBadge(
    modifier: Modifier = Modifier,
    greenRewardsAwards: GreenRewardsAwards,
    onOpenBadgeDetail: (GreenRewardsAwards) -> Unit,
    backgroundColor: Color
) {
    // The date colour switches with the system dark theme, while the title colour comes from the
    // caller through backgroundColor.
    val dateColor = if (isSystemInDarkTheme()) Color.White else Color(0xFF90A5B4)
    Column(modifier = modifier
        .clickable {
            onOpenBadgeDetail(greenRewardsAwards)
        }
        .padding(horizontal = 5.dp, vertical = 5.dp)
        .wrapContentSize()) {
        // Loads the icon from iconPath with Coil and crossfade off; a null path is passed as an
        // empty string, and a white placeholder fills the 100 by 110dp slot while loading.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(greenRewardsAwards.iconPath ?: "")
                .crossfade(false)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(110.dp)
                .width(100.dp)
                .wrapContentWidth()
                .padding(horizontal = 1.dp),
            placeholder = ColorPainter(Color.White),
            contentScale = ContentScale.Fit,
        )
        // The fixed 120dp width for both texts keeps badges in the row evenly spaced no matter how
        // long each title is.
        Text(
            modifier = Modifier
                .width(120.dp)
                .padding(top = 5.dp),
            text = greenRewardsAwards.title ?: "",
            fontSize = 14.sp,
            color = backgroundColor,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier
                .width(120.dp)
                .padding(top = 5.dp),
            text = greenRewardsAwards.resultDate ?: "",
            fontSize = 13.sp,
            color = dateColor,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Bar chart of daily steps with a period selector, average and best statistics, and arrows that
 * move a period window backwards or forwards; the selected period and the anchor date drive the
 * filtering, labels and statistics.
 */
@Composable
fun GreenRewardsStepChart(
    modifier: Modifier = Modifier,
    list: List<GreenRewardsSetStepItem>? = emptyList()
) {
    // Only "Weekly" and "Monthly" are offered to the selector, and the screen opens on the monthly
    // view.
    val items = remember { listOf("Weekly", "Monthly") }
    val selectedPeriod = remember {
        mutableStateOf("Monthly")
    }
    val pattern = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)
    val monthPattern = DateTimeFormat.forPattern("MMMM YYYY").withLocale(Locale.US)
    val dayOfMonthPattern = DateTimeFormat.forPattern("MMMM-dd").withLocale(Locale.US)
    val monthOfYearPattern = DateTimeFormat.forPattern("MMMM YYYY").withLocale(Locale.US)
    val hourPattern = DateTimeFormat.forPattern("HH").withLocale(Locale.US)
    // The anchor date is any instant inside the period being shown; the filters and the header
    // label both derive the visible window from it.
    val anchorDate = remember {
        mutableStateOf(DateTime.now())
    }
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    when (selectedPeriod.value) {
        "Day" -> {}
        "Monthly" -> {}
        "Weekly" -> {}
    }
    // Keeps the items whose date falls in the same day, week or month as the anchor; a null list
    // stays null here and becomes an empty chart below.
    val itemsInPeriod = when (selectedPeriod.value) {
        "Day" -> list?.filter { it.isSameDayOfMonth(anchorDate.value) }

        "Monthly" -> list?.filter { it.isSameMonthOfYear(anchorDate.value) }

        "Weekly" -> list?.filter { it.isSameWeekOfMonth(anchorDate.value) }

        else -> list
    }
    // The x value is the item's position in the filtered list, not its calendar day, so days with
    // no item leave no gap in the bars.
    val entityModel = itemsInPeriod
        ?.mapIndexed { index, item -> entryOf(index, item.steps) }
        ?: emptyList()
    // The producer is built from the current period's entries on each recomposition, so the chart
    // always matches itemsInPeriod.
    val chartEntryModelProducer = ChartEntryModelProducer(entityModel)
    // Keyed on the filtered list so the labels are rebuilt whenever the period or anchor changes;
    // an index past the end of the list gets an empty label.
    val bottomAxisValueFormatter = remember(itemsInPeriod) {
        AxisValueFormatter<AxisPosition.Horizontal.Bottom> { value, _ ->
            itemsInPeriod?.getOrNull(value.toInt())?.getDayText() ?: ""
        }
    }
    // Y-axis labels drop the fraction, so 1250.0 is shown as 1250.
    val startAxisValueFormatter = remember {
        AxisValueFormatter<AxisPosition.Vertical.Start> { value, _ ->
            value.toInt().toString()
        }
    }
    // For an empty period average() returns NaN and Kotlin turns NaN.toInt() into 0, so an empty
    // month shows 0; for bars of 3,000, 5,000 and 7,000 the result is 5,000.
    val averageSteps = when (selectedPeriod.value) {
        "Day" -> 0
        "Monthly" -> entityModel.map { it.y }.average().toInt()
        "Weekly" -> entityModel.map { it.y }.average().toInt()
        else -> 0
    }
    // The highest bar truncated to an Int, or 0 when the period has no entries.
    val bestSteps = when (selectedPeriod.value) {
        "Day" -> 0
        "Monthly" -> entityModel.maxOfOrNull { it.y }?.toInt() ?: 0
        "Weekly" -> entityModel.maxOfOrNull { it.y }?.toInt() ?: 0
        else -> 0
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Passes the options, the current choice and a change callback; the trailing lambda draws
        // each option's label.
        StepChartPeriodSelector(
            items,
            selectedPeriod.value,
            {
                // Switching period also resets the anchor to now, so a new period always opens on
                // the current week or month.
                selectedPeriod.value = it
                anchorDate.value = DateTime.now()
            },
            Modifier
                .padding(horizontal = 6.dp)
                .background(MaterialTheme.colorScheme.surface)
        ) { period ->
            Text(text = period)
        }
        // Average and best are only shown for the weekly and monthly views, each row half taking
        // equal weight.
        if (selectedPeriod.value == "Weekly" || selectedPeriod.value == "Monthly") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 5.dp)
            ) {
                GreenRewardsStatsUI(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    title = "Average",
                    label = "steps",
                    stats = averageSteps,
                    isGreen = true
                )
                GreenRewardsStatsUI(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .fillMaxWidth()
                        .weight(1f),
                    title = "Best",
                    label = "steps",
                    stats = bestSteps,
                    isGreen = true
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
                contentDescription = "arrow",
                modifier = Modifier
                    .size(35.dp)
                    .align(Alignment.CenterStart)
                    .padding(end = 5.dp)
                    .clickable {
                        // The back arrow moves the anchor by one unit of the selected period; a
                        // period value outside these cases leaves the anchor unchanged.
                        when (selectedPeriod.value) {
                            "Day" -> {
                                anchorDate.value = anchorDate.value.minusDays(1)
                            }

                            "Monthly" -> {
                                anchorDate.value = anchorDate.value.minusMonths(1)
                            }

                            "Weekly" -> {
                                anchorDate.value = anchorDate.value.minusWeeks(1)
                            }
                        }
                    }
            )
            // The header label follows the same period as the filter; any other period value falls
            // back to a plain year-month-day string.
            val dateText = when (selectedPeriod.value) {
                "Day" -> dayOfMonthPattern.print(anchorDate.value)
                "Monthly" -> monthOfYearPattern.print(anchorDate.value)
                "Weekly" -> {
                    // Week range from Monday to Sunday
                    val weekStart = anchorDate.value.withDayOfWeek(1)
                    // Joda counts ISO weekdays from 1 for Monday to 7 for Sunday, so an anchor on
                    // a Wednesday yields the Monday two days earlier and the Sunday four days
                    // later.
                    val weekEnd = anchorDate.value.withDayOfWeek(7)
                    dayOfMonthPattern.print(weekStart) + " - " + dayOfMonthPattern.print(weekEnd)
                }

                else -> pattern.print(anchorDate.value)
            }
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = dateText,
                fontSize = 15.sp,
                color = textColor
            )
            // Mirror of the back arrow: adds one day, month or week to the anchor, with no upper
            // limit, so future periods can be shown and appear empty.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                contentDescription = "arrow",
                modifier = Modifier
                    .size(35.dp)
                    .align(Alignment.CenterEnd)
                    .padding(end = 5.dp)
                    .clickable {
                        when (selectedPeriod.value) {
                            "Day" -> {
                                anchorDate.value = anchorDate.value.plusDays(1)
                            }

                            "Monthly" -> {
                                anchorDate.value = anchorDate.value.plusMonths(1)
                            }

                            "Weekly" -> {
                                anchorDate.value = anchorDate.value.plusWeeks(1)
                            }
                        }
                    }
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .height(4.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.surface
        )
        // Reads the column definitions of the chart style currently in effect so that as many
        // columns are built as that style defines.
        val defaultColumns = currentChartStyle.columnChart.columns
        // Each default column is replaced by a light-grey 10dp bar, and the list is only rebuilt
        // when the default columns change.
        val columns = remember(defaultColumns) {
            defaultColumns.map {
                LineComponent(color = android.graphics.Color.LTGRAY, thicknessDp = 10f)
            }
        }
        // Both axes use grey labels with the formatters above; zoom is enabled so a month of bars
        // can be expanded.
        Chart(
            chart = columnChart(columns = columns),
            chartModelProducer = chartEntryModelProducer,
            startAxis = rememberStartAxis(
                label = textComponent { color = android.graphics.Color.GRAY },
                valueFormatter = startAxisValueFormatter
            ),
            bottomAxis = rememberBottomAxis(
                label = textComponent { color = android.graphics.Color.GRAY },
                valueFormatter = bottomAxisValueFormatter
            ),
            isZoomEnabled = true
        )
    }
}


/**
 * Card that summarises a step challenge: title, days left, goal text, average versus goal, a
 * progress bar with a motivation message, and the rewards text; with no challenge it falls back to
 * built-in defaults.
 */
@Composable
fun GreenRewardsProgressCard(
    modifier: Modifier = Modifier,
    currentStep: Int?,
    avgSteps: Int?,
    daysLeft: Int?,
    activeFixedStepsChallenge: GreenRewardsChallenge?
) {
    // Without a challenge the daily goal is 1,000 steps and the duration 1 day.
    val goalStep = activeFixedStepsChallenge?.target ?: 1_000
    val duration = activeFixedStepsChallenge?.duration ?: 1
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The percentage compares today's steps with the daily goal and is truncated: 6,000 steps
    // against a goal of 10,000 gives 60, which selects the 50 to 99 message.
    val progressPercent = ((currentStep ?: 0) / goalStep.toDouble() * 100).toInt()
    // Branches are tested in order and the first match wins, so 149 still gets the 100 message and
    // only 150 and above reach the last branch; a negative percentage falls through to the fixed
    // else text.
    val motivationText = when (progressPercent) {
        in 0 until 50 -> {
            activeFixedStepsChallenge?.textMsg0 ?: "A journey of a thousand miles begins with a single step. Keep going!"
        }

        in 50 until 100 -> {
            activeFixedStepsChallenge?.textMsg50 ?: "Great progress! You're more than halfway to your daily goal!"
        }

        in 100 until 150 -> {
            activeFixedStepsChallenge?.textMsg100 ?: "Awesome job! You've reached your daily goal!"
        }

        in 149..Int.MAX_VALUE -> {
            activeFixedStepsChallenge?.textMsg150 ?: "You're a steps superstar! Keep that energy flowing!"
        }

        else -> {
            "Awesome job!"
        }
    }
    // A light grey, flat card with a transparent border, the same card style used by the awards
    // and challenge chart cards.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp, vertical = 5.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF2F2F2)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 2.dp)
            ) {
                GreenRewardsProgressDescription(
                    modifier = Modifier
                        .weight(7f)
                        .fillMaxWidth()
                        .padding(vertical = 2.dp),
                    challenge = activeFixedStepsChallenge
                )
                // The days-left column is omitted when daysLeft is null, and the title then keeps
                // its weight alone and fills the row.
                if (daysLeft != null)
                    GreenRewardsLeftDays(
                        modifier = Modifier
                            .weight(2f)
                            .fillMaxWidth()
                            .padding(vertical = 2.dp),
                        title = "Days Left",
                        subtitle = "",
                        days = daysLeft
                    )
            }
            GreenRewardsGoalDescription(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                challenge = activeFixedStepsChallenge
            )
            // IntrinsicSize.Min makes the row as tall as its tallest child, which lets the divider
            // below stretch to that height with fillMaxHeight.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = 8.dp, vertical = 5.dp)
                    .align(Alignment.Start)
            ) {
                // Two stats columns share the screen width
                val statsWidth = screenWidth / 2 - 17.dp
                // On a 360dp screen each column gets 163dp and the second one 155dp; the arrow
                // points up in green when the average exceeds the goal and down in red otherwise.
                GreenRewardsStatsUI(
                    modifier = Modifier.width(statsWidth),
                    title = "Average",
                    label = "steps",
                    stats = avgSteps ?: 0,
                    isIncreased = true,
                    isDecreased = (avgSteps ?: 0) > goalStep,
                    isGreen = false
                )
                // A 1dp grey divider sits between the two statistics, sized by the row's intrinsic
                // height.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxHeight(1f)
                        .background(Color(0xFF8E8E93))
                        .width(1.dp)
                )
                GreenRewardsStatsUI(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(statsWidth - 8.dp),
                    title = "Goal",
                    label = "steps per days",
                    stats = goalStep,
                    isGreen = false
                )
            }
            // The bar measures against the goal for the whole challenge: a 1,000 daily goal over 3
            // days gives 3,000, so 1,500 steps fill half the bar.
            GreenRewardsGoalProgressLine(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .wrapContentHeight(),
                rewards = null,
                step = currentStep ?: 0,
                goal = goalStep * duration,
                label = motivationText
            )
            // The rewards text sits at the bottom of the card on a black band and is empty when
            // there is no challenge.
            GreenRewardsDescriptionRewards(
                modifier = Modifier,
                challenge = activeFixedStepsChallenge
            )
        }
    }
}

/**
 * Compact step counter in a card; the whole card is clickable and calls onOpenDetail.
 */
@Composable
fun GreenRewardsProgressShort(
    modifier: Modifier = Modifier,
    stepCount: Int,
    onOpenDetail: () -> Unit
) {
    Card(
        onClick = onOpenDetail,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF2F2F2)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        Text(
            modifier = Modifier.wrapContentHeight(),
            text = "Steps",
            style = MaterialTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stepCount.toString(),
                style = MaterialTheme.typography.headlineMedium
            )
        }
    }
}

/**
 * Wraps content in a chart style derived from the current one, changing only the axis colours and
 * the column colour.
 */
@Composable
private fun ProvideGreenRewardsChallengeChartStyle(
    content: @Composable () -> Unit
) {
    val chartStyle = currentChartStyle
    // Labels are solid black, axis lines half transparent and guidelines at 20% opacity.
    val axisStyle = currentChartStyle.axis.copy(
        axisLabelColor = Color.Black,
        axisLineColor = Color.Black.copy(alpha = 0.5f),
        axisGuidelineColor = Color.Black.copy(alpha = 0.2f),
    )
    val columnChartStyle = currentChartStyle.columnChart
    // Each column keeps its thickness, shape and margins from the current style and only its
    // colour becomes grey.
    val columns = currentChartStyle.columnChart.columns.map {
        lineComponent(
            color = Color.Gray,
            thickness = it.thicknessDp.dp,
            shape = it.shape,
            margins = it.margins,
        )
    }
    ProvideChartStyle(
        chartStyle = chartStyle.copy(
            axis = axisStyle,
            columnChart = columnChartStyle.copy(columns = columns)
        ),
        content = content
    )
}

/**
 * Bar chart of daily steps inside the active challenge's date range, with a horizontal threshold
 * line at thresholdValue.
 */
@Composable
fun GreenRewardsChallengeProgressChart(
    modifier: Modifier = Modifier,
    list: List<GreenRewardsSetStepItem>? = emptyList(),
    activeChallenge: GreenRewardsChallenge,
    thresholdValue: Int?,
) {
    val pattern = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)
    val monthPattern = DateTimeFormat.forPattern("MMMM YYYY").withLocale(Locale.US)
    val dayOfMonthPattern = DateTimeFormat.forPattern("MMMM-dd").withLocale(Locale.US)
    val monthOfYearPattern = DateTimeFormat.forPattern("MMMM YYYY").withLocale(Locale.US)
    val dayOfYearPattern = DateTimeFormat.forPattern("DD").withLocale(Locale.US)
    // Without a start date the range starts at today's midnight; without a finish date it ends
    // duration days from now, or 3 days if the duration is null as well.
    val interval = Interval(
        activeChallenge.getStartDateTime() ?: DateTime.now().withTimeAtStartOfDay(),
        activeChallenge.getFinishDateTime() ?: DateTime.now().plusDays(activeChallenge.duration ?: 3)
    )
    // Joda's Interval.contains includes the start and excludes the end, so an item stamped exactly
    // at the finish instant is left out.
    val items = list?.filter {
        interval.contains(it.getJodaDateTime())
    }
    val entityModel = items
        ?.mapIndexed { index, item ->
            entryOf(index, item.steps)
        } ?: emptyList()
    val chartEntryModelProducer = ChartEntryModelProducer(entityModel)
    // Recreated whenever the filtered items change; each bar label is the matching item's day
    // text, and an out-of-range index gives an empty label.
    val horizontalAxisValueFormatter = remember(items) {
        AxisValueFormatter<AxisPosition.Horizontal.Bottom> { value, _ ->
            items?.getOrNull(value.toInt())?.getDayText() ?: ""
        }
    }
    val startAxisValueFormatter = remember {
        AxisValueFormatter<AxisPosition.Vertical.Start> { value, _ ->
            value.toInt().toString()
        }
    }
    // The threshold line is drawn at 0 when no value is given, with its 11sp label at the top
    // right of the line.
    val thresholdLine = ThresholdLine(
        labelComponent = textComponent { textSizeSp = 11f },
        lineComponent = shapeComponent(color = Color.Black, strokeWidth = 3.dp),
        thresholdValue = thresholdValue?.toFloat() ?: 0f,
        labelHorizontalPosition = ThresholdLine.LabelHorizontalPosition.End,
        labelVerticalPosition = ThresholdLine.LabelVerticalPosition.Top,
    )
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF2F2F2)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        Column {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(top = 8.dp),
                text = "Challenge Progress",
                fontSize = 18.sp,
                color = Color(0xFF252729)
            )
            // Read before the custom style provider is entered, so these are the columns of the
            // outer chart style.
            val columns = currentChartStyle.columnChart.columns
            // Everything inside the lambda sees the overridden axis and column style.
            ProvideGreenRewardsChallengeChartStyle {
                Chart(
                    chart = columnChart(
                        columns = columns,
                        decorations = listOf(thresholdLine)
                    ),
                    chartModelProducer = chartEntryModelProducer,
                    startAxis = rememberStartAxis(valueFormatter = startAxisValueFormatter),
                    bottomAxis = rememberBottomAxis(valueFormatter = horizontalAxisValueFormatter),
                )
            }
        }
    }
}

/**
 * Shows the challenge's rewards text in white on a black full-width band, and shows an empty band
 * when the challenge is null.
 */
@Composable
fun GreenRewardsDescriptionRewards(
    modifier: Modifier = Modifier,
    challenge: GreenRewardsChallenge?
) {
    val textGoal = challenge?.textRewards ?: ""
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
            text = textGoal,
            fontSize = 16.sp,
            color = Color.White
        )
    }
}

/**
 * Consent row with a checkbox and agreement text; the checked state lives with the caller, which
 * gets each change through onChecked.
 */
@Composable
fun HealthConnectUserAgree(
    modifier: Modifier = Modifier,
    onChecked: (Boolean) -> Unit,
    isChecked: Boolean,
    permissionScheme: RCStepRewardsPermissionsRequest?,
    acceptAgreement: (String) -> Unit = {}
) {
    // Uses the agreement text supplied for Android in the permission scheme, or the built-in text
    // when the scheme or that text is null.
    val textConf = permissionScheme?.android?.agreementText
        ?: "By connecting with Health Connect, I give consent for the processing of personal data in accordance with the terms of the user agreement."
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(8.dp)
    ) {
        // Always enabled; the checkbox only shows isChecked and does not change it itself.
        Checkbox(
            checked = isChecked,
            onCheckedChange = onChecked,
            enabled = true,
            colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary)
        )
        // Hands the text, an underlined span style and a base text style to SimpleHtmlCompose,
        // whose link callback is forwarded to acceptAgreement.
        SimpleHtmlCompose(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically),
            text = textConf,
            textStyle = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = primaryFontFamily,
                textDecoration = TextDecoration.Underline
            ),
            style = TextStyle.Default.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = primaryFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp
            ),
            onLinkClicked = acceptAgreement
        )
    }
}

/**
 * Shows the challenge's goal text in black, or nothing when the challenge is null.
 */
@Composable
fun GreenRewardsGoalDescription(
    modifier: Modifier = Modifier,
    challenge: GreenRewardsChallenge?
) {
    val textGoal = challenge?.textGoal ?: ""
    Text(
        modifier = modifier,
        text = textGoal,
        fontSize = 17.sp,
        color = Color.Black
    )
}

/**
 * Shows the challenge title, or "Steps Challenge" when there is no challenge or no title.
 */
@Composable
fun GreenRewardsProgressDescription(
    modifier: Modifier = Modifier,
    challenge: GreenRewardsChallenge?
) {
    val textTitle = challenge?.textTitle ?: "Steps Challenge"
    Text(
        modifier = modifier,
        text = textTitle,
        fontSize = 18.sp,
        color = Color.Black
    )
}

/**
 * Title over a number and a small suffix, the number and suffix bottom-aligned in one row.
 */
@Composable
fun GreenRewardsLeftDays(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    days: Int?,
) {
    Column(
        modifier = modifier
            .wrapContentSize()
    ) {
        Text(
            modifier = Modifier,
            text = title ?: "",
            fontSize = 18.sp,
            color = Color.Black
        )
        Row {
            // A null day count is shown as "0".
            Text(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(top = 0.dp),
                text = days?.toString() ?: "0",
                fontSize = 24.sp,
                color = Color.Black
            )
            Text(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .align(Alignment.Bottom),
                text = subtitle ?: "",
                fontSize = 14.sp,
                color = Color.Black
            )
        }
    }
}

/**
 * Progress bar with a centred caption underneath; the fraction is clamped so overshooting the goal
 * shows a full bar.
 */
@Composable
fun GreenRewardsGoalProgressLine(
    modifier: Modifier = Modifier,
    rewards: RCGreenRewards?,
    step: Int,
    goal: Int,
    label: String?
) {
    // A zero goal gives an empty bar instead of a division by zero, and step 4,500 with goal 3,000
    // is capped at 1f.
    val progressFraction = if (goal == 0) 0f else if (step >= goal) 1f
    else (step.toFloat() / goal)
    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The bar sits at the top of the box and the 20dp top padding on the caption keeps the
        // text clear of the 15dp bar.
        LinearProgressIndicator(
            progress = progressFraction,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(15.dp)
                .align(Alignment.TopCenter),
            color = Color.Black,
            trackColor = Color(0xFFD9D1C2),
            strokeCap = StrokeCap.Round
        )
        Text(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 8.dp)
                .padding(top = 20.dp, bottom = 10.dp),
            text = label ?: "",
            fontSize = 18.sp,
            color = Color.Black,
            textAlign = TextAlign.Center
        )
    }
}
