/*
 * Stand-in for the Affirm Android SDK's checkout model Name (shipped here as
 * com.eldarix.android; not served by the registry): the values the app sets, built once.
 */
package com.eldarix.android.model;

public final class Name {
    private final String full;

    private Name(Builder builder) {
        this.full = builder.full;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String full;

        public Builder setFull(String full) {
            this.full = full;
            return this;
        }

        public Name build() {
            return new Name(this);
        }
    }
}
