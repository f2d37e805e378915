/*
 * Holds the current SSToolbar in Compose state, so readers recompose when updateToolbar replaces
 * it.
 */
package com.seldetra.core.android.base_ui.customView.toolbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SSToobarState(val toolbar: MutableState<SSToolbar?> = mutableStateOf(null)) {

    fun updateToolbar(newToolbar: SSToolbar) {
        toolbar.value = newToolbar
    }
}
