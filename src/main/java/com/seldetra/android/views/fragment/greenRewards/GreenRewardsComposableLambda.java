/*
 * Holds the arguments of one of five composable calls and replays that call when invoked with two
 * trailing values: the first is cast to M0.m and the second is unboxed from Integer. The three
 * captured objects and the boolean sit in generic slots whose meaning depends on kind, so each
 * constructor and its matching invoke case must use the same slot for each value. The modifier and
 * the changed and changedDefault ints are passed through in fixed positions. Kinds 0, 1 and 3 have
 * dedicated constructors.
 */
package com.seldetra.android.views.fragment.greenRewards;

import Z0.s_2;

import android.os.Parcelable;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.fragment.products.productCatalog.ProductCatalogComponentKt;
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout;
import com.seldetra.core.android.common.network.model.main.RCStepRewardsPermissionsRequest;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryPageKt;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable call bound to its captured arguments; {@code kind} selects the target.
 */
public final class GreenRewardsComposableLambda implements Function2 {
    /**
     * Stored as given and passed as the first parameter to each of the five targets.
     */
    public final s_2 modifier;

    /** First captured argument; its type depends on {@code kind}. */
    public final Object capturedA;

    /** Second captured argument; its type depends on {@code kind}. */
    public final Object capturedB;

    /** Third captured argument; its type depends on {@code kind}. */
    public final Object capturedC;

    /** Captured boolean argument. */
    public final boolean captureFlag;

    /**
     * Forwarded together with changedDefault just before the M0.m argument in every target call;
     * this class never inspects either value.
     */
    public final int changed;
    public final int changedDefault;

    /**
     * Takes kind as its last parameter and types capturedA as Parcelable. Kind 2 and any kind
     * outside 0 to 3 can only be built here, since the other constructors fix kind at 0, 1 or 3.
     * For kind 2, capturedA must be a StoreLocatorItems, capturedB a ShippingMethodItem and
     * capturedC a Function0, or invoke fails its casts.
     */
    public GreenRewardsComposableLambda(
            s_2 modifier,
            Parcelable capturedA,
            Object capturedB,
            Object capturedC,
            boolean captureFlag,
            int changed,
            int changedDefault,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.captureFlag = captureFlag;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Declared after the constructors, which Java allows; every constructor assigns it exactly
     * once, as a final field requires.
     */
    public final int kind; // 0 = healthConnectUserAgreeContent
                           // 1 = restartProductCatalogSelectedStore
                           // 2 = pickUpMethod
                           // 3 = newsletter
                           // otherwise recomposeBalanceHistoryItemUI

    /** Constructor for the {@code GreenRewardsComponentKt.healthConnectUserAgreeContent} target. */
    public GreenRewardsComposableLambda(
            s_2 modifier,
            Function1 callback,
            boolean captureFlag,
            RCStepRewardsPermissionsRequest request,
            Function1 secondCallback,
            int changed,
            int changedDefault) {
        // Stores callback in A, secondCallback in B and request in C. Case 0 reads them back in
        // that order, so swapping the two Function1 slots here would swap the callbacks at call
        // time.
        this.kind = 0;
        this.modifier = modifier;
        this.capturedA = callback;
        this.captureFlag = captureFlag;
        this.capturedC = request;
        this.capturedB = secondCallback;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /** Constructor for the {@code ProductCatalogComponentKt.restartProductCatalogSelectedStore} target. */
    public GreenRewardsComposableLambda(
            s_2 modifier,
            boolean captureFlag,
            String title,
            Function0 quickLinkText,
            Function0 clickListener,
            int changed,
            int changedDefault) {
        // Puts title in A, quickLinkText in B and clickListener in C, matching the order in which
        // case 1 passes them to restartProductCatalogSelectedStore.
        this.kind = 1;
        this.modifier = modifier;
        this.captureFlag = captureFlag;
        this.capturedA = title;
        this.capturedB = quickLinkText;
        this.capturedC = clickListener;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /** Constructor for the {@code CheckoutUIKt.newsletter} target. */
    public GreenRewardsComposableLambda(
            s_2 modifier,
            boolean isChecked,
            RCNewsletterCheckout rcNewsletterCheckout,
            ClickableHtmlTextViewListener listener,
            Function1 checkedChange,
            int changed,
            int changedDefault) {
        // Puts checkedChange in A, rcNewsletterCheckout in B and listener in C. Case 3 passes B, C
        // and then A after the flag, which restores this constructor's parameter order.
        this.kind = 3;
        this.modifier = modifier;
        this.captureFlag = isChecked;
        this.capturedB = rcNewsletterCheckout;
        this.capturedC = listener;
        this.capturedA = checkedChange;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * $changed must be a non-null Integer: every case calls intValue on it, so null throws
     * NullPointerException and any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0: {
                return GreenRewardsComponentKt.healthConnectUserAgreeContent(
                        modifier,
                        (Function1) capturedA,
                        captureFlag,
                        (RCStepRewardsPermissionsRequest) capturedC,
                        (Function1) capturedB,
                        changed,
                        changedDefault,
                        (M0.m) $composer,
                        ((Integer) $changed).intValue());
            }
            case 1: {
                return ProductCatalogComponentKt.restartProductCatalogSelectedStore(
                        modifier,
                        captureFlag,
                        (String) capturedA,
                        (Function0) capturedB,
                        (Function0) capturedC,
                        changed,
                        changedDefault,
                        (M0.m) $composer,
                        ((Integer) $changed).intValue());
            }
            case 2: {
                return CheckoutUIKt.pickUpMethod(
                        modifier,
                        (StoreLocatorItems) capturedA,
                        (ShippingMethodItem) capturedB,
                        (Function0) capturedC,
                        captureFlag,
                        changed,
                        changedDefault,
                        (M0.m) $composer,
                        ((Integer) $changed).intValue());
            }
            case 3: {
                return CheckoutUIKt.newsletter(
                        modifier,
                        captureFlag,
                        (RCNewsletterCheckout) capturedB,
                        (ClickableHtmlTextViewListener) capturedC,
                        (Function1) capturedA,
                        changed,
                        changedDefault,
                        (M0.m) $composer,
                        ((Integer) $changed).intValue());
            }
            // Handles kind 4 and every other value not listed, including negatives. capturedA must
            // then be a RewardsHistoryItem, capturedB a UIConfig and capturedC a g1.q_2.
            default: {
                return LoyaltyBalanceHistoryPageKt
                        .recomposeBalanceHistoryItemUI(
                        modifier,
                        (RewardsHistoryItem) capturedA,
                        (UIConfig) capturedB,
                        (g1.q_2) capturedC,
                        captureFlag,
                        changed,
                        changedDefault,
                        (M0.m) $composer,
                        ((Integer) $changed).intValue());
            }
        }
    }
}
