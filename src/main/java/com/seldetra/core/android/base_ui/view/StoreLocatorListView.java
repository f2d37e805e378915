package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.ArrayList;

/**
 * Screens listing stores through the store list presenter: the list and map, the change of the
 * customer's store and the pickup stock of stores for a product.
 */
public interface StoreLocatorListView extends BaseLoadDataView {
    void showStoreLocatorList(ArrayList<StoreLocatorItems> storeLocatorItems);

    void showMap(ArrayList<StoreLocatorItems> storeLocatorItems, StoreLocator storeLocator);

    void completeLoadStoreList();

    void confirChangeMyStore();

    void showChangeMyStoreResult(StoreLocator storeLocator);

    void showPickUpStoreInventoryResult(StoreLocator storeLocator);
}
