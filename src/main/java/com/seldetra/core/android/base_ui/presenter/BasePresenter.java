package com.seldetra.core.android.base_ui.presenter;

/**
 * Presenter lifecycle, forwarded from the screen's own resume, pause and destroy.
 */
public interface BasePresenter {
    void resume();

    void pause();

    void destroy();
}
