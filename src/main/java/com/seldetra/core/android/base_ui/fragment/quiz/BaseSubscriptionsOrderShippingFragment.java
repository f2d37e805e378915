package com.seldetra.core.android.base_ui.fragment.quiz;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

/**
 * Base of a subscription/quiz screen of another version: the app supplies the images, the container and the dialog theme.
 */
public abstract class BaseSubscriptionsOrderShippingFragment extends BaseFragment {
    @DrawableRes
    public abstract int getLogoAppImage();

    @DrawableRes
    public abstract int getMenuButtonIcon();

    @IdRes
    public abstract int getContainerViewId();

    @StyleRes
    public abstract int getDialogTheme();
}
