/*
 * Binds the product page section of customer photos as a horizontal list, hiding both the label
 * and the list when there are no photos. A tap on a photo is passed to the page listener to open
 * it.
 */
package com.seldetra.core.android.product.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionCustomerPhotosBinding
import com.seldetra.core.android.product.adapter.CustomerPhotosAdapter
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import com.seldetra.core.android.utils.layoutmanager.SeldetraSpacingItemDecoration

class SectionCustomerReviewPhotosViewHolder(
    private val binding: ProductSectionCustomerPhotosBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<List<CustomerPhoto>>(binding.root) {
    var customerPhotoAdapter: CustomerPhotosAdapter? = null

    /**
     * The adapter supplies the tapped photo itself, so the position is only checked against
     * NO_POSITION and the photo is then forwarded as is.
     */
    private var customerPhotosListener = object : CustomerPhotosAdapter.CustomerPhotoListener {
        override fun selectCustomerPhoto(pos: Int, photo: CustomerPhoto) {
            if (pos != RecyclerView.NO_POSITION) {
                listener.actionOpenCustomerPhoto(photo)
            }
        }
    }

    override fun bind(item: List<CustomerPhoto>) {
        if (item.isNotEmpty()) {
            binding.rvCustomerPhotos.visibility = View.VISIBLE
            binding.label.visibility = View.VISIBLE
            // Setup runs only on the first non-empty bind. Later binds reuse the existing adapter
            // and layout, and hand it the new photo list.
            if (customerPhotoAdapter == null) {
                // The adapter receives this holder's listener, which forwards taps to the page
                // listener.
                customerPhotoAdapter = CustomerPhotosAdapter(customerPhotosListener)
                val linearLayoutManager =
                    LinearLayoutManagerWrapContent(
                        binding.rvCustomerPhotos,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                // The count check keeps this setup from attaching a second spacing decoration.
                if (binding.rvCustomerPhotos.itemDecorationCount == 0) {
                    binding.rvCustomerPhotos.addItemDecoration(
                        SeldetraSpacingItemDecoration(
                            binding.root.resources.getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr),
                            binding.root.resources.getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr)
                        )
                    )
                }

                // Disables the change cross-fade so replaced photos update without flicker.
                if (binding.rvCustomerPhotos.itemAnimator is SimpleItemAnimator)
                    (binding.rvCustomerPhotos.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
                binding.rvCustomerPhotos.layoutManager = linearLayoutManager
                binding.rvCustomerPhotos.isNestedScrollingEnabled = false
                binding.rvCustomerPhotos.adapter = customerPhotoAdapter
            }
            // Runs on every non-empty bind, so a reused holder shows the new item's photos.
            customerPhotoAdapter?.mList = item

        } else {
            // An empty list hides the section but keeps the adapter, so a later non-empty bind
            // only swaps in its list.
            binding.label.visibility = View.GONE
            binding.rvCustomerPhotos.visibility = View.GONE
        }
    }
}
