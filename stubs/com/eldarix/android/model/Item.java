/*
 * Stand-in for the Affirm Android SDK's checkout model Item (shipped here as
 * com.eldarix.android; not served by the registry): the values the app sets, built once.
 */
package com.eldarix.android.model;

import java.math.BigDecimal;

public final class Item {
    private final String displayName;
    private final String imageUrl;
    private final Integer qty;
    private final String sku;
    private final BigDecimal unitPrice;
    private final String url;

    private Item(Builder builder) {
        this.displayName = builder.displayName;
        this.imageUrl = builder.imageUrl;
        this.qty = builder.qty;
        this.sku = builder.sku;
        this.unitPrice = builder.unitPrice;
        this.url = builder.url;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String displayName;
        private String imageUrl;
        private Integer qty;
        private String sku;
        private BigDecimal unitPrice;
        private String url;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setQty(Integer qty) {
            this.qty = qty;
            return this;
        }

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Build checks nothing here, so a null qty or unitPrice passes, unlike the SDK's generated
         * builder, which rejects missing required values.
         */
        public Item build() {
            return new Item(this);
        }
    }
}
