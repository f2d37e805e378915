/*
 * Stores a modifier, four untyped values and two ints, and on each invoke forwards them with the
 * two call arguments to one of eleven static content functions, chosen by kind. Every branch
 * passes the values in first-to-fourth field order, so a caller only needs to place each value at
 * its target parameter position. Types are checked only by the casts in invoke, so a wrong kind or
 * a misplaced value fails with a ClassCastException when invoke runs, not at construction.
 */
package com.seldetra.android.views.fragment.greenRewards;

import Z0.s_2;

import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestPageKt;
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel;
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestPageKt;
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestViewModel;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaPageKt;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel;
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductFilterPageKt;
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductViewModel;
import com.seldetra.core.android.groupProduct.ui.GroupProductUIKt;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryPageKt;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel;
import com.seldetra.core.android.profile.accountMainList.AccountMainListPageKt;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionPageKt;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel;
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GreenRewardsNavigationLambda implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final s_2 modifier;
    /**
     * Each of first to fourth holds a value of whatever type the selected branch casts it to.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int defaults;

    /**
     * There is no typed overload, so the caller alone must match kind with the value types.
     */
    public GreenRewardsNavigationLambda(s_2 modifier, Object first, Object second, Object third, Object fourth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 9 each map to one target. Any other value, including negatives, goes to the
        // LoyaltyChangeAccountPageKt page.
        switch (this.kind) {
            case 0:
                // The three Integer casts accept null, so missing counts reach progressCardContent
                // as null instead of failing here. The fourth value must be a
                // GreenRewardsChallenge or null.
                return GreenRewardsComponentKt.progressCardContent(this.modifier, (Integer) this.first, (Integer) this.second, (Integer) this.third, (GreenRewardsChallenge) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 1:
                // Kinds 1 and 2 share one shape: a view model, two Function0 values and a
                // ClickableHtmlTextViewListener. They differ only in the view model type and the
                // target.
                return GoogleFitRequestPageKt.recomposeGoogleFitRequestPage(this.modifier, (GoogleFitRequestViewModel) this.first, (Function0) this.second, (Function0) this.third, (ClickableHtmlTextViewListener) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 2:
                return HealthConnectRequestPageKt.renderHealthConnectRequestPage(this.modifier, (HealthConnectRequestViewModel) this.first, (Function0) this.second, (Function0) this.third, (ClickableHtmlTextViewListener) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 3:
                return ProductCategoryFilterNextopiaPageKt.renderLegacyPage(this.modifier, (ProductCategoryFilterNextopiaViewModel) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 4:
                // Kind 4 starts with a Function1 rather than a view model. Its Boolean may be
                // null, since only a reference cast happens here.
                return CheckoutUIKt.guestSignIn(this.modifier, (Function1) this.first, (String) this.second, (Function0) this.third, (Boolean) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 5:
                return GroupProductFilterPageKt.groupProductFilterPageContent(this.modifier, (GroupProductViewModel) this.first, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 6:
                return GroupProductUIKt.showGroupProductDetailPage(this.modifier, (GroupProductDetailViewModel) this.first, (Function0) this.second, (Function1) this.third, (Function0) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 7:
                return LoyaltyBalanceHistoryPageKt.recomposeLoyaltyBalanceHistoryPage(this.modifier, (LoyaltyBalanceHistoryViewModel) this.first, (Function0) this.second, (UIConfig) this.third, (Function1) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 8:
                // Three Strings come first, so values stored in the wrong order pass every cast
                // and show up only as misplaced text.
                return AccountMainListPageKt.renderAccountInfoHorizontal(this.modifier, (String) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 9:
                // Here second is a Function1 and the listener sits in third, unlike kinds 1 and 2
                // where the listener is in fourth.
                return NewsLetterSubscriptionPageKt.renderSubscriptionPage(this.modifier, (NewsLetterSubscriptionViewModel) this.first, (Function1) this.second, (ClickableHtmlTextViewListener) this.third, (Function0) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            default:
                return LoyaltyChangeAccountPageKt.recomposePage(this.modifier, (LoyaltyChangeAccountViewModel) this.first, (Function0) this.second, (UIConfig) this.third, (Function0) this.fourth, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
        }
    }
}
