/*
 * Writes a fixed peek height of 200 into shared state, recomposing its readers.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.runtime.MutableState

internal fun setSheetPeekHeightAfterReset(sheetPeekHeight: MutableState<Int>) {
    sheetPeekHeight.value = 200
}
