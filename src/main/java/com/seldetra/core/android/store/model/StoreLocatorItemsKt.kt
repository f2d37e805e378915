/*
 * Gives the straight-line distance in meters from a LatLng to a store locator item, computed by
 * Location.distanceTo.
 */
@file:JvmName("StoreLocatorItemsKt")

package com.seldetra.core.android.store.model

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun StoreLocatorItems.estimateDistanceByUser(position: LatLng): Float = run {
    val start = Location("my").apply {
        latitude = position.latitude
        longitude = position.longitude
    }
    val stop = Location("store").apply {
        // The !! throws NullPointerException when the item's latitude or longitude is null, so
        // callers need items with both set.
        latitude = this@estimateDistanceByUser.latitude!!
        longitude = this@estimateDistanceByUser.longitude!!
    }
    start.distanceTo(stop)
}
