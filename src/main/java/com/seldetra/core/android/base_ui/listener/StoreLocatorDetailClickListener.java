package com.seldetra.core.android.base_ui.listener;

/**
 * Store detail actions (directions, place, phone call), each keyed by the row's adapter position.
 */
public interface StoreLocatorDetailClickListener {
    void adapterOpenDetailNewRelease(int position);
    void adapterGoDirection(int position);
    void adapterGoPlace(int position);
    void adapterCallPhone(int position);
}
