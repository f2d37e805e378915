/*
 * Column chart layer that keeps series settings, measures the width of one column group and draws
 * a value label for a column. drawLabel formats the value and caps the label width by merge mode.
 * It skips labels that lie wholly outside the layer bounds and lets PlacementMath adjust the
 * placement before drawing. The init block sets defaults and then builds ChartModelHolder from
 * this.
 */
package app.chart

import components.ColumnComponent
import drawingmodel.DrawingModelInterpolator
import format.ValueFormatter
import keys.StoreKey
import labels.LabelRenderer
import labels.Placement
import layers.BaseLayer
import listeners.ProductsListClickListener
import listutil.ListUtils
import ui.chart.MeasureContext
import rendering.ClickHandler
import util.PlacementMath
import kotlin.NoWhenBranchMatchedException
import kotlin.math.min

class ColumnChart
    : BaseLayer(){
    var columns: List<ColumnComponent>
    var columnWidth: Float
    var columnGap: Float
    var mergeMode: MergeMode
    // When null, drawLabel returns at once and no label is drawn.
    var labelRenderer: LabelRenderer?
    var labelVerticalPosition: Placement
    var labelFormatter: ValueFormatter
    var labelAngle: Float
    // ProviderFunction type 1 reads this when it is invoked, so a later replacement reaches the
    // model.
    var interpolator: DrawingModelInterpolator

    val entryMap: HashMap<Any?, Any?>
    val stackedMap: LinkedHashMap<Any?, Any?>
    val columnKey: StoreKey
    val valueMap: HashMap<Any?, Any?>
    val modelHolder: ChartModelHolder

    fun drawLabel(m: ClickHandler, seriesIndex: Int, x: Float, y: Float, thickness: Float, floatY: Float, inverted: Boolean, supposeInAxis: Boolean) {
        val measureContext = m.measureContext
        val _labelRenderer = labelRenderer ?: return
        // Stack mode and grouped series 1 use the horizontal spacing. Other grouped series use
        // dpToPx(min(columnWidth, columnGap) / 2 + x) * zoom; for example, the defaults 32 and 8
        // with x 0 give dpToPx(4) * zoom.
        val maxWidth = when (mergeMode) {
            MergeMode.Stack -> (m.horizontal.spacing())
            MergeMode.Grouped -> if(seriesIndex != 1) {
                measureContext.dpToPx(min(columnWidth, columnGap) / 2 + x) * m.zoom
            } else {
                m.horizontal.spacing()
            }
            else -> throw IllegalStateException("Encountered an unexpected `MergeMode`.")
        }

        if (inverted) {
            measureContext.layoutDirection()
        }

        if (supposeInAxis) {
            measureContext.layoutDirection()
        }

        val textSequence: CharSequence = labelFormatter.format(y, measureContext.values().forAxis(null))
        val textMaxWidth = LabelRenderer.textWidth(_labelRenderer, m, textSequence, 0, labelAngle, 44)
        val clampedLabelWidth = if (textMaxWidth > maxWidth) maxWidth else textMaxWidth
        // The capped width is centred on thickness, which drawText also receives as x; thickness
        // 100 and width 40 span 80 to 120.
        val horizontalMax = thickness + (clampedLabelWidth / 2)
        val horizontalMin = thickness - (clampedLabelWidth / 2)
        val rectBounds = bounds

        // Skip labels that lie completely outside the layer bounds.
        if (!(horizontalMin > rectBounds.right) && !(horizontalMax < rectBounds.left)) {
            // Negative values flip the vertical placement.
            val labelPosition = if (y < 0f) {
                val labelVerticalPosition1 = labelVerticalPosition
                // The mapping goes by ordinal, so it depends on Placement's declaration order:
                // ordinals 0, 1 and 2 become Bottom, Center and Top.
                when (labelVerticalPosition1.ordinal) {
                    0 -> Placement.Bottom
                    1 -> Placement.Center
                    2 -> Placement.Top
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                labelVerticalPosition
            }

            // The truncated maxWidth is the size passed to both textBounds and drawText.
            val labelHeight = maxWidth.toInt()
            val labelBounds = LabelRenderer.textBounds(
                _labelRenderer, m, textSequence, labelHeight, labelAngle, 40
            )
            val adjustedPos = PlacementMath.flipPlacement(labelPosition, rectBounds, labelBounds, floatY)

            LabelRenderer.drawText(
                _labelRenderer, m, textSequence, thickness, floatY, null,
                adjustedPos, labelHeight, 0, labelAngle, 144
            )
        }
    }
    // Ordinal 0 sums the pixel thicknesses and adds one gap per adjacent pair, so two 32 dp
    // columns at density 2 give 128 px plus one dpToPx(8). Ordinal 1 takes the largest thickness
    // among the first seriesCount columns, and maxOf throws NoSuchElementException when that range
    // is empty.
    fun measureWidth(context: MeasureContext, seriesCount: Int): Float {
        return when (mergeMode.ordinal) {
            0 -> {
                val total = sumColumnWidths(context, seriesCount)

                total + (context.dpToPx(columnGap) * (seriesCount - 1))
            }
            1 -> {
                columns.take(seriesCount).maxOf { context.dpToPx(it.thickness) }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
    fun sumColumnWidths(context: MeasureContext, seriesCount: Int): Float {
        var sum = 0f

        for (i in 0 until seriesCount) {
            sum += (ListUtils.itemAt(i, columns) as ColumnComponent).thickness * context.density()
        }
        return sum
    }

    init {
        this.columns = emptyList()
        this.columnWidth = 32f
        this.columnGap = 8f
        this.mergeMode = MergeMode.Grouped
        this.labelRenderer = null
        this.labelVerticalPosition = Placement.Top
        this.labelFormatter = ProductsListClickListener(11)
        this.labelAngle = 0f
        this.interpolator = DrawingModelInterpolator()

        val hashMap = HashMap<Any?, Any?>()
        this.entryMap = hashMap
        val linkedHashMap = LinkedHashMap<Any?, Any?>()
        this.stackedMap = linkedHashMap
        val keyLambda = StoreKey(4)
        this.columnKey = keyLambda
        val hashMap2 = HashMap<Any?, Any?>()
        this.valueMap = hashMap2
        // This must follow the columnKey assignment, because ChartModelHolder reads columnKey from
        // this while it is being constructed.
        val modelHolder = ChartModelHolder(this)
        this.modelHolder = modelHolder
    }
}
