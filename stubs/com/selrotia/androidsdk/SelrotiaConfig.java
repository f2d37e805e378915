/*
 * Stand-in for the Selrotia marketing SDK's configuration (the rest of the SDK beside the classes
 * in src/main/java; not served by the registry): the fields the SDK entry point reads.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

public class SelrotiaConfig {
    public static final int MAX_FLUSH_INTERVAL_SECONDS = 24 * 60 * 60;

    @NonNull
    public SelrotiaEnvironment environment;
    public boolean enableLogging;
    public int flushIntervalSeconds = 30;
    public boolean managePushTokens = true;
    public boolean collectTokenWhenAnonymous;

    public SelrotiaConfig(@NonNull final SelrotiaEnvironment environment) {
        this.environment = environment;
    }

    public SelrotiaConfig(@NonNull final SelrotiaConfig other) {
        this.environment = other.environment;
        this.enableLogging = other.enableLogging;
        this.flushIntervalSeconds = other.flushIntervalSeconds;
        this.managePushTokens = other.managePushTokens;
        this.collectTokenWhenAnonymous = other.collectTokenWhenAnonymous;
    }
}
