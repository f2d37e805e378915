/*
 * Hosts a view-based SSToolbar inside Compose through AndroidView. After each composition, a side
 * effect keeps the toolbar already stored in the state. When none is stored, it builds one themed
 * with ToolbarStyle and lets the caller configure it before storing it. The hosted view is the
 * toolbar's root view, or an empty View while no toolbar is stored.
 */
package com.seldetra.core.android.base_ui.customView.toolbar

import android.content.Context
import android.view.View

import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import androidx.compose.runtime.Composable

import com.seldetra.core.android.R

import androidx.appcompat.view.ContextThemeWrapper

@Composable
fun SSToobarView(
    toolbarState: SSToobarState,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
) {
    val context = LocalContext.current

    SideEffect {
        toolbarState.updateToolbar(
            toolbarState.toolbar.value
                ?: run {
                    val view = SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
                    setupBackToolbarDefaults(view)
                    view
                })
    }

    AndroidView(
        factory = { toolbarRootView(toolbarState, it) }
    )
}

/**
 * getRootView returns the top of the toolbar's view hierarchy, which is the toolbar itself only
 * while it is not attached to a parent.
 */
fun toolbarRootView(toolbarState: SSToobarState, context: Context): View =
    toolbarState.toolbar.value?.rootView ?: View(context)
