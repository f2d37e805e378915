package com.seldetra.core.android.base_ui.event

/**
 * RxBus event on tag "action_update_product_detail": the open product page should load again.
 */
class EventRefreshProductDetail
