/*
 * Callback to open a menu entry identified by an int id.
 */
package com.seldetra.core.android.base_ui.listener;

public interface MenuItemClickListener {
    void openMenuItem(int id);
}
