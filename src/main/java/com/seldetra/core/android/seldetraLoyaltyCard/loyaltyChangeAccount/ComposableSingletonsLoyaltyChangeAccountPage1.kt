/*
 * Keeps one black Close icon content lambda in an object, so every caller shares a single lambda
 * instance instead of building one on each composition. Its tint stays black whatever the theme.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsLoyaltyChangeAccountPage1 {
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            tint = Color.Black,
        )
    }
}
