/*
 * Stand-in for the Google Places SDK 4.x (place search is a Google service; the served 6.x has
 * another API). Only the members the app calls. It knows no places: autocomplete answers an empty
 * list and a place lookup fails, so the store locator keeps its own list and current location.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {}

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient();
    }
}
