/*
 * Stores a modifier, three untyped values and two ints, then on each invoke forwards them with the
 * two call arguments to one of fifteen static content functions spread across the app's screens,
 * chosen by kind. The three Object fields carry whatever types the chosen target expects, so
 * whoever builds the instance must agree with the switch on order and type. A mismatch only
 * surfaces as a ClassCastException when invoke runs, not at construction. Every branch casts the
 * first argument to M0.m and unboxes the second from Integer.
 */
package com.seldetra.android.views.fragment.greenRewards;

import Z0.s_2;

import android.net.Uri;

import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourcePageKt;
import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceViewModel;
import com.seldetra.core.android.auth.AuthComponentsKt;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductDetailsUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductNewReleaseTimerUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterPageKt;
import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileResponse;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogPageKt;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptPageKt;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel;
import com.seldetra.core.android.profile.accountInformation.AccountInformationPageKt;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationPageKt;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel;
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailPageKt;
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainPageKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GreenRewardsContentLambda implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final s_2 modifier;
    /**
     * The types of first, second and third depend on kind. The casts in invoke are the only
     * statement of what each branch needs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;

    /**
     * General constructor: the caller passes values already in first, second, third order, and
     * picks a kind whose casts match them.
     */
    public GreenRewardsContentLambda(s_2 modifier, Object first, Object second, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    // The flag only selects this overload; the second and third values arrive in swapped order.
    public GreenRewardsContentLambda(s_2 modifier, Object first, Object third, Object second, int changed, int defaults, int kind, boolean reordered) {
        // Assignments follow parameter names, not positions, so a call site's third positional
        // value lands in second. For example, passing (m, a, b, c, ...) stores first = a, third =
        // b, second = c.
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always builds kind 4, and the parameter types guarantee the auth logo branch gets a UIConfig
     * in first, a Function0 in second and a LoginConfig in third.
     */
    public GreenRewardsContentLambda(s_2 modifier, Function0 second, UIConfig first, LoginConfig third, int changed, int defaults) {
        this.kind = 4;
        this.modifier = modifier;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts the fields to the target's parameter types. Kinds 7 and 10 and the
        // default branch pass third before second, so a value's field is not always its argument
        // position.
        switch (this.kind) {
            case 0:
                List list = (List) this.first;
                Function0 function0 = (Function0) this.second;
                Function1 function1 = (Function1) this.third;
                M0.m composer = (M0.m) obj;
                int intValue = ((Integer) obj2).intValue();
                return GreenRewardsComponentKt.awardsShortContent(this.modifier, list, function0, function1, this.changed, this.defaults, composer, intValue);
            case 1:
                // The Integer casts in kinds 1 and 2 accept null, so a missing third value reaches
                // the target as null instead of failing here.
                return GreenRewardsComponentKt.leftDaysContent(this.modifier, (String) this.first, (String) this.second, (Integer) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 2:
                return GreenRewardsComponentKt.challengeProgressChartContent(this.modifier, (List) this.first, (GreenRewardsChallenge) this.second, (Integer) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 3:
                return SelectStepSourcePageKt.renderSelectStepSourcePage(this.modifier, (SelectStepSourceViewModel) this.first, (Function0) this.second, (Function1) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 4:
                return AuthComponentsKt.recomposeAuthLogoUI(this.modifier, (Function0) this.second, (UIConfig) this.first, (LoginConfig) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 5:
                return ProductDetailsUIKt.callProductDetailsUI(this.modifier, (ProductItem) this.first, (ProductPageListener) this.second, (ClickableHtmlTextViewListener) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 6:
                return ProductNewReleaseTimerUIKt.recomposeProductNewReleaseTimer(this.modifier, (ProductItem) this.first, (ProductPageListener) this.second, (ReleaseTimerListener) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 7:
                // Third is passed before second here, so a caller building kind 7 must store the
                // second String in third and the Function0 in second.
                return ProductCategoryFilterPageKt.recomposeStoreItemForFilter(this.modifier, (String) this.first, (String) this.third, (Function0) this.second, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 8:
                return CommonFilterDialogPageKt.recomposeCommonFilterDialogPage(this.modifier, (CommonFilterDialogViewModel) this.first, (Function0) this.second, (Function0) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 9:
                return OrderReceiptPageKt.updateOrderReceiptPage(this.modifier, (OrderReceiptViewModel) this.first, (Function0) this.second, (Function1) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 10:
                // Passes the Uri from first, then the ConsignmentProfileResponse stored in third,
                // then the Function0 stored in second.
                return AccountInformationPageKt.renderSelectAvatar(this.modifier, (Uri) this.first, (ConsignmentProfileResponse) this.third, (Function0) this.second, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 11:
                return RewardsInformationPageKt.rewardsInformationPageScope(this.modifier, (RewardsInformationViewModel) this.first, (Function0) this.second, (Function1) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 12:
                return LoyaltyAlreadyLinkedPageKt.renderPage(this.modifier, (LoyaltyAlreadyLinkedViewModel) this.first, (Function0) this.second, (UIConfig) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 13:
                // Kind 13 takes three Strings, so values stored in the wrong fields pass every
                // cast and only show up as misplaced text.
                return StoreLocatorDetailPageKt.invokeStoreRaffleItem(this.modifier, (String) this.first, (String) this.second, (String) this.third, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            // Every kind outside 0 to 13, including negatives, lands here. The U5.f_2 value is
            // read from second and passed last, after the Function1 from third.
            default:
                return StoreLocatorMainPageKt.recomposeStoreLocatorStore(this.modifier, (StoreLocatorItems) this.first, (Function1) this.third, (U5.f_2) this.second, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
        }
    }
}
