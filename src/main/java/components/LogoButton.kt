/*
 * Wraps the Material 3 Button with a fixed corner shape, fixed padding and a gray disabled
 * container, and passes the rest of the styling through. CheckoutButtonContent draws the inside of
 * the button.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.ui.CheckoutButtonContent

/**
 * "Check out with" and a payment provider's logo on the provider's colors; the button is disabled
 * while [disabled] or [isLoading] is set.
 */
@Composable
fun LogoButton(
    modifier: Modifier,
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    disabled: Boolean,
    isLoading: Boolean,
    logoRes: Int,
    borderWidth: Int,
    borderColor: Color,
    logoPadding: Dp
) {
    // Either flag turns the button off. For example, disabled=false with isLoading=true still
    // blocks clicks and shows the gray container. borderWidth is read as dp.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !disabled && !isLoading,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = Color.Gray
        ),
        border = BorderStroke(borderWidth.dp, borderColor),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)
    ) {
        // Only disabled reaches the content, not isLoading, so while loading the content is drawn
        // as for an enabled button.
        CheckoutButtonContent(16.sp, disabled, logoPadding, logoRes)
    }
}
