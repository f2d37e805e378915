package com.seldetra.core.android.order.ordersMain

import androidx.compose.runtime.Composable
import app.checkout.ui.SegmentLabel

/**
 * The lambda is created once and the same instance is reused wherever it is used.
 */
internal object ComposableSingletonsOrdersMainPageKt {

    // Tab label content: the label text and whether its tab is selected
    val tabLabel: @Composable (String, Boolean) -> Unit = { text, selected ->
        SegmentLabel(text, selected)
    }
}
