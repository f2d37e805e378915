/*
 * Describes one step of an order's tracking timeline as parsed from JSON. It converts that step
 * into a TrackingItemModel, replacing null texts with empty strings or fallback wording.
 */
package com.seldetra.core.android.trackingOrders.model

import android.os.Parcelable

import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderTrackInfo(
    @Json(name = "date") val date: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "statuslabel") val statuslabel: String?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "additional_data") val additionalParentData: List<AdditionalParentData?>?,
    @Json(name = "description") val description: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "cancel_button_visible") val cancelButtonVisible: Boolean? = null,
    @Json(name = "statuses_description_visible") val statusesDescriptionVisible: Boolean? = null,
    @Json(name = "cancel_button_text") val cancelButtonText: String? = "Request cancel"
) : Parcelable {

    /**
     * True only for a non-null, non-empty message, because a null message counts as length 0.
     */
    fun isErrorMessageExist() = (message?.length ?: 0) > 0

    /**
     * Uses an exact, case-sensitive match. A null status compares unequal, so the result is false.
     */
    fun isPickupIinfoAvailable() = status.equals("processing_pickup_confirm", ignoreCase = false)

    fun toTrackItem(): TrackingItemModel {
        // Becomes true when at least one non-null entry has a tracking_details list, even an empty
        // one. For example, [null, an entry with easyPostData = []] gives true, while a null or
        // empty additionalParentData gives false.
        var isTrckingDetailsAvailable = false
        additionalParentData?.let { parentData ->
            if (parentData.isNotEmpty()) {
                parentData.forEach {
                    if (it?.easyPostData != null) isTrckingDetailsAvailable = true
                }
            }
        }
        // completed is always false here, and the two visibility flags default to false. A null
        // cancelButtonText falls back to a confirmation sentence, not to the constructor's default
        // text.
        return TrackingItemModel(
            statuslabel ?: "",
            description ?: "",
            message ?: "",
            "",
            date ?: "",
            completed = false,
            trackAvailable = isTrckingDetailsAvailable,
            additionalParentDates = additionalParentData,
            showCancelRequestBtn = cancelButtonVisible ?: false,
            showCancelDescription = statusesDescriptionVisible ?: false,
            cancelButtonText = cancelButtonText ?: "Are you sure send request for cancel order?"
        )
    }
}
