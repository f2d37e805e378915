// Stand-in for Google Fit (com.google.android.gms:play-services-fitness, not served): only the members the
// app calls. No fitness service runs on this host: the history holds the data points recorded through
// HistoryClient.insertSteps (none unless a caller records some) and reads aggregate them per time bucket.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(
    internal val dataType: DataType,
    internal val bucketMillis: Long,
    internal val startMillis: Long,
    internal val endMillis: Long
) {
    class Builder {
        private var dataType: DataType? = null
        private var bucketMillis = 0L
        private var startMillis = 0L
        private var endMillis = 0L

        fun aggregate(dataType: DataType): Builder = apply { this.dataType = dataType }

        fun bucketByTime(duration: Int, unit: TimeUnit): Builder = apply { bucketMillis = unit.toMillis(duration.toLong()) }

        fun setTimeRange(start: Long, end: Long, unit: TimeUnit): Builder = apply {
            startMillis = unit.toMillis(start)
            endMillis = unit.toMillis(end)
        }

        fun build(): DataReadRequest {
            val type = checkNotNull(dataType) { "Must specify a data type" }
            require(bucketMillis > 0) { "Must specify a bucket duration" }
            require(startMillis in 1..endMillis) { "Invalid time range" }
            return DataReadRequest(type, bucketMillis, startMillis, endMillis)
        }
    }
}
