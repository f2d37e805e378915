/*
 * Holds a composable lambda that draws a SegmentLabel from text and selection state, always
 * passing 2.sp.
 */
package com.seldetra.core.android.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.checkout.ui.SegmentLabel

internal object CheckoutSegmentLabel {
    val content: @Composable (String, Boolean) -> Unit = { text, selected ->
        SegmentLabel(text, selected, 2.sp)
    }
}
