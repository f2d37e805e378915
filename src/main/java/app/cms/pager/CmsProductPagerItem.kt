/*
 * Draws one page of a horizontal CMS product pager. The page index selects a product from the
 * block's product list, which is converted to a base product and shown as a clickable card about
 * half the available width. A click passes the raw CMS product to the page interface.
 */
package app.cms.pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.product.model.cmsProductToBaseProduct
import com.seldetra.core.android.product.ui.CMSProductItem

class CmsProductPagerItem(
    val block: CMSBlockListItem,
    val modifier: Modifier,
    val itemWidth: Float,
    val pageInterface: CMSPageInterface?
) {
    @Composable
    operator fun invoke(it: PagerScope, index: Int) {
        val products = block.blueFootDto?.products
        // A null product list shows nothing, but List.get throws when the index is outside the
        // list.
        val bfProduct = products?.get(index)
        if (bfProduct != null) {
            val cmsProductToProduct = cmsProductToBaseProduct
            val product = cmsProductToProduct(bfProduct)
            // Example: an item width of 360 gives a card 360 / 2 - 8 = 172 dp wide.
            CMSProductItem(
                modifier = modifier
                    .width((itemWidth / 2 - 8).dp)
                    .wrapContentHeight()
                    .clickable(onClick = { pageInterface?.actionOpenProductDetail(bfProduct) }),
                product = product,
                imageRatio = 5
            )
        }
    }
}
