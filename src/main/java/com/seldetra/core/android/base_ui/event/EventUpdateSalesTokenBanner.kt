package com.seldetra.core.android.base_ui.event

/**
 * RxBus event: the sales tokens changed and the banner should be read again.
 */
class EventUpdateSalesTokenBanner
