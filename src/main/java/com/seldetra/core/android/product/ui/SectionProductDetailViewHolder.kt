/*
 * Turns a product item into a vertical list where each info message becomes a row of type 0 and
 * the description is appended as one last row of type 1. bind copies the item's fields into the
 * holder's properties, builds the row list, then creates a new adapter and layout manager and
 * attaches them to rvInfos. The HTML text listener given to the constructor is passed on to that
 * adapter.
 */
package com.seldetra.core.android.product.ui

import androidx.recyclerview.widget.LinearLayoutManager

import com.seldetra.core.android.base_ui.adapter.BaseProductDetailInformationAdapter
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.model.ProductDetailInfoModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionDetailBinding
import com.seldetra.core.android.utils.BaseViewHolder

class SectionProductDetailViewHolder(
    private val binding: ProductSectionDetailBinding,
    private val htmlTextViewListener: ClickableHtmlTextViewListener
) : BaseViewHolder<ProductItem>(binding.root) {

    var infoMessages : List<String>? = null
    var adapter: BaseProductDetailInformationAdapter? = null
    var description : String? = null

    override fun bind(item: ProductItem) {
        this.description = item.description
        this.infoMessages = item.infoList
        val values = mutableListOf<ProductDetailInfoModel>()

        // A null infoList adds no rows, so only the description row remains.
        infoMessages?.forEach {
            values.add(ProductDetailInfoModel().apply {
                info = it
                type = 0
            })
        }

        // The description row is always added, with a null description becoming an empty string,
        // so the list never has fewer than one row; two messages give three rows.
        values.add(ProductDetailInfoModel().apply {
            info = this@SectionProductDetailViewHolder.description ?: ""
            type = 1
        })

        // A new adapter is built on every bind rather than updating the old one, so each rebind
        // fully replaces the rows.
        adapter = BaseProductDetailInformationAdapter(values, htmlTextViewListener)
        binding.rvInfos.apply {
            this.layoutManager = LinearLayoutManager(binding.root.context,
                LinearLayoutManager.VERTICAL, false)
            // Nested scrolling is off so the outer list does the scrolling.
            this.isNestedScrollingEnabled = false
            this.setHasFixedSize(true)
            this.adapter = this@SectionProductDetailViewHolder.adapter
        }

    }

}
