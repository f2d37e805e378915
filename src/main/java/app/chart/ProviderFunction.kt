/*
 * Supplier over a ColumnChart: type 0 returns null, and any other type returns the chart's
 * interpolator at the time of the call.
 */
package app.chart

class ProviderFunction(a:ColumnChart, x:Int): Function0<Any?> {
    val type: Int = x
    val business:ColumnChart
    override fun invoke():Any? {
        var r: Any? = null
        when (type) {
            0 -> r = null
            else -> r = business.interpolator
        }
        return r
    }
    init {
        business = a
    }
}
