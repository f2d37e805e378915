/*
 * Handles the result of a location permission request for the raffle detail screen. A denial shows
 * the GPS warning, and a fully granted result reads the last known location and caches it. Work
 * happens only while the fragment is attached, and the listener always unregisters itself at the
 * end.
 */
package com.seldetra.core.android.raffle.raffleDetail

import android.Manifest
import permissions.allGranted
import permissions.hasDenied
import permissions.shouldIgnoreResult
import request.PermissionRequest
import request.PermissionResultListener
import status.PermissionGrantedState
import status.PermissionState

class OnlineRaffleLocationPermissionListener(private val permissionRequest: PermissionRequest, private val fragment: RaffleDetailFragment) :
    PermissionResultListener {
    override fun onPermissionsResult(result: List<PermissionState>) {
        // Skipped entirely when the fragment is detached or the result is flagged to ignore; the
        // unregister call below still runs in that case.
        if (fragment.isAdded && !result.shouldIgnoreResult()) {
            if (result.hasDenied()) {
                result.forEach {
                    if (fragment.isAdded) {
                        when (it.name) {
                            Manifest.permission.ACCESS_FINE_LOCATION -> if (it !is PermissionGrantedState) {
                                fragment.showGPSWarning()
                            }
                        }
                        when (it.name) {
                            Manifest.permission.ACCESS_COARSE_LOCATION -> if (it !is PermissionGrantedState) {
                                fragment.showGPSWarning()
                            }
                        }
                    }
                }
            } else if (result.allGranted()) {
                // The location arrives asynchronously, so attachment is checked again inside the
                // callback, and a null location is dropped.
                fragment.fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(OnSuccessListenerAdapter(fun(loc) {
                    if (fragment.isAdded) {
                        loc?.let {
                            fragment.setNoAnimationNavOptions()
                            LocationService.setLocationCache(it)
                        }
                    }
                }))
            }
        }

        // One-shot listener: detach after the first result.
        permissionRequest.unregister(this)
    }
}
