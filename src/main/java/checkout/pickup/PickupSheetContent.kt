/*
 * Holds shared composable lambdas for the pickup sheet. closeButton draws the close icon used by
 * PickupMethodsListContent's IconButton. topBarContent stacks a horizontally centred drag handle
 * above a PickupSheetScaffold built from empty lists, a null value, a remembered list state and
 * no-op lambdas.
 */
package checkout.pickup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Shared composable content of the pickup sheet. */
@OptIn(ExperimentalMaterial3Api::class)
object PickupSheetContent {
    /** Close icon shown inside the close button. */
    val closeButton: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
        )
    }

    /** Drag handle above an empty pickup methods sheet. */
    val topBarContent: @Composable () -> Unit = {
        Column {
            BottomSheetDefaults.DragHandle(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // Every callback here is a no-op, so nothing done inside this scaffold reaches the
            // caller.
            PickupSheetScaffold(
                emptyList(),
                emptyList(),
                null,
                rememberLazyListState(),
                {},
                {},
                { _, _ -> },
            )
        }
    }
}
