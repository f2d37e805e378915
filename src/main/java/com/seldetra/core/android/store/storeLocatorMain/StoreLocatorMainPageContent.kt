/*
 * Draws the store locator screen as one column: a header, an optional progress bar, an optional
 * loyalty card panel, then a map filling the remaining space. Every value it shows comes from
 * Compose State holders owned by the caller, so this composable only reads them and recomposes
 * when they change. User actions leave through the onClose, onOpenLoyaltyCartDetail and
 * onSelectStore callbacks. The header is a plain title with a close icon while a store is being
 * picked, and a hosted SSToolbar view otherwise. The map shows one marker per store, plus one for
 * the current location once it is known.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.graphics.Bitmap
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.StateConverterUtil
import kotlin.math.roundToInt

/**
 * isFilterSelection and isLoading hold nullable booleans, and each check compares them with ==
 * true, so null acts like false.
 */
@Composable
internal fun StoreLocatorMainPageContent(
    innerPadding: PaddingValues,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    isStoreLocatorLoyaltyEnabled: Boolean,
    isCustomer: Boolean,
    cameraPositionState: CameraPositionState,
    isFilterSelection: State<Boolean?>,
    textColor: Color,
    onClose: () -> Unit,
    isLoading: State<Boolean?>,
    isLoyaltyCardVisible: MutableState<Boolean>,
    dragOffset: MutableState<Float>,
    onOpenLoyaltyCartDetail: () -> Unit,
    uiConfig: UIConfig,
    balanceText: State<String>,
    barcodeText: State<String>,
    barcodeImage: State<Bitmap?>,
    loyaltyCardStatus: State<String>,
    uiSettings: MutableState<MapUiSettings>,
    mapProperties: MutableState<MapProperties>,
    allStores: List<StoreLocatorItems>?,
    currentLocation: State<LatLng?>,
    stateConverter: StateConverterUtil,
    onSelectStore: (StoreLocatorItems?, Boolean) -> Unit,
    modifier: Modifier,
) {
    // innerPadding keeps content clear of the scaffold's bars; the map comes last, so it only gets
    // the height left after the header, progress bar and card.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
    ) {

        // Title + close icon while picking a store, toolbar otherwise
        if (isFilterSelection.value == true) {
            // Box lets the title centre across the full width while the close icon pins to the end
            // edge on top of it.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "PICK YOUR STORE",
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor,
                    fontSize = 17.sp
                )
                // Padding comes after size and before clickable, so the tappable area is the inner
                // 30dp by 35dp region rather than the full 35dp square.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.CenterEnd)
                        .padding(end = 5.dp)
                        .clickable { onClose() }
                )
            }
        } else {
            // factory builds the view once, applying ToolbarStyle through a themed context; update
            // runs setupBackToolbarDefaults after creation and may run again on later
            // recompositions.
            AndroidView(
                factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
                update = { toolbar -> setupBackToolbarDefaults(toolbar) }
            )
        }

        if (isLoading.value == true) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        // Loyalty card section, slides in from below and out to the top
        if (isStoreLocatorLoyaltyEnabled && isCustomer) {
            // Entry starts one full panel height below and exit moves one full height upward, e.g.
            // a 120px panel enters from y=120 and leaves to y=-120.
            AnimatedVisibility(
                visible = isLoyaltyCardVisible.value,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { -it })
            ) {
                // dragOffset is read inside the offset lambda, so drag changes move the panel
                // during layout without recomposing it; the float is rounded, e.g. 12.6 becomes 13
                // pixels.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset { IntOffset(0, dragOffset.value.roundToInt()) }
                        .clickable { onOpenLoyaltyCartDetail() },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A local copy allows the null smart cast; with no bitmap, only the three text
                    // lines show.
                    val barcodeBmp = barcodeImage.value
                    if (barcodeBmp != null) {
                        Image(
                            bitmap = barcodeBmp.asImageBitmap(),
                            contentDescription = barcodeText.value
                        )
                    }
                    Text(text = barcodeText.value)
                    Text(text = balanceText.value)
                    Text(text = loyaltyCardStatus.value)
                }
            }
        }

        // The map shares the caller's camera state, so camera moves made elsewhere show here and
        // the reverse; replacing the properties or settings values recomposes the map.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = mapProperties.value,
            uiSettings = uiSettings.value
        ) {
            // A null list draws no store markers; each store must carry latitude and longitude,
            // since both are forced non-null before conversion.
            allStores?.forEach { store ->
                val coordinates = LatLng(store.latitude!!.toDouble(), store.longitude!!.toDouble())
                // Returning false from onClick lets the map's default marker handling run after
                // the store is selected, centring the camera and opening the name and address info
                // window.
                Marker(
                    state = MarkerState(position = coordinates),
                    title = store.storeName,
                    snippet = store.address,
                    onClick = {
                        onSelectStore(store, true)
                        false
                    }
                )
            }

            // Drawn after the store markers and only once the location state is non-null; it has
            // no title or snippet.
            val location = currentLocation.value
            if (location != null) {
                Marker(
                    state = MarkerState(position = location)
                )
            }
        }
    }
}
