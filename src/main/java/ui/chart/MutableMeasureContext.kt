/*
 * Holds mutable measuring state for chart code: canvas bounds, density, direction, scroll flag,
 * horizontal layout and a values provider. It also gets a key-value store by delegating to its own
 * HashMapStore. Callers change the var fields between uses, and the conversion methods read them
 * at call time, so a new density or spToPx applies from the next call on.
 */
package ui.chart

import android.graphics.RectF
import ui.chart.layout.HorizontalLayout
import ui.chart.values.ChartValuesProvider

internal class MutableMeasureContext(
    override val canvasBounds: RectF,
    var spToPx: (Float) -> Float,
    override var chartValuesProvider: ChartValuesProvider,
) : MeasureContext, KeyValueStore by HashMapStore(0) {

    override var density: Float = 0f

    override var isLtr: Boolean = true

    override var isHorizontalScrollEnabled: Boolean = false

    override var horizontalLayout: HorizontalLayout = HorizontalLayout.DEFAULT

    /**
     * Evaluates to 1 when isLtr is true and -1 otherwise, so multiplying an offset by it flips the
     * offset's sign under right-to-left.
     */
    override val layoutDirection: Float
        get() = if (isLtr) 1f else -1f

    override fun toPx(sp: Float): Float = spToPx(sp)

    override fun scaleValue(value: Float): Float = value * density

    /**
     * Truncates toward zero. For example, value 2.5 at density 1.5 scales to 3.75 and becomes 3.
     */
    override fun scaleToInt(value: Float): Int = scaleValue(value).toInt()

    /**
     * Equality and hashCode cover the same seven fields and ignore the key-value store contents.
     * spToPx is compared with the function object's own equals. Density uses compareTo, so two NaN
     * densities count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableMeasureContext) return false
        if (canvasBounds != other.canvasBounds) return false
        if (density.compareTo(other.density) != 0) return false
        if (isLtr != other.isLtr) return false
        if (isHorizontalScrollEnabled != other.isHorizontalScrollEnabled) return false
        if (horizontalLayout != other.horizontalLayout) return false
        if (spToPx != other.spToPx) return false
        if (chartValuesProvider != other.chartValuesProvider) return false
        return true
    }

    override fun hashCode(): Int {
        var res = canvasBounds.hashCode()
        res = 31 * res + density.hashCode()
        res = 31 * res + isLtr.hashCode()
        res = 31 * res + isHorizontalScrollEnabled.hashCode()
        res = 31 * res + horizontalLayout.hashCode()
        res = 31 * res + spToPx.hashCode()
        res = 31 * res + chartValuesProvider.hashCode()
        return res
    }

    override fun toString(): String {
        return "MutableMeasureContext(" +
            "canvasBounds=$canvasBounds, " +
            "density=$density, " +
            "isLtr=$isLtr, " +
            "isHorizontalScrollEnabled=$isHorizontalScrollEnabled, " +
            "horizontalLayout=$horizontalLayout, " +
            "spToPx=$spToPx, " +
            "chartValuesProvider=$chartValuesProvider" +
            ")"
    }
}
