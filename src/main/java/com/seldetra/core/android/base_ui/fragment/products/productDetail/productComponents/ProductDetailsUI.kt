/*
 * Shows a product's detail section by inflating a view-binding layout and filling a vertical
 * RecyclerView with info rows. Every run of update rebuilds the row list, the adapter and the
 * layout manager from the current product. It adds one info-message row per feature string, then
 * one description row. The HTML text listener is passed to the adapter.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.checkout.compose.AppTheme
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.adapter.BaseProductDetailInformationAdapter
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductDetailInfoModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionDetailBinding

@Composable
fun ProductDetailsUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    productPageListener: ProductPageListener,
    htmlTextViewListener: ClickableHtmlTextViewListener
){
        // Rows are rebuilt from scratch on each update, so the list never keeps entries from an
        // earlier product.
        AndroidViewBinding(ProductSectionDetailBinding::inflate,
            update = {
                val description = item.getDescription()
                val features: List<String>? = item.getInfoList()
                val items = ArrayList<ProductDetailInfoModel>()
                if (features != null) {
                    // The iterator is untyped, so each element is cast back to String on the next
                    // step. The source is a List<String>, so the cast holds.
                    val iterator: Iterator<*> = features.iterator()

                    while (iterator.hasNext()) {
                        val feature = iterator.next() as String
                        val data = ProductDetailInfoModel()
                        data.info = feature
                        // feature line
                        data.type = ProductDetailInfoModel.TYPE_INFO_MESSAGE
                        // Feature rows keep their list order. The description row is appended
                        // after the loop, so it always comes last. For features ["A","B"] the list
                        // has three rows; for null features it has only the description row.
                        items.add(data)
                    }
                }
                val readMore = ProductDetailInfoModel()
                readMore.info = description
                // description ("read more") entry
                readMore.type = ProductDetailInfoModel.TYPE_DESCRIPTION
                items.add(readMore)
                var adapter: BaseProductDetailInformationAdapter = BaseProductDetailInformationAdapter(items, htmlTextViewListener)
                val layoutManager: LinearLayoutManager = LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
                rvInfos.layoutManager = layoutManager
                rvInfos.isNestedScrollingEnabled = false
                rvInfos.setHasFixedSize(true)
                rvInfos.adapter = adapter
            }
        )
}

@Preview(showBackground = true)
@Composable
fun ProductDetailsUIPreview() {
    // The preview shows only the theme with no content.
    AppTheme {
    }
}
