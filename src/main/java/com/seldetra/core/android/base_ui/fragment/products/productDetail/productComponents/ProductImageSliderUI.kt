/*
 * Shows a product's image gallery as a paging slider with a tab indicator and a looped-in badge,
 * using a view-binding layout inside Compose. The binding block runs again on each recomposition.
 * Each run builds an adapter over the gallery URLs, swaps in a new page listener and tab mediator,
 * then waits for layout to jump back to the saved page, which is kept on the item.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.Fragment
import com.seldetra.core.android.base_ui.customView.imageSlider.BaseProductSliderAdapter
import com.seldetra.core.android.base_ui.customView.imageSlider.ViewUtilities
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.ProductSectionSliderBinding
import com.seldetra.core.android.product.model.ProductItemMV
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.checkout.compose.AppTheme
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@Composable
fun ProductImageSliderUI(
    modifier: Modifier = Modifier,
    item: ProductItemMV,
    productPageListener: ProductPageListener,
    hostFragment: Fragment,
    uiConfig: UIConfig?,
    absoluteAdapterPosition: Int
) {
    // Single-slot arrays survive recomposition, so the next binding pass can find and remove the
    // listener and mediator it installed last time.
    val pageCallback = remember { arrayOfNulls<ViewPager2.OnPageChangeCallback>(1) }
    val tabMediator = remember { arrayOfNulls<TabLayoutMediator>(1) }
    AndroidViewBinding(ProductSectionSliderBinding::inflate) {
        // Captured by the page listener and the layout callback, so the page picked before layout
        // is the one restored. It starts from item.imageSliderPosition, and each selected page is
        // written back to item.
        var currentSliderPosition = item.imageSliderPosition
        var videoSlideTimeMs = item.videoSlideTimeMs
        // Throws if the item has no productItem, since the whole section reads from it.
        val productItem = item.productItem!!
        // With a null or empty gallery, no adapter, listener or indicator is set up, but the badge
        // and the position restore below still run.
        if (productItem.mediaGalleryUrlsLarge != null && productItem.mediaGalleryUrlsLarge.size > 0) {
            val baseProductSliderAdapter = BaseProductSliderAdapter(
                hostFragment,
                ArrayList(productItem.mediaGalleryUrlsLarge),
                ArrayList(productItem.mediaGalleryUrlsOrigin),
                productItem.sku,
                absoluteAdapterPosition
            )
            this.pagerSlider.clipToPadding = false
            // Raw pixel padding of 40 on each side, with clipping off, lets the edges of the
            // neighbouring pages show around the current one.
            this.pagerSlider.setPadding(40, 0, 40, 0)
            this.pagerSlider.setPageTransformer(CompositePageTransformer())
            // remember the selected page so it can be restored once the pager is laid out
            pageCallback[0]?.let { this.pagerSlider.unregisterOnPageChangeCallback(it) }
            // Dropping the previous listener and mediator first stops callbacks from piling up on
            // each recomposition and leaves one mediator filling the tabs.
            tabMediator[0]?.detach()
            pageCallback[0] = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentSliderPosition = position
                    item.imageSliderPosition = position
                }
            }
            this.pagerSlider.registerOnPageChangeCallback(pageCallback[0]!!)

            this.pagerSlider.adapter = baseProductSliderAdapter
            // indicator tabs carry no titles
            tabMediator[0] = TabLayoutMediator(
                this.indicator,
                this.pagerSlider
            ) { tab: TabLayout.Tab, _ -> tab.setText("") }
            // The adapter is set before attach, and the mediator then creates one tab per page.
            tabMediator[0]!!.attach()
        }

        // The badge shows only when loopedIn is true; false and null both hide it.
        if (productItem.loopedIn != null) {
            if (productItem.loopedIn!!) {
                this.loopedInImage.setVisibility(View.VISIBLE)
            } else {
                this.loopedInImage.setVisibility(View.GONE)
            }
        } else {
            this.loopedInImage.setVisibility(View.GONE)
        }
        ViewUtilities.waitForLayout(this.pagerSlider) {
            // With smoothScroll false, the pager jumps straight to the saved page; for example, a
            // saved position of 3 opens on the fourth image without animating.
            this.pagerSlider.setCurrentItem(
                currentSliderPosition,
                false
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
fun ProductImageSliderUIPreview() {
    AppTheme {
    }
}
