/*
 * Builds a ConfigBuilder for a ColumnChart: it copies the chart's column key and installs two
 * ProviderFunction suppliers, index 0 yielding null and index 1 the chart's current interpolator.
 */
package app.chart

import drawing.ConfigBuilder

class ChartModelHolder(a: ColumnChart) {
    val model: ConfigBuilder
    init {
        val business = a
        val key = business.columnKey
        val position = ProviderFunction(business, 0)
        val position2 = ProviderFunction(business , 1)
        this.model = ConfigBuilder().apply {
            this.key = key
            targetVerticalAxisPosition = position
            drawingModelInterpolator = position2
        }
    }
}
