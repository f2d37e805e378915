/*
 * Stand-in for the Google Places SDK 4.x (place search is a Google service; the served 6.x has
 * another API). Only the members the app calls. It knows no places: autocomplete answers an empty
 * list and a place lookup fails, so the store locator keeps its own list and current location.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    private final LatLng location;

    Place(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    public enum Field {
        LAT_LNG
    }
}
