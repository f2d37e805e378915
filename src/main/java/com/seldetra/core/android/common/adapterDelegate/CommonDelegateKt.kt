@file:JvmName("CommonDelegateKt")

package com.seldetra.core.android.common.adapterDelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldetra.core.android.common.adapterDelegate.cell.order.SectionHeaderCell
import com.seldetra.core.android.databinding.RowSectionNameBinding
import rb.b_2
import rb.c_2

/**
 * Rows match on type alone, so any SectionHeaderCell in the list gets this layout whatever its
 * position.
 */
fun sectionHeaderDelegate(): com.hannesdorfmann.adapterdelegates4.b_2<List<Any>> = c_2(::inflateSectionHeaderBinding, { item, _, _ ->
    item is SectionHeaderCell
}, ::configureSectionHeaderDelegate, { parent -> LayoutInflater.from(parent.context) })

private fun inflateSectionHeaderBinding(
    layoutInflater: LayoutInflater, root: ViewGroup
) = RowSectionNameBinding.inflate(layoutInflater, root, false)

private fun configureSectionHeaderDelegate(holder: b_2<SectionHeaderCell, RowSectionNameBinding>) {
    holder.apply {
        a { payloads -> bindSectionHeader(holder, payloads) }
    }
}

private fun bindSectionHeader(
    holder: b_2<SectionHeaderCell, RowSectionNameBinding>,
    payloads: List<Any>
) {
    val sectionItem = holder.b()
    with(holder.d) {
        // The cast relies on the SectionHeaderCell check in the delegate's predicate; any other
        // type would throw ClassCastException.
        label.text = (sectionItem as SectionHeaderCell).label
    }
}
