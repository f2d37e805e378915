// Stand-in for Braintree Android v5 Google Pay (`com.braintreepayments.api.googlepay`: GooglePayClient,
// GooglePayLauncher, the request/result types and GooglePayCardNonce); v5 and Google Wallet are not
// served. A payment stand-in: the device is not ready to pay and the payment sheet returns a
// failure, unless a test first calls GooglePayClient.approveNext(nonce).
package com.braintreepayments.api.googlepay

import android.content.Context
import androidx.activity.ComponentActivity
import com.braintreepayments.api.core.PaymentMethodNonce
import com.braintreepayments.api.core.PostalAddress
import kotlinx.parcelize.Parcelize

enum class GooglePayTotalPriceStatus { TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN, TOTAL_PRICE_STATUS_ESTIMATED, TOTAL_PRICE_STATUS_FINAL }

enum class GooglePayBillingAddressFormat { MIN, FULL }

class GooglePayRequest(
    var currencyCode: String,
    var totalPrice: String,
    var totalPriceStatus: GooglePayTotalPriceStatus,
    var isBillingAddressRequired: Boolean = false,
    var billingAddressFormat: GooglePayBillingAddressFormat = GooglePayBillingAddressFormat.MIN,
    var isShippingAddressRequired: Boolean = false,
)

@Parcelize
class GooglePayCardNonce(
    override val string: String,
    val email: String = "",
    val billingAddress: PostalAddress = PostalAddress(),
    val shippingAddress: PostalAddress = PostalAddress(),
) : PaymentMethodNonce()

sealed class GooglePayReadinessResult {
    object ReadyToPay : GooglePayReadinessResult()
    class NotReadyToPay(val error: Exception?) : GooglePayReadinessResult()
}

sealed class GooglePayPaymentAuthRequest {
    class ReadyToLaunch(val request: GooglePayRequest) : GooglePayPaymentAuthRequest()
    class Failure(val error: Exception) : GooglePayPaymentAuthRequest()
}

class GooglePayPaymentAuthResult(val nonce: String?, val error: Exception?)

sealed class GooglePayResult {
    class Success(val nonce: PaymentMethodNonce) : GooglePayResult()
    class Failure(val error: Exception) : GooglePayResult()
    object Cancel : GooglePayResult()
}

fun interface GooglePayIsReadyToPayCallback {
    fun onGooglePayReadinessResult(googlePayReadinessResult: GooglePayReadinessResult)
}

fun interface GooglePayPaymentAuthRequestCallback {
    fun onGooglePayPaymentAuthRequest(paymentAuthRequest: GooglePayPaymentAuthRequest)
}

fun interface GooglePayTokenizeCallback {
    fun onGooglePayResult(googlePayResult: GooglePayResult)
}

fun interface GooglePayLauncherCallback {
    fun onGooglePayLauncherResult(googlePayPaymentAuthResult: GooglePayPaymentAuthResult)
}

class GooglePayClient(context: Context, authorization: String) {

    /**
     * Readiness here follows only a pending approveNext nonce, while the real client asks Google
     * Play services whether the device can pay.
     */
    fun isReadyToPay(context: Context, callback: GooglePayIsReadyToPayCallback) {
        callback.onGooglePayReadinessResult(
            if (approved != null) GooglePayReadinessResult.ReadyToPay else GooglePayReadinessResult.NotReadyToPay(null)
        )
    }

    /**
     * This always answers ReadyToLaunch with the request unchanged; the real client first loads
     * the merchant configuration and can answer Failure.
     */
    fun createPaymentAuthRequest(request: GooglePayRequest, callback: GooglePayPaymentAuthRequestCallback) {
        callback.onGooglePayPaymentAuthRequest(GooglePayPaymentAuthRequest.ReadyToLaunch(request))
    }

    fun tokenize(paymentAuthResult: GooglePayPaymentAuthResult, callback: GooglePayTokenizeCallback) {
        val nonce = paymentAuthResult.nonce
        callback.onGooglePayResult(
            if (nonce != null) GooglePayResult.Success(GooglePayCardNonce(nonce))
            else GooglePayResult.Failure(paymentAuthResult.error ?: Exception("Not paid"))
        )
    }

    companion object {
        internal var approved: String? = null

        /** Test hook: Google Pay is ready and the next payment sheet returns this nonce. */
        @JvmStatic
        fun approveNext(nonce: String) {
            approved = nonce
        }
    }
}

class GooglePayLauncher(activity: ComponentActivity, private val callback: GooglePayLauncherCallback) {

    /**
     * No sheet opens: the callback runs before launch returns and consumes the approveNext nonce,
     * so a second launch without a new one gets "Not paid", and Cancel never results.
     */
    fun launch(paymentAuthRequest: GooglePayPaymentAuthRequest.ReadyToLaunch) {
        val nonce = GooglePayClient.approved
        GooglePayClient.approved = null
        callback.onGooglePayLauncherResult(
            GooglePayPaymentAuthResult(nonce, if (nonce == null) Exception("Not paid") else null)
        )
    }
}
