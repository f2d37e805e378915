// Stand-in for Braintree Android v5 PayPal (`com.braintreepayments.api.paypal`: PayPalClient,
// PayPalLauncher, the request/result types and PayPalAccountNonce); v5 is not served. A payment
// stand-in: nothing is launched, and a return to the app has no result unless a test first calls
// PayPalClient.approveNext(nonce), which makes the next return succeed and tokenize to that nonce.
package com.braintreepayments.api.paypal

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.braintreepayments.api.core.PaymentMethodNonce
import com.braintreepayments.api.core.PostalAddress
import kotlinx.parcelize.Parcelize

enum class PayPalPaymentIntent { AUTHORIZE, SALE, ORDER }

abstract class PayPalRequest(open val hasUserLocationConsent: Boolean)

class PayPalCheckoutRequest(
    val amount: String,
    override val hasUserLocationConsent: Boolean,
    var intent: PayPalPaymentIntent = PayPalPaymentIntent.AUTHORIZE,
    var currencyCode: String? = null,
) : PayPalRequest(hasUserLocationConsent)

@Parcelize
class PayPalAccountNonce(
    override val string: String,
    val email: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val phone: String = "",
    val billingAddress: PostalAddress = PostalAddress(),
    val shippingAddress: PostalAddress = PostalAddress(),
) : PaymentMethodNonce()

class PayPalPaymentAuthRequestParams(val request: PayPalRequest)

sealed class PayPalPaymentAuthRequest {
    class ReadyToLaunch(val requestParams: PayPalPaymentAuthRequestParams) : PayPalPaymentAuthRequest()
    class Failure(val error: Exception) : PayPalPaymentAuthRequest()
}

sealed class PayPalPendingRequest {
    class Started(val pendingRequestString: String) : PayPalPendingRequest()
    class Failure(val error: Exception) : PayPalPendingRequest()
}

sealed class PayPalPaymentAuthResult {
    class Success(val nonce: String) : PayPalPaymentAuthResult()
    class Failure(val error: Exception) : PayPalPaymentAuthResult()
    object NoResult : PayPalPaymentAuthResult()
}

sealed class PayPalResult {
    class Success(val nonce: PayPalAccountNonce) : PayPalResult()
    class Failure(val error: Exception) : PayPalResult()
    object Cancel : PayPalResult()
}

fun interface PayPalPaymentAuthCallback {
    fun onPayPalPaymentAuthRequest(paymentAuthRequest: PayPalPaymentAuthRequest)
}

fun interface PayPalTokenizeCallback {
    fun onPayPalResult(payPalResult: PayPalResult)
}

class PayPalClient(
    context: Context,
    authorization: String,
    appLinkReturnUrl: Uri,
    deepLinkFallbackUrlScheme: String? = null,
) {

    /**
     * This always answers ReadyToLaunch without any network call, while the real client first asks
     * the Braintree gateway and can answer Failure.
     */
    fun createPaymentAuthRequest(context: Context, payPalRequest: PayPalRequest, callback: PayPalPaymentAuthCallback) {
        callback.onPayPalPaymentAuthRequest(
            PayPalPaymentAuthRequest.ReadyToLaunch(PayPalPaymentAuthRequestParams(payPalRequest))
        )
    }

    fun tokenize(paymentAuthResult: PayPalPaymentAuthResult.Success, callback: PayPalTokenizeCallback) {
        callback.onPayPalResult(PayPalResult.Success(PayPalAccountNonce(paymentAuthResult.nonce)))
    }

    companion object {
        internal var approved: String? = null

        /** Test hook: the next return to the app succeeds with this nonce. */
        @JvmStatic
        fun approveNext(nonce: String) {
            approved = nonce
        }
    }
}

class PayPalLauncher {

    /**
     * No browser flow opens here, unlike the real launcher, and the pending string is only the
     * request's class name.
     */
    fun launch(activity: ComponentActivity, paymentAuthRequest: PayPalPaymentAuthRequest.ReadyToLaunch): PayPalPendingRequest =
        PayPalPendingRequest.Started(paymentAuthRequest.requestParams.request.javaClass.name)

    /**
     * The intent and pending request are ignored: the result is the approveNext nonce, consumed
     * once, else NoResult, so Failure never comes from here.
     */
    fun handleReturnToApp(pendingRequest: PayPalPendingRequest.Started, intent: Intent): PayPalPaymentAuthResult {
        val nonce = PayPalClient.approved ?: return PayPalPaymentAuthResult.NoResult
        PayPalClient.approved = null
        return PayPalPaymentAuthResult.Success(nonce)
    }
}
