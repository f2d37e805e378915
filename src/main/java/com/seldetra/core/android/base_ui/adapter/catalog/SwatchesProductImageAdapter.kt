/*
 * Binds a list of swatch items to image rows in a RecyclerView. Assigning a new list redraws every
 * row. Each row loads the item's image through Glide with the configured placeholder, and a tap on
 * it passes the item's SKU to the click listener. The view holder is an inner class, so it shares
 * the adapter's request options and UI config.
 */
package com.seldetra.core.android.base_ui.adapter.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.model.product.SwatchItem
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowProductItemSwatchSliderBinding
import com.seldetra.core.android.utils.BaseViewHolder

import kotlin.properties.Delegates

class SwatchesProductImageAdapter(
    private val uiConfig: UIConfig,
    private val listener: ProductClickListener
) : RecyclerView.Adapter<SwatchesProductImageAdapter.ProductSwatchViewHolder>() {

    /**
     * Each reassignment, even to an equal list, triggers a full rebind; changing the list's
     * contents in place sends no notification.
     */
    var items: List<SwatchItem> by Delegates.observable(listOf()) { prop, old, new ->
        notifyDataSetChanged()
    }

    /**
     * Built once and reused by every bind, so all image loads share the same placeholder.
     */
    private val imageOptions = RequestOptions().placeholder(uiConfig.placeHolder)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProductSwatchViewHolder, position: Int) {
        items[position]?.let { item ->
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSwatchViewHolder {
        val binding = RowProductItemSwatchSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductSwatchViewHolder(binding, listener)
    }

    inner class ProductSwatchViewHolder(
        private val binding: RowProductItemSwatchSliderBinding,
        private val listener: ProductClickListener
    ) : BaseViewHolder<SwatchItem>(binding.root) {

        override fun bind(item: SwatchItem) {
            if (item.image != "") {
                val imageUrl = if (item.image.startsWith("http")) item.image else "https:${item.image}"
                Glide.with(binding.root.context)
                    .load(imageUrl)
                    .apply(imageOptions)
                    .into(binding.rowProductImage)
            } else {
                binding.rowProductImage.setImageResource(uiConfig.placeHolder)
            }

            // The click handler is set again on each bind, so a recycled row opens the SKU of the
            // item it currently shows.
            binding.rowProductImage.setOnClickListener { handleItemClick(this, item, it) }
        }

        private fun handleItemClick(holder: ProductSwatchViewHolder, item: SwatchItem, view: View) {
            holder.listener.openProductBySku(item.sku)
        }
    }
}
