/*
 * Shows a product's media gallery in a paged slider with a tab indicator, plus a looped-in badge.
 * The slider is set up only on the first bind whose gallery is non-empty, and later binds reuse
 * it. A page callback tracks imageSliderPosition, and each bind returns the pager to that
 * position.
 */
package com.seldetra.core.android.product.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seldetra.core.android.base_ui.customView.imageSlider.BaseProductSliderAdapter
import com.seldetra.core.android.base_ui.customView.imageSlider.ViewUtilities
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.ProductSectionSliderBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.BaseViewHolder
import androidx.viewpager2.widget.CompositePageTransformer

class SectionImageSliderViewHolder(
    private val binding: ProductSectionSliderBinding,
    private val productPageListener: ProductPageListener,
    private val hostFragment: Fragment,
    private val uiConfig: UIConfig
) : BaseViewHolder<ProductItemMV>(binding.root) {
    /**
     * Stays null until a bind sees gallery images and is never replaced afterwards, so the setup
     * block runs at most once per holder.
     */
    var baseProductSliderAdapter: BaseProductSliderAdapter? = null
    var imageSliderPosition: Int = 0
    var videoSlideTimeMs: Long = 0
    override fun bind(item: ProductItemMV) {
        // The item's saved position is used only before the slider exists; after that, the
        // position tracked by the callback wins.
        if (baseProductSliderAdapter == null) imageSliderPosition = item.imageSliderPosition
        videoSlideTimeMs = item.videoSlideTimeMs
        val productItem: ProductItem = item.productItem!!
        if (productItem.mediaGalleryUrlsLarge != null && productItem.mediaGalleryUrlsLarge.size > 0 && baseProductSliderAdapter == null) {
            baseProductSliderAdapter = BaseProductSliderAdapter(
                hostFragment,
                ArrayList(productItem.mediaGalleryUrlsLarge)!!,
                ArrayList(productItem.mediaGalleryUrlsOrigin)!!,
                productItem.sku,
                absoluteAdapterPosition
            )
            // With clipToPadding off, the 40-pixel side padding leaves room for neighbouring pages
            // to show.
            binding.pagerSlider.clipToPadding = false
            binding.pagerSlider.setPadding(40, 0, 40, 0)
            binding.pagerSlider.setPageTransformer(CompositePageTransformer())
            binding.pagerSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    imageSliderPosition = position
                }
            })
            binding.pagerSlider.setAdapter(baseProductSliderAdapter)
            // Gives each page a tab with an empty title, so the indicator shows one blank tab per
            // page.
            TabLayoutMediator(
                binding.indicator,
                binding.pagerSlider
            ) { tab: TabLayout.Tab?, position: Int -> tab!!.text = "" }.attach()
        }

        // loopedIn is nullable; only true shows the badge, while false and null both hide it.
        if (productItem.loopedIn != null) {
            if (productItem.loopedIn) {
                binding.loopedInImage.setVisibility(View.VISIBLE)
            } else {
                binding.loopedInImage.setVisibility(View.GONE)
            }
        } else {
            binding.loopedInImage.setVisibility(View.GONE)
        }

        // The jump is handed to ViewUtilities.waitForLayout without smooth scrolling, and the
        // lambda reads imageSliderPosition when it runs, not when bind was called.
        ViewUtilities.waitForLayout(
            binding.pagerSlider
        ) { this.binding.pagerSlider.setCurrentItem(this.imageSliderPosition, false) }
    }
}
