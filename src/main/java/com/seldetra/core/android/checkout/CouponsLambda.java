/*
 * Packages the arguments of one of three composables into a Composer-taking function. The
 * constructor's signature fixes kind: the list-and-strings form sets 0 (CheckoutUIKt.products),
 * the Function1 coupon form sets 1, and the CouponsClickListener coupon form sets 2. Four Object
 * fields are reused across kinds with different meanings. invoke() casts each field back to the
 * type its kind's constructor stored there.
 */
package com.seldetra.core.android.checkout;

import ui.Modifier;

import app.runtime.Composer;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsPageKt;
import com.seldetra.core.android.profile.model.CouponResponse;
import com.seldetra.core.android.profile.ui.adapter.CouponsClickListener;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind selects which composable invoke() calls with the captured arguments.
public final class CouponsLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier for kinds 1 and 2, and the product List for kind 0.
     */
    public final Object modifierOrItems;
    /**
     * Holds a CouponResponse for kinds 1 and 2, and the first String for kind 0.
     */
    public final Object responseOrText;
    /**
     * Holds the second String for kind 0, the UIConfig for kind 1, and the CouponsClickListener
     * for kind 2.
     */
    public final Object listenerOrConfig;
    /**
     * Holds the Function1 for kinds 0 and 1, and the UIConfig for kind 2.
     */
    public final Object callbackOrConfig;
    public final boolean enabled;
    public final boolean loading;
    public final int changed;
    public final int defaults;

    public CouponsLambda(Modifier modifier, CouponResponse couponResponse, CouponsClickListener couponsClickListener, UIConfig uIConfig, boolean enabled, boolean loading, int changed, int defaults) {
        this.kind = 2;
        this.modifierOrItems = modifier;
        this.responseOrText = couponResponse;
        this.listenerOrConfig = couponsClickListener;
        this.callbackOrConfig = uIConfig;
        this.enabled = enabled;
        this.loading = loading;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Function1 goes into callbackOrConfig and the UIConfig into listenerOrConfig, the reverse
     * of kind 2's layout; the kind 1 cast in invoke() relies on this.
     */
    public CouponsLambda(Modifier modifier, CouponResponse couponResponse, Function1 function1, UIConfig uIConfig, boolean enabled, boolean loading, int changed, int defaults) {
        this.kind = 1;
        this.modifierOrItems = modifier;
        this.responseOrText = couponResponse;
        this.callbackOrConfig = function1;
        this.listenerOrConfig = uIConfig;
        this.enabled = enabled;
        this.loading = loading;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Here enabled is the second argument and loading the sixth, so the boolean positions differ
     * from the other two constructors.
     */
    public CouponsLambda(List list, boolean enabled, String str, String str2, Function1 function1, boolean loading, int changed, int defaults) {
        this.kind = 0;
        this.modifierOrItems = list;
        this.enabled = enabled;
        this.responseOrText = str;
        this.listenerOrConfig = str2;
        this.callbackOrConfig = function1;
        this.loading = loading;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        // The Composer is cast separately in each branch rather than once up front; a non-Composer
        // obj throws ClassCastException in whichever branch runs.
        switch (this.kind) {
            case 0:
                return CheckoutUIKt.products((List) this.modifierOrItems, this.enabled, (String) this.responseOrText, (String) this.listenerOrConfig, (Function1) this.callbackOrConfig, this.loading, this.changed, this.defaults, (Composer) obj, intValue);
            case 1:
                return LoyaltyAvailableCouponsPageKt.loyaltyCouponsUIWithDefaults((Modifier) this.modifierOrItems, (CouponResponse) this.responseOrText, (Function1) this.callbackOrConfig, (UIConfig) this.listenerOrConfig, this.enabled, this.loading, this.changed, this.defaults, (Composer) obj, intValue);
            // kind is only ever 0, 1 or 2, so default handles kind 2.
            default:
                return LoyaltyAvailableCouponsPageKt.loyaltyCouponsUIOLdWithDefaults((Modifier) this.modifierOrItems, (CouponResponse) this.responseOrText, (CouponsClickListener) this.listenerOrConfig, (UIConfig) this.callbackOrConfig, this.enabled, this.loading, this.changed, this.defaults, (Composer) obj, intValue);
        }
    }
}
