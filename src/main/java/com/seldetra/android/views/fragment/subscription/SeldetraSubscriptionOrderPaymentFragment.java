/*
 * Payment step of a subscription order, with no start data. It gives
 * BaseSubscriptionOrderPaymentFragment the shared container id, dialog theme, logo literal and
 * menu literal.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;

import com.seldetra.android.R;
import com.seldetra.core.android.base_ui.fragment.quiz.BaseSubscriptionOrderPaymentFragment;

public class SeldetraSubscriptionOrderPaymentFragment extends BaseSubscriptionOrderPaymentFragment {
    public SeldetraSubscriptionOrderPaymentFragment() {

    }

    /**
     * Attaches an empty argument Bundle. Nothing identifies the order through the arguments.
     */
    public static SeldetraSubscriptionOrderPaymentFragment newInstance() {
        Bundle args = new Bundle();

        SeldetraSubscriptionOrderPaymentFragment fragment = new SeldetraSubscriptionOrderPaymentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @IdRes
    @Override
    public int getContainerViewId() {
        // Matches the container id that the other subscription steps return, so this step's screen
        // goes into the same host view.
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
