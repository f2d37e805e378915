/*
 * Renders one row of a lazy store pick-up list. Like the plain shipping list, it marks the row
 * selected by methodCode. It also passes the row the first StoreLocatorItems entry whose storeCode
 * equals that code.
 */
package app.checkout.address

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ShippingMethodRow
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.store.model.StoreLocatorItems
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class StoreShippingMethodContent(val shippingMethods: List<*>, val storeLocatorItems: List<StoreLocatorItems>?, val methodList: List<ShippingMethodItem?>, val selectedMethod: MutableState<ShippingMethodItem?>) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Track which parameters changed so the item can be skipped when nothing did.
        var dirty = p4
        // Scope and index change flags are filled in from the composer when the caller left them
        // unset; shouldExecute then decides whether the body runs or the group is skipped.
        if ((p4 and 6) == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        if (p3.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // Throws if p2 is outside shippingMethods or if the element is not a
            // ShippingMethodItem.
            val method = shippingMethods[p2] as ShippingMethodItem
            p3.startReplaceableGroup(-1251008328)
            // This is null when storeLocatorItems is null or no store matches, and the row then
            // receives null.
            val item = storeLocatorItems?.firstOrNull { it.storeCode == method.methodCode }
            val copy = method.copy(isSelected = method.methodCode == selectedMethod.value?.methodCode)
            // Bottom padding is 8 dp except at the last index of methodList.
            val isNotLast = p2 < methodList.size - 1
            val modifier = Modifier.padding(bottom = if (isNotLast) 8.dp else 0.dp)
            p3.startReplaceableGroup(-1702910872)
            // The handler is cached per method instance. The click wrapper here is built with 0,
            // while the plain shipping list uses 1.
            val onClick = p3.cache(p3.changedInstance(method)) {
                ShippingSelectionClick(
                    method,
                    selectedMethod,
                    0
                )
            }
            p3.endReplaceableGroup()
            ShippingMethodRow(
                modifier,
                copy,
                item,
                onClick,
                p3,
                0,
                0
            )
            p3.endReplaceableGroup()
        } else {
            p3.skipToGroupEnd()
        }
    }
}
