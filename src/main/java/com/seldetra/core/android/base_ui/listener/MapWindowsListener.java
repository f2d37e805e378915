/*
 * Callback when a store is picked, given its string id and selectedFromList.
 */
package com.seldetra.core.android.base_ui.listener;

public interface MapWindowsListener {
    void actionPickYourStore(String id, int selectedFromList);
}
