// Stand-in for Google Fit (com.google.android.gms:play-services-fitness, not served): only the members the
// app calls. No fitness service runs on this host: the history holds the data points recorded through
// HistoryClient.insertSteps (none unless a caller records some) and reads aggregate them per time bucket.
package com.google.android.gms.fitness.data

class Value internal constructor(private val value: Int) {
    fun asInt(): Int = value
}
