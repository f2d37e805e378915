/*
 * Shipping step of a subscription order. It fills in the container, dialog theme, logo and menu
 * values for BaseSubscriptionsOrderShippingFragment, and takes a quiz id as its start argument.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;

import com.seldetra.android.R;
import com.seldetra.core.android.base_ui.fragment.quiz.BaseSubscriptionsOrderShippingFragment;

public class SeldetraSubscriptionOrderShippingFragment extends BaseSubscriptionsOrderShippingFragment {
    public static SeldetraSubscriptionOrderShippingFragment newInstance(int quizId) {
        Bundle args = new Bundle();
        // The quiz id is stored as an int under "arg_id". SeldetraSuccesfulFragment instead takes
        // its quiz id as a String under "arg_quiz_id".
        args.putInt("arg_id", quizId);

        SeldetraSubscriptionOrderShippingFragment fragment = new SeldetraSubscriptionOrderShippingFragment();
        fragment.setArguments(args);

        return fragment;
    }
    
    @IdRes
    @Override
    public int getContainerViewId() {
        // Keeps this step in the container that the other subscription steps also use.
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
