/*
 * Holds one autocomplete suggestion row: display text, a place id, and the session token it was
 * fetched under. A flag marks a logo row rather than a place. The constructor sets every field,
 * and callers read them through getters.
 */
package com.seldetra.core.android.base_ui.model;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

public class GoogleAutocompleteItem {
    boolean isLogo;
    String text;
    String placeId;
    AutocompleteSessionToken sessionToken;

    public GoogleAutocompleteItem(boolean isLogo, String text, String placeId, AutocompleteSessionToken sessionToken) {
        this.isLogo = isLogo;
        this.text = text;
        this.placeId = placeId;
        this.sessionToken = sessionToken;
    }

    public String getPlaceId() {
        return placeId;
    }

    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    public String getText() {
        return text;
    }

    public boolean isLogo() {
        return isLogo;
    }

    /**
     * Returns the display text, so list widgets that render items through toString, such as
     * ArrayAdapter, show it.
     */
    @NonNull
    @Override
    public String toString() {
        return text;
    }
}
