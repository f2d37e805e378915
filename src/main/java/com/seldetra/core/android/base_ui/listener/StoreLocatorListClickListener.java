/*
 * Store list callbacks for showing details or changing my store, by id.
 */
package com.seldetra.core.android.base_ui.listener;

public interface StoreLocatorListClickListener {
    void openShowDetails(int id);
    void actionChangeMyStore(int id);
}
