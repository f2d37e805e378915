/*
 * Places map content for the user's position and for each store in a list. invoke first wraps the
 * current location, or a default one when it is null, and passes it to x0_2.a titled "Current
 * Position". It then calls x0_2.c once per store. Each call gets the store's position, a vector
 * icon, an address snippet, the store name, and a click callback. The callback reports the store
 * and the filter flag. Rendering is delegated to StoreMarkerContent.
 */
package com.seldetra.core.android.store.storeLocatorMain

import Qa.c0_2
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.maps.model.LatLng
import com.seldetra.core.android.R
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.LocationUtils
import com.seldetra.core.android.utils.StateConverterUtil
import com.seldetra.core.android.utils.bitmapDescriptorFromVector
import app.checkout.compose.x0_2

internal class StoreLocatorMarkersContent(
    private val allStores: List<StoreLocatorItems>?,
    private val currentLocation: State<Location?>,
    private val sc: StateConverterUtil,
    private val onSelectStore: (StoreLocatorItems, Boolean) -> Unit,
    private val isFilterSelection: State<Boolean?>,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Keyed on the location value, so the position is rebuilt only when the location changes.
        val currentPosition: c0_2 =
            remember(currentLocation.value) {
                c0_2(LocationUtils.getPosition(currentLocation.value ?: LocationUtils.getDefaultLocation()))
            }

        x0_2.a(currentPosition, null, 0.0f, 0L, 0L, "Current Position", false, null, null, null, null)
        allStores?.forEach { store ->
            val latitude = store.latitude?.toDouble() ?: return@forEach
            val longitude = store.longitude?.toDouble() ?: return@forEach
            val storeState = sc.getState(store.state)
            // Joins address, city, resolved state and zip. For address A, city C, state S and zip
            // Z, it gives "A\nC S Z\n".
            val addr = "${store.address}\n${store.city} $storeState ${store.zipcode}\n"
            val position: c0_2 =
                remember(store.storeLocatorId, latitude, longitude) {
                    c0_2(LatLng(latitude, longitude))
                }
            x0_2.c(
                position,
                0.0f,
                0L,
                bitmapDescriptorFromVector(
                    context = LocalContext.current,
                    vectorResId = R.drawable.seldetra_maker
                ),
                0L,
                addr,
                store.storeName ?: "",
                false,
                null,
                {
                    // A null filter flag is passed on as false.
                    onSelectStore(
                        store,
                        isFilterSelection.value ?: false
                    )
                },
                null,
                null,
                {
                    // A new StoreMarkerContent is created each time, sharing this class's
                    // modifier, and is given the lambda's argument.
                    StoreMarkerContent(
                        modifier = modifier
                    )(it)
                }
            )
        }
    }
}
