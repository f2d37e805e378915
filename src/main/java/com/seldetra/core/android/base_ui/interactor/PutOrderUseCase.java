/*
 * Places an order and returns the server's answer as a String. buildUseCaseObservable picks the
 * endpoint by sign-in state: the customer endpoint with the stored token, or the guest endpoint
 * with the stored guest quote id. The body is built only through PaymentInformationParam's two
 * factories, which nest a PaymentMethod and its AdditionalData. For example, forFree(d, e) gives
 * paymentMethod {method "free", additional_data {payment_method_nonce null, device_data d,
 * is_active_payment_token_enabler false}} with email e.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;
import com.squareup.moshi.Json;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Places the order of the current cart (the customer's, or the guest quote) with the payment in
 * PaymentInformationParam. The answer is the new order's id.
 */
public class PutOrderUseCase extends UseCase<String, PutOrderUseCase.PaymentInformationParam> {

    private final MagentoServiceOld magentoServiceOld;

    public PutOrderUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<String> buildUseCaseObservable(PaymentInformationParam param) {
        // Sign-in state is checked each time buildUseCaseObservable runs.
        if (UserStore.checkUser()) {
            return magentoServiceOld.putOrderMine("application/json", UserStore.getUserToken(), param);
        }
        // Guest orders send the guest quote id in place of a token, with the same body as
        // signed-in orders.
        return magentoServiceOld.putOrderGuest("application/json", UserStore.getGuestQuoteId(), param);
    }

    public static final class PaymentInformationParam {
        @Json(name = "paymentMethod")
        private final PaymentMethod paymentMethod;
        @Json(name = "email")
        private final String email;

        /**
         * Private, so the two factories below are the only ways to build a body.
         */
        private PaymentInformationParam(PaymentMethod paymentMethod, String email) {
            this.paymentMethod = paymentMethod;
            this.email = email;
        }

        /**
         * A nonce payment: the method code with the nonce, the device data and whether the card
         * is kept for later.
         */
        public static PaymentInformationParam forNonce(String method, String nonce, String deviceData, boolean saveCard, String email) {
            // saveCard reaches the server as is_active_payment_token_enabler inside
            // additional_data.
            return new PaymentInformationParam(new PaymentMethod(method, new AdditionalData(nonce, deviceData, saveCard)), email);
        }

        /**
         * An order with nothing left to pay.
         */
        public static PaymentInformationParam forFree(String deviceData, String email) {
            // There is no nonce and saveCard is false, so the method code "free" alone names the
            // payment.
            return new PaymentInformationParam(new PaymentMethod("free", new AdditionalData(null, deviceData, false)), email);
        }
    }

    /**
     * Package-private, so it is built only from inside this package, which here means the
     * factories above.
     */
    static final class PaymentMethod {
        @Json(name = "method")
        private final String method;
        @Json(name = "additional_data")
        private final AdditionalData additionalData;

        PaymentMethod(String method, AdditionalData additionalData) {
            this.method = method;
            this.additionalData = additionalData;
        }
    }

    static final class AdditionalData {
        @Json(name = "payment_method_nonce")
        private final String paymentMethodNonce;
        @Json(name = "device_data")
        private final String deviceData;
        /**
         * The Java name saveCard differs from the JSON key, so rename either one only together
         * with the annotation.
         */
        @Json(name = "is_active_payment_token_enabler")
        private final boolean saveCard;

        AdditionalData(String paymentMethodNonce, String deviceData, boolean saveCard) {
            this.paymentMethodNonce = paymentMethodNonce;
            this.deviceData = deviceData;
            this.saveCard = saveCard;
        }
    }
}
