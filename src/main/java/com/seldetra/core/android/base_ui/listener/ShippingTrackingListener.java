package com.seldetra.core.android.base_ui.listener;

/**
 * Shipment tracking sheet callbacks.
 */
public interface ShippingTrackingListener {
    void onClose();
}
