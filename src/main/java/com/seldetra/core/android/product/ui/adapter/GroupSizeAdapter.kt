/*
 * Lists size groups, one row per group, each with a label and a one-line nested list of that
 * group's sizes shown by BaseProductSizeAdapter. Assigning mSizes redraws every row. setSelected
 * marks the matching available size in all groups, stores it and redraws. Each bind then passes
 * the stored selectedSize to that row's nested adapter. Taps in a nested list go back through that
 * row's adapter as a ProductSize to the page listener.
 */
package com.seldetra.core.android.product.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.base_ui.model.ProductSizeGroup
import com.seldetra.core.android.databinding.ProductSectionGroupSizeBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.utils.BaseViewHolder

import kotlin.properties.Delegates

class GroupSizeAdapter(private val productPageListener: ProductPageListener) : RecyclerView.Adapter<GroupSizeAdapter.SectionSizeForGroupViewHolder>() {

    /**
     * setSelected updates this only when it finds a matching available size; bind passes it to
     * every row's nested adapter.
     */
    var selectedSize: ProductSize? = null

    /**
     * Every assignment, even of an equal list, runs a full notifyDataSetChanged with no diffing.
     */
    var mSizes: List<ProductSizeGroup> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    private fun clearSizes() {
        mSizes.forEach {
            it.sizeList?.forEach {
                it.isSelected = false
            }
        }
    }

    override fun getItemCount() = mSizes.size

    /**
     * Searches only the group whose groupId equals groupID and returns the first size whose id
     * matches ignoring case; e.g. getSize("m", 2) finds "M" in group 2 but not in group 3. A null
     * sizeList or no match gives null.
     */
    fun getSize(
            sizeID: String,
            groupID: Int
    ): ProductSize? {
        mSizes.forEach {
            if (it.groupId == groupID) {
                it.sizeList?.forEach { size ->
                    if (size.sizeId.equals(sizeID, ignoreCase = true)) {
                        return size
                    }
                }
            }
        }
        return null
    }

    /**
     * A null argument is ignored and nothing is redrawn. Otherwise every size is reset, and an id
     * present in two groups is selected in both. If nothing matches, all flags are cleared but
     * selectedSize keeps its old value. The stored value is the argument, not the matched element.
     */
    fun setSelected(selectedSize: ProductSize?) {
        if (selectedSize != null) {
            mSizes.forEach {
                it.sizeList?.forEach { size ->
                    if (size.isAvailable && size.sizeId.equals(selectedSize.sizeId, ignoreCase = true)) {
                        size.isSelected = true
                        this@GroupSizeAdapter.selectedSize = selectedSize
                    } else {
                        size.isSelected = false
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: SectionSizeForGroupViewHolder, position: Int) {
        holder.bind(mSizes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionSizeForGroupViewHolder {
        return SectionSizeForGroupViewHolder(ProductSectionGroupSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false), productPageListener)
    }

    /**
     * This is an inner class so that bind can read the adapter's selectedSize.
     */
    inner class SectionSizeForGroupViewHolder(private val binding: ProductSectionGroupSizeBinding, private val productPageListener: ProductPageListener) : BaseViewHolder<ProductSizeGroup>(binding.root) {

        var productSizeAdapter: BaseProductSizeAdapter? = null

        /**
         * Rebuilt on each bind from sizes whose qty is non-null and above zero; e.g. quantities 0,
         * 3 and null keep only the size with 3.
         */
        var sizeForShoose = ArrayList<ProductSize>()

        // Forwards size taps from the nested size list to the page listener
        private var productSizeClickListener: ProductSizeClickListener = object : ProductSizeClickListener {
            override fun selectSize(position: Int) {
                // If this row has no nested adapter yet, null is passed.
                productPageListener.actionSelectProductSize(productSizeAdapter?.getSize(position))
            }

            override fun selectBundleSizeOption(optionId: String?, linkField: String?, linkValue: String?, productId: Int, quantity: Int) {
            }
        }

        override fun bind(item: ProductSizeGroup) {
            binding.availableSizeLabel.text = item.groupName
            // A group named "No Map", in any letter case, hides its label.
            if (item.groupName.equals("No Map", true)) {
                binding.availableSizeLabel.visibility = View.GONE
            } else {
                binding.availableSizeLabel.visibility = View.VISIBLE
            }
            binding.rvSizes.visibility = View.VISIBLE

            // The nested adapter and layout manager are created only on this holder's first bind
            // that has a non-null size list. Later binds reuse them with the bound group's sizes.
            item.sizeList?.also { sizes ->
                    val productSizeList = mutableListOf<ProductSize>()
                    sizeForShoose = ArrayList<ProductSize>()
                    sizes.forEach {
                        if (it.qty != null && it.qty!! > 0) {
                            sizeForShoose.add(it)
                        }
                        productSizeList.add(it)
                    }
                if (productSizeAdapter == null) {
                    productSizeAdapter = BaseProductSizeAdapter(productSizeClickListener).apply {
                        mSizes = productSizeList
                    }
                    // A row with NOWRAP keeps all sizes on one line starting at the left.
                    val layoutManager = FlexboxLayoutManager(binding.root.context, FlexDirection.ROW)
                    layoutManager.flexWrap = FlexWrap.NOWRAP
                    layoutManager.alignItems = AlignItems.FLEX_START
                    layoutManager.justifyContent = JustifyContent.FLEX_START
                    binding.rvSizes.layoutManager = layoutManager
                    binding.rvSizes.isNestedScrollingEnabled = false
                    binding.rvSizes.adapter = productSizeAdapter

                } else {
                    // A recycled holder may have shown another group, so the reused nested adapter
                    // gets this group's sizes.
                    productSizeAdapter?.mSizes = productSizeList
                }
            }

            // This runs after the sizes are set, so the selection applies to this group's list.
            // Without a selectedSize, the nested flags are left as they are.
            selectedSize?.also {
                productSizeAdapter?.setSelected(selectedSize)
            }
        }
    }
}
