package com.seldetra.core.android.base_ui.listener;

/**
 * Account menu callback for opening the menu item at an adapter position.
 */
public interface ProfileMenuClickListener {
    void openMenuItem(int position);
}
