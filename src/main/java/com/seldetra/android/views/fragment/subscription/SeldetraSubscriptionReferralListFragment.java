/*
 * Referral list screen for subscriptions. It gives BaseSubscriptionReferralsListFragment a
 * BaseQuizLinkMainListAdapter, the shared logo and menu literals, and the shared container id. It
 * takes no start data.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.seldetra.android.R;
import com.seldetra.core.android.base_ui.adapter.BaseQuizLinkMainListAdapter;
import com.seldetra.core.android.base_ui.fragment.quiz.BaseSubscriptionReferralsListFragment;
import com.seldetra.core.android.base_ui.listener.QuizLinksListener;

public class SeldetraSubscriptionReferralListFragment extends BaseSubscriptionReferralsListFragment {
    public SeldetraSubscriptionReferralListFragment() {

    }

    public static SeldetraSubscriptionReferralListFragment newInstance() {
        Bundle args = new Bundle();

        SeldetraSubscriptionReferralListFragment fragment = new SeldetraSubscriptionReferralListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public BaseQuizLinkMainListAdapter getQuizAdapter(QuizLinksListener quizLinksListener) {
        // Builds a new adapter on each call, bound to the listener the base passes in. The quiz
        // main list and the reward-history list use the same adapter class.
        return new BaseQuizLinkMainListAdapter(quizLinksListener);
    }

    @DrawableRes
    @Override
    public int getLogoAppImage() {
        return 2131231383;
    }

    @DrawableRes
    @Override
    public int getMenuButtonIcon() {
        return 2131231373;
    }

    @IdRes
    @Override
    public int getContainerViewId() {
        // Shows this list in the container that the other subscription screens also use.
        return R.id.seldetraSubscriptionContainer;
    }
}
