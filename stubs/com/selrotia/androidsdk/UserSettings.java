/*
 * Stand-in for the Selrotia marketing SDK's saved settings (the rest of the SDK beside the classes
 * in src/main/java; not served by the registry): the values the SDK entry point keeps between
 * starts.
 */
package com.selrotia.androidsdk;

public interface UserSettings {
    String getAdvertisingId();

    void setAdvertisingId(String advertisingId);

    String getApplicationId();

    void setApplicationId(String applicationId);

    String getCustomerId();

    void setCustomerId(String customerId);

    String getRegisteredToken();

    String getVuid();

    void setVuid(String vuid);
}
