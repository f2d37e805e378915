// Stand-in for Google Fit (com.google.android.gms:play-services-fitness, not served): only the members the
// app calls. No fitness service runs on this host: the history holds the data points recorded through
// HistoryClient.insertSteps (none unless a caller records some) and reads aggregate them per time bucket.
package com.google.android.gms.fitness.data

class DataType private constructor(val name: String, internal val readScope: String, internal val writeScope: String) {
    companion object {
        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType(
            "com.google.step_count.delta",
            "https://www.googleapis.com/auth/fitness.activity.read",
            "https://www.googleapis.com/auth/fitness.activity.write"
        )

        @JvmField
        val AGGREGATE_STEP_COUNT_DELTA = DataType(
            "com.google.step_count.delta",
            "https://www.googleapis.com/auth/fitness.activity.read",
            "https://www.googleapis.com/auth/fitness.activity.write"
        )
    }
}
