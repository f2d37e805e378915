/*
 * Shows a product's size groups as a vertical list inside Compose, reusing the shared size-section
 * XML layout. The label and list are always made visible. When the item carries size groups, a
 * GroupSizeAdapter is built with the page listener, attached to the list and given those groups.
 * It is then marked with the view model's current selection.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View.VISIBLE
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.compose.AppTheme
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.ui.adapter.GroupSizeAdapter

@Composable
fun ProductSizeGroupUI(
    modifier: Modifier = Modifier,
    mv: ProductItemMV? = null,
    productPageListener: ProductPageListener
) {
    // This block can run again on recomposition, and each run builds a fresh adapter and layout
    // manager; nothing is kept between runs.
    AndroidViewBinding(factory = ProductSectionSizeBinding::inflate)  {
        var adapter: GroupSizeAdapter? = null

        val productItem = mv?.productItem

        availableSizeLabel.visibility = VISIBLE
        availableSizeLabel.text = "SIZES"
        rvSizes.visibility = VISIBLE
        // With a null view model or null size groups, the list stays visible but gets no adapter,
        // and the adapter stays null, so the selection step below does nothing.
        if (productItem?.sizeGroups != null) {
            adapter = GroupSizeAdapter(productPageListener)
            val layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
            rvSizes.layoutManager = layoutManager
            rvSizes.isNestedScrollingEnabled = false
            rvSizes.adapter = adapter
            adapter?.mSizes = productItem.sizeGroups ?: emptyList()
        }

        if (mv != null) {
            // Selection is applied after the groups are assigned to the adapter, and only when a
            // selected size exists.
            mv.selectedSize?.let {
                adapter?.setSelected(mv.selectedSize)
            }
        }

    }
}

@Preview(showBackground = true)
@Composable
fun ProductSizeGroupUIPreview() {
    AppTheme {

    }
}
