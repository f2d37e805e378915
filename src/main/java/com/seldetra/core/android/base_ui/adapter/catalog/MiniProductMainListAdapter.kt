/*
 * Binds ProductItem entries into cells of a single view type and feeds Glide preloading through
 * getPreloadRequestBuilder. One placeholder request is cloned for each load. The wish heart and
 * looped-in badge follow UIConfig flags. Label chips come from matching the item's labels against
 * productLabelsConfig. Click handlers are set once per holder and resolve the row when clicked,
 * through the listener stored in the base adapter.
 */
package com.seldetra.core.android.base_ui.adapter.catalog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.customView.ProductLabelView
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.getMatchingLabels
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.databinding.RowProductItemWithCellRlBinding

/**
 * The small product cells of the product page's related and bundle rows: image, brand, name,
 * price (or the MAP text), the product's labels and the wish-list heart. A tap on the cell opens
 * the product, a tap on the heart goes to the listener with the cell's position.
 */
class MiniProductMainListAdapter(
    private val uiConfig: UIConfig,
    productsList: List<ProductItem>,
    listener: ProductClickListener,
    context: Context,
    private val miniLabelPriceUi: Boolean,
    private val productLabelsConfig: List<RCProductLabels>?
) : BaseProductsMainListAdapter() {

    /**
     * Built once per adapter; each load clones it, so a URL set for one cell never changes the
     * shared request.
     */
    private val requestBuilder = Glide.with(context)
        .asDrawable()
        .placeholder(uiConfig.placeHolder)

    init {
        // Copied into a new ArrayList, so later changes to the caller's list do not reach the
        // adapter.
        this.magentoProducts = ArrayList(productsList)
        this.productClickListener = listener
    }

    /**
     * Every row is a product cell, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = TYPE_PRODUCT

    /**
     * Throws ClassCastException for any item that is not a ProductItem. It uses the same URL rule
     * as binding, so preloaded requests match the ones made when binding.
     */
    override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*> =
        requestBuilder.clone().load(imageUrl((item as ProductItem).imageMedium))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowProductItemWithCellRlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderMiniProduct(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry returns before any view is set, leaving a reused holder's earlier content.
        val item = magentoProducts[position] ?: return
        val binding = (holder as ViewHolderMiniProduct).binding

        binding.rowProductName.text = item.name
        binding.rowBrand.text = item.brand ?: ""
        // With the MAP flag set, only mapPriceText shows and both price views are hidden.
        if (item.isShowMapPrice) {
            binding.rowNewReleasePrice.visibility = View.GONE
            binding.rowNewSpecialPrice.visibility = View.GONE
            binding.rowMapText.visibility = View.VISIBLE
            binding.rowMapText.text = item.mapPriceText
        } else {
            binding.rowMapText.visibility = View.GONE
            binding.rowNewReleasePrice.visibility = View.VISIBLE
            binding.rowNewReleasePrice.text = "$" + item.priceText
            // The mini cells show one price; the full cells also strike through the old one.
            val onSale = !miniLabelPriceUi && item.minPrice != null &&
                !item.minPriceText.equals("0.00", true) && !item.minPriceText.equals(item.priceText, true)
            // Example: priceText "50.00", minPriceText "40.00", a non-null minPrice and
            // miniLabelPriceUi false give special "$50.00" and release "$40.00". A minPriceText of
            // "0.00" or "50.00" leaves release at "$50.00" with special hidden; both comparisons
            // ignore case.
            binding.rowNewSpecialPrice.visibility = if (onSale) View.VISIBLE else View.GONE
            if (onSale) {
                binding.rowNewSpecialPrice.text = "$" + item.priceText
                binding.rowNewReleasePrice.text = "$" + item.minPriceText
            }
        }

        // Every bind hides the four fixed labels and empties priceLl first, because holders are
        // reused and chips from an earlier row would otherwise stay.
        binding.labelLastPair.visibility = View.GONE
        binding.labelNew.visibility = View.GONE
        binding.labelComingSoon.visibility = View.GONE
        binding.labelSeldetraExclusive.visibility = View.GONE
        binding.priceLl.removeAllViews()
        // A null productLabelsConfig counts as an empty list, so no chips are added.
        getMatchingLabels(item.labels, productLabelsConfig ?: listOf()).forEach { label ->
            binding.priceLl.addView(ProductLabelView(binding.root.context).apply {
                setData(label)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }

        val image = item.imageMedium
        // A null or empty image sets the placeholder resource without starting a Glide request.
        if (!image.isNullOrEmpty()) {
            requestBuilder.clone().load(imageUrl(image)).into(binding.rowProductImage)
        } else {
            binding.rowProductImage.setImageResource(uiConfig.placeHolder)
        }
        // The badge is visible only when the config enables it and the item's loopedIn is true; a
        // null loopedIn counts as false.
        binding.loopedInImage.visibility =
            if (uiConfig.loopedInEnabled && item.loopedIn == true) View.VISIBLE else View.GONE

        binding.btnAddToWishItem.visibility = if (uiConfig.isWishListEnabled) View.VISIBLE else View.GONE
        binding.btnAddToWishItem.setImageResource(
            if (item.isInWishList) R.drawable.ic_wish_red else R.drawable.ic_wish_border
        )
    }

    /**
     * A value without "http" gets "https:" put in front, so a path starting with "//" becomes an
     * https address. Null stays null.
     */
    private fun imageUrl(image: String?): String? =
        if (image != null && !image.contains("http")) "https:$image" else image

    inner class ViewHolderMiniProduct(val binding: RowProductItemWithCellRlBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rowNewReleaseMain.setOnClickListener {
                // bindingAdapterPosition is read at click time, so a reused holder reports its
                // current row. While the row is being removed it can be RecyclerView.NO_POSITION
                // (-1), which is passed on as is.
                productClickListener.openProduct(bindingAdapterPosition)
            }
            binding.btnAddToWishItem.setOnClickListener {
                productClickListener.addProductToWishList(bindingAdapterPosition)
            }
        }
    }
}
