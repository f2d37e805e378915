/*
 * Stand-in for the Selrotia marketing SDK's HTTP sender (the rest of the SDK beside the classes in
 * src/main/java; not served by the registry). It holds the client and the SDK instance the
 * flusher was built with; it sends nothing.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

class HttpHelper {
    @NonNull
    final OkHttpClient client;
    @NonNull
    final Selrotia selrotia;

    HttpHelper(@NonNull final OkHttpClient client, @NonNull final Selrotia selrotia) {
        this.client = client;
        this.selrotia = selrotia;
    }
}
