/*
 * Shows the pickup and shipping section of a product page by inflating a view binding inside
 * Compose and setting it up on each update. The section is hidden and collapsed to zero height for
 * bundles or when no size has stock. Otherwise it is shown at the height the layout had on the
 * first update. A remembered one-slot array keeps that first height across recompositions. The
 * button text comes from the product's pickup message, with a fixed fallback.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionPickupShippingBinding
import com.seldetra.core.android.product.model.ProductItemMV
import app.checkout.compose.AppTheme

@Composable
fun ProductPickupShippingUI(
    modifier: Modifier = Modifier,
    productDetail: ProductItemMV,
    productPageListener: ProductPageListener,
) {
    val initialHeight = remember { arrayOfNulls<Int>(1) }
    AndroidViewBinding(
        factory = ProductSectionPickupShippingBinding::inflate
    ) {
        val params = productSectionMainView.layoutParams
        // Recorded only once, because after a hidden pass the params height is 0 and would
        // otherwise overwrite the real value.
        if (initialHeight[0] == null) initialHeight[0] = params.height
        // A null product or typeId gives false here, so only an explicit bundle type hides the
        // section on this check.
        val isBundle = productDetail.productItem?.typeId.equals("bundle", ignoreCase = true)
        // Counts only sizes whose qty is non-null and above 0, so quantities [0, null, 3] give
        // true. A null product or size list gives false, which hides the section.
        val hasSaleableProduct = productDetail.productItem?.size?.any { it?.qty?.let { qty -> qty > 0 } ?: false } ?: false

        // Bundles and products without any size in stock hide the section entirely
        if (isBundle || !hasSaleableProduct) {
            productSectionMainView.visibility = View.GONE
            params.height = 0
        } else {
            productSectionMainView.visibility = View.VISIBLE
            params.height = initialHeight[0] ?: params.height
        }

        btnShowStoreInventory.text =
            productDetail.productItem?.expeditedShippingPickupMessage ?: "AVAILABLE TODAY WITH FREE IN-STORE PICKUP"

        // Assigning layoutParams back makes the height change take effect.
        productSectionMainView.layoutParams = params
    }
}

@SeldetraPreview
@Composable
fun ProductPickupShippingUIPreview(){
    AppTheme {
    }
}
