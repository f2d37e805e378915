/*
 * Stand-in for the Selrotia marketing SDK's product event (the rest of the SDK beside the classes
 * in src/main/java; not served by the registry): a "product" event carrying the action and the
 * product id (and quantity for cart actions).
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

public class SelrotiaProductEvent extends SelrotiaEvent {
    public static final String TYPE = "product";
    public static final String PRODUCT_ID = "product_id";
    public static final String QUANTITY = "quantity";

    private SelrotiaProductEvent(@NonNull final String action, final String productId) {
        super(TYPE);
        action(action);
        putField(PRODUCT_ID, productId);
    }

    @NonNull
    public static SelrotiaProductEvent createAddToCart(final String productId, final int quantity) {
        SelrotiaProductEvent event = new SelrotiaProductEvent("add_to_cart", productId);
        event.putField(QUANTITY, quantity);
        return event;
    }

    @NonNull
    public static SelrotiaProductEvent createDetail(final String productId) {
        return new SelrotiaProductEvent("detail", productId);
    }

    @NonNull
    public static SelrotiaProductEvent createRemoveFromCart(final String productId, final int quantity) {
        SelrotiaProductEvent event = new SelrotiaProductEvent("remove_from_cart", productId);
        event.putField(QUANTITY, quantity);
        return event;
    }
}
