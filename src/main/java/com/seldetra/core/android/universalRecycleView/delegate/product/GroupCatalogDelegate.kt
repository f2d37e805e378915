/*
 * Builds the adapter delegate that draws a GroupProductCellItem as a grouped product detail row
 * with an image slider, name, brand, prices, stock status, SKU and HTML description. Each view
 * holder keeps its own slider adapter, the product object that adapter was built for, and a slide
 * position, and these are reset only when the holder is bound to a different product object. A
 * slider adapter is made once for each product with a non-empty large gallery, and the saved slide
 * is applied again after the pager has been laid out. Text views are filled from nullable product
 * fields.
 */
package com.seldetra.core.android.universalRecycleView.delegate.product

import androidx.fragment.app.Fragment

import com.hannesdorfmann.adapterdelegates4.b_2
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.HtmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.imageSlider.BaseProductSliderAdapter
import com.seldetra.core.android.base_ui.customView.imageSlider.ViewUtilities
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.BaseRowGroupProductDetailBinding
import com.seldetra.core.android.universalRecycleView.model.product.GroupProductCellItem

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View

import a9.b_2 as StringUtil

/**
 * hostFragment goes to each slider adapter that is built, and clickableHtmlTextViewListener goes
 * to the description view.
 */
fun groupProductItemDelegate(
    hostFragment: Fragment,
    productPageListener: ProductPageListener,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener
): b_2<List<Any>> = dg.b_2<GroupProductCellItem, Any, BaseRowGroupProductDetailBinding>(
        { layoutInflater, viewGroup ->
            BaseRowGroupProductDetailBinding.inflate(layoutInflater, viewGroup, false)
        },
        { item, _, _ ->
            item is GroupProductCellItem
        },
        {
            // Slider state lives per view holder and survives rebinding to the same product
            var baseProductSliderAdapter: BaseProductSliderAdapter? = null
            // This is compared by identity, not equality, so a new product instance with equal
            // content still resets the slider.
            var sliderProduct: ProductItem? = null
            // Slide to show once the pager is laid out. It is set to 0 each time a new slider
            // adapter is built, so a new product opens on its first image.
            var currentPositionSlide = 0
            var currentPositionTimeMs = 0L

            a {
                val row = b() as GroupProductCellItem
                val product = row.productItem

                // A holder rebound to another product drops the previous product's slider.
                if (sliderProduct !== product) {
                    sliderProduct = product
                    // The pager's own adapter is also cleared, so the previous product's images do
                    // not stay visible, even when the new product has no gallery and no adapter is
                    // built for it.
                    baseProductSliderAdapter = null
                    (c as BaseRowGroupProductDetailBinding).pagerSlider.adapter = null
                }

                // A null or empty large gallery leaves the pager with no adapter.
                if (product.mediaGalleryUrlsLarge != null && product.mediaGalleryUrlsLarge.size > 0) {
                    // The slider adapter is built on the first bind of a product that has a
                    // non-empty gallery. Later binds of the same product reuse it.
                    if (baseProductSliderAdapter == null) {
                        currentPositionSlide = 0
                        currentPositionTimeMs = 0
                        // The adapter gets copies of both gallery lists, the SKU and the holder's
                        // adapter position at the time it is built. If the row moves later, that
                        // position is not updated, because the adapter is not rebuilt for the same
                        // product.
                        baseProductSliderAdapter = BaseProductSliderAdapter(
                            hostFragment,
                            ArrayList(product.mediaGalleryUrlsLarge),
                            ArrayList(product.mediaGalleryUrlsOrigin),
                            product.sku,
                            adapterPosition
                        )

                        (c as BaseRowGroupProductDetailBinding).pagerSlider.id = adapterPosition + 1
                        (c as BaseRowGroupProductDetailBinding).pagerSlider.clipToPadding = false
                        (c as BaseRowGroupProductDetailBinding).pagerSlider.setPadding(40, 0, 40, 0)
                        (c as BaseRowGroupProductDetailBinding).pagerSlider.adapter =
                            baseProductSliderAdapter
                    }
                }

                // The slide is applied only after layout, and the lambda reads
                // currentPositionSlide when it runs, not when it is posted.
                ViewUtilities.waitForLayout((c as BaseRowGroupProductDetailBinding).pagerSlider) {
                    (c as BaseRowGroupProductDetailBinding).pagerSlider.b(
                        currentPositionSlide,
                        false
                    )
                }

                val productName = product.name
                // Comparing against "" with ignoreCase matches only the empty string, so a name
                // made of spaces is still shown.
                if (productName != null && !productName.equals("", true)) {
                    (c as BaseRowGroupProductDetailBinding).productName.visibility = View.VISIBLE
                    (c as BaseRowGroupProductDetailBinding).productName.text = productName
                } else {
                    (c as BaseRowGroupProductDetailBinding).productName.text = ""
                    (c as BaseRowGroupProductDetailBinding).productName.visibility = View.GONE
                }

                val productBrand = product.brand
                if (productBrand != null && !productBrand.equals("", true)) {
                    (c as BaseRowGroupProductDetailBinding).brand.text = productBrand
                    (c as BaseRowGroupProductDetailBinding).brand.visibility = View.VISIBLE
                } else {
                    (c as BaseRowGroupProductDetailBinding).brand.text = ""
                    (c as BaseRowGroupProductDetailBinding).brand.visibility = View.GONE
                }

                // price holds the regular price string for normalPrice, and it is built again
                // below when a special price applies.
                var price = ""
                val priceText = product.priceText
                if (priceText != null) {
                    price = StringUtil.y("$", priceText)
                    (c as BaseRowGroupProductDetailBinding).normalPrice.text = price
                } else {
                    (c as BaseRowGroupProductDetailBinding).normalPrice.text = ""
                }

                val specialPrice = product.minPriceText
                // The special price branch runs only when minPriceText is present, is not "0.00",
                // and differs from priceText while ignoring case. For example, priceText "20.00"
                // with minPriceText "15.00" passes, but "20.00" with "20.00" does not.
                if (specialPrice != null && !specialPrice.equals("0.00", true)
                    && !specialPrice.equals(product.priceText, true)) {

                    (c as BaseRowGroupProductDetailBinding).specialPrice.visibility = View.VISIBLE
                    price = StringUtil.y("$", product.priceText)
                    val specialPriceString = StringUtil.y("$", specialPrice)
                    // In this branch the two views swap roles: specialPrice shows the regular
                    // price struck through, and normalPrice shows minPriceText in place of the
                    // regular price.
                    val spannableString = SpannableString(price)
                    // The strike covers the whole formatted price.
                    spannableString.setSpan(StrikethroughSpan(), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    (c as BaseRowGroupProductDetailBinding).specialPrice.text = spannableString
                    (c as BaseRowGroupProductDetailBinding).normalPrice.text = specialPriceString
                } else {
                    (c as BaseRowGroupProductDetailBinding).specialPrice.text = ""
                    (c as BaseRowGroupProductDetailBinding).specialPrice.visibility = View.GONE
                }

                // The label comes only from isInStock, with a fixed text for each state.
                if (product.isInStock) {
                    (c as BaseRowGroupProductDetailBinding).stockStatus.text = "IN STOCK"
                } else {
                    (c as BaseRowGroupProductDetailBinding).stockStatus.text = "OUT OF STOCK"
                }

                if (product.sku != null) {
                    val sku = product.sku
                    val skuString = StringUtil.y("SKU#: ", sku)
                    (c as BaseRowGroupProductDetailBinding).sku.text = skuString
                } else {
                    (c as BaseRowGroupProductDetailBinding).stockStatus.text = ""
                }

                (c as BaseRowGroupProductDetailBinding).descriptionText.setTextHTML(
                    product.description,
                    clickableHtmlTextViewListener,
                    R.color.black
                )

                (c as BaseRowGroupProductDetailBinding).brand.visibility = View.GONE
                (c as BaseRowGroupProductDetailBinding).sku.visibility = View.GONE
                (c as BaseRowGroupProductDetailBinding).stockStatus.visibility = View.GONE
            }
        },
        { parent -> LayoutInflater.from(parent.context) }
    )
