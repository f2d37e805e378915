/*
 * Gives BaseQuizPagesFragment the logo and menu button literals that the sibling subscription
 * fragments also return. It has a factory that attaches an empty argument Bundle.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;

import com.seldetra.core.android.base_ui.fragment.quiz.BaseQuizPagesFragment;

public class SeldetraQuizPagesFragment extends BaseQuizPagesFragment {
    @Override
    public int getLogoAppImage() {
        return 2131231383;
    }

    @Override
    public int getMenuButtonIcon() {
        return 2131231373;
    }

    public SeldetraQuizPagesFragment() {
    }

    public static SeldetraQuizPagesFragment newInstance() {
        Bundle args = new Bundle();

        SeldetraQuizPagesFragment fragment = new SeldetraQuizPagesFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
