/*
 * Stand-in for the Selrotia marketing SDK's push events (the rest of the SDK beside the classes in
 * src/main/java; not served by the registry): a "push" event that reports an opened notification
 * or adds/removes the device's push token.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

public class SelrotiaPushEvent extends SelrotiaEvent {
    public static final String TYPE = "push";

    public enum Action {
        ADD("add_token"),
        REMOVE("remove_token");

        @NonNull
        private final String value;

        Action(@NonNull final String value) {
            this.value = value;
        }
    }

    public enum PushFields implements Field {
        INCOMING_METADATA("push_metadata"),
        TOKEN("token"),
        TOKEN_APP_ID("token_app_id");

        @NonNull
        private final String key;

        PushFields(@NonNull final String key) {
            this.key = key;
        }

        @Override
        @NonNull
        public String getKey() {
            return key;
        }
    }

    public SelrotiaPushEvent(@NonNull final String metadata) {
        super(TYPE);
        action("open");
        putField(PushFields.INCOMING_METADATA, metadata);
    }

    public SelrotiaPushEvent(@NonNull final Action action, @NonNull final String applicationId,
                             @NonNull final String token) {
        super(TYPE);
        action(action.value);
        putField(PushFields.TOKEN_APP_ID, applicationId);
        putField(PushFields.TOKEN, token);
    }
}
