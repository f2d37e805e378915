/*
 * Stand-in for the Selrotia marketing SDK's order event (the rest of the SDK beside the classes in
 * src/main/java; not served by the registry): an "order" event with its totals and one entry per
 * ordered item.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds an "order" event with chained setters that each return this. The constructor stores the
 * live items list as a field, so entries added later through item() still appear in the event.
 * Because item() adds each Item's map by reference, changing an Item afterwards also changes the
 * order.
 */
public class SelrotiaOrder extends SelrotiaEvent {
    public enum Action {
        PURCHASE("purchase");

        private final String value;

        Action(final String value) {
            this.value = value;
        }
    }

    private final List<Map<String, Object>> items = new ArrayList<>();

    public SelrotiaOrder(@NonNull final Action action, @NonNull final String orderId) {
        super("order");
        action(action.value);
        putField("order_id", orderId);
        putField("items", items);
    }

    @NonNull
    public SelrotiaOrder total(final double total) {
        putField("total", total);
        return this;
    }

    @NonNull
    public SelrotiaOrder couponCode(final String couponCode) {
        putField("coupon_code", couponCode);
        return this;
    }

    @NonNull
    public SelrotiaOrder shipping(final double shipping) {
        putField("shipping", shipping);
        return this;
    }

    @NonNull
    public SelrotiaOrder tax(final double tax) {
        putField("tax", tax);
        return this;
    }

    @NonNull
    public SelrotiaOrder item(@NonNull final Item item) {
        items.add(item.fields);
        return this;
    }

    public static class Item {
        private final Map<String, Object> fields = new HashMap<>();

        @NonNull
        public Item productId(final String productId) {
            return putField("product_id", productId);
        }

        @NonNull
        public Item price(final double price) {
            return putField("price", price);
        }

        @NonNull
        public Item quantity(final int quantity) {
            return putField("quantity", quantity);
        }

        @NonNull
        public Item sku(final String sku) {
            return putField("sku", sku);
        }

        @NonNull
        public Item subtotal(final double subtotal) {
            return putField("subtotal", subtotal);
        }

        @NonNull
        public Item putField(@NonNull final String key, final Object value) {
            fields.put(key, value);
            return this;
        }
    }
}
