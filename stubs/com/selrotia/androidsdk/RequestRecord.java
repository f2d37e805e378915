/*
 * Stand-in for the Selrotia marketing SDK's queued request (the rest of the SDK beside the classes
 * in src/main/java; not served by the registry): one row of the RequestStore.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

class RequestRecord {
    final int id;
    @NonNull
    final String endpoint;
    final String json;

    RequestRecord(final int id, @NonNull final String endpoint, final String json) {
        this.id = id;
        this.endpoint = endpoint;
        this.json = json;
    }
}
