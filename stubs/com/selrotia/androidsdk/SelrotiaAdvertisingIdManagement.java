/*
 * Stand-in for the Selrotia marketing SDK's advertising-ID event (the rest of the SDK beside the
 * classes in src/main/java; not served by the registry): adds or removes the advertising ID.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

public class SelrotiaAdvertisingIdManagement extends SelrotiaEvent {
    public static final String TYPE = "advertising_id";
    public static final String ADVERTISING_ID = "advertising_id";

    public enum Action {
        ADD("add"),
        REMOVE("remove");

        @NonNull
        private final String value;

        Action(@NonNull final String value) {
            this.value = value;
        }
    }

    public SelrotiaAdvertisingIdManagement(@NonNull final Action action, @NonNull final String id) {
        super(TYPE);
        action(action.value);
        putField(ADVERTISING_ID, id);
    }
}
