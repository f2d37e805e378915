/*
 * Supplies BaseQuizMainListFragment with a BaseQuizLinkMainListAdapter bound to the listener it
 * passes in, and with fixed literals for the logo, menu button and close icon. The logo and menu
 * literals are the same ones the other subscription fragments return.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;

import com.seldetra.core.android.base_ui.adapter.BaseQuizLinkMainListAdapter;
import com.seldetra.core.android.base_ui.fragment.quiz.BaseQuizMainListFragment;
import com.seldetra.core.android.base_ui.listener.QuizLinksListener;

public class SeldetraQuizMainListFragment extends BaseQuizMainListFragment {
    public SeldetraQuizMainListFragment() {

    }

    /**
     * Attaches an empty argument Bundle, so no data is passed in when the screen starts.
     */
    public static SeldetraQuizMainListFragment newInstance() {
        Bundle args = new Bundle();

        SeldetraQuizMainListFragment fragment = new SeldetraQuizMainListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public BaseQuizLinkMainListAdapter getQuizAdapter(QuizLinksListener quizLinksListener) {
        return new BaseQuizLinkMainListAdapter(quizLinksListener);
    }

    @Override
    public int getLogoAppImage() {
        return 2131231383;
    }

    @Override
    public int getMenuButtonIcon() {
        return 2131231373;
    }

    @Override
    public int getCloseIconResource() {
        return 2131231125;
    }

}
