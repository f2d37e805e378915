/*
 * Forwards a Braintree Google Pay readiness result to a CheckoutFragment handler. The constructor
 * captures the fragment, a flag, a string list and two mutable boolean holders. When the result
 * arrives, they are handed over together with it, so any write to the holders is seen by whoever
 * created them.
 */
package com.seldetra.core.android.checkout

import com.braintreepayments.api.googlepay.GooglePayIsReadyToPayCallback
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class CheckoutPaymentCallback : GooglePayIsReadyToPayCallback {
    val fragment: Any
    val flag: Boolean
    val items: Any
    val state: Any
    val extra: Any

    constructor(
        fragment: CheckoutFragment,
        flag: Boolean,
        items: ArrayList<String>,
        state: Ref.BooleanRef,
        extra: Ref.BooleanRef,
    ) : super() {
        this.fragment = fragment
        this.flag = flag
        this.items = items
        this.state = state
        this.extra = extra
    }

    /**
     * These casts turn the fields back into the constructor's parameter types. They hold because
     * the fields are set only from those typed parameters. The list cast is unchecked because its
     * element type is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onGooglePayReadinessResult(result: GooglePayReadinessResult) {
        CheckoutFragment.onPayPalAndAffirmReadiness(
            fragment as CheckoutFragment,
            flag,
            items as ArrayList<String>,
            state as Ref.BooleanRef,
            extra as Ref.BooleanRef,
            result,
        )
    }
}
