// Stand-in for Google Fit (com.google.android.gms:play-services-fitness, not served): only the members the
// app calls. No fitness service runs on this host: the history holds the data points recorded through
// HistoryClient.insertSteps (none unless a caller records some) and reads aggregate them per time bucket.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataPoint internal constructor(
    val dataType: DataType,
    internal val startMillis: Long,
    internal val endMillis: Long,
    internal val steps: Int
) {
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)

    fun getTimestamp(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)

    fun getValue(field: Field): Value = Value(steps)
}
