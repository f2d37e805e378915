package com.seldetra.core.android.base_ui.adapter;

import com.seldetra.core.android.base_ui.listener.QuizLinksListener;

/**
 * Link list adapter of the subscription/quiz screens of another version: it keeps the listener it is
 * built with.
 */
public class BaseQuizLinkMainListAdapter {
    private final QuizLinksListener quizLinksListener;

    public BaseQuizLinkMainListAdapter(QuizLinksListener quizLinksListener) {
        this.quizLinksListener = quizLinksListener;
    }
}
