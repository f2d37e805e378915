/*
 * Wraps Material3 Button and SearchBarWithButton in composables that fix shape, padding and
 * colors, so callers supply only labels, flags and callbacks. styledButton takes theme colors with
 * optional overrides, actionButton uses two fixed color pairs, and checkoutButton greys out and
 * disables itself when its enabled flag is true. The search section makes the whole bar a tap
 * target whose text callbacks do nothing.
 */
package app.checkout.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import app.checkout.ui.CheckoutButtonContent
import app.checkout.ui.LabelButtonContent
import app.checkout.ui.TextButtonContent
import com.seldetra.core.android.search.autocomplete.SearchBarWithButton

@Composable
fun styledButton(
    modifier: Modifier, label: String, onClick: () -> Unit,
    isPrimary: Boolean = false, fontSizeSp: TextUnit = 16.sp,
    contentPadding: PaddingValues? = null, loading: Boolean = false,
    enabled: Boolean = true, borderWidth: Float = 1f, backgroundColor: Color? = null,
    labelColor: Color? = null, borderColor: Color? = null
) {
    // A null contentPadding falls back to 20dp horizontal and 8dp vertical.
    val pad = contentPadding ?: PaddingValues(horizontal = 20.dp, vertical = 8.dp)
    // Each color resolves on its own: an explicit argument wins, else isPrimary picks the theme
    // role. With no overrides, a primary button gets a primary fill with surface label and border,
    // and a non-primary one gets the reverse.
    val border = borderColor
        ?: (if (isPrimary) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary)
    val bg = backgroundColor ?: (if (isPrimary) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface)
    val fg = labelColor ?: (if (isPrimary) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary)

    // Loading overrides enabled: enabled = true with loading = true still gives a disabled button,
    // so onClick cannot fire.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = bg,
            contentColor = fg
        ),
        border = BorderStroke(borderWidth.dp, border),
        contentPadding = pad
    ) {
        LabelButtonContent(loading, label, fontSizeSp, fg)
    }
}

@Composable
fun actionButton(
    modifier: Modifier, label: String, onClick: () -> Unit,
    fontSizeSp: TextUnit = 14.sp, isPrimary: Boolean
) {
    // isPrimary picks one of two fixed color pairs with no theme lookup. The button has square
    // corners, no border and no enabled argument, so it stays clickable.
    val bg = if (isPrimary) Color(0xFF010101) else Color(0xFFF8F8F8)
    val tc = if (isPrimary) Color.White else Color(0xFF222222)
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = bg,
            contentColor = tc
        ),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)
    ) {
        TextButtonContent(label, fontSizeSp, tc)
    }
}

@Composable
fun checkoutButton(
    modifier: Modifier,
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: TextUnit = 16.sp,
    enabled: Boolean,
    loading: Boolean = true,
    shadow: Int,
    cornerRadius: Float,
    leadingIconRes: Color?,
    iconSpacing: Float = 0f
) {
    // While "enabled" is set the button is greyed out and does not react to clicks
    val borderColor = leadingIconRes ?: containerColor
    // Passing enabled = false gives a clickable button filled with containerColor. cornerRadius
    // sets the border width in dp, while the corners stay at 5dp. The border color is
    // leadingIconRes when non-null, else containerColor, and Gray when enabled is true.
    // contentColor is forwarded as the font size.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !enabled,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enabled) Color.Gray else containerColor,
            disabledContainerColor = Color.Gray
        ),
        border = BorderStroke(cornerRadius.dp, if (enabled) Color.Gray else borderColor),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)
    ) {
        // shadow is what the content gets as iconRes.
        CheckoutButtonContent(
            enabled = enabled,
            iconRes = shadow,
            iconVerticalPadding = iconSpacing.dp,
            fontSize = contentColor
        )
    }
}

@Composable
fun searchBarWithButtonSection(
    onClick: () -> Unit,
    label: String,
    modifier: Modifier
) {
    // clickable comes after fillMaxWidth on the caller's modifier, so a tap anywhere on the
    // full-width bar calls onClick.
    val barModifier = modifier.fillMaxWidth().clickable(onClick = onClick)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
    // The no-op callbacks are remembered so the same instances go out on every recomposition. The
    // query stays an empty string, and typing, clearing or searching does nothing here.
    val onQueryChange: (String) -> Unit = remember { {} }
    val onClear: () -> Unit = remember { {} }
    val onSearch: (String) -> Unit = remember { {} }
    SearchBarWithButton(
        barModifier,
        "",
        label,
        onQueryChange,
        onClear,
        onSearch,
        false,
        keyboardOptions,
        false,
        false
    )
}
