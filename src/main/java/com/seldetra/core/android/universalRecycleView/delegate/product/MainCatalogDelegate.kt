/*
 * Builds a RecyclerView adapter delegate that inflates a product cell through view binding and
 * fills it from a ProductListCellItem. The row click listener is attached once per view holder and
 * reports the holder's adapter position to the ProductClickListener. Each bind resets the label
 * badges, applies labels, name, brand and prices, then loads the medium image through a Glide
 * request tied to the fragment, cloning a shared placeholder request each time.
 */
package com.seldetra.core.android.universalRecycleView.delegate.product

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.databinding.RowProductItemWithCellRlBinding
import com.seldetra.core.android.universalRecycleView.model.product.ProductListCellItem

fun productListItemDelegate(productListItemClickListener: ProductClickListener, fragment: Fragment, isFromSearch: Boolean) =
    adapterDelegateViewBinding<ProductListCellItem, Any, RowProductItemWithCellRlBinding>(
        viewBinding = { layoutInflater, root -> RowProductItemWithCellRlBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is ProductListCellItem },
        block = {

            val placeHolderImage = Glide.with(fragment).asDrawable().placeholder(R.color.white)
            binding.rowNewReleaseMain.setOnClickListener {
                // The position is read when the row is tapped, not when it is bound, so it follows
                // the row if items move after binding.
                productListItemClickListener.openProduct(adapterPosition)
            }

            bind { diffPayload ->
                binding.labelLastPair.visibility = View.GONE
                // Rows are recycled, so both badges are hidden first; otherwise a badge from the
                // product previously shown in this row would remain.
                binding.labelNew.visibility = View.GONE

                item.productItem.let { product ->

                    if (product.labels != null && product.labels.isNotEmpty()) {
                        // Both "last_pair" and "sold_out" write to the same badge, so the label
                        // later in the list wins: for ["sold_out", "last_pair"] the badge reads
                        // "LAST PAIR".
                        for (label in product.labels) {
                            if (label.equals("last_pair", ignoreCase = true)) {
                                binding.labelLastPair.visibility = View.VISIBLE
                                binding.labelLastPair.text = "LAST PAIR"

                            }
                            if (label.equals("new", ignoreCase = true)) {
                                binding.labelNew.visibility = View.VISIBLE
                            }
                            if (label.equals("sold_out", ignoreCase = true)) {
                                binding.labelLastPair.visibility = View.VISIBLE
                                binding.labelLastPair.text = "SOLD OUT"
                            }
                        }
                    }
                    binding.rowProductName.text = product.name
                    // Brand and price are set to empty text rather than left alone when missing,
                    // so a recycled row never shows the previous product's values.
                    if (product.brand != null) {
                        binding.rowBrand.text = product.brand
                    } else {
                        binding.rowBrand.text = ""
                    }

                    if (product.priceText != null) {
                        binding.rowNewReleasePrice.text = "$" + product.priceText
                    } else {
                        binding.rowNewReleasePrice.text = ""

                    }

                    // The special-price view is shown when minPrice is present and minPriceText is
                    // neither "0.00" nor equal to priceText. For priceText "120.00" and
                    // minPriceText "95.00", the special-price view shows a grey, 90%-size,
                    // struck-through "$120.00" and the main price becomes "$95.00".
                    if (product.minPrice != null && !product.minPriceText.equals("0.00", ignoreCase = true) && !product.minPriceText.equals(product.priceText, ignoreCase = true)) {

                        binding.rowNewSpecialPrice.visibility = View.VISIBLE
                        val fromPrice = "$" + product.priceText
                        val toPrice = "$" + product.minPriceText
                        val spannableString = SpannableString(fromPrice)
                        // Each span covers the whole string, from 0 to its length.
                        spannableString.setSpan(StrikethroughSpan(), 0, fromPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(RelativeSizeSpan(0.9f), 0, fromPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(ForegroundColorSpan(Color.GRAY), 0, fromPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        binding.rowNewSpecialPrice.text = spannableString
                        binding.rowNewReleasePrice.text = toPrice
                    } else {
                        binding.rowNewSpecialPrice.text = ""
                        binding.rowNewSpecialPrice.visibility = View.GONE
                    }

                    val isInWishList: Boolean = product.isInWishList!!

                    // A null or empty image path falls back to a plain white image instead of
                    // starting a Glide load.
                    if (product.imageMedium != null && product.imageMedium != "") {

                        // Protocol-relative image URLs get an https scheme
                        placeHolderImage.clone().load(

                                if (!product.imageMedium!!.startsWith("http")) "https:" + product.imageMedium else product.imageMedium
                        ).centerCrop().into(binding.rowProductImage)
                    } else {
                        binding.rowProductImage.setImageResource(R.color.white)
                    }
                }
            }
        }
    )
