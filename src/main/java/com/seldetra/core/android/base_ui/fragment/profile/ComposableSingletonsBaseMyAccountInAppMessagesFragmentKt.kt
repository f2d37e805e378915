package com.seldetra.core.android.base_ui.fragment.profile

import app.checkout.ui.SegmentLabel
import androidx.compose.runtime.Composable

/**
 * Holds the label lambda once so every segment reuses one instance.
 */
internal object ComposableSingletonsBaseMyAccountInAppMessagesFragmentKt {

    // Label content for a segment: its text and whether it is selected
    val segmentLabel: @Composable (String, Boolean) -> Unit = { text, selected ->
        SegmentLabel(text, selected)
    }
}
