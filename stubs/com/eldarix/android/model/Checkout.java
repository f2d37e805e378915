/*
 * Stand-in for the Affirm Android SDK's checkout model Checkout (shipped here as
 * com.eldarix.android; not served by the registry): the values the app sets, built once.
 */
package com.eldarix.android.model;

import java.math.BigDecimal;
import java.util.Map;

public final class Checkout {
    private final String orderId;
    private final Map<String, Item> items;
    private final Shipping shipping;
    private final Billing billing;
    private final BigDecimal shippingAmount;
    private final BigDecimal taxAmount;
    private final BigDecimal total;
    private final Map<String, Discount> discounts;

    private Checkout(Builder builder) {
        this.orderId = builder.orderId;
        this.items = builder.items;
        this.shipping = builder.shipping;
        this.billing = builder.billing;
        this.shippingAmount = builder.shippingAmount;
        this.taxAmount = builder.taxAmount;
        this.total = builder.total;
        this.discounts = builder.discounts;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String orderId;
        private Map<String, Item> items;
        private Shipping shipping;
        private Billing billing;
        private BigDecimal shippingAmount;
        private BigDecimal taxAmount;
        private BigDecimal total;
        private Map<String, Discount> discounts;

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setItems(Map<String, Item> items) {
            this.items = items;
            return this;
        }

        public Builder setShipping(Shipping shipping) {
            this.shipping = shipping;
            return this;
        }

        public Builder setBilling(Billing billing) {
            this.billing = billing;
            return this;
        }

        public Builder setShippingAmount(BigDecimal shippingAmount) {
            this.shippingAmount = shippingAmount;
            return this;
        }

        public Builder setTaxAmount(BigDecimal taxAmount) {
            this.taxAmount = taxAmount;
            return this;
        }

        public Builder setTotal(BigDecimal total) {
            this.total = total;
            return this;
        }

        public Builder setDiscounts(Map<String, Discount> discounts) {
            this.discounts = discounts;
            return this;
        }

        /**
         * Build checks no value and nothing reads the fields back in this stub, while the SDK's
         * generated builder rejects a missing required value.
         */
        public Checkout build() {
            return new Checkout(this);
        }
    }
}
