/*
 * Stand-in for the Selrotia marketing SDK's HTTP client factory (not served by the registry): a
 * plain OkHttp client for the SDK's HttpHelper, which sends nothing.
 */
package http;

import android.content.Context;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public final class HttpClientFactory {
    private HttpClientFactory() {}

    @NonNull
    public static OkHttpClient create(@NonNull final Context context) {
        return new OkHttpClient.Builder().build();
    }
}
