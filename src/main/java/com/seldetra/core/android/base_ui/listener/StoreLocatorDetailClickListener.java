package com.seldetra.core.android.base_ui.listener;

/**
 * Store detail actions (directions, place, phone call), each keyed by an int item id.
 */
public interface StoreLocatorDetailClickListener {
    void adapterOpenDetailNewRelease(int itemId);
    void adapterGoDirection(int itemId);
    void adapterGoPlace(int itemId);
    void adapterCallPhone(int itemId);
}
