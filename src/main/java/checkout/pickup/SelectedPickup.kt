/*
 * A dialog result carrying the chosen shipping method and store, either possibly null.
 */
package checkout.pickup

import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.store.model.StoreLocatorItems

data class Selected(
        val shippingMethod: ShippingMethodItem?,
        val selectedStore: StoreLocatorItems?
    ) : DialogResult()
