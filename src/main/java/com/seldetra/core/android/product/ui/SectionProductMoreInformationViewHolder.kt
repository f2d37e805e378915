/*
 * Shows four fixed label and value rows for a product, in the order color, brand, last category
 * and gender. bind rebuilds the list on every call and turns any missing value into an empty
 * string, so the row count stays four. It then wraps the list in a new adapter and attaches it
 * with a wrap-content vertical layout manager that is built around the same RecyclerView.
 */
package com.seldetra.core.android.product.ui

import androidx.recyclerview.widget.RecyclerView

import com.seldetra.core.android.base_ui.adapter.BaseProductMoreInformationAdapter
import com.seldetra.core.android.base_ui.model.MoreInformationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.SectionProductMoreInformationBinding
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

import java.util.ArrayList

class SectionProductMoreInformationViewHolder(
    private val binding: SectionProductMoreInformationBinding
    ): BaseViewHolder<ProductItem>(binding.root) {

    var moreInformations : ArrayList<MoreInformationModel>? = null
    var baseProductMoreInformationAdapter: BaseProductMoreInformationAdapter? = null

    override fun bind(productItem: ProductItem) {
        // A fresh list is assigned on each bind so that rows from an earlier bind of a reused
        // holder do not pile up.
        moreInformations = arrayListOf<MoreInformationModel>()
        moreInformations?.add(MoreInformationModel().apply {
            field = "Color: "
            // The labels keep a trailing space because field and value are shown as separate
            // strings.
            value = productItem.color ?: ""
        })
        moreInformations?.add(MoreInformationModel().apply {
            field = "Brand: "
            value = productItem.brand ?: ""
        })
        moreInformations?.add(MoreInformationModel().apply {
            field = "Category: "
            value = productItem.lastCategory ?: ""
        })
        moreInformations?.add(MoreInformationModel().apply {
            field = "Gender: "
            value = productItem.gender ?: ""
        })

        // moreInformations was just assigned, so the let block runs and the adapter is always
        // created here.
        baseProductMoreInformationAdapter = moreInformations?.let { BaseProductMoreInformationAdapter(it) }
        // The wrap-content manager is given the RecyclerView itself.
        val manager = LinearLayoutManagerWrapContent(
            binding.rvMoreInformation,
            RecyclerView.VERTICAL,
            false
        )
        binding.rvMoreInformation.apply {
            layoutManager = manager
            adapter = baseProductMoreInformationAdapter
        }

    }
}
