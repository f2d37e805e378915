/*
 * Builds three list adapter delegates for a shipment tracking list: a date row, a tracking event
 * row and a title card, each claiming one cell type from a List<Any> by an is-check. Each delegate
 * pairs that check with an inflate function that builds the row binding without attaching it, and
 * a configure function that registers a bind callback. The bind callbacks copy the current item's
 * fields into the views and ignore payloads. Only the title delegate takes a listener. The
 * callback captures it so the close button can report back, and the copy button puts the tracking
 * number on the clipboard.
 */
@file:JvmName("ShippingDelegateKt")

package com.seldetra.core.android.common.adapterDelegate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldetra.core.android.base_ui.listener.ShippingTrackingListener
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingDateCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTimeItemTrackCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTitleTrackCellItem
import com.seldetra.core.android.databinding.ShippingOrderTimeBinding
import com.seldetra.core.android.databinding.ShippingOrderTitleBinding
import com.seldetra.core.android.databinding.ShippingOrderTrackItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * No explicit type arguments are given, so the item type is inferred from
 * configureShippingDateDelegate's holder parameter, and the is-check must name the same type.
 */
fun shippingDateDelegate(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding(::inflateShippingDateBinding, { item, _, _ ->
    item is ShippingDateCellItem
}, { parent -> LayoutInflater.from(parent.context) }, ::configureShippingDateDelegate)

private fun inflateShippingDateBinding(
    layoutInflater: LayoutInflater, root: ViewGroup
) = ShippingOrderTimeBinding.inflate(layoutInflater, root, false)

private fun configureShippingDateDelegate(holder: AdapterDelegateViewBindingViewHolder<ShippingDateCellItem, ShippingOrderTimeBinding>) {
    holder.apply {
        bind { payloads -> bindShippingDate(holder, payloads) }
    }
}

private fun bindShippingDate(
    holder: AdapterDelegateViewBindingViewHolder<ShippingDateCellItem, ShippingOrderTimeBinding>,
    payloads: List<Any>
) {
    val sectionItem = holder.item
    with(holder.binding) {
        title.text = sectionItem.dateTitle
    }
}

fun shippingItemTrackDelegate(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding(::inflateShippingTrackBinding, { item, _, _ ->
    item is ShippingTimeItemTrackCellItem
}, { parent -> LayoutInflater.from(parent.context) }, ::configureShippingTrackDelegate)

private fun inflateShippingTrackBinding(
    layoutInflater: LayoutInflater, root: ViewGroup
) = ShippingOrderTrackItemBinding.inflate(layoutInflater, root, false)

private fun configureShippingTrackDelegate(holder: AdapterDelegateViewBindingViewHolder<ShippingTimeItemTrackCellItem, ShippingOrderTrackItemBinding>) {
    holder.apply {
        bind { payloads -> bindShippingTrack(holder, payloads) }
    }
}

private fun bindShippingTrack(
    holder: AdapterDelegateViewBindingViewHolder<ShippingTimeItemTrackCellItem, ShippingOrderTrackItemBinding>,
    payloads: List<Any>
) {
    // The row reads from the nested shippingTimeItem, and its destination fills the view named
    // city.
    val shippingItem = holder.item.shippingTimeItem
    with(holder.binding) {
        time.text = shippingItem.time
        description.text = shippingItem.description
        city.text = shippingItem.destination
    }
}

/**
 * The block is a lambda with the holder as receiver, so this passes that holder on together with
 * the listener captured from this call.
 */
fun shippingTitleDelegate(
    listener: ShippingTrackingListener
): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<ShippingTitleTrackCellItem, Any, ShippingOrderTitleBinding>(::inflateShippingTitleBinding, { item, _, _ ->
    item is ShippingTitleTrackCellItem
}, { parent -> LayoutInflater.from(parent.context) }, { configureShippingTitleDelegate(listener, this) })

private fun inflateShippingTitleBinding(
    layoutInflater: LayoutInflater, root: ViewGroup
) = ShippingOrderTitleBinding.inflate(layoutInflater, root, false)

fun configureShippingTitleDelegate(
    listener: ShippingTrackingListener,
    holder: AdapterDelegateViewBindingViewHolder<ShippingTitleTrackCellItem, ShippingOrderTitleBinding>
) {
    holder.apply {
        bind { payloads -> bindShippingTitle(holder, listener, payloads) }
    }
}

private fun bindShippingTitle(
    holder: AdapterDelegateViewBindingViewHolder<ShippingTitleTrackCellItem, ShippingOrderTitleBinding>,
    listener: ShippingTrackingListener,
    payloads: List<Any>
) {
    val titleItem = holder.item
    holder.binding.title.text = titleItem.title
    // A null tracking number clears the field's text.
    holder.binding.trackingNumberValue.setText(titleItem.trackNumber)
    // Click listeners are set again on every bind, replacing the previous ones, and the copy
    // handler reads holder.item at click time, so a recycled row copies its current item's number.
    holder.binding.copyButton.setOnClickListener { _ ->
        holder.copyTrackingNumber()
    }
    holder.binding.closeButton.setOnClickListener {
        listener.onClose()
    }
    holder.binding.eta.text = titleItem.eta
}

// Puts the current tracking number, if any, on the clipboard.
private fun AdapterDelegateViewBindingViewHolder<ShippingTitleTrackCellItem, ShippingOrderTitleBinding>.copyTrackingNumber() {
    val trackingNumber = item.trackNumber ?: return
    // The clipboard service is looked up from the row view's context on each click.
    val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The first argument is only the clip's label, and the copied text is the tracking number.
    val clip = ClipData.newPlainText("tracking", trackingNumber)
    clipboard.setPrimaryClip(clip)
}
