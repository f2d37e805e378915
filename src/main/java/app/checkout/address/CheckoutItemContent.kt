/*
 * Renders one of three lazy list items for the checkout address screen, choosing the branch by
 * caseIndex and reading its input from the untyped data field. Case 0 shows text from a String
 * state, and case 1 shows a shipping selector bound to a ShippingType? state. Any other index
 * shows an expedite panel for a ShippingMethodItem when one is given.
 */
package app.checkout.address

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.ui.StateSetterLambda
import app.components.ComposeText
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.checkout.CheckoutUIExpedite
import com.seldetra.core.android.checkout.CheckoutUIShippingSelector
import com.seldetra.core.android.checkout.ShippingType
import kotlin.jvm.functions.Function3

class CheckoutItemContent(val data: Any?, val caseIndex: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (caseIndex) {
            0 -> {
                // The cast checks only that data is a MutableState; the String element type is
                // erased and is not checked here.
                val deliveryMethod = data as MutableState<String>
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                    // Reading deliveryMethod.value during composition makes this item recompose
                    // when the state changes.
                    ComposeText(deliveryMethod.value, Modifier.padding(bottom = 12.dp), p2, 0x30)
                } else {
                    p2.skipToGroupEnd()
                }
            }
            1 -> {
                val methodCode = data as MutableState<ShippingType?>
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                    val modifier = Modifier.padding(bottom = 12.dp)
                    p2.startReplaceableGroup(-1702978798)
                    // cache(false) creates the setter once, so later compositions hand the
                    // selector the same onSelect object, which holds methodCode.
                    val onSelect = p2.cache(false) {
                        StateSetterLambda(
                            methodCode,
                            3
                        )
                    }
                    p2.endReplaceableGroup()
                    CheckoutUIShippingSelector(
                        modifier,
                        onSelect,
                        methodCode.value,
                        p2,
                        0x36,
                        0)
                } else {
                    p2.skipToGroupEnd()
                }
            }
            else -> {
                val expeditedShipping = data as ShippingMethodItem?
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                    // A null item draws nothing in this slot.
                    if (expeditedShipping != null) CheckoutUIExpedite(Modifier.padding(bottom = 8.dp), expeditedShipping, p2, 6, 0)
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
