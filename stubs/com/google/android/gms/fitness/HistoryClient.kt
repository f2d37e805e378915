// Stand-in for Google Fit (com.google.android.gms:play-services-fitness, not served): only the members the
// app calls. No fitness service runs on this host: the history holds the data points recorded through
// HistoryClient.insertSteps (none unless a caller records some) and reads aggregate them per time bucket.
package com.google.android.gms.fitness

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object HistoryClient {
    private val steps = ArrayList<DataPoint>()

    /** Records a step count over [startMillis, endMillis) in the history. */
    @JvmStatic
    @Synchronized
    fun insertSteps(startMillis: Long, endMillis: Long, count: Int) {
        steps.add(DataPoint(DataType.TYPE_STEP_COUNT_DELTA, startMillis, endMillis, count))
    }

    @Synchronized
    fun readData(request: DataReadRequest): Task<DataReadResponse> {
        val buckets = ArrayList<Bucket>()
        var start = request.startMillis
        while (start < request.endMillis) {
            val end = minOf(start + request.bucketMillis, request.endMillis)
            val total = steps.filter { it.startMillis >= start && it.startMillis < end }.sumOf { it.steps }
            val points = if (total > 0) listOf(DataPoint(request.dataType, start, end, total)) else emptyList()
            buckets.add(Bucket(start, end, listOf(DataSet(points))))
            start = end
        }
        return Tasks.forResult(DataReadResponse(buckets))
    }

}
