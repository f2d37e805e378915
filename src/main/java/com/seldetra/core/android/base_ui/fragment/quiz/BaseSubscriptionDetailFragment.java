package com.seldetra.core.android.base_ui.fragment.quiz;

import androidx.annotation.DrawableRes;

import androidx.annotation.StyleRes;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

/**
 * Base of a subscription/quiz screen of another version: the app supplies the images and the dialog theme.
 */
public abstract class BaseSubscriptionDetailFragment extends BaseFragment {
    @DrawableRes
    public abstract int getLogoAppImage();

    @DrawableRes
    public abstract int getMenuButtonIcon();

    @StyleRes
    public abstract int getDialogTheme();
}
