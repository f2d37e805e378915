package com.seldetra.core.android.base_ui.view;

import com.google.android.gms.maps.model.LatLng;
import com.seldetra.core.android.base_ui.model.MagentoBeaconMessage;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.raffle.model.RaffleItem;

import java.util.List;

/**
 * A screen showing one store: its locator entry, draws and events, and call, map and direction
 * actions.
 */
public interface StoreLocatorDetailView extends BaseLoadDataView {
    void confirmLoadStoreLocator(StoreLocator storeLocator);

    void confirmLoadRaffles(List<RaffleItem> raffleItems);

    void showStoreEvents(List<MagentoBeaconMessage> storeEventsList);

    void callStore(String storeNumber);

    void openMap(LatLng pickupPoint, String addressString);

    void openDirections(LatLng pickupPoint, String addressString);
}
