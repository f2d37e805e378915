/*
 * Small location helpers: they check fine-location permission, turn a Location into a map LatLng,
 * and build a fixed fallback Location.
 */
package com.seldetra.core.android.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng

object LocationUtils {

    fun isLocationPermissionGranted(context: Context): Boolean {
        // Only ACCESS_FINE_LOCATION is checked, so coarse-only permission returns false.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun getPosition(location: Location): LatLng {
        return LatLng(location.latitude, location.longitude)
    }

    fun getDefaultLocation(): Location {
        // A new Location with the "gps" provider name and hard-coded coordinates is built on every
        // call.
        val location = Location("gps")
        val latLng = LatLng(-33.865143, 151.209900)
        location.latitude = latLng.latitude
        location.longitude = latLng.longitude
        return location
    }
}
