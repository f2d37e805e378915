package com.seldetra.core.android.base_ui.event

import com.seldetra.core.android.raffle.model.RafflePushData

/**
 * Posted on RxBus tag "action_auto_open_notification" when a raffle push arrives.
 */
class EventAutoOpenNotification(val data: RafflePushData)
