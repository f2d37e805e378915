/*
 * A RecyclerView adapter for a catalog list with three row kinds: product rows (type 10), category
 * banners (type 11) and CMS blocks (type 12). onCreateViewHolder picks a holder by type, and
 * onBindViewHolder reads the row's ProductItem from the inherited magentoProducts list before
 * handing it to that holder. One Glide request template is shared by banner images, product images
 * and getPreloadRequestBuilder, and it is cloned before each use. selectedSwatchItems is the state
 * shared across rows: the swatch tab listeners write each product's chosen swatch into it, the row
 * click reads it to open that swatch's SKU, and onViewRecycled flags entries. The flag lets a
 * rebound row skip the automatic first-tab selection and restore the saved swatch.
 */
package com.seldetra.core.android.base_ui.adapter.catalog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.customView.ProductLabelView
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.cart.SectionCMSPageViewHolder
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.getMatchingLabels
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.databinding.RowProductItemBannerBinding
import com.seldetra.core.android.databinding.RowProductItemSwatchBinding
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.product.model.ProductType
import com.seldetra.core.android.utils.BaseViewHolder

/**
 * Takes the list, the search flag and the click listener as constructor values and copies them
 * into base-class fields in init; wishListShorts and getItemViewType are inherited and only read
 * here.
 */
