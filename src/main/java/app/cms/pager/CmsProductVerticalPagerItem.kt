/*
 * Draws one page of a vertical CMS product pager. The index picks a product from the block's list,
 * which is converted and shown as a clickable vertical card; any width comes from the passed
 * modifier.
 */
package app.cms.pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.product.model.cmsProductToBaseProduct
import com.seldetra.core.android.product.ui.CMSProductVerticalItem

class CmsProductVerticalPagerItem(
    val block: CMSBlockListItem,
    val modifier: Modifier,
    val pageInterface: CMSPageInterface?
) {
    @Composable
    operator fun invoke(it: PagerScope, index: Int) {
        val products = block.blueFootDto?.products
        // A null list draws nothing, while an index past the end throws from List.get.
        val bfProduct = products?.get(index)
        if (bfProduct != null) {
            val cmsProductToProduct = cmsProductToBaseProduct
            val product = cmsProductToProduct(bfProduct)
            // A click sends the raw CMS product, not the converted one, to the page interface.
            CMSProductVerticalItem(
                modifier = modifier
                    .wrapContentHeight()
                    .clickable(onClick = {
                        pageInterface?.actionOpenProductDetail(bfProduct)
                    }),
                product = product, imageRatio = 5
            )
        }
    }
}
