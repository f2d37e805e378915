/*
 * Builds a list adapter delegate that shows SectionHeaderCell items as one text row. Its is-check
 * claims only those items from the list, the inflate function creates the row binding, and the
 * configure function registers a bind callback that copies the item's label into the row.
 */
@file:JvmName("CommonDelegateKt")

package com.seldetra.core.android.common.adapterDelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldetra.core.android.common.adapterDelegate.cell.order.SectionHeaderCell
import com.seldetra.core.android.databinding.RowSectionNameBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The explicit type arguments fix the item type to SectionHeaderCell within the Any list, so
 * holder.item needs no cast.
 */
fun sectionHeaderDelegate(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<SectionHeaderCell, Any, RowSectionNameBinding>(::inflateSectionHeaderBinding, { item, _, _ ->
    item is SectionHeaderCell
}, block = ::configureSectionHeaderDelegate, layoutInflater = { parent -> LayoutInflater.from(parent.context) })

private fun inflateSectionHeaderBinding(
    layoutInflater: LayoutInflater, root: ViewGroup
) = RowSectionNameBinding.inflate(layoutInflater, root, false)

private fun configureSectionHeaderDelegate(holder: AdapterDelegateViewBindingViewHolder<SectionHeaderCell, RowSectionNameBinding>) {
    holder.apply {
        bind { payloads -> bindSectionHeader(holder, payloads) }
    }
}

/**
 * Payloads are ignored, so a partial update rewrites the label like a full bind.
 */
private fun bindSectionHeader(
    holder: AdapterDelegateViewBindingViewHolder<SectionHeaderCell, RowSectionNameBinding>,
    payloads: List<Any>
) {
    val sectionItem = holder.item
    with(holder.binding) {
        label.text = sectionItem.label
    }
}
