/*
 * Shows a modal bottom sheet that lists shipping methods as radio rows and reports the one the
 * user taps. ShippingMethodSheet owns the sheet state and turns a tapped row index back into an
 * item from its own list. ShippingMethodList marks each row as selected by comparing methodCode
 * values and puts dividers between rows. ShippingMethodRow draws a radio button, a title and a
 * price that is aligned to the end of the row. No selection is stored here: a different row is
 * marked only when the caller passes a new selectedShippingMethod back in.
 */
package app.checkout.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.checkout.CheckoutUIDivider
import kotlin.text.trim

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShippingMethodSheet(
    items: List<ShippingMethodItem>,
    selectedShippingMethod: ShippingMethodItem?,
    onDismissRequest: () -> Unit,
    onResult: (ShippingMethodItem) -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping half-expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The empty dragHandle lambda draws no handle, which leaves the close icon in
    // ShippingMethodList as the visible way to dismiss.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = {}
    ) {
        // The list reports an index. Looking that index up in the same items list means onResult
        // receives the caller's original item, not the copy made for display.
        ShippingMethodList(
            items = items,
            selectedItem = selectedShippingMethod,
            onItemSelected = { onResult(items[it]) },
            onCloseClick = onDismissRequest
        )
    }
}
@Composable
private fun ShippingMethodList(
    items: List<ShippingMethodItem>,
    selectedItem: ShippingMethodItem?,
    onItemSelected: (Int) -> Unit,
    onCloseClick: () -> Unit
) {
    // Text color follows the system dark-mode setting rather than the MaterialTheme color scheme
    // used for the sheet background.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Box(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
        }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            HeadlineText(
                text = "SHIPPING METHOD",
                fontSize = 20.sp,
                color = textColor
            )
            Spacer(modifier = Modifier.height(16.dp))

            items.forEachIndexed { index, item ->
                val isSelected = (item.methodCode == selectedItem?.methodCode)
                // Any isSelected value already on the incoming item is overwritten on a copy, so
                // the row shows only the methodCode comparison above.
                item.copy(isSelected = isSelected).let { itemModified ->
                    ShippingMethodRow(
                        item = itemModified,
                        onClick = { onItemSelected(index) }
                    )
                }
                // Dividers go only between rows. With three items, indices 0 and 1 get one and the
                // last index, 2, does not.
                if (index < items.size - 1)
                    CheckoutUIDivider(thickness = 1.dp)
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
private fun ShippingMethodRow(
    item: ShippingMethodItem,
    onClick: () -> Unit
) {
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    val isSelected = item.isSelected

    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Negative offset pulls the radio button and title towards the start edge
        RadioButton(
            selected = isSelected,
            onClick = onClick,
            modifier = Modifier.offset(x = (-14).dp)
        )
        "${item.methodTitle?.let { " $it" } ?: ""}".trim().let {
            // The label adds a space before the title and then trims, so a null title gives an
            // empty label. The selected row uses TitleText and every other row uses CaptionText,
            // both shifted by the same -14 dp as the radio button.
            if (item.isSelected)
                TitleText(
                    text = it,
                    modifier = Modifier.weight(1f).offset(x = (-14).dp),
                    fontSize = 16.sp,
                    color = textColor
                )
            else
                CaptionText(
                    text = it,
                    modifier = Modifier.weight(1f).offset(x = (-14).dp),
                    fontSize = 16.sp,
                    color = textColor
                )
        }
        // The fixed 80 dp width keeps prices lined up at the same end position on every row. A
        // null amountString is shown as $0.00.
        Box(modifier = Modifier.width(80.dp)) {
            "\$${item.amountString ?: "0.00"}".let {
                // As with the title, the price uses TitleText for the selected row and CaptionText
                // for all other rows.
                if (item.isSelected)
                    TitleText(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 16.sp,
                        color = textColor,
                        textAlign = TextAlign.End
                    )
                else
                    CaptionText(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 16.sp,
                        color = textColor,
                        textAlign = TextAlign.End
                    )
            }
        }
    }
}
