/*
 * Renders one row of a lazy shipping method list for the given index. The row is marked selected
 * when its method code matches the shared selectedMethod state, and clicks go through a cached
 * ShippingSelectionClick that holds the method and that state.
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
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class ShippingMethodListContent(val shippingMethods: List<*>, val methodList: List<ShippingMethodItem?>, val selectedMethod: MutableState<ShippingMethodItem?>) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Track which parameters changed so the item can be skipped when nothing did.
        var dirty = p4
        // When the caller leaves a flag unset, the composer is asked: 4 means the scope changed
        // and 2 means unchanged, and the index gets 32 or 16 the same way. For example, p4 = 0
        // with the scope unchanged and the index changed gives dirty = 34; 34 and 0x93 is 2, not
        // 146, so the row is composed.
        if ((p4 and 6) == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        if (p3.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val method = shippingMethods[p2] as ShippingMethodItem
            p3.startReplaceableGroup(-1249803854)
            // Selection is decided by methodCode equality; with no selection, the code is compared
            // against null.
            val copy = method.copy(isSelected = method.methodCode == selectedMethod.value?.methodCode)
            // The last row is judged by the size of methodList. With three entries, indices 0 and
            // 1 get 8 dp bottom padding and index 2 gets none.
            val isNotLast = p2 < methodList.size - 1
            val modifier = Modifier.padding(bottom = if (isNotLast) 8.dp else 0.dp)
            p3.startReplaceableGroup(-1702876000)
            // The click handler is rebuilt only when a different method instance arrives at this
            // index.
            val onClick = p3.cache(p3.changedInstance(method)) {
                ShippingSelectionClick(
                    method,
                    selectedMethod,
                    1
                )
            }
            p3.endReplaceableGroup()
            ShippingMethodRow(
                modifier,
                copy,
                null,
                onClick,
                p3,
                0,
                4
            )
            p3.endReplaceableGroup()
        } else {
            p3.skipToGroupEnd()
        }
    }
}
