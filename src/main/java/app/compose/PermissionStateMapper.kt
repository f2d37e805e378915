/*
 * Maps each permission name to a granted, rationale or denied state, keeping the input's order and
 * size.
 */
package app.compose

import android.app.Activity
import androidx.core.app.ActivityCompat
import permissionstate.PermissionDeniedState
import permissionstate.PermissionGrantedState
import permissionstate.PermissionRationaleState
import permissionstate.PermissionState

fun Activity.toPermissionStates(permissions: List<String>): List<PermissionState>  {
    return permissions.map {
        // A granted permission is never reported as rationale; denied is the fallback when neither
        // check holds.
        when  {
            isPermissionGranted(it) -> PermissionGrantedState(it)
            ActivityCompat.shouldShowRequestPermissionRationale(this, it) -> PermissionRationaleState(it)
            else -> PermissionDeniedState(it)
        }
    }
}
