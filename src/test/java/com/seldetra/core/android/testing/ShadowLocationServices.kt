package com.seldetra.core.android.testing

import android.app.Activity
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Stands in for the device's location (Play services' fused location provider, absent under Robolectric, where
 * its last-location task fails with "API unavailable"): the device stands at the Downtown store (ST01).
 * Use with @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"]).
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                check(method.name == "getLastLocation") { "${method.name}: only the last location stands in" }
                Tasks.forResult(Location("fused").apply { latitude = 39.799; longitude = -89.644 })
            } as FusedLocationProviderClient
    }
}
