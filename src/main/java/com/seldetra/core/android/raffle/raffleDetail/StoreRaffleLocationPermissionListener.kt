/*
 * Reacts to the location permission result for a store raffle. If fine or coarse location is
 * denied, it shows the fragment's GPS warning. If everything is granted, it fetches the last known
 * location and stores it in LocationService.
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

class StoreRaffleLocationPermissionListener(private val permissionRequest: PermissionRequest, private val fragment: RaffleDetailFragment) :
    PermissionResultListener {
    override fun onPermissionsResult(result: List<PermissionState>) {
        if (fragment.isAdded && !result.shouldIgnoreResult()) {
            // A denial takes priority over the granted branch. If nothing is denied but allGranted
            // is false, neither branch runs.
            if (result.hasDenied()) {
                result.forEach {
                    if (fragment.isAdded) {
                        when (it.name) {
                            // Fine and coarse location are checked separately, so a denial of
                            // either one reaches showGPSWarning.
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
                fragment.fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(OnSuccessListenerAdapter(fun(loc) {
                    if (fragment.isAdded) {
                        loc?.let {
                            // Nav options are set before the cache update, and only for a non-null
                            // location while the fragment is still attached.
                            fragment.setNoAnimationNavOptions()
                            LocationService.setLocationCache(
                                it
                            )
                        }
                    }
                }))
            }
        }

        // One-shot listener: detach after the first result.
        permissionRequest.unregister(this)
    }
}
