/*
 * Cart payment callbacks for coupon entry, gift card entry and paying.
 */
package com.seldetra.core.android.base_ui.listener;

public interface CartPaymentsListener {
    void actionEnterCouponsCode (int id);
    void actionEnterGiftCardCode (int id);
    void actionPay (int id);
}
