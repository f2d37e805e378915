/*
 * Shows a row of alternative product links, each as a bordered thumbnail, and reports taps back to
 * a listener. The caller assigns mList, which redraws the whole list. Each bind copies the item's
 * section and product ids into the holder, and it picks a black border for selected links and a
 * gray one otherwise. A tap calls the listener twice: first with only the position, then with the
 * ids and section position saved by the last bind.
 */
package com.seldetra.core.android.product.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.ProductLink
import com.seldetra.core.android.databinding.RowProductAlsoAvailableBinding
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class BaseProductAlsoAvailableAdapter(
    private val productAlsoAvailableClickListener: ProductAlsoAvailableClickListener,
    private val imagePlaceholder: Int
) : RecyclerView.Adapter<BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem>() {

    /**
     * Assigning a new list, even an equal one, triggers a full notifyDataSetChanged with no
     * item-level diffing.
     */
    var mList: List<ProductLink> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }
    override fun getItemCount(): Int = mList.size

    /**
     * Returns null instead of throwing for positions outside the list, such as -1.
     */
    fun getProductLink(position: Int): ProductLink? {
        return mList.getOrNull(position)
    }

    @SuppressLint("ResourceType")
    private val imageOptionsSelected = RequestOptions().placeholder(R.color.white)

    @SuppressLint("ResourceType")
    private val imageOptionsNormal = RequestOptions().placeholder(R.color.white)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAlsoAvailableItem {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowProductAlsoAvailableBinding.inflate(inflater, parent, false)
        return ViewHolderAlsoAvailableItem(
            binding,
            productAlsoAvailableClickListener,
            imagePlaceholder
        )
    }

    override fun onBindViewHolder(holder: ViewHolderAlsoAvailableItem, position: Int) {
        holder.bind(mList[position])
    }

    inner class ViewHolderAlsoAvailableItem(
        val binding: RowProductAlsoAvailableBinding,
        val listener: ProductAlsoAvailableClickListener,
        val imagePlaceholder: Int
    ) : BaseViewHolder<ProductLink>(binding.root) {

        /**
         * The click handlers read these fields when the tap happens, so a recycled holder reports
         * the ids of the item it was last bound to.
         */
        var sectionId: String? = null
        var productId: String? = null
        var sectionPosition: Int = 0

        override fun bind(item: ProductLink): Unit = with(binding) {
            mainView.setOnClickListener {
                // bindingAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION
                // (-1) if the row is no longer bound to the adapter.
                listener.selectAvailableProduct(bindingAdapterPosition)
                listener.selectBundleProductOption(sectionId, productId, sectionPosition, bindingAdapterPosition)
            }

            ivProductImage.setOnClickListener {
                listener.selectAvailableProduct(bindingAdapterPosition)
                listener.selectBundleProductOption(sectionId, productId, sectionPosition, bindingAdapterPosition)
            }

            sectionId = item.sectionId
            productId = item.productId
            // A missing bundle position is sent to the listener as 0.
            sectionPosition = item.bundleSectionPosition ?: 0
            // A null selected flag counts as unselected and gets the gray border.
            val backgroundResource = if (item.selected == true) {
                R.drawable.rect_border_black
            } else {
                R.drawable.rect_border_gray
            }
            mainView.setBackgroundResource(backgroundResource)

            val imageUrl = item.image
            // A null or empty URL falls back to loading the placeholder resource passed to the
            // adapter.
            if (!imageUrl.isNullOrEmpty() && !imageUrl.equals("")) {
                Glide.with(root.context)
                    .load(imageUrl)
                    .apply(imageOptionsNormal)
                    .into(ivProductImage)
            } else {
                Glide.with(root.context)
                    .load(imagePlaceholder)
                    .apply(imageOptionsSelected)
                    .into(ivProductImage)
            }
        }
    }

    interface ProductAlsoAvailableClickListener {
        fun selectAvailableProduct(position: Int)
        fun selectBundleProductOption(sectionId: String?, productId: String?, sectionPosition: Int, position: Int)
    }
}
