package com.seldetra.core.android.base_ui.event

/**
 * RxBus event on tag "action_update_toolbar": the cart count changed and toolbars should show it.
 */
class EventUpdateToolbar
