/*
 * Reward-history list for subscriptions. It supplies BaseSubscriptionRewardHistoryListFragment
 * with the same adapter class as the referral and quiz lists, the shared logo and menu literals,
 * and the shared container id. It takes no start data.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;

import androidx.annotation.IdRes;

import com.seldetra.android.R;
import com.seldetra.core.android.base_ui.adapter.BaseQuizLinkMainListAdapter;
import com.seldetra.core.android.base_ui.fragment.quiz.BaseSubscriptionRewardHistoryListFragment;
import com.seldetra.core.android.base_ui.listener.QuizLinksListener;

public class SeldetraSubscriptionRewardHistoryListFragment extends BaseSubscriptionRewardHistoryListFragment {
    public SeldetraSubscriptionRewardHistoryListFragment() {

    }

    public static SeldetraSubscriptionRewardHistoryListFragment newInstance() {
        Bundle args = new Bundle();

        SeldetraSubscriptionRewardHistoryListFragment fragment = new SeldetraSubscriptionRewardHistoryListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public BaseQuizLinkMainListAdapter getQuizAdapter(QuizLinksListener quizLinksListener) {
        // Builds a new adapter on each call, tied to whichever listener the base fragment passes
        // in.
        return new BaseQuizLinkMainListAdapter(quizLinksListener);
    }

    @Override
    public int getLogoAppImage() {
        return 2131231383;
    }

    @Override
    public int getMenuButtonIcon() {
        return 2131231373;
    }

    @IdRes
    @Override
    public int getContainerViewId() {
        // Same container id as the other subscription screens.
        return R.id.seldetraSubscriptionContainer;
    }
}
