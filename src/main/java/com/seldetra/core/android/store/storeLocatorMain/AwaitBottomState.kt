/*
 * Suspends until the scaffold's bottom sheet finishes animating to its expanded state.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun awaitBottomState(bottomState: BottomSheetScaffoldState) {
    bottomState.bottomSheetState.expand()
}
