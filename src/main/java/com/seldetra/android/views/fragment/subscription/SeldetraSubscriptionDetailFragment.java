/*
 * Subscription detail screen. It fills in the drawables and dialog theme that
 * BaseSubscriptionDetailFragment asks for, and carries its start data as a Parcelable argument.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import com.seldetra.core.android.base_ui.fragment.quiz.BaseSubscriptionDetailFragment;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;

public class SeldetraSubscriptionDetailFragment extends BaseSubscriptionDetailFragment {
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

    @StyleRes
    @Override
    public int getDialogTheme() {
        return com.seldetra.android.R.style.AppCompatAlertDialogStyle;
    }

    public static SeldetraSubscriptionDetailFragment newInstance(SubscriptionMainInitDTO subscriptionMainInitDTO) {
        Bundle args = new Bundle();
        // The DTO goes under "arg_quiz_init", and anything that reads these arguments must use the
        // same key. The change-payment step stores this same DTO type under a different key, so
        // the two factories are not interchangeable. A null DTO is stored as null.
        args.putParcelable("arg_quiz_init", subscriptionMainInitDTO);

        SeldetraSubscriptionDetailFragment fragment = new SeldetraSubscriptionDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
