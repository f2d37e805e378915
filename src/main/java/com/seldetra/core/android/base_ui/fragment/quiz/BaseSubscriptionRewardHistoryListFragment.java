package com.seldetra.core.android.base_ui.fragment.quiz;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.seldetra.core.android.base_ui.adapter.BaseQuizLinkMainListAdapter;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.listener.QuizLinksListener;

/**
 * Base of a subscription/quiz screen of another version: the app supplies the link adapter, the images and the container.
 */
public abstract class BaseSubscriptionRewardHistoryListFragment extends BaseFragment {
    public abstract BaseQuizLinkMainListAdapter getQuizAdapter(QuizLinksListener quizLinksListener);

    @DrawableRes
    public abstract int getLogoAppImage();

    @DrawableRes
    public abstract int getMenuButtonIcon();

    @IdRes
    public abstract int getContainerViewId();
}
