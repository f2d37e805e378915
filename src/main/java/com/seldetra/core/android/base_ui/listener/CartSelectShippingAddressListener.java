package com.seldetra.core.android.base_ui.listener;

/**
 * Taps on the rows of the cart's address list; the position is the row's.
 */
public interface CartSelectShippingAddressListener {
    void actionSelectShippingAddress(int position);
}
