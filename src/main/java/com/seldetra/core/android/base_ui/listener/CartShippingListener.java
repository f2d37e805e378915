/*
 * Cart shipping callbacks: choose address, choose method, continue, each by id.
 */
package com.seldetra.core.android.base_ui.listener;

public interface CartShippingListener {
    void actionSelectAddress (int id);
    void actionSeleMethod (int id);
    void actionNext (int id);
}
