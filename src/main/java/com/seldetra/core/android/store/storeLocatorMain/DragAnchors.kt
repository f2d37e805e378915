/*
 * Three drag anchors, each paired with a fraction: Start 0, Half 0.5, End 1.
 */
package com.seldetra.core.android.store.storeLocatorMain

enum class DragAnchors(val fraction: Float) {
    Start(0.0f),
    Half(0.5f),
    End(1.0f)
}
