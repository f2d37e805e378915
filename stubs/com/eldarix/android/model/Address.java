/*
 * Stand-in for the Affirm Android SDK's checkout model Address (shipped here as
 * com.eldarix.android; not served by the registry): the values the app sets, built once.
 */
package com.eldarix.android.model;

public final class Address {
    private final String city;
    private final String country;
    private final String street1;
    private final String street2;
    private final String region1Code;
    private final String postalCode;

    private Address(Builder builder) {
        this.city = builder.city;
        this.country = builder.country;
        this.street1 = builder.street1;
        this.street2 = builder.street2;
        this.region1Code = builder.region1Code;
        this.postalCode = builder.postalCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String city;
        private String country;
        private String street1;
        private String street2;
        private String region1Code;
        private String postalCode;

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setStreet1(String street1) {
            this.street1 = street1;
            return this;
        }

        public Builder setStreet2(String street2) {
            this.street2 = street2;
            return this;
        }

        public Builder setRegion1Code(String region1Code) {
            this.region1Code = region1Code;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        /**
         * Build checks nothing and the fields have no getters, so unset values stay null unseen;
         * the SDK's generated builder rejects a missing required value.
         */
        public Address build() {
            return new Address(this);
        }
    }
}
