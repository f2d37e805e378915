/*
 * Lets one object act as both the j_2 listener and the Braintree Google Pay readiness callback for
 * the legacy cart fragment. Each event is forwarded to a static method on the held fragment.
 */
package com.seldetra.core.android.cart.legacy;

import com.braintreepayments.api.googlepay.GooglePayIsReadyToPayCallback;
import com.braintreepayments.api.googlepay.GooglePayReadinessResult;

import x5.j_2;

public final class CartFragmentGooglePayListener implements j_2, GooglePayIsReadyToPayCallback {

    public final CartFragmentLegacy fragment;

    public CartFragmentGooglePayListener(CartFragmentLegacy fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // onRefresh carries no argument, so only the fragment is passed on.
        CartFragmentLegacy.onSwipeRefresh(this.fragment);
    }

    @Override
    public final void onGooglePayReadinessResult(GooglePayReadinessResult googlePayReadinessResult) {
        CartFragmentLegacy.onGooglePayReadiness(this.fragment, googlePayReadinessResult);
    }
}
