/*
 * Stand-in for the Selrotia marketing SDK's environments (the rest of the SDK beside the classes
 * in src/main/java; not served by the registry). The endpoints are loopback addresses: events are
 * only queued on the device, the stand-in flusher sends nothing.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

public enum SelrotiaEnvironment {
    PRODUCTION("http://127.0.0.1/selrotia/"),
    TEST("http://127.0.0.1/selrotia-test/");

    @NonNull
    private final String apiEndpoint;

    SelrotiaEnvironment(@NonNull final String apiEndpoint) {
        this.apiEndpoint = apiEndpoint;
    }

    @NonNull
    public String getApiEndpoint() {
        return apiEndpoint;
    }
}
