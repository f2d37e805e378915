/*
 * Stand-in for the Affirm Android SDK (pay-over-time payments; shipped here as com.eldarix.android;
 * not served by the registry). A payment service: no Affirm checkout is ever approved here. A
 * started checkout is answered at once through the activity's CheckoutCallbacks as declined; the
 * product modal and the promotion message have no Affirm service to show.
 */
package com.eldarix.android;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldarix.android.model.Checkout;
import com.eldarix.android.model.PromoPageType;

import java.math.BigDecimal;

public final class Affirm {
    private Affirm() {
    }

    public interface CheckoutCallbacks {
        void onAffirmCheckoutSuccess(@NonNull String token);

        void onAffirmCheckoutCancelled();

        void onAffirmCheckoutError(@Nullable String message);
    }

    public static void startCheckout(@NonNull Activity activity, @NonNull Checkout checkout, boolean useVCN) {
        if (activity instanceof CheckoutCallbacks) {
            ((CheckoutCallbacks) activity).onAffirmCheckoutError("Affirm checkout declined");
        }
    }

    /**
     * No Affirm screen is ever started, so no activity result belongs to Affirm.
     */
    public static boolean handleCheckoutData(@NonNull CheckoutCallbacks callbacks, int requestCode,
            int resultCode, @Nullable Intent data) {
        return false;
    }

    public static void showProductModal(@NonNull Activity activity, @NonNull BigDecimal amount,
            @Nullable String modalId) {
    }

    public static void configureWithAmount(@NonNull AffirmPromotionButton promotionButton,
            @Nullable String promoId, @NonNull PromoPageType pageType, @NonNull BigDecimal amount,
            boolean showCta) {
    }
}