class ProductsMainListAdapter2(
    private val uiConfig: UIConfig,
    magentoProducts: List<ProductItem>?,
    private val productClickListenerParam: ProductClickListener,
    isFromSearch: Boolean?,
    private val cmsPageInterface: CMSPageInterface,
    context: Context,
    private val clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    private val productLabelConfig: List<RCProductLabels>?
) : BaseProductsMainListAdapter() {

    /**
     * Glide request template with center crop, no disk caching, high priority and the configured
     * placeholder. Every load calls clone() first, so a model or dontAnimate set for one view does
     * not carry over into the template.
     */
    private val requestBuilder = Glide.with(context)
        .asDrawable()
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .priority(Priority.HIGH)
        .placeholder(uiConfig.placeHolder)

    /**
     * Runs after requestBuilder is built. It fills the base-class fields that onBindViewHolder and
     * the holders read.
     */
    init {
        this.isFromSearch = isFromSearch
        this.magentoProducts = magentoProducts
        productClickListener = productClickListenerParam
    }

    /**
     * Holds at most one entry per product UID. Every writer removes the existing entry before
     * adding a new one. An entry stores the chosen swatch UID plus the isFirst and isInit flags
     * that onTabSelected and onViewRecycled coordinate through.
     */
    private val selectedSwatchItems = mutableListOf<SwatchPosition>()

    /**
     * Uses only the first BlueFoot entry of the banner's CMS block. When the chain to a non-empty
     * blueFoot list breaks anywhere, the else branch cancels any pending Glide load, shows the
     * placeholder and removes the click listener, so a reused holder shows no earlier banner's
     * image or link.
     */
    private fun onBindViewHolderProductBanner(holder: ViewHolderProductBanner, currentProduct: ProductItem?) {
        if (currentProduct?.categoryBanner != null && currentProduct.categoryBanner?.cmsBlock != null && currentProduct.categoryBanner?.cmsBlock?.blueFoot?.isNotEmpty() == true) {
            val bf = currentProduct.categoryBanner!!.cmsBlock!!.blueFoot!![0]
            val image = bf.image ?: ""
            // Prefers the mobile image unless it is null or empty. With mobileImage "" and image
            // null, the load gets "" and Glide falls back to the placeholder.
            val imageSpecificToLayout = if (bf.mobileImage != null && !bf.mobileImage.equals("", ignoreCase = true))
                bf.mobileImage else image

            requestBuilder
                .clone()
                .load(imageSpecificToLayout)
                .dontAnimate()
                .into(holder.binding.rowProductImage)

            // The click is set on each bind, so it always opens the link of the banner currently
            // bound.
            holder.binding.rowMain.setOnClickListener {
                openBannerLink(bf, it)
            }
        }else{
            Glide.with(holder.binding.rowProductImage).clear(holder.binding.rowProductImage)
            holder.binding.rowProductImage.setImageResource(uiConfig.placeHolder)
            holder.binding.rowMain.setOnClickListener(null)
        }

    }

    /**
     * Forwards the banner's linkUrl to the CMS interface for parsing; a null link makes the click
     * do nothing.
     */
    private fun openBannerLink(bf: MagentoBlueFootDTO, view: View) {
        val action = bf.linkUrl
        if (action != null) {
            cmsPageInterface.openUrlParsing(action)
        }
    }

    /**
     * Builds the preload request with the same URL rule the product row uses, so preloaded and
     * displayed requests match. A value starting with two slashes gets "https:" put in front,
     * while values already starting with "http" pass unchanged. The cast throws if the list holds
     * anything other than a ProductItem.
     */
    override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*> {
        val productItem = item as ProductItem
        var imageSpecificToLayout = productItem.imageMedium
        if(imageSpecificToLayout != null && !imageSpecificToLayout.startsWith("http")){
            imageSpecificToLayout = "https:${productItem.imageMedium}"
        }
        return requestBuilder.clone().load(imageSpecificToLayout)
    }

    /**
     * Dispatches on the inherited getItemViewType. Types with no branch are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // product with swatches
            10 -> {
                if(magentoProducts != null && magentoProducts!![position] != null) {
                    val item = magentoProducts!![position]
                    // Recomputed on every bind from the current wish-list SKUs, so the heart icon
                    // follows changes to wishListShorts after notify calls. A null wishListShorts
                    // counts as not in the list.
                    item.isInWishList =
                        wishListShorts != null && wishListShorts!!.any { it.sku == item.sku }
                    (holder as ViewHolderProductItemSwatch).bind(item)
                }else{
                    (holder as ViewHolderProductItemSwatch).bind(null)
                }
            }
            // category banner
            11 -> {
                if(magentoProducts != null && magentoProducts!![position] != null) {
                    val item = magentoProducts!![position]
                    onBindViewHolderProductBanner(holder as ViewHolderProductBanner, item)
                }else{
                    onBindViewHolderProductBanner(holder as ViewHolderProductBanner, null)
                }
            }
            // CMS block
            12 -> {
                // Returns without binding, so the holder keeps whatever it showed before.
                if(magentoProducts == null || magentoProducts!![position] == null) return

                // A missing cmsTopItem is bound as an empty list.
                val cmsModel = magentoProducts!![position].cmsTopItem

                (holder as SectionCMSPageViewHolder).bind(cmsModel?: listOf())
            }
        }
    }

    /**
     * Type 12 gets a ComposeView-backed CMS holder and type 10 the swatch product row. Every other
     * type, including 11, gets a banner holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return when (itemType) {
            12 -> SectionCMSPageViewHolder(
                ComposeView(parent.context), clickableHtmlTextViewListener, cmsPageInterface)
            10 -> {
                val binding = RowProductItemSwatchBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                ViewHolderProductItemSwatch(binding, productClickListener)
            }
            else -> {
                val binding = RowProductItemBannerBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                ViewHolderProductBanner(binding)
            }
        }
    }

    /**
     * Only wraps the banner binding. All banner binding happens in onBindViewHolderProductBanner.
     */
    inner class ViewHolderProductBanner(var binding : RowProductItemBannerBinding) : RecyclerView.ViewHolder(binding.root) { }

    /**
     * Product row that shows either one image or a pager of up to four swatch images with a tab
     * indicator. It keeps the mediator and the tab listener it creates so that onViewRecycled can
     * detach them before the holder is bound again.
     */
    inner class ViewHolderProductItemSwatch(var binding: RowProductItemSwatchBinding, private val listener: ProductClickListener) : BaseViewHolder<ProductItem?>(binding.root) {
        /**
         * Set on every bind, to null for a null item. onViewRecycled uses it to find this row's
         * entry in selectedSwatchItems.
         */
        var productItemUID: String? = null
        var swatchesAdapter: SwatchesProductImageAdapter? = null
        /**
         * Kept so the listener can be removed on recycle. Otherwise each rebind would add one more
         * listener to the same TabLayout.
         */
        var onTabLayoutListener: TabLayout.OnTabSelectedListener? = null
        var tabLayoutMediator:TabLayoutMediator? = null

        override fun bind(item: ProductItem?) {
            productItemUID = item?.uuid

            binding.rowNewReleaseMain.run {
                // Resolved at click time. If a swatch is recorded for this product and still
                // appears in its swatch list, the row opens that swatch's SKU. In every other case
                // it opens by the holder's current adapter position.
                setOnClickListener {
                    if(item == null || item.swatchItems.isNullOrEmpty()){
                        listener.openProduct(bindingAdapterPosition)
                        return@setOnClickListener
                    }
                    val allSwatches = item.swatchItems ?: listOf()
                    val swatchPosition = selectedSwatchItems.find { it.productUID == item.uuid }
                    if (swatchPosition != null) {
                        val position = allSwatches.indexOfFirst { it.uid == swatchPosition.swatchUID }
                        if (position != -1) {
                            val selectedSwatch = allSwatches[position]
                            productClickListener.openProductBySku(selectedSwatch.sku)
                        } else {
                            listener.openProduct(bindingAdapterPosition)
                        }
                    } else {
                        listener.openProduct(bindingAdapterPosition)
                    }
                }
            }

            binding.btnAddToWishItem.run {
                setOnClickListener {
                    listener.addProductToWishList(bindingAdapterPosition)
                }
            }

            // Cleared on every bind, including for a null item, so badges from a previous product
            // never pile up.
            binding.llBadge.removeAllViews()
            if (item != null) {
                // A single LayoutParams with the label top margin is shared by all badge views of
                // this row.
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                val marginTop = binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_product_label_top)
                params.topMargin = marginTop
                // A null label configuration is passed as an empty list.
                val labels = getMatchingLabels(item.labels, productLabelConfig ?: listOf())

                labels.forEachIndexed { index, label ->
                    binding.llBadge.addView(
                        ProductLabelView(binding.root.context).apply {
                            setData(label)
                            layoutParams = params
                        }
                    )
                }

                binding.rowProductName.text = item.name
                // Reset to empty so a recycled row does not keep the previous product's brand.
                if (item.brand != null) {
                    binding.rowBrand.text = item.brand
                } else {
                    binding.rowBrand.text = ""
                }

                // Only products without swatches get prices here. Swatch products get their prices
                // from the selected tab's swatch in onTabSelected.
                if (item.swatchItems.isNullOrEmpty()) {
                    setupPrices(
                        item.priceText,
                        item.minPriceText,
                        item.price,
                        item.minPrice,
                        item.isShowMapPrice
                    )
                }

                // Runs after setupPrices and overwrites its main price text with a "STARTING AT"
                // form. For priceText "20.00" and minPriceText "15.00", the special price shows a
                // gray, 0.9-size, struck-through "$20.00" and the main text reads "STARTING AT
                // $15.00".
                if (item.productType == ProductType.GROUPED) {
                    val price = "$${item.priceText}"
                    binding.rowNewReleasePrice.text = "STARTING AT $price"

                    // Only show the min price when it is not 0.00 and differs from the regular price
                    if (item.minPrice != null && !item.minPriceText.equals("0.00", ignoreCase = true) && !item.minPriceText.equals(item.priceText, ignoreCase = true)) {
                        binding.rowNewSpecialPrice.visibility = View.VISIBLE
                        val regularPrice = "$${item.priceText}"
                        val minPriceText = "$${item.minPriceText}"
                        val spannedPrice = SpannableString(regularPrice)
                        spannedPrice.setSpan(
                            StrikethroughSpan(),
                            0,
                            regularPrice.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannedPrice.setSpan(
                            RelativeSizeSpan(0.9f),
                            0,
                            regularPrice.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannedPrice.setSpan(
                            ForegroundColorSpan(Color.GRAY),
                            0,
                            regularPrice.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.rowNewSpecialPrice.text = spannedPrice
                        binding.rowNewReleasePrice.text = "STARTING AT $minPriceText"
                    } else {
                        binding.rowNewSpecialPrice.text = ""
                        binding.rowNewSpecialPrice.visibility = View.GONE
                    }
                }

                if (item.isInWishList) {
                    binding.btnAddToWishItem.setImageResource(uiConfig.wishListIconRed)
                } else {
                    binding.btnAddToWishItem.setImageResource(uiConfig.wishListIconWhite)
                }

                // Search results hide the wish-list button. The next check hides it as well
                // whenever the configuration disables the wish list, whatever the search flag.
                if ((isFromSearch)) {
                    binding.btnAddToWishItem.visibility = View.GONE
                } else {
                    binding.btnAddToWishItem.visibility = View.VISIBLE
                }
                if (uiConfig.isWishListEnabled.not()) {
                    binding.btnAddToWishItem.visibility = View.GONE
                }
                // Shown only when the feature is enabled and the product's loopedIn is exactly
                // true. A null value counts as false.
                if (uiConfig.loopedInEnabled && item.loopedIn != null && item.loopedIn == true){
                    binding.loopedInImage.visibility= View.VISIBLE
                } else {
                    binding.loopedInImage.visibility= View.GONE
                }

                // Swatch branch. Both price views are hidden until a tab selection calls
                // setupPrices with that swatch's prices.
                if (item.swatchItems.isNullOrEmpty().not()) {
                    binding.rowNewReleasePrice.visibility = View.GONE
                    binding.rowNewSpecialPrice.visibility = View.GONE
                    //region product
                    val productSwatches = item.swatchItems ?: listOf()
                    // The swatch pager only needs SKU-based opening. Its position callbacks do
                    // nothing, because pager positions are not adapter positions of this list.
                    val swatchProductClickListener = object : ProductClickListener {
                        override fun openProduct(position: Int) = Unit

                        override fun addProductToWishList(position: Int) = Unit

                        override fun openProductBySku(sku: String?) {
                            productClickListener.openProductBySku(sku)
                        }
                    }

                    binding.rowProductPager.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the single image's space in the layout
                    // while the pager is shown.
                    binding.rowProductImage.visibility = View.INVISIBLE
                    binding.indicator.visibility = View.VISIBLE

                    // A fresh swatch adapter and listener are built on each bind, because they
                    // capture this bind's item and swatch list.
                    swatchesAdapter = SwatchesProductImageAdapter(uiConfig, swatchProductClickListener)
                    binding.rowProductPager.clipToPadding = false

                    onTabLayoutListener = object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            tab ?: return
                            val position = tab.position
                            // Tabs come from a pager that holds at most the first four swatches,
                            // so position is always a valid index into productSwatches.
                            val swatch = productSwatches[position]
                            val customView = tab.customView?.findViewById<ImageView>(R.id.iv_icon)
                            val swatchPosition = selectedSwatchItems.find { it.productUID == item.uuid }

                            // Tab 0 is also selected automatically when the mediator attaches, so
                            // it only records a choice when an entry already exists. Example: the
                            // user picks tab 2, the row is recycled and the entry gets isInit set.
                            // On rebind, attach selects tab 0, this branch sees isInit, clears it
                            // and keeps the tab-2 entry, and the swatch-init code then moves the
                            // pager back to index 2.
                            if (position == 0) {
                                if (swatchPosition != null) {
                                    // skip the automatic first-tab selection after the holder was recycled
                                    if (swatchPosition.isInit) {
                                        swatchPosition.isInit = false
                                    } else {
                                        // An explicit choice of tab 0 is stored with isFirst true.
                                        // onViewRecycled leaves such entries unflagged, so the
                                        // automatic tab-0 selection on rebind simply records the
                                        // same swatch again.
                                        item.selectedSwatchSku = swatch.sku
                                        customView?.setBackgroundResource(R.drawable.box_selected_black)
                                        selectedSwatchItems.remove(swatchPosition)
                                        selectedSwatchItems.add(
                                            SwatchPosition(item.uuid ?: "", swatch.uid, isFirst = true)
                                        )
                                    }
                                }
                            } else {
                                item.selectedSwatchSku = swatch.sku
                                customView?.setBackgroundResource(R.drawable.box_selected_black)
                                if (swatchPosition != null) {
                                    selectedSwatchItems.remove(swatchPosition)
                                }
                                selectedSwatchItems.add(SwatchPosition(item.uuid ?: "", swatch.uid, false, false))
                            }


                            // Prices follow the selected tab even when recording was skipped, so
                            // the visible prices always match the visible swatch.
                            setupPrices(
                                swatch.priceText,
                                swatch.minPriceText,
                                swatch.price,
                                swatch.minPrice,
                                swatch.isShowMapPrice()
                            )
                        }

                        // Resets the icon border of the tab losing selection. The selected border
                        // is applied by onTabSelected and onTabReselected.
                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            val customView = tab?.customView
                            customView?.run {
                                val imageView = findViewById<ImageView>(R.id.iv_icon)
                                imageView?.setBackgroundResource(R.drawable.box_not_selected_transparent)
                            }
                        }

                        // A tap on the already selected tab always records that swatch, replacing
                        // any entry this product had.
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                            tab ?: return
                            val position = tab.position
                            val swatch = productSwatches[position]
                            val customView = tab.customView?.findViewById<ImageView>(R.id.iv_icon)
                            val swatchPosition = selectedSwatchItems.find { it.productUID == item.uuid }

                            item.selectedSwatchSku = swatch.sku
                            customView?.setBackgroundResource(R.drawable.box_selected_black)
                            swatchPosition?.run {
                                selectedSwatchItems.remove(swatchPosition)
                            }
                            selectedSwatchItems.add(SwatchPosition(item.uuid ?: "", swatch.uid, false))
                        }
                    }
                    // Registered before the mediator attaches, so it receives the automatic
                    // first-tab selection that the isInit handling in onTabSelected depends on.
                    binding.indicator.addOnTabSelectedListener(onTabLayoutListener!!)
                    binding.rowProductPager.adapter = swatchesAdapter

                    // Counts the swatches beyond the four shown. With six swatches the label reads
                    // "+2" and opens the parent product's SKU; with four or fewer it is hidden.
                    val messageNumber = productSwatches.size - 4
                    if (messageNumber > 0) {
                        binding.indicatorText.visibility = View.VISIBLE
                        val message = "+$messageNumber"
                        binding.indicatorText.text  = message

                        binding.indicatorText.setOnClickListener {
                            productClickListener.openProductBySku(item.sku)
                        }
                    } else {
                        binding.indicatorText.visibility = View.GONE
                    }


                    // Builds each tab with the swatch indicator layout and loads that swatch's
                    // image into its iv_icon view, with white as the placeholder.
                    tabLayoutMediator = TabLayoutMediator(binding.indicator, binding.rowProductPager
                    ) { tab, position ->
                        tab.setCustomView(R.layout.row_swatch_indicator)
                        val iconView = tab.customView?.findViewById<ImageView>(R.id.iv_icon)
                        val swatch = productSwatches[position]
                        Glide.with(binding.root.context)
                            .load(swatch.swatch)
                            .fitCenter()
                            .placeholder(R.color.white)
                            .into(iconView!!)
                    }
                    tabLayoutMediator?.attach()
                    // Set after attach, so the mediator rebuilds the tabs from the adapter's data
                    // change. The pager and the tabs show at most four swatches.
                    swatchesAdapter?.items = productSwatches.take(4)
                    //endregion product

                    //region swatch init
                    val swatchPosition = selectedSwatchItems.find { it.productUID == item.uuid }
                    if (swatchPosition != null) {
                        val selectedSwatchIndex = productSwatches.indexOfFirst { it.uid == swatchPosition.swatchUID }
                        if (selectedSwatchIndex != -1) {
                            if (binding.rowProductPager.isAttachedToWindow) {
                                binding.rowProductPager.setCurrentItem(selectedSwatchIndex, false)
                            } else {
                                binding.rowProductPager.addOnAttachStateChangeListener(object :
                                    View.OnAttachStateChangeListener {
                                    override fun onViewAttachedToWindow(v: View) {
                                        v.removeOnAttachStateChangeListener(this)
                                        binding.rowProductPager.setCurrentItem(selectedSwatchIndex, false)
                                    }

                                    override fun onViewDetachedFromWindow(v: View) = Unit
                                })
                            }
                        }
                    }
                    //endregion swatch init
                    return
                }

                // Single-image layout for products without swatches. The pager and indicator are
                // hidden, and the "+N" label is hidden as well so none is left over from a
                // previous swatch product.
                binding.rowProductPager.visibility = View.INVISIBLE
                binding.rowProductImage.visibility = View.VISIBLE
                binding.indicator.visibility = View.INVISIBLE
                binding.indicatorText.visibility = View.GONE
                // Applies the same https prefix rule as getPreloadRequestBuilder. A null or empty
                // image cancels any pending load and shows the placeholder, so no earlier
                // product's image stays visible.
                if (item.imageMedium != null && item.imageMedium != "") {
                    var imageSpecificToLayout = item.imageMedium
                    if(imageSpecificToLayout != null && !imageSpecificToLayout.startsWith("http")){
                        imageSpecificToLayout = "https:${item.imageMedium}"
                    }

                    requestBuilder
                        .clone()
                        .load(imageSpecificToLayout)
                        .dontAnimate()
                        .into(binding.rowProductImage)
                } else {
                    Glide.with(binding.rowProductImage).clear(binding.rowProductImage)
                    binding.rowProductImage.setImageResource(uiConfig.placeHolder)
                }
            }
        }

        /**
         * Shows either the MAP text alone or a price pair. The main view shows "$" plus priceText.
         * When minPrice is set and minPriceText is neither "0.00" nor equal to priceText, the
         * regular price is shown struck through and gray in the special view and the main view
         * shows the minimum price. Example: "49.99" and "39.99" give a struck "$49.99" above
         * "$39.99"; "49.99" and "49.99" hide the special view.
         */
        fun setupPrices(priceText: String?, minPriceText: String?, price: Double?, minPrice: Double?, showMapPrice: Boolean) {
            //show Map price
            if (showMapPrice) {
                binding.rowNewReleasePrice.visibility = View.GONE
                binding.rowNewSpecialPrice.visibility = View.GONE
                binding.rowMapText.visibility = View.VISIBLE
                binding.rowMapText.text = "SEE CART FOR PRICE"
            } else {
                binding.rowNewReleasePrice.visibility = View.VISIBLE
                binding.rowNewSpecialPrice.visibility = View.VISIBLE
                binding.rowMapText.visibility = View.GONE

                if (priceText != null) {
                    val formattedPrice = "$$priceText"
                    binding.rowNewReleasePrice.text = formattedPrice
                } else {
                    binding.rowNewReleasePrice.text = ""
                }

                if (minPrice != null && !minPriceText.equals("0.00", ignoreCase = true) && !minPriceText.equals(priceText, ignoreCase = true)) {
                    binding.rowNewSpecialPrice.visibility = View.VISIBLE
                    val regularPrice = "$$priceText"
                    val minPriceTextFormatted = "$$minPriceText"
                    val spannedPrice = SpannableString(regularPrice)
                    spannedPrice.setSpan(
                        StrikethroughSpan(),
                        0,
                        regularPrice.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannedPrice.setSpan(
                        RelativeSizeSpan(0.9f),
                        0,
                        regularPrice.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannedPrice.setSpan(
                        ForegroundColorSpan(Color.GRAY),
                        0,
                        regularPrice.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.rowNewSpecialPrice.text = spannedPrice
                    binding.rowNewReleasePrice.text = minPriceTextFormatted
                } else {
                    binding.rowNewSpecialPrice.text = ""
                    binding.rowNewSpecialPrice.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only swatch rows need cleanup. It detaches the mediator and removes the tab listener so the
     * next bind's fresh ones are the only ones attached. It also flags this product's entry with
     * isInit, unless it came from an explicit tab-0 choice, so the automatic tab-0 selection on
     * rebind does not overwrite the saved swatch.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val viewHolder = holder as? ViewHolderProductItemSwatch ?: return

        viewHolder.tabLayoutMediator?.let {
            if (it.isAttached) {
                it.detach()
            }
        }
        viewHolder.onTabLayoutListener?.let {
            viewHolder.binding.indicator.removeOnTabSelectedListener(it)
        }

        val swatchPosition = selectedSwatchItems.find { it.productUID == viewHolder.productItemUID }
        swatchPosition?.run {
            if (!isFirst) {
                swatchPosition.isInit = true
            }
        }
    }

}
