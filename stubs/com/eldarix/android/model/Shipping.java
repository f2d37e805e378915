/*
 * Stand-in for the Affirm Android SDK's checkout model Shipping (shipped here as
 * com.eldarix.android; not served by the registry): the values the app sets, built once.
 */
package com.eldarix.android.model;

public final class Shipping {
    private final Address address;
    private final Name name;

    private Shipping(Builder builder) {
        this.address = builder.address;
        this.name = builder.name;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Address address;
        private Name name;

        public Builder setAddress(Address address) {
            this.address = address;
            return this;
        }

        public Builder setName(Name name) {
            this.name = name;
            return this;
        }

        public Shipping build() {
            return new Shipping(this);
        }
    }
}
