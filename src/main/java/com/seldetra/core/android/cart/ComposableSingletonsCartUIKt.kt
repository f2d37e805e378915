/*
 * Holds two composable lambdas as properties of a single object, so each one is built once and the
 * same instance is returned on every access: a divider wrapped in a column, and a text label for a
 * row.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.StyledText

object ComposableSingletonsCartUIKt {

    // Separator between cart sections
    internal val lambda1: @Composable () -> Unit = {
        Column {
            HorizontalDivider(modifier = Modifier.height(20.dp))
        }
    }

    // Label of the remove text button
    internal val lambda2: @Composable RowScope.() -> Unit = {
        StyledText(text = "Remove", fontSize = 14.sp, color = g1.q_2.g)
    }
}
