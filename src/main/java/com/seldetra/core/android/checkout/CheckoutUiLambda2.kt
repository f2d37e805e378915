package com.seldetra.core.android.checkout

import androidx.compose.runtime.Composable
import app.checkout.compose.ComposeDefaults
import app.checkout.ui.SegmentLabel

internal object CheckoutUiLambda2 {
    /**
     * Takes the label text and selected flag and forwards both to SegmentLabel.
     */
    val content: @Composable (String, Boolean) -> Unit = { text, selected ->
        SegmentLabel(text, selected, ComposeDefaults.animationSpec(1))
    }
}
