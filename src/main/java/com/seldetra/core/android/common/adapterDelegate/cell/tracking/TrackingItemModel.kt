/*
 * Carries one tracking step's texts and display flags as an immutable value, where equality
 * compares every field.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.tracking

import com.seldetra.core.android.trackingOrders.model.AdditionalParentData

/**
 * additionalParentDates can be null and can also hold null entries, so readers must check both.
 */
data class TrackingItemModel(
    val status: String,
    val description: String,
    val message: String,
    val city: String,
    val time: String,
    val completed: Boolean,
    val trackAvailable: Boolean,
    val additionalParentDates: List<AdditionalParentData?>?,
    val showCancelRequestBtn: Boolean,
    val showCancelDescription: Boolean,
    val cancelButtonText:String
)
