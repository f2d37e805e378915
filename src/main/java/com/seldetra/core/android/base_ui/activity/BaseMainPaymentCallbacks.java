/*
 * A single object that implements the Braintree card, Google Pay and PayPal callbacks, the Play
 * Services task completion listener and the q0_2 interface. It forwards each call to a matching
 * static handler on BaseMainActivity, together with the activity it holds. It carries no state
 * besides that activity, so one instance can be registered with all of these sources at once. The
 * handlers, not this class, decide what each result means.
 */
package com.seldetra.core.android.base_ui.activity;

import android.os.Bundle;

import androidx.fragment.app.q0_2;

import com.braintreepayments.api.card.CardResult;
import com.braintreepayments.api.card.CardTokenizeCallback;
import com.braintreepayments.api.googlepay.GooglePayLauncherCallback;
import com.braintreepayments.api.googlepay.GooglePayPaymentAuthRequest;
import com.braintreepayments.api.googlepay.GooglePayPaymentAuthRequestCallback;
import com.braintreepayments.api.googlepay.GooglePayPaymentAuthResult;
import com.braintreepayments.api.googlepay.GooglePayResult;
import com.braintreepayments.api.googlepay.GooglePayTokenizeCallback;
import com.braintreepayments.api.paypal.PayPalPaymentAuthCallback;
import com.braintreepayments.api.paypal.PayPalPaymentAuthRequest;
import com.braintreepayments.api.paypal.PayPalResult;
import com.braintreepayments.api.paypal.PayPalTokenizeCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class BaseMainPaymentCallbacks implements GooglePayPaymentAuthRequestCallback, GooglePayTokenizeCallback,
        OnCompleteListener, PayPalTokenizeCallback, CardTokenizeCallback, q0_2, GooglePayLauncherCallback,
        PayPalPaymentAuthCallback {
    /**
     * The activity every callback is forwarded to.
     */
    public final BaseMainActivity activity;

    public BaseMainPaymentCallbacks(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    /**
     * Receives the bundle first and the string second, while handleFragmentResult takes the string
     * before the bundle, so the arguments are reordered here.
     */
    @Override
    public void a(Bundle bundle, String str) {
        BaseMainActivity.handleFragmentResult(this.activity, str, bundle);
    }

    @Override
    public void onCardResult(CardResult result) {
        BaseMainActivity.handleCardResult(this.activity, result);
    }

    @Override
    public void onComplete(Task task) {
        BaseMainActivity.handleTaskComplete(this.activity, task);
    }

    @Override
    public void onGooglePayLauncherResult(GooglePayPaymentAuthResult result) {
        BaseMainActivity.handleGooglePayLauncherResult(this.activity, result);
    }

    @Override
    public void onGooglePayPaymentAuthRequest(GooglePayPaymentAuthRequest request) {
        BaseMainActivity.handleGooglePayPaymentAuthRequest(this.activity, request);
    }

    @Override
    public void onGooglePayResult(GooglePayResult result) {
        BaseMainActivity.handleGooglePayResult(this.activity, result);
    }

    @Override
    public void onPayPalPaymentAuthRequest(PayPalPaymentAuthRequest request) {
        BaseMainActivity.handlePayPalPaymentAuthRequest(this.activity, request);
    }

    @Override
    public void onPayPalResult(PayPalResult result) {
        BaseMainActivity.handlePayPalResult(this.activity, result);
    }
}
