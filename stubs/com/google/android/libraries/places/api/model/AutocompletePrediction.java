/*
 * Stand-in for the Google Places SDK 4.x (place search is a Google service; the served 6.x has
 * another API). Only the members the app calls. It knows no places: autocomplete answers an empty
 * list and a place lookup fails, so the store locator keeps its own list and current location.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {
    private final String placeId;

    AutocompletePrediction(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    // A prediction carries no description here; its text is the place id.
    public SpannableString getFullText(CharacterStyle matchStyle) {
        return new SpannableString(placeId);
    }
}
