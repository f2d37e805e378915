package com.seldetra.core.android.base_ui.event

/**
 * RxBus event on tag "action_update_left_menu": the menu and home pages should be loaded again.
 */
class EventUpdateLeftSideMenu
