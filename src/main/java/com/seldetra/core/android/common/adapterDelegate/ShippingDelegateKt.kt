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
import rb.b_2
import rb.c_2

/**
 * Rows match on type alone, and each ShippingDateCellItem is shown with the ShippingOrderTime
 * layout.
 */
fun shippingDateDelegate(): com.hannesdorfmann.adapterdelegates4.b_2<List<Any>> = c_2(::inflateShippingDateBinding, { item, _, _ ->
    item is ShippingDateCellItem
}, ::configureShippingDateDelegate, { parent -> LayoutInflater.from(parent.context) })

private fun inflateShippingDateBinding(
    layoutInflater: LayoutInflater, root: ViewGroup
) = ShippingOrderTimeBinding.inflate(layoutInflater, root, false)

private fun configureShippingDateDelegate(holder: b_2<ShippingDateCellItem, ShippingOrderTimeBinding>) {
    holder.apply {
        a { payloads -> bindShippingDate(holder, payloads) }
    }
}

private fun bindShippingDate(
    holder: b_2<ShippingDateCellItem, ShippingOrderTimeBinding>,
    payloads: List<Any>
) {
    val sectionItem = holder.b()
    with(holder.d) {
        title.text = (sectionItem as ShippingDateCellItem).dateTitle
    }
}

fun shippingItemTrackDelegate(): com.hannesdorfmann.adapterdelegates4.b_2<List<Any>> = c_2(::inflateShippingTrackBinding, { item, _, _ ->
    item is ShippingTimeItemTrackCellItem
}, ::configureShippingTrackDelegate, { parent -> LayoutInflater.from(parent.context) })

private fun inflateShippingTrackBinding(
    layoutInflater: LayoutInflater, root: ViewGroup
) = ShippingOrderTrackItemBinding.inflate(layoutInflater, root, false)

private fun configureShippingTrackDelegate(holder: b_2<ShippingTimeItemTrackCellItem, ShippingOrderTrackItemBinding>) {
    holder.apply {
        a { payloads -> bindShippingTrack(holder, payloads) }
    }
}

private fun bindShippingTrack(
    holder: b_2<ShippingTimeItemTrackCellItem, ShippingOrderTrackItemBinding>,
    payloads: List<Any>
) {
    // The cast relies on the ShippingTimeItemTrackCellItem check in the predicate; a mismatched
    // item would throw ClassCastException.
    val shippingItem = (holder.b() as ShippingTimeItemTrackCellItem).shippingTimeItem
    with(holder.d) {
        time.text = shippingItem.time
        description.text = shippingItem.description
        city.text = shippingItem.destination
    }
}

/**
 * One listener instance is captured here and shared by every title row this delegate binds.
 */
fun shippingTitleDelegate(
    listener: ShippingTrackingListener
): com.hannesdorfmann.adapterdelegates4.b_2<List<Any>> = c_2(::inflateShippingTitleBinding, { item, _, _ ->
    item is ShippingTitleTrackCellItem
}, { configureShippingTitleDelegate(listener, this) }, { parent -> LayoutInflater.from(parent.context) })

private fun inflateShippingTitleBinding(
    layoutInflater: LayoutInflater, root: ViewGroup
) = ShippingOrderTitleBinding.inflate(layoutInflater, root, false)

private fun configureShippingTitleDelegate(
    listener: ShippingTrackingListener,
    holder: b_2<ShippingTitleTrackCellItem, ShippingOrderTitleBinding>
) {
    holder.apply {
        a { payloads -> bindShippingTitle(holder, listener, payloads) }
    }
}

private fun bindShippingTitle(
    holder: b_2<ShippingTitleTrackCellItem, ShippingOrderTitleBinding>,
    listener: ShippingTrackingListener,
    payloads: List<Any>
) {
    val titleItem = holder.b() as ShippingTitleTrackCellItem
    holder.d.title.text = titleItem.title
    // A null tracking number leaves the field's current text unchanged.
    titleItem.trackNumber?.let(holder.d.trackingNumberValue::setText)
    // Click handlers are replaced on every bind, and the copy reads the tracking number when
    // clicked, not when bound.
    holder.d.copyButton.setOnClickListener { _ ->
        holder.copyTrackingNumber()
    }
    holder.d.closeButton.setOnClickListener {
        listener.onClose()
    }
    holder.d.eta.text = titleItem.eta
}

// Puts the current tracking number, if any, on the clipboard.
private fun b_2<ShippingTitleTrackCellItem, ShippingOrderTitleBinding>.copyTrackingNumber() {
    // With no tracking number the click does nothing, so the clipboard keeps its previous
    // contents.
    val trackingNumber = (b() as ShippingTitleTrackCellItem).trackNumber ?: return
    // getSystemService(String) returns Object, so the cast to ClipboardManager is required.
    val clipboard = d.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "tracking" is only the clip's label; the copied text is the tracking number itself.
    val clip = ClipData.newPlainText("tracking", trackingNumber)
    clipboard.setPrimaryClip(clip)
}
