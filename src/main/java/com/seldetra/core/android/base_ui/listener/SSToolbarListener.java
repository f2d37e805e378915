/*
 * Callback for the toolbar back button; takes no arguments.
 */
package com.seldetra.core.android.base_ui.listener;

public interface SSToolbarListener {
    void actionBackButton();
}
