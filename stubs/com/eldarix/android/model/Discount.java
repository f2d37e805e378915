/*
 * Stand-in for the Affirm Android SDK's checkout model Discount (shipped here as
 * com.eldarix.android; not served by the registry): the values the app sets, built once.
 */
package com.eldarix.android.model;

import java.math.BigDecimal;

public final class Discount {
    private final String displayName;
    private final BigDecimal amount;

    private Discount(Builder builder) {
        this.displayName = builder.displayName;
        this.amount = builder.amount;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String displayName;
        private BigDecimal amount;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Discount build() {
            return new Discount(this);
        }
    }
}
