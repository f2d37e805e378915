package com.seldetra.core.android.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * As an object, this holds one lambda instance that every caller shares.
 */
internal object CheckoutEmptyColumn {
    // An empty column with the default arrangement, alignment and modifier
    val content: @Composable () -> Unit = {
        Column {}
    }
}
