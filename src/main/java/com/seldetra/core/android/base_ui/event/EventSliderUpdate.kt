package com.seldetra.core.android.base_ui.event

/**
 * RxBus event on tag "act_upd_image_slr": the full-screen gallery of the product whose sku is
 * sliderId moved, so the page's own slider follows it.
 */
class EventSliderUpdate(
    val sliderId: String?,
    val itemPositionInSlider: Int,
    val videoPostionMs: Long,
    val sliderPositionInList: Int
)
