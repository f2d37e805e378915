/*
 * Renders a column chart with zoom turned off, drawing its entries from the given
 * ChartEntryModelProducer. The chart has formatted start and bottom axes and a single threshold
 * line decoration. The class is a composable function value: all chart settings come in through
 * the constructor, and invoke only assembles Vico components from them. The caller's column
 * styling is replaced by fixed green columns, so only the number of default columns affects the
 * result.
 */
package com.seldetra.android.views.fragment.greenRewards

import android.graphics.Color
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.decoration.ThresholdLine
import com.patrykandpatrick.vico.core.chart.scale.AutoScaleUp
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer

internal class GreenRewardsChallengeProgressChartContent(
    private val thresholdLine: ThresholdLine,
    private val defaultColumns: List<LineComponent>,
    private val chartEntryModelProducer: ChartEntryModelProducer,
    private val startAxisValueFormatter: AxisValueFormatter<AxisPosition.Vertical.Start>,
    private val horizontalAxisValueFormatter: AxisValueFormatter<AxisPosition.Horizontal.Bottom>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Keeping the single threshold in a remembered list gives the chart the same list instance
        // on every recomposition until thresholdLine changes.
        val thresholds = remember(thresholdLine) { listOf(thresholdLine) }

        // Every column is replaced by a green one of the same thickness.
        val greenColumns = remember(defaultColumns) {
            // Each column becomes a LineComponent with one fixed color and a fixed thickness of
            // 10. From defaultColumns, only the size of the list is used.
            defaultColumns.map {
                LineComponent(
                    color = Color.parseColor("#03A000"),
                    thicknessDp = 10f
                )
            }
        }

        val columnChart = columnChart(
            columns = greenColumns,
            decorations = thresholds
        )

        // Both axes share this label size and the monospace typeface, so their labels match.
        val defaultTextSize = 12.sp

        val startAxis = rememberStartAxis(
            valueFormatter = startAxisValueFormatter,
            label = textComponent(
                textSize = defaultTextSize,
                typeface = Typeface.MONOSPACE
            )
        )

        val bottomAxis = rememberBottomAxis(
            valueFormatter = horizontalAxisValueFormatter,
            label = textComponent(
                textSize = defaultTextSize,
                typeface = Typeface.MONOSPACE
            )
        )

        // Zoom is disabled and AutoScaleUp.None is set, so the chart stays at its natural scale
        // instead of stretching its content to fill the available width.
        Chart(
            chart = columnChart,
            chartModelProducer = chartEntryModelProducer,
            startAxis = startAxis,
            bottomAxis = bottomAxis,
            isZoomEnabled = false,
            autoScaleUp = AutoScaleUp.None
        )
    }
}
