/*
 * Puts the pickup list in a modal bottom sheet that opens fully expanded, has rounded top corners
 * and no drag handle. The rows and the close control come from PickupMethodsListContent. This
 * function passes that content the data and the selection, drops store callbacks that carry no
 * store, and adds a requirements button as the last list item.
 */
package com.seldetra.core.android.checkout.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import checkout.pickup.PickupMethodsListContent
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.checkout.CheckoutUIButton
import com.seldetra.core.android.store.model.StoreLocatorItems

/**
 * The checkout's pickup sheet: the store pickup methods with their stores. Picking a row that has
 * a store reports the method and the store; closing the sheet calls [onDismiss]. The button at the
 * end opens the pickup requirements.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun storeLocatorList(
    storeLocator: List<StoreLocatorItems>?,
    onDismiss: () -> Unit,
    shippingList: List<ShippingMethodItem>,
    selectedShippingMethod: ShippingMethodItem?,
    onSelectStore: (Pair<ShippingMethodItem, StoreLocatorItems>) -> Unit,
    onSeeRequirements: () -> Unit,
) {
    // ARGB value as a Long: white when the system is in dark mode, black otherwise. It follows the
    // system setting rather than the app theme's colour scheme.
    val textColor = if (isSystemInDarkTheme()) 0xFFFFFFFF else 0xFF000000
    // skipPartiallyExpanded makes the sheet open straight to full height. The empty dragHandle
    // lambda draws no handle, so dismissal goes through onDismissRequest or the content's own
    // close.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = {}
    ) {
        LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Runs in the LazyColumn's list scope, so it adds list items instead of drawing
            // directly. A selection whose store is null is ignored, so onSelectStore only ever
            // receives a method paired with a real store.
            PickupMethodsListContent(
                shippingMethods = shippingList,
                storeLocations = storeLocator,
                selectedPickupMethod = selectedShippingMethod,
                textColor = textColor,
                onStoreSelected = { method, store -> if (store != null) onSelectStore(method to store) },
                onClose = onDismiss
            )
            // Added after the pickup items, so it always scrolls in as the final row of the list.
            item { CheckoutUIButton(title = "SEE REQUIREMENTS", onSelect = onSeeRequirements) }
        }
    }
}
