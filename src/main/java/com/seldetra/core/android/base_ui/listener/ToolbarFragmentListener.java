package com.seldetra.core.android.base_ui.listener;

/**
 * Toolbar back action handled by the fragment that shows the toolbar.
 */
public interface ToolbarFragmentListener {
    void actionBackScreen();
}
