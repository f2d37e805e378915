package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.store.model.StoreLocatorItems;

/**
 * The store map: opens a store's details and shows the result of choosing a store as the
 * customer's own.
 */
public interface StoreLocatorMapView extends BaseLoadDataView {
    void showStorePointDetails(StoreLocatorItems item, StoreLocator mapStoreLocator, StoreLocator fullStoreLocator);

    void showChangeMyStoreResult(StoreLocator result);
}
