package com.seldetra.core.android.base_ui.listener;

/**
 * Orders list callback for opening the order at an adapter position.
 */
public interface OrdersListListener {
    void actionOpenOrderDetail(int position);
}
