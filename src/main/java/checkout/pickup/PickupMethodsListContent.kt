/*
 * Builds the pickup sheet's lazy list: a right-aligned close button, then either a not-available
 * notice or a header followed by one row per store pickup method, then a bottom spacer. Rows come
 * from filtering shippingMethods. Each row is paired with the store whose storeCode equals the
 * method's methodCode, and is marked selected when its methodCode matches selectedPickupMethod's.
 * Tapping a row reports the unmodified method and its matched store to onStoreSelected.
 */
package checkout.pickup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.BodyText
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.checkout.CheckoutUIPickUpMethodNotAvailable
import com.seldetra.core.android.store.model.StoreLocatorItems

/**
 * Lazy list content for the pickup methods screen.
 *
 * Renders: close button -> pickup methods header with store pickup method rows
 * (or a not-available message) -> bottom spacer.
 */
internal fun LazyListScope.PickupMethodsListContent(
    shippingMethods: List<ShippingMethodItem>?,
    storeLocations: List<StoreLocatorItems>?,
    selectedPickupMethod: ShippingMethodItem?,
    textColor: Long,
    onStoreSelected: (ShippingMethodItem, StoreLocatorItems?) -> Unit,
    onClose: () -> Unit
) {
    // Close button
    item {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // onClose is passed straight through, and the icon inside comes from
            // PickupSheetContent.closeButton.
            IconButton(onClick = onClose) {
                PickupSheetContent.closeButton()
            }
        }
    }

    // A null shippingMethods becomes an empty list, so both null input and input without store
    // pickup methods fall into the not-available branch.
    val pickupMethods = shippingMethods
        ?.filter { it.isStorePickupMethod() }
        .orEmpty()

    // Nothing to pick, or the first pickup method carries an error
    if (pickupMethods.isEmpty()) {
        item {
            CheckoutUIPickUpMethodNotAvailable(
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
    } else {
        // Only the first pickup method's errorMessage is checked; if it is non-empty, the notice
        // replaces every row, even when later methods have no error.
        val errorMessage = pickupMethods.firstOrNull()?.errorMessage
        if (!errorMessage.isNullOrEmpty()) {
            item {
                CheckoutUIPickUpMethodNotAvailable(
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
        } else {
            // Header
            item {
                BodyText(
                    text = "Pickup Methods",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(textColor),
                    fontSize = 16.sp
                )
            }

            // Pickup method items
            items(
                count = pickupMethods.size
            ) { index ->
                val method = pickupMethods[index]
                // The first store with a matching code wins; a null storeLocations or no match
                // gives a null store to both the row and the callback.
                val matchedStore = storeLocations
                    ?.firstOrNull { it.storeCode == method.methodCode }

                // isSelected is set on a copy just for drawing; the callback below still receives
                // the original method.
                val methodWithSelection = method.copy(
                    isSelected = method.methodCode == selectedPickupMethod?.methodCode
                )

                // With three methods, indexes 0 and 1 get 8dp bottom padding and index 2 gets 0dp,
                // so gaps fall only between rows.
                PickupRowItem(
                    method = methodWithSelection,
                    store = matchedStore,
                    onStoreSelected = {
                        onStoreSelected(method, matchedStore)
                    },
                    modifier = Modifier.padding(
                        bottom = if (index < pickupMethods.size - 1) 8.dp else 0.dp
                    )
                )
            }
        }
    }

    // Bottom spacing
    item {
        // This spacer is added after whichever branch ran above.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
