/*
 * Callback for removing a selected product filter option by id.
 */
package com.seldetra.core.android.base_ui.listener;

public interface FilterProductSelectedOptionListener {
    void actionDeleteOption (int id);
}
