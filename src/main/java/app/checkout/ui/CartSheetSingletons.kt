package app.checkout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Composable lambdas of the cart-merge sheet, created once and shared. */
object CartSheetSingletons {
    /** Icon of the sheet's close button. */
    val iconButtonContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
    }

    /** Notice on the green panel under the title. */
    val surfaceContent: @Composable () -> Unit = {
        Text(
            text = "Your cart has been updated.",
            modifier = Modifier.padding(12.dp),
            color = Color(0xFF2E7D32),
            fontSize = 14.sp
        )
    }
}
