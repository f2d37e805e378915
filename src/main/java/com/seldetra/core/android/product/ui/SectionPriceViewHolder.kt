/*
 * Fills the price row from a ProductItem in a fixed order. The price views are set first, from MAP
 * or sale state. Gift card and bundle overrides follow, then the stock text, which later type
 * checks overwrite, and last the sku label. Because later steps overwrite earlier ones, the order
 * of the if blocks decides what is shown.
 */
package com.seldetra.core.android.product.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionPriceBinding
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.BaseViewHolder

/**
 * The product page's price row: price (struck-through old price on sale, MAP text in MAP mode),
 * stock status by product type and the sku.
 */
class SectionPriceViewHolder(
    private val binding: ProductSectionPriceBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<ProductItem>(binding.root) {

    override fun bind(item: ProductItem) {
        // In MAP mode both price views are hidden and only mapPriceText shows.
        if (item.isShowMapPrice) {
            binding.normalPrice.visibility = View.GONE
            binding.specialPrice.visibility = View.GONE
            binding.rowMapText.visibility = View.VISIBLE
            binding.rowMapText.text = item.mapPriceText
        } else {
            binding.normalPrice.visibility = View.VISIBLE
            binding.specialPrice.visibility = View.VISIBLE
            binding.rowMapText.visibility = View.GONE
            // A null priceText gives empty text rather than a bare "$".
            binding.normalPrice.text = if (item.priceText != null) "$" + item.priceText else ""
            // On sale the old price is struck through and the sale price takes the main view.
            if (item.minPriceText != null && !item.minPriceText.equals("0.00", ignoreCase = true)
                && !item.minPriceText.equals(item.priceText, ignoreCase = true)) {
                // Sale case: minPriceText is set, is not "0.00" and differs from priceText. For
                // example, priceText "120.00" and minPriceText "90.00" give a struck "$120.00" in
                // specialPrice and "$90.00" in normalPrice. If minPriceText were "120.00",
                // specialPrice would be hidden instead.
                val price = "$" + item.priceText
                val spannable: Spannable = SpannableString(price)
                spannable.setSpan(StrikethroughSpan(), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.specialPrice.text = spannable
                binding.normalPrice.text = "$" + item.minPriceText
            } else {
                binding.specialPrice.text = ""
                binding.specialPrice.visibility = View.GONE
            }
        }

        // Gift cards clear both texts, whatever the branch above set, but keep the visibility it
        // chose.
        if (item.productViewType === ProductViewType.GIFT_CARD) {
            binding.normalPrice.text = ""
            binding.specialPrice.text = ""
        }
        // Bundles show estimatedBundlePrice as given, with no "$" added, and hide the old price.
        if (item.typeId == "bundle") {
            binding.normalPrice.text = item.estimatedBundlePrice
            binding.specialPrice.visibility = View.GONE
        }

        // Base text: in stock wins. ONLINE gets empty here, and the ONLINE check below replaces it
        // anyway.
        binding.stockStatus.text = when {
            item.isInStock -> "IN STOCK"
            item.productViewType === ProductViewType.ONLINE -> ""
            else -> "OUT OF STOCK"
        }
        // Only RELEASE_TIMER hides the label; its text is still set.
        binding.stockStatus.visibility =
            if (item.productViewType === ProductViewType.RELEASE_TIMER) View.GONE else View.VISIBLE
        // For ONLINE, isShowOutOfStockMessage alone picks the text, so an in-stock ONLINE product
        // shows nothing.
        if (item.productViewType === ProductViewType.ONLINE) {
            binding.stockStatus.text = if (item.isShowOutOfStockMessage) "OUT OF STOCK" else ""
        }
        // RAFFLE_INTERNAL and DRAWING get fixed labels, whatever the stock state.
        if (item.productViewType === ProductViewType.RAFFLE_INTERNAL) {
            binding.stockStatus.text = "DRAWING AVAILABLE"
        }
        if (item.productViewType === ProductViewType.DRAWING) {
            binding.stockStatus.text = "DRAWING ONLY"
        }
        binding.skuLabel.text = if (item.sku != null) "SKU#: " + item.sku else ""
    }
}
