/*
 * Four adapter delegates for an order-tracking list. Each one matches a single cell item type,
 * inflates its own view binding and fills it in bind. Click listeners are attached once, when a
 * view holder is created, and read bindingAdapterPosition and item only at click time. A recycled
 * holder therefore reports whatever it is bound to at that moment. Cancel requests, shipment
 * details, store details and pickup requirements go to the shared TrackingOrderListener.
 */
package com.seldetra.core.android.common.adapterDelegate

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemPickUpStoreCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemTrackCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemTrackDetailCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingTitleTrackCellItem
import com.seldetra.core.android.databinding.TrackingShippingItemBinding
import com.seldetra.core.android.databinding.TrackingShippingItemDetailBinding
import com.seldetra.core.android.databinding.TrackingShippingPickupStoreBinding
import com.seldetra.core.android.databinding.TrackingShippingTitleBinding
import com.seldetra.core.android.utils.StateConverterUtil

/**
 * The order's status line above its tracking entries.
 */
fun trackingTitleDelegate() =
    adapterDelegateViewBinding<TrackingTitleTrackCellItem, Any, TrackingShippingTitleBinding>(
        { layoutInflater, root -> TrackingShippingTitleBinding.inflate(layoutInflater, root, false) }
    ) {
        // Only the title text is bound; the diff payload is not used.
        bind { diff ->
            binding.title.text = item.title
        }
    }

/**
 * One tracking entry. The cancel button shows only when the entry allows a cancel request.
 */
fun trackingOrderItemDelegate(listener: TrackingOrderListener) =
    adapterDelegateViewBinding<TrackingItemTrackCellItem, Any, TrackingShippingItemBinding>(
        { layoutInflater, root -> TrackingShippingItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // The position is read when tapped. RecyclerView reports NO_POSITION (-1) for a holder
        // that is being removed.
        binding.orderCancelRequest.setOnClickListener {
            listener.actionCancelOrderRequest(bindingAdapterPosition)
        }

        bind { diff ->
            val track = item.trackingItem
            binding.trackingStatusTitle.text = track.status
            binding.trackingStatusDescription.text = track.description
            // Both conditions are needed. For example, showCancelDescription true with a
            // description of "  " still hides the text.
            binding.trackingStatusDescription.visibility =
                if (track.showCancelDescription && track.description.isNotBlank()) View.VISIBLE else View.GONE
            binding.trackingCity.text = track.city
            // A blank city hides the row, so no empty line remains under the status.
            binding.trackingCity.visibility = if (track.city.isBlank()) View.GONE else View.VISIBLE
            binding.trackingTime.text = track.time
            // Shipment details open from the detail rows below this entry.
            binding.btnShippingDetail.visibility = View.GONE
            binding.orderCancelRequest.text = track.cancelButtonText
            // The button text is set even while hidden, so it is correct once the entry allows a
            // cancel request.
            binding.orderCancelRequest.visibility = if (track.showCancelRequestBtn) View.VISIBLE else View.GONE
        }
    }

/**
 * One shipment of a tracking entry; its details open when the shipment has carrier tracking data.
 */
fun trackingOrderItemDetailDelegate(listener: TrackingOrderListener) =
    adapterDelegateViewBinding<TrackingItemTrackDetailCellItem, Any, TrackingShippingItemDetailBinding>(
        { layoutInflater, root -> TrackingShippingItemDetailBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.btnShippingDetail.setOnClickListener {
            // Passes the item's additionalParentData as it is when tapped, which can be null.
            listener.openShippingOrder(bindingAdapterPosition, item.additionalParentData)
        }

        bind { diff ->
            val data = item.additionalParentData
            // A null additionalParentData leaves all four texts empty.
            binding.title.text = data?.statusLabel ?: ""
            binding.trackStatus.text = data?.descriptionLabel ?: ""
            // The labels appear only with a value. For example, trackingNumber "ABC123" shows
            // "Tracking number: ABC123", and null shows "".
            binding.trackNumber.text = data?.trackingNumber?.let { "Tracking number: $it" } ?: ""
            binding.trackDate.text = data?.updatedAt ?: ""
            binding.trackEta.text = data?.deliveryDate?.let { "ETA: $it" } ?: ""
            // The details button appears only when the shipment has easyPostData.
            binding.btnShippingDetail.visibility = if (data?.easyPostData != null) View.VISIBLE else View.GONE
        }
    }

/**
 * The pickup store of a pickup order, shown like the order's store row.
 */
fun trackingOrderPickUpstoreDelegate(
    trackingOrderListener: TrackingOrderListener,
    imageOption: RequestOptions
) = adapterDelegateViewBinding<TrackingItemPickUpStoreCellItem, Any, TrackingShippingPickupStoreBinding>(
    { layoutInflater, root -> TrackingShippingPickupStoreBinding.inflate(layoutInflater, root, false) }
) {
    // A tap on the row opens the store's details, and the requirements link opens the pickup
    // description. Both calls send the holder's position at click time.
    binding.mainView.setOnClickListener {
        trackingOrderListener.actionOpenStoreDetail(bindingAdapterPosition, item.storeLocatorItem)
    }
    binding.tvSeeRequirements.setOnClickListener {
        trackingOrderListener.actionOpenPickUpDescription(bindingAdapterPosition)
    }

    bind { diff ->
        val store = item.storeLocatorItem
        val state = StateConverterUtil().getState(store.state)
        binding.rowLocatorName.text = store.storeName
        // The address is built as city, a comma, then the state returned by StateConverterUtil.
        binding.rowLocatorAddress.text = "${store.city}, $state"

        val opening = store.openingHour
        if (opening != null) {
            // Only the prefix and its trailing space are coloured. For example, open with
            // "9AM-9PM" gives "Open Now 9AM-9PM", with the first 9 characters green; closed
            // colours the first 11 characters red.
            val prefix = if (opening.isOpen) "Open Now " else "Closed Now "
            val openingText = SpannableString(prefix + opening.todayHoursText)
            openingText.setSpan(
                ForegroundColorSpan(if (opening.isOpen) Color.GREEN else Color.RED),
                0,
                prefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.rowLocatorTime.text = openingText
            binding.rowLocatorTime.visibility = View.VISIBLE
        } else {
            // With no opening hours the line is hidden, not left blank.
            binding.rowLocatorTime.visibility = View.GONE
        }

        // A null or empty image falls back to a bundled drawable. Otherwise Glide loads the URL
        // with the options passed in by the caller.
        if (store.baseImage.isNullOrEmpty()) {
            binding.rowLocatorStoreImage.setImageResource(R.drawable.test_image_store)
        } else {
            Glide.with(itemView.context)
                .load(store.baseImage)
                .apply(imageOption)
                .into(binding.rowLocatorStoreImage)
        }
    }
}
