/*
 * Callbacks for the old system's archive screen: the loaded archive list, and a request to open
 * login.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem;

import java.util.List;

/**
 * The old system's order archive screen.
 */
public interface ArchiveOrdersView extends BaseLoadDataView {
    void showArchiveOrders(List<OldSystemArchiveItem> archiveItems);

    void openLogin();
}
