package com.seldetra.core.android.base_ui.fragment.quiz;

import androidx.annotation.DrawableRes;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

/**
 * Base of a subscription/quiz screen of another version: the app supplies the images.
 */
public abstract class BaseQuizPagesFragment extends BaseFragment {
    @DrawableRes
    public abstract int getLogoAppImage();

    @DrawableRes
    public abstract int getMenuButtonIcon();
}
