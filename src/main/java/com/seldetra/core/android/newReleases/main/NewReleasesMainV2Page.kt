package com.seldetra.core.android.newReleases.main

import androidx.compose.runtime.Composable
import app.checkout.ui.SegmentLabel

/**
 * Passes the text and the isArabic flag straight through to SegmentLabel.
 */
val NewReleasesMainV2PageLabel: @Composable (String, Boolean) -> Unit = { text, isArabic ->
    SegmentLabel(text, isArabic)
}
