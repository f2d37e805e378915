/*
 * Shows a cart-merge choice in a modal bottom sheet that hands the user and guest cart lists to
 * CartSheetContent, with text and container colors chosen by the system dark theme. Dismissing the
 * sheet itself reports false through onResult before onDismissRequest runs.
 */
package app.checkout.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.checkout.ui.CartSheetContent
import com.seldetra.core.android.cart.model.CartProductItem
import androidx.compose.foundation.isSystemInDarkTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun cartMergeDialog(
    userCartProducts: List<CartProductItem>,
    guestCartProducts: List<CartProductItem>,
    onDismissRequest: () -> Unit,
    onResult: (Boolean) -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open fully, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // Keyed on both callbacks so that a new onResult or onDismissRequest rebuilds the lambda.
    // Calling onResult(false) first means a swipe-away or outside tap always yields a false
    // result.
    val onDismiss = remember(onResult, onDismissRequest) {
        {
            onResult(false)
            onDismissRequest()
        }
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = if (isSystemInDarkTheme()) Color(0xFF222222) else Color.White,
        dragHandle = {}
    ) {
        with(CartSheetContent(textColor, userCartProducts, guestCartProducts, onResult, onDismissRequest)) { invoke() }
    }
}
