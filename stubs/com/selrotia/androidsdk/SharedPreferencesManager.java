/*
 * Stand-in for the Selrotia marketing SDK's settings store (the rest of the SDK beside the classes
 * in src/main/java; not served by the registry): UserSettings kept in the app's shared
 * preferences.
 */
package com.selrotia.androidsdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Only one instance exists per process; the first getInstance call creates it from the application
 * context. It keeps each setting as a string under its own key in the private selrotia_sdk
 * preferences. Keys that were never set read as null.
 */
public class SharedPreferencesManager implements UserSettings {
    static final String PREFERENCES_NAME = "selrotia_sdk";

    private static SharedPreferencesManager instance;

    @NonNull
    private final SharedPreferences preferences;

    private SharedPreferencesManager(@NonNull final Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    public static synchronized SharedPreferencesManager getInstance(@NonNull final Context context) {
        if (instance == null) {
            instance = new SharedPreferencesManager(context);
        }
        return instance;
    }

    @Override
    public String getAdvertisingId() {
        return preferences.getString("advertising_id", null);
    }

    @Override
    public void setAdvertisingId(final String advertisingId) {
        preferences.edit().putString("advertising_id", advertisingId).apply();
    }

    @Override
    public String getApplicationId() {
        return preferences.getString("application_id", null);
    }

    @Override
    public void setApplicationId(final String applicationId) {
        preferences.edit().putString("application_id", applicationId).apply();
    }

    @Override
    public String getCustomerId() {
        return preferences.getString("customer_id", null);
    }

    @Override
    public void setCustomerId(final String customerId) {
        preferences.edit().putString("customer_id", customerId).apply();
    }

    @Override
    public String getRegisteredToken() {
        return preferences.getString("registered_token", null);
    }

    @Override
    public String getVuid() {
        return preferences.getString("vuid", null);
    }

    @Override
    public void setVuid(final String vuid) {
        preferences.edit().putString("vuid", vuid).apply();
    }
}
