/*
 * Change-payment step of a subscription order. It wraps
 * BaseSubscriptionOrderCardChangePaymentFragment with the app's dialog theme and shared literals,
 * and has a factory that stores the order's SubscriptionMainInitDTO in the arguments.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;

import com.seldetra.android.R;
import com.seldetra.core.android.base_ui.fragment.quiz.BaseSubscriptionOrderCardChangePaymentFragment;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;

public class SeldetraSubscriptionOrderChangePaymentFragment extends BaseSubscriptionOrderCardChangePaymentFragment {
    public static SeldetraSubscriptionOrderChangePaymentFragment newInstance(SubscriptionMainInitDTO subscriptionMainInitDTO) {
        Bundle args = new Bundle();
        // The DTO goes under "arg_subscription_init_data", and anything that reads these arguments
        // must use this exact key. A null DTO is stored as null.
        args.putParcelable("arg_subscription_init_data", subscriptionMainInitDTO);

        SeldetraSubscriptionOrderChangePaymentFragment fragment = new SeldetraSubscriptionOrderChangePaymentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * All subscription steps place their screens in seldetraSubscriptionContainer. Changing it here
     * splits this step from the others.
     */
    @IdRes
    @Override
    public int getContainerViewId() {
        return R.id.seldetraSubscriptionContainer;
    }

    @StyleRes
    @Override
    public int getDialogTheme() {
        // The same dialog style that the other subscription steps return.
        return com.seldetra.android.R.style.AppCompatAlertDialogStyle;
    }

    @DrawableRes
    @Override
    public int getLogoAppImage() {
        // The same logo and menu literals are returned by every sibling subscription fragment.
        // Changing one alone makes this screen differ from the rest.
        return 2131231383;
    }

    @DrawableRes
    @Override
    public int getMenuButtonIcon() {
        return 2131231373;
    }
}
