/*
 * Shows a product page's customer photos section by inflating a view-binding layout inside Compose
 * and filling a horizontal RecyclerView with the given photos. When the list is empty, the label
 * and the list are both hidden. Each run of the update block builds a new adapter and layout
 * manager. It also routes taps on a photo through a small adapter listener to the page listener's
 * customer-photo callback.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.checkout.compose.AppTheme
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionCustomerPhotosBinding
import com.seldetra.core.android.product.adapter.CustomerPhotosAdapter
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import com.seldetra.core.android.utils.layoutmanager.SeldetraSpacingItemDecoration

@Composable
fun ProductCustomerPhotosUI(
    modifier: Modifier = Modifier,
    item: List<CustomerPhoto>,
    listener : ProductPageListener
){
    // The update block runs after inflation and can run again on recomposition, so every step in
    // it has to tolerate being repeated on the same views.
    AndroidViewBinding(ProductSectionCustomerPhotosBinding::inflate,
        update = {
            val customerPhotosListener = object : CustomerPhotosAdapter.Listener {
                override fun onPhotoClick(photo: CustomerPhoto) {
                    listener.onCustomerPhotoClick(photo)
                }
            }
            if (item.isNotEmpty()){
                rvCustomerPhotos.visibility = View.VISIBLE
                label.visibility = View.VISIBLE
                val adapter = CustomerPhotosAdapter(customerPhotosListener)
                val layoutManager = LinearLayoutManagerWrapContent(rvCustomerPhotos, RecyclerView.HORIZONTAL, false)
                // Because update can repeat, this count check keeps the spacing decoration from
                // being added more than once. Without it, each run would add another decoration
                // and the gaps would keep growing. The same dimension is used for both spacing
                // arguments.
                if (rvCustomerPhotos.itemDecorationCount == 0) {
                    val spacing_for_size = R.dimen.item_space_for_also_available_pr
                    rvCustomerPhotos.addItemDecoration(
                        SeldetraSpacingItemDecoration(
                            root.resources.getDimensionPixelOffset(spacing_for_size),
                            root.resources.getDimensionPixelOffset(spacing_for_size)
                        )
                    )
                }
                val itemAnimator = rvCustomerPhotos.itemAnimator
                // Turning off change animations means items updated in place are rebound without
                // the default change cross-fade.
                if (itemAnimator != null && itemAnimator is SimpleItemAnimator) {
                    itemAnimator.supportsChangeAnimations = false
                }
                rvCustomerPhotos.layoutManager = layoutManager
                // With nested scrolling off, this horizontal list does not join nested scrolling
                // with its scrolling parent.
                rvCustomerPhotos.isNestedScrollingEnabled = false
                rvCustomerPhotos.adapter = adapter
                // The photos are assigned only after the adapter is attached to the list.
                adapter.mList = item

            }else{
                // GONE rather than INVISIBLE, so an empty section takes up no space in the layout.
                label.visibility = View.GONE
                rvCustomerPhotos.visibility = View.GONE
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun ProductCustomerPhotosUIPreview() {
    // The preview renders an empty theme with no section content.
    AppTheme {
    }
}
