// Stand-in for Braintree Android v5 `com.braintreepayments.api.core.PaymentMethodNonce` (v5 is not
// served by the registry). Only the members the app calls.
package com.braintreepayments.api.core

import android.os.Parcelable

abstract class PaymentMethodNonce : Parcelable {
    abstract val string: String
}
