/*
 * Draws one page of a product pager that can offer a notify action. The index picks a base
 * product, and a notify entry with the same sku is looked up in a second list. Together they
 * decide whether the notify button is shown. The card click and the notify action both open the
 * product detail by sku, while a separate callback gets the product for the product-click event.
 */
package app.cms.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.newReleases.main.NewReleaseProduct
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.NotifyProduct

class NotifyProductPagerItem(
    val products: List<BaseProduct>?,
    val notifyProducts: List<NotifyProduct>?,
    val modifier: Modifier,
    val pageInterface: CMSPageInterface?,
    val onProductClick: (BaseProduct) -> Unit
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        // getOrNull makes a null list or an out-of-range index draw nothing instead of throwing.
        val product = products?.getOrNull(index)
        if (product != null) {
            // The first notify entry with an equal sku is used; later duplicates are ignored.
            val notifyProduct =
                notifyProducts?.firstOrNull {
                    it.sku == product.sku
                }
            // The clickable is applied before the height, padding and background, so the 5 dp side
            // padding stays uncoloured but still responds to clicks.
            NewReleaseProduct(
                modifier = modifier
                    .wrapContentHeight()
                    .clickable(onClick = {
                        pageInterface?.actionOpenProductDetail(product.sku)
                    })
                    .heightIn(min = 363.dp)
                    .padding(horizontal = 5.dp)
                    .background(color = Color(0xFFF8F8F8)),
                product = product,
                showNotify = notifyProduct?.run {
                    // The button shows only when a matching notify entry exists and the product's
                    // action is "notifyme"; with no match the result is false.
                    product.btnAction == "notifyme"
                } ?: false,
                onProductNotify = {
                    pageInterface?.actionOpenProductDetail(product.sku)
                },
                onProductClick = {
                    onProductClick(product)
                },
                isCms = true
            )
        }
    }
}
