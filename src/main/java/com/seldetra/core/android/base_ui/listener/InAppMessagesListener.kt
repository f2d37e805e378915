package com.seldetra.core.android.base_ui.listener

/**
 * Taps on in-app message rows (the inbox) and on the store-event rows that reuse them; the
 * store-event actions do nothing unless the screen overrides them.
 */
interface InAppMessagesListener {
    fun deleteInAppMessage(position: Int, needCustomAlert: Boolean)
    fun openAction(position: Int)
    fun adapterGoDirection(position: Int) {}
    fun adapterGoPlace(position: Int) {}
    fun adapterCallPhone(position: Int) {}
    fun adapterOpenDetailNewRelease(position: Int) {}
}
