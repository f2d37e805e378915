package app.checkout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's text button in its primary (filled) or secondary form; backgroundColor and borderColor
 * replace the theme colors when given.
 */
@Composable
fun AppButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    isPrimary: Boolean = false,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    backgroundColor: Color? = null,
    borderColor: Color? = null
) {
    styledButton(
        modifier = modifier,
        label = text,
        onClick = onClick,
        isPrimary = isPrimary,
        loading = isLoading,
        enabled = enabled,
        backgroundColor = backgroundColor,
        borderColor = borderColor
    )
}

/** A screen's main action button, primary unless told otherwise. */
@Composable
fun ActionButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    isPrimary: Boolean = true,
    enabled: Boolean = true,
    isLoading: Boolean = false
) {
    AppButton(modifier, text, onClick, isPrimary, enabled, isLoading)
}
