/*
 * Lays out the pickup sheet as one scrolling column: the method rows built by
 * PickupMethodsListContent, followed by a requirements button.
 */
package checkout.pickup

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.checkout.CheckoutUIButton
import com.seldetra.core.android.store.model.StoreLocatorItems

/**
 * The pickup sheet's body: the pickup methods list, then the requirements button.
 */
@Composable
internal fun PickupSheetScaffold(
    shippingMethods: List<ShippingMethodItem>?,
    storeLocations: List<StoreLocatorItems>?,
    selectedPickupMethod: ShippingMethodItem?,
    listState: LazyListState,
    onClose: () -> Unit,
    onSeeRequirements: () -> Unit,
    onStoreSelected: (ShippingMethodItem, StoreLocatorItems?) -> Unit
) {
    // Opaque white on a dark theme and opaque black otherwise, as an ARGB number handed to the
    // list content.
    val textColor = if (isSystemInDarkTheme()) 0xFFFFFFFF else 0xFF000000
    LazyColumn(state = listState, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // Adds the method rows to the column and passes through the selected method, the store
        // list and both callbacks.
        PickupMethodsListContent(
            shippingMethods,
            storeLocations,
            selectedPickupMethod,
            textColor,
            onStoreSelected,
            onClose
        )
        // As the last list item, the button sits after the final row and scrolls with the rows.
        item {
            CheckoutUIButton(title = "SEE REQUIREMENTS", onSelect = onSeeRequirements)
        }
    }
}
