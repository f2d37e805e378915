/*
 * Supplies a reusable composable lambda that draws a black filled Cancel icon at 30 dp, with an
 * empty content description.
 */
package com.seldetra.core.android.store.storeLocatorDetail

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsStoreLocatorDetailPageKt {
    /**
     * This value is built once and shared by each caller that passes it as slot content.
     */
    internal val cancelIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Cancel,
            contentDescription = "",
            modifier = Modifier.size(30.dp),
            tint = Color.Black
        )
    }
}
