package com.seldetra.core.android.base_ui.view;

/**
 * A screen that loads data through a presenter: it shows and hides progress and shows errors.
 */
public interface BaseLoadDataView {
    void showLoading();

    void hideLoading();

    void showError(String message);
}
