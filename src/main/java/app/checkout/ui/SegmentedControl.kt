/*
 * Draws a row of equal-width segments over a sliding indicator and fading divider lines. On every
 * recomposition SegmentedControl copies the segment count, selected index, selection callback and
 * colors into a remembered SegmentState, which the indicator, dividers and pointer modifier then
 * read. A custom measure policy measures the segment row first, sizes the indicator to one
 * segment's width, and places it by an animated selected index. Colors travel as packed Long
 * values and are turned back into Color only when drawn.
 */
package app.checkout.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.ConfigurableText
import kotlin.math.roundToInt

/**
 * Used below as padding on every side, inset inside the rounded background.
 */
val horizontalPadding = 2.dp
/**
 * How far a selected edge indicator is pushed inward, read by SegmentIndicatorModifier.
 */
val selectedOffset = 1.dp
val outerCorner = RoundedCornerShape(8.dp)
val innerCorner = RoundedCornerShape(6.dp)
val cornerRadius = 5.dp

@Composable
internal fun <T : Any> SegmentedControl(
    segments: List<T>,
    selectedSegment: T,
    onSegmentSelected: (T) -> Unit,
    modifier: Modifier,
    content: @Composable (T, Boolean) -> Unit
) {
    val colors = createColors(isSystemInDarkTheme())
    val state = remember { SegmentState() }
    state.count = segments.size
    // indexOf gives -1 when selectedSegment is not in the list, which then animates the indicator
    // to one segment width left of the start.
    state.selectedIndex.value = segments.indexOf(selectedSegment)
    // The callback turns an index back into its segment, so any index passed to it must lie inside
    // segments.
    state.onSegmentSelected.value = { index -> onSegmentSelected(segments[index]) }
    state.colors.value = colors

    // Moving the selection from 0 to 2 animates through 1.0, so the indicator slides across the
    // middle segment instead of jumping.
    val animatedIndex = animateFloatAsState(state.selectedIndex.value.toFloat())

    // Children: indicator, dividers, segment row; the indicator follows the animated selection.
    val measurePolicy = remember(segments, animatedIndex) {
        MeasurePolicy { measurables, constraints ->
            val contentPlaceable = measurables[2].measure(constraints)
            val width = contentPlaceable.width
            val height = contentPlaceable.height
            // This is integer division: 301 px over 3 segments gives 100 px each, with the 1 px
            // remainder left uncovered. An empty list throws on division by zero.
            val segmentWidth = width / segments.size
            val indicatorPlaceable = measurables[0].measure(Constraints.fixed(segmentWidth, height))
            val dividersPlaceable = measurables[1].measure(Constraints.fixed(width, height))
            layout(width, height) {
                // With segmentWidth 100 and animatedIndex 1.5, the indicator is placed at x 150.
                // Placing the children in this order draws the content above the dividers and the
                // dividers above the indicator.
                indicatorPlaceable.placeRelative((segmentWidth * animatedIndex.value).roundToInt(), 0)
                dividersPlaceable.placeRelative(0, 0)
                contentPlaceable.placeRelative(0, 0)
            }
        }
    }

    // The pointer modifier comes before the background and padding, so it spans the full area, and
    // the padding insets the children inside the background.
    Layout(
        content = {
            SegmentIndicator(state)

            SegmentDividers(state)

            SegmentContent(
                state = state,
                segments = segments,
                content = content
            )
        },
        modifier = modifier
            .fillMaxWidth()
            .then(state.pointerInputModifier)
            .background(colors.background.asColor(), outerCorner)
            .padding(horizontalPadding),
        measurePolicy = measurePolicy
    )
}

/**
 * Picks one of two fixed palettes by theme and stores each color packed into a Long.
 */
@Composable
private fun createColors(darkTheme: Boolean) = if (darkTheme) {
    SegmentColors(
        Color(4280032288).packed(),
        Color.White.packed(),
        Color.White.packed(),
        Color(4280032288).packed()
    )
} else {
    SegmentColors(
        Color(4293848814).packed(),
        Color.Black.packed(),
        Color(4280032288).packed(),
        Color.White.packed()
    )
}

@Composable
fun SegmentIndicator(state: SegmentState) {
    // The scale and offset animation applies only while activeIndex matches the selection;
    // otherwise the indicator eases back to normal size and position.
    val selected = state.activeIndex.value == state.selectedIndex.value
    val index = state.selectedIndex.value
    Box(
        modifier = Modifier
            .composed { SegmentIndicatorModifier(selected, state, index)(this) }
            .shadow(4.dp, innerCorner)
            .background(state.colors.value.activeBackground.asColor(), innerCorner)
    )
}

@Composable
private fun <T : Any> SegmentContent(
    state: SegmentState,
    segments: List<T>,
    content: @Composable (T, Boolean) -> Unit
) {
    CompositionLocalProvider(LocalTextStyle provides TextStyle(fontWeight = FontWeight.Medium)) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            segments.forEachIndexed { index, segment ->
                val isSelected = state.selectedIndex.value == index

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    content(segment, isSelected)
                }
            }
        }
    }
}

@Composable
private fun SegmentDividers(state: SegmentState) {
    // A divider is hidden when it touches the selected segment.
    val alphas = (1 until state.count).map { index ->
        animateFloatAsState(
            when {
                // Divider i sits between segments i-1 and i, so selecting segment 2 fades out
                // dividers 2 and 3.
                index == state.selectedIndex.value -> 0f
                index - 1 == state.selectedIndex.value -> 0f
                else -> 1f
            }
        )
    }
    Canvas(modifier = Modifier.fillMaxSize()) {
        // This is float division, so lines land on exact segment boundaries: a width of 300 with 3
        // segments draws at x 100 and 200, each line spanning the middle half of the height.
        val segmentWidth = size.width / state.count
        alphas.forEachIndexed { index, alpha ->
            val x = segmentWidth * (index + 1)
            drawLine(
                color = state.colors.value.textColor.asColor(),
                start = Offset(x, size.height / 4),
                end = Offset(x, size.height * 3 / 4),
                strokeWidth = 1.dp.toPx(),
                alpha = alpha.value
            )
        }
    }
}

/**
 * Reads its palette from the system theme instead of from SegmentState. It shows a single line at
 * 13 sp and ends with an ellipsis when the text is too long.
 */
@Composable
fun SegmentLabel(
    text: String,
    isSelected: Boolean,
    letterSpacing: TextUnit = 2.sp
) {
    val colors = createColors(isSystemInDarkTheme())

    ConfigurableText(
        text = text,
        fontSize = 13.sp,
        color = if (isSelected) {
            colors.activeTextColor.asColor()
        } else {
            colors.textColor.asColor()
        },
        maxLines = 1,
        letterSpacing = letterSpacing,
        overflow = TextOverflow.Ellipsis
    )
}

/** SegmentColors keeps colors as their packed values. */
private fun Color.packed(): Long = value.toLong()

/**
 * Color holds a ULong, so packed and asColor read the same 64 bits as signed and unsigned, and the
 * round trip gives back the exact color.
 */
private fun Long.asColor(): Color = Color(toULong())
