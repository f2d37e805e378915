package com.seldetra.core.android.base_ui.fragment.quiz;

import androidx.annotation.DrawableRes;

import com.seldetra.core.android.base_ui.adapter.BaseQuizLinkMainListAdapter;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.listener.QuizLinksListener;

/**
 * Base of a subscription/quiz screen of another version: the app supplies the link adapter and the images.
 */
public abstract class BaseQuizMainListFragment extends BaseFragment {
    public abstract BaseQuizLinkMainListAdapter getQuizAdapter(QuizLinksListener quizLinksListener);

    @DrawableRes
    public abstract int getLogoAppImage();

    @DrawableRes
    public abstract int getMenuButtonIcon();

    @DrawableRes
    public abstract int getCloseIconResource();
}
