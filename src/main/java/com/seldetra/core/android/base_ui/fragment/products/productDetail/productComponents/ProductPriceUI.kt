/*
 * Fills a product's price section from a ProductItem: either a MAP text, or a current price with
 * an optional struck-through former price, then a stock status and a SKU label. The checks run top
 * to bottom and later ones overwrite earlier ones. So the rules for gift cards, bundles, and
 * online, raffle, drawing and release-timer views take precedence over the plain price and stock
 * values.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.checkout.compose.AppTheme
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionPriceBinding
import com.seldetra.core.android.product.model.ProductViewType

@Composable
fun ProductPriceUI(
    modifier: Modifier = Modifier, item: ProductItem,
    productPageListener: ProductPageListener
){
    AndroidViewBinding(ProductSectionPriceBinding::inflate){

        if(item.isShowMapPrice){
            this.normalPrice.setVisibility(View.GONE)
            this.specialPrice.setVisibility(View.GONE)
            this.rowMapText.setVisibility(View.VISIBLE)
            this.rowMapText.setText(item.mapPriceText)
        } else {
            this.normalPrice.setVisibility(View.VISIBLE)
            this.specialPrice.setVisibility(View.VISIBLE)
            this.rowMapText.setVisibility(View.GONE)

            if(item.priceText != null) {
                this.normalPrice.setText("$" + item.priceText)
            } else {
                this.normalPrice.setText("")
            }

            // A discount shows only when minPriceText is set, is not "0.00" and differs from
            // priceText; the match is on text, so "40.0" and "40.00" count as different.
            if(item.minPriceText != null && !item.minPriceText.equals("0.00", ignoreCase = true)
                && !item.minPriceText.equals(item.priceText, ignoreCase = true)) {
                this.specialPrice.setVisibility(View.VISIBLE)
                val price = "$" + item.priceText

                val specialPrice =
                    "$" + item.minPriceText
                // The views are swapped: specialPrice gets the old price struck through and
                // normalPrice the lower one. For example, priceText "50.00" and minPriceText
                // "40.00" show a struck "$50.00" beside "$40.00".
                val spannable: Spannable = SpannableString(price)
                spannable.setSpan(
                    StrikethroughSpan(),
                    0,
                    price.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.specialPrice.setText(spannable)
                this.normalPrice.setText(specialPrice)
            } else {
                this.specialPrice.setText("")
                this.specialPrice.setVisibility(View.GONE)
            }

        }

        // Gift cards clear both prices, even after the branches above set them.
        if (item.productViewType === ProductViewType.GIFT_CARD) {
            this.normalPrice.setText("")
            this.specialPrice.setText("")
        }

        if (item.typeId == "bundle") {
            // The bundle estimate replaces the price with no "$" prefix added here.
            this.normalPrice.setText(item.estimatedBundlePrice)
            this.specialPrice.setVisibility(View.GONE)
        }

        if(item.isInStock){
            this.stockStatus.setText("IN STOCK")
        } else if(item.productViewType === ProductViewType.ONLINE) {
            this.stockStatus.setText("")
        } else {
            this.stockStatus.setText("OUT OF STOCK")
        }

        if (item.productViewType === ProductViewType.RELEASE_TIMER)
            this.stockStatus.setVisibility(View.GONE)
        else
            this.stockStatus.setVisibility(View.VISIBLE)

        // For ONLINE items this overrides the in-stock text too, so isShowOutOfStockMessage alone
        // decides the status.
        if (item.productViewType === ProductViewType.ONLINE) {
            if (item.isShowOutOfStockMessage)
                this.stockStatus.setText("OUT OF STOCK")
            else
                this.stockStatus.setText("")
        }

        if (item.productViewType === ProductViewType.RAFFLE_INTERNAL) {
            this.stockStatus.setText("DRAWING AVAILABLE")
        }

        if (item.productViewType === ProductViewType.DRAWING) {
            this.stockStatus.setText("DRAWING ONLY")
        }

        if (item.sku != null) {
            this.skuLabel.setText("SKU#: " + item.sku)
        } else {
            this.skuLabel.setText("")
        }


    }
}

@Preview(showBackground = true)
@Composable
fun ProductPriceUIPreview() {
    AppTheme {
    }
}
