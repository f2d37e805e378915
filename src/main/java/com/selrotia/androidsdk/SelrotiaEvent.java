package com.selrotia.androidsdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Represents an event of a given type with a map of fields; some field keys are reserved and can
 * only be set through their dedicated methods.
 */
public class SelrotiaEvent {
    /**
     * Identifies the representation of a field in an event.
     */
    public interface Field {
        /**
         * @return the key under which the field is stored
         */
        public String getKey();
    }

    /**
     * Fields that may be present in every event.
     */
    public enum EventField implements Field {
        /**
         * Action of the event.
         *
         * <p>Current internal value is {@code vdl_action}.
         */
        ACTION("vdl_action"),
        /**
         * ID of the customer generating the event.
         */
        CUSTOMER_ID("customer_id"),
        /**
         * ID of the application that generated the event.
         */
        APP_ID("app_id"),
        /**
         * Platform ID. Same as {@link SelrotiaEvent#PLATFORM_ID}.
         */
        PLATFORM("platform"),
        /**
         * SDK version.
         */
        MOBILE_SDK_VERSION("selrotia_mobile_sdk_version"),
        /**
         * Generation time of the event, in epoch seconds.
         */
        TIMESTAMP("ts"),
        /**
         * A UUID representing the current anonymous customer.
         */
        VUID("vuid");

        @NonNull
        private final String key;

        private EventField(@NonNull final String key) {
            this.key = key;
        }

        @Override
        @NonNull
        public String getKey() {
            return key;
        }
    }

    @NonNull
    private final Map<String, Object> fields = new HashMap<>();

    @NonNull
    private final String eventType;

    /**
     * Keys that putField(String, Object) rejects. They can be set only through a Field-based
     * setter.
     */
    private final Set<String> reservedKeys;

    /**
     * @param typeValue the value of the event type this instance is to represent
     * @param baseFields the fields whose keys are reserved
     */
    public SelrotiaEvent(@NonNull final String typeValue, final Field[] baseFields) {
        eventType = typeValue;
        reservedKeys = new HashSet<>();
        // Duplicate keys in baseFields collapse into a single set entry.
        protectFields(baseFields);
    }

    private void protectFields(final Field[] fields) {
        for (Field field : fields) {
            reservedKeys.add(field.getKey());
        }
    }

    /**
     * @param typeValue the value of the event type this instance is to represent
     */
    public SelrotiaEvent(@NonNull final String typeValue) {
        // Reserves every EventField key.
        this(typeValue, EventField.values());
    }

    @NonNull
    public String eventType() {
        return eventType;
    }

    @NonNull
    public Map<String, Object> getFields() {
        // A read-only view that reflects later changes to the event.
        return Collections.unmodifiableMap(fields);
    }

    public static final String PLATFORM_ID = "android";

    public boolean containsField(@NonNull final String key) {
        return fields.containsKey(key);
    }

    public boolean containsField(@NonNull final Field field) {
        return containsField(field.getKey());
    }

    @NonNull
    public SelrotiaEvent action(final String action) {
        // A null or empty action leaves any existing action unchanged.
        if (TextUtils.isEmpty(action)) {
            return this;
        }
        return putField(EventField.ACTION, action);
    }

    @NonNull
    public SelrotiaEvent appID(final String appId) {
        return putField(EventField.APP_ID, appId);
    }

    /**
     * <p>Pass a null to remove.
     */
    @NonNull
    public SelrotiaEvent customerId(final String customerId) {
        // Writes the map directly. null removes the key, and buildJSONEvent then fills in the
        // SDK's current customer ID.
        if (customerId == null) {
            fields.remove(EventField.CUSTOMER_ID.getKey());
        } else {
            fields.put(EventField.CUSTOMER_ID.getKey(), customerId);
        }
        return this;
    }

    @NonNull
    public SelrotiaEvent mobileSdkVersion(final String version) {
        return putField(EventField.MOBILE_SDK_VERSION, version);
    }

    @NonNull
    public SelrotiaEvent platform(final String platform) {
        return putField(EventField.PLATFORM, platform);
    }

    /**
     * Puts a field by key; reserved keys are rejected.
     */
    @NonNull
    public SelrotiaEvent putField(@NonNull final String key, final Object value)
        throws IllegalArgumentException {
        // Checks only the key string. Reserved fields must go through putField(Field, Object).
        if (reservedKeys.contains(key)) {
            throw new IllegalArgumentException("Cannot change protected field directly");
        }
        fields.put(key, value);
        return this;
    }

    /**
     * No reserved-key check. This is how the dedicated setters write protected fields.
     */
    @NonNull
    public SelrotiaEvent putField(@NonNull final Field field, final Object value) {
        fields.put(field.getKey(), value);
        return this;
    }

    @NonNull
    public SelrotiaEvent timestamp(final String timestamp) {
        // Expected as epoch seconds in string form, as buildJSONEvent supplies.
        return putField(EventField.TIMESTAMP, timestamp);
    }

    @NonNull
    public SelrotiaEvent vuid(final String vuid) {
        return putField(EventField.VUID, vuid);
    }
}
