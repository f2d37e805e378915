/*
 * Wraps ShippingOptions with 8 dp of bottom padding, forwarding every argument by position in
 * declaration order.
 */
package app.checkout.address

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.compose.ShippingOptions
import com.seldetra.core.android.base_ui.model.ShippingMethodItem

@Composable
fun ShippingContentSection(
    content: List<ShippingMethodItem>,
    heading: String,
    query: String,
    hint: String,
    onSelect: (String) -> Unit,
    onChange: (String) -> Unit,
    onConfirm: (String) -> Unit,
    expanded: MutableState<Boolean>
) {
    // Only expanded.value is passed, so ShippingOptions gets a plain Boolean and cannot change the
    // state itself; this wrapper rereads it on recomposition.
    ShippingOptions(
        content,
        heading,
        query,
        hint,
        onSelect,
        onChange,
        onConfirm,
        expanded.value,
        Modifier.padding(bottom = 8.dp)
    )
}
