package com.seldetra.core.android.base_ui.listener;

/**
 * Callback a quiz link list hands to its adapter; the subscription screens only pass it on.
 */
public interface QuizLinksListener {
}
