// Stand-in for Braintree Android v5 `com.braintreepayments.api.datacollector` (DataCollector,
// DataCollectorRequest, DataCollectorResult); v5 is not served. Device data is a JSON object with a
// new device session id, the field the app reads.
package com.braintreepayments.api.datacollector

import android.content.Context
import java.util.UUID

class DataCollectorRequest(val hasUserLocationConsent: Boolean)

sealed class DataCollectorResult {
    class Success(val deviceData: String) : DataCollectorResult()
    class Failure(val error: Exception) : DataCollectorResult()
}

fun interface DataCollectorCallback {
    fun onDataCollectorResult(result: DataCollectorResult)
}

class DataCollector(context: Context, authorization: String) {

    fun collectDeviceData(context: Context, request: DataCollectorRequest, callback: DataCollectorCallback) {
        val sessionId = UUID.randomUUID().toString().replace("-", "")
        callback.onDataCollectorResult(DataCollectorResult.Success("{\"deviceSessionId\":\"$sessionId\"}"))
    }
}
