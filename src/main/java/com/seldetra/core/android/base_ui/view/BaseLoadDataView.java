package com.seldetra.core.android.base_ui.view;

/**
 * The view a DefaultObserver reports to.
 */
public interface BaseLoadDataView {
}
