/*
 * Final success screen of a subscription flow. It gives BaseSubscriptionSuccessfulFragment the
 * shared container, dialog theme, logo and menu values, and receives a quiz id as a String
 * argument.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;

import com.seldetra.android.R;
import com.seldetra.core.android.base_ui.fragment.quiz.BaseSubscriptionSuccessfulFragment;

public class SeldetraSuccesfulFragment extends BaseSubscriptionSuccessfulFragment {

    public static SeldetraSuccesfulFragment newInstance(String quizId) {
        Bundle args = new Bundle();
        // The quiz id is kept as a String under "arg_quiz_id". A null id is stored as null rather
        // than rejected.
        args.putString("arg_quiz_id", quizId);

        SeldetraSuccesfulFragment fragment = new SeldetraSuccesfulFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @IdRes
    @Override
    public int getContainerViewId() {
        // Uses the same container as the earlier subscription steps.
        return R.id.seldetraSubscriptionContainer;
    }

    @StyleRes
    @Override
    public int getDialogTheme() {
        return com.seldetra.android.R.style.AppCompatAlertDialogStyle;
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
}
