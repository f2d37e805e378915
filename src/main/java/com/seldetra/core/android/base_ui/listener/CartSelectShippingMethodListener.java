package com.seldetra.core.android.base_ui.listener;

/**
 * Shipping method list callback for choosing the method at an adapter position.
 */
public interface CartSelectShippingMethodListener {
    void adctionSelectShippingMethod(int adapterPosition);
}
