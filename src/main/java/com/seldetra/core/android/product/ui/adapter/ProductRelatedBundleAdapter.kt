/*
 * Shows related products as bundle rows with a name, a price, an optional struck-through original
 * price, an image and a size-selection state, and reports taps to the page listener. Assigning
 * items redraws all rows. Each holder keeps its own currentProductItem, and bind copies the
 * product into it so that click handlers can read it later. Row and price taps open the product by
 * sku. The add button asks for a bundle size to be selected, and the close icon asks for it to be
 * deselected.
 */
package com.seldetra.core.android.product.ui.adapter

import com.bumptech.glide.request.RequestOptions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionRelatedBundleBinding
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.utils.BaseViewHolder

import kotlin.properties.Delegates

class ProductRelatedBundleAdapter(private var productPageListener: ProductPageListener) : RecyclerView.Adapter<ProductRelatedBundleAdapter.RelatedBundleProductViewHolder>() {

    /**
     * This is shared by all rows; the primary color shows while an image loads.
     */
    private val imageOptions = RequestOptions().placeholder(R.color.colorPrimary)

    var items: List<RelatedProductMV> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RelatedBundleProductViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedBundleProductViewHolder {
        return RelatedBundleProductViewHolder(ProductSectionRelatedBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false), productPageListener)
    }

    inner class RelatedBundleProductViewHolder(private val binding: ProductSectionRelatedBundleBinding, private val listener: ProductPageListener) : BaseViewHolder<RelatedProductMV>(binding.root) {

        /**
         * The holder owns this object, not the bound item. bind copies only productItem into it,
         * so the object passed to the add and close handlers never gets selectedSize from the
         * bound item.
         */
        var currentProductItem: RelatedProductMV = RelatedProductMV(null, null)

        /**
         * This is created once per holder and reads currentProductItem at tap time, so after a
         * rebind it opens the newly bound product.
         */
        private val openSkuListener = View.OnClickListener {
            listener.actionOpenProductDetailBySku(currentProductItem.productItem?.sku)
        }


        override fun bind(item: RelatedProductMV) {
            // A null productItem throws here, so every item must carry one.
            val productItem = item.productItem!!
            currentProductItem.productItem = productItem

            binding.mainView.setOnClickListener(openSkuListener)
            binding.normalPrice.setOnClickListener(openSkuListener)
            binding.specialPrice.setOnClickListener(openSkuListener)
            binding.productName.setOnClickListener(openSkuListener)
            binding.rowProductImage.setOnClickListener(openSkuListener)

            if (productItem.name.isNullOrEmpty() || productItem.name.equals("", true)) {
                binding.productName.text = ""
                binding.productName.visibility = View.GONE
            } else {
                binding.productName.visibility = View.VISIBLE
                binding.productName.text = productItem.name
            }

            // A dollar sign is put in front of the price, e.g. "19.99" becomes "$19.99". A null
            // price leaves the field empty.
            if (productItem.priceText != null) {
                val formattedPrice = productItem.priceText.let { "\$$it" }
                binding.normalPrice.text = formattedPrice
            } else {
                binding.normalPrice.text = ""
            }

            // A distinct minimum price swaps the fields. For example, price "20.00" and min
            // "15.00" put a struck-through "$20.00" in specialPrice and "$15.00" in normalPrice. A
            // min of "0.00", or one equal to the price, hides specialPrice.
            if (productItem.minPriceText != null && !productItem.minPriceText.equals("0.00", true) && !productItem.minPriceText.equals(productItem.priceText, true)) {
                binding.specialPrice.visibility = View.VISIBLE
                val priceText = productItem.priceText.let { "$$it" }
                val minPriceText = productItem.minPriceText.let { "$$it" }

                val spannableNormalPrice = SpannableString(priceText)
                spannableNormalPrice.setSpan(StrikethroughSpan(), 0, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.specialPrice.text = spannableNormalPrice
                binding.normalPrice.text = minPriceText
            } else {
                binding.specialPrice.text = ""
                binding.specialPrice.visibility = View.GONE
            }

            if (productItem.imageMedium != null && productItem.imageMedium != "") {
                val imageUrl = productItem.imageMedium.run {
                    when {
                        this == null -> ""
                        !startsWith("http") -> "https:$this"
                        else -> this
                    }
                }
                Glide.with(binding.root.context)
                        .load(imageUrl)
                        .apply(imageOptions)
                        .into(binding.rowProductImage)
            } else {
                // Clearing cancels any load still running for a recycled row, so an earlier
                // product's image cannot replace the placeholder color.
                Glide.with(binding.root.context).clear(binding.rowProductImage)
                binding.rowProductImage.setImageResource(R.color.colorPrimary)
            }

            // A chosen size gives a blue border, shows the close icon and the size label, and
            // hides the add button. Without one, the row gets a gray border and the reverse.
            if (item.selectedSize != null) {
                binding.mainView.setBackgroundResource(R.drawable.size_border_blue)
                binding.ivClose.visibility = View.VISIBLE
                binding.availableSizeLabel.visibility = View.VISIBLE
                binding.rowProductSizeValue.visibility = View.VISIBLE
                binding.btnAdd.visibility = View.GONE

                binding.rowProductSizeValue.text = item.selectedSize?.sizeLabel ?: ""

            } else {
                binding.mainView.setBackgroundResource(R.drawable.size_border_gray)
                binding.ivClose.visibility = View.GONE
                binding.availableSizeLabel.visibility = View.GONE
                binding.rowProductSizeValue.visibility = View.GONE
                binding.btnAdd.visibility = View.VISIBLE
            }

            // These handlers are set again on every bind and pass the holder's currentProductItem;
            // the close handler first sets its selectedSize to null.
            binding.ivClose.setOnClickListener {
                currentProductItem.selectedSize = null
                productPageListener.actionDeselectRelatedBundleSize(currentProductItem)
            }
            binding.btnAdd.setOnClickListener {
                productPageListener.actionSelectRelatedBundleSize(currentProductItem)
            }
        }
    }
}
