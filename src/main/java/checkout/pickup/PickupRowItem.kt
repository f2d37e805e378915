package checkout.pickup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.checkout.compose.CaptionText
import app.checkout.compose.TitleText
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.store.model.StoreLocatorItems

/**
 * One pickup method: a radio button marked by the method's isSelected, its title and fee, and the
 * matched store's name and address when there is one. A tap on the row or the button picks it.
 */
@Composable
internal fun PickupRowItem(
    method: ShippingMethodItem,
    store: StoreLocatorItems?,
    onStoreSelected: () -> Unit,
    modifier: Modifier
) {
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onStoreSelected),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = method.isSelected, onClick = onStoreSelected)
        Column(modifier = Modifier.weight(1f)) {
            TitleText(
                text = "${method.carrierTitle ?: ""} \$${method.amountString ?: "0.00"}".trim(),
                fontSize = 16.sp,
                color = textColor
            )
            if (store != null) {
                CaptionText(
                    text = "${store.storeName?.trim() ?: ""}\n${store.address?.trim() ?: ""}",
                    fontSize = 14.sp,
                    color = textColor
                )
            }
        }
    }
}
