/*
 * Stand-in for the Xiaomi GetApps store's install-referrer client (com.miui.referrer:homereferrer;
 * not served by the registry), which the served AppsFlyer SDK 6.13.0 calls: on Android the
 * library's absence only fails the SDK's own call, but the JVM's verifier needs the types to load
 * the SDK's initialisation. No GetApps store is on this device, so a connection answers that the
 * service is unavailable and there is no referrer.
 */
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("not connected to the GetApps store");
    }

    public void endConnection() {
    }
}
