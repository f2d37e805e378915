/*
 * Turns a failed network call, given either as a Throwable or as a Retrofit Response, into a
 * ParsedNetworkError using the shared Moshi instance, and reports each result to analytics before
 * returning it.
 */
package com.seldetra.core.android.common.network.errorParser

import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.squareup.moshi.Moshi
import retrofit2.Response

class ErrorHandler(val analyticsHelper: AnalyticsHelper, val moshi: Moshi) {


    fun handleError(e: Throwable?): ParsedNetworkError {
        val error = ParsedNetworkError()
        error.parseError(e, moshi)
        analyticsHelper.eventAPIError(error)
        return error
    }

    fun parseError(e: Throwable?): ParsedNetworkError {
        val error = ParsedNetworkError()
        error.parseError(e, moshi)
        analyticsHelper.eventAPIError(error)
        return error
    }

    /**
     * Same report-then-return steps as the Throwable overloads, for callers that hold an
     * unsuccessful Response rather than a thrown exception.
     */
    fun parseError(response: Response<*>): ParsedNetworkError {
        val error = ParsedNetworkError()
        error.parseError(response, moshi)
        analyticsHelper.eventAPIError(error)
        return error
    }
}
