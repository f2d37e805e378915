/*
 * Holds the arguments of a rewards card or banner call so the call can be repeated as a Function2
 * that takes a composer and an integer. The id chooses between two cart variants and two
 * newsletter subscription page variants. Every variant receives the same captured element, rewards
 * data, user, action and two stored flag ints, followed by the two invoke arguments.
 */
package com.seldetra.core.android.cart;

import M0.m;

import Z0.s_2;

import com.seldetra.core.android.cart.model.RewardsEarn;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CartUiLambda implements Function2 {

    public final int lambdaId;

    public final s_2 element;

    public final RewardsEarn rewardsEarn;

    public final MagentoUser magentoUser;

    public final Function0 action;

    /**
     * Both stored flag ints are fixed at construction and handed unchanged to every call, whereas
     * the second invoke argument can differ from call to call.
     */
    public final int changedFlags;

    public final int defaultFlags;

    public CartUiLambda(s_2 element, RewardsEarn rewardsEarn, MagentoUser magentoUser, Function0 action, int changedFlags, int defaultFlags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.element = element;
        this.rewardsEarn = rewardsEarn;
        this.magentoUser = magentoUser;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument must be an Integer. It is unboxed before the switch, so every branch
        // gets the same int, and a non-Integer or null fails here whatever the id.
        int intValue = ((Integer) changed).intValue();
        // Ids 0 and 1 select the cart card and banner, id 2 the newsletter card, and any other
        // value the newsletter banner.
        switch (this.lambdaId) {
            case 0:
                return CartUIKt.restartRewardsEarnCard(this.element, this.rewardsEarn, this.magentoUser, this.action, this.changedFlags, this.defaultFlags, (m) composer, intValue);
            case 1:
                return CartUIKt.restartRewardsEarnBanner(this.element, this.rewardsEarn, this.magentoUser, this.action, this.changedFlags, this.defaultFlags, (m) composer, intValue);
            case 2:
                return NewsLetterSubscriptionPageKt.restartNewsletterRewardsCard(this.element, this.rewardsEarn, this.magentoUser, this.action, this.changedFlags, this.defaultFlags, (m) composer, intValue);
            default:
                return NewsLetterSubscriptionPageKt.restartNewsletterRewardsBanner(this.element, this.rewardsEarn, this.magentoUser, this.action, this.changedFlags, this.defaultFlags, (m) composer, intValue);
        }
    }
}
