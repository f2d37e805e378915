/*
 * Callback for closing a fullscreen image overlay; takes no arguments.
 */
package com.seldetra.core.android.base_ui.listener;

public interface OverlayImageListener {
    void actionCloseFullscreenImage();
}
