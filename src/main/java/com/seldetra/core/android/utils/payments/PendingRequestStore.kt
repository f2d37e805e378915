package com.seldetra.core.android.utils.payments

import android.content.Context
import com.braintreepayments.api.paypal.PayPalPendingRequest

/**
 * Keeps the started PayPal request across the trip to the browser, so the return to the app can be
 * matched with it.
 */
class PendingRequestStore private constructor() {

    fun putPayPalPendingRequest(context: Context, request: PayPalPendingRequest.Started) {
        prefs(context).edit().putString(KEY_PAYPAL, request.pendingRequestString).apply()
    }

    fun getPayPalPendingRequest(context: Context): PayPalPendingRequest.Started? =
        prefs(context).getString(KEY_PAYPAL, null)?.let { PayPalPendingRequest.Started(it) }

    fun clearPayPalPendingRequest(context: Context) {
        prefs(context).edit().remove(KEY_PAYPAL).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS_NAME = "pending_requests"
        private const val KEY_PAYPAL = "paypal_pending_request"
        private val instance = PendingRequestStore()

        @JvmStatic
        fun getInstance(): PendingRequestStore = instance
    }
}
