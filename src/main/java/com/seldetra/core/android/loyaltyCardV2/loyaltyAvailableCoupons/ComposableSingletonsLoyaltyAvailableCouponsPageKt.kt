/*
 * Holds one shared composable lambda that renders a segment label from its text and selected flag.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.checkout.ui.SegmentLabel

object `ComposableSingletons$LoyaltyAvailableCouponsPageKt` {

    /**
     * Text and selected come first; the trailing Composer and Int are the hidden arguments Compose
     * adds.
     */
    internal val lambda_1: Function4<String, Boolean, Composer, Int, Any?> = composableLambdaInstance(-350214070, false) @Composable { text: String, selected: Boolean ->
        SegmentLabel(text, selected)
    }

}
