package com.seldetra.core.android.base_ui.fragment.products

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import kotlin.jvm.JvmField

class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(),
    MagentoProductsView,
    MainCartView,
    WishListView {

    @JvmField
    protected var currentProduct: ProductItem? = null

    protected lateinit var productPageListener: ProductPageListener

    private var binding: FragmentProductDetailBinding? = null

    private fun openRaffleOnlineConfirmation(raffleInfo: String) {
        baseNavigator?.openRaffleOnlineConfirmation(activity as BaseMainActivity, raffleInfo)
    }

    private fun requestProduct() {
        checkUserAndSelectRequestProduct()
    }

    private fun handleSalesToken() {
        if (currentProduct?.showButtonRequestPurchase == true) {
            val productBtnAddTokenTitle = UserStore.productBtnAddTokenTitle
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.text = productBtnAddTokenTitle
            binding?.btnAddToCardPopUp?.setOnClickListener {
                baseNavigator?.openCartMainFragment(activity as BaseMainActivity)
            }
        }
    }

    private fun handleSelectRelatedSize(selectSizeMV: SelectSizeMV) {
        val relatedMvss = mutableListOf<RelatedProductMV>()
        getBaseProductDetailViewModel().getRelatedProductMVS().value?.let { list ->
            for (relatedMv in list) {
                if (relatedMv.productItem?.sku.equals(selectSizeMV.sku, true)) {
                    relatedMvss.add(relatedMv.copy(selectedSize = selectSizeMV.selectedSize))
                } else {
                    relatedMvss.add(relatedMv)
                }
            }
        }
        getBaseProductDetailViewModel().setRelatedProductsMVS(relatedMvss)
        baseProductPageAdapter?.updateRelatedSizes(relatedMvss)
        actionPreEstimateRelatedSubtotal()
    }

    private var baseNavigator: BaseNavigator? = null
    private var cartPresenter: CartPresenter? = null

    private lateinit var releaseTimerListener: ReleaseTimerListener

    private var paymentReady = false

    private fun initBaseProductPageAdapter(recyclerView: RecyclerView?) {
        val productLabels: List<RCProductLabels> = (activity as BaseActivity).productLabels
        baseProductPageAdapter = BaseProductPageAdapter(productPageListener, context, releaseTimerListener,
            (activity as BaseActivity).htmlTextViewListener, (activity as BaseActivity).cmsPageListener, uiConfig, productLabels)
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManagerWrapContent(recyclerView, RecyclerView.VERTICAL, false)
        val animator = recyclerView!!.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = baseProductPageAdapter
    }

    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    @JvmField
    var uiConfig: UIConfig? = null

    private fun initBundle(product: ProductItem) {

        val hasRules: Boolean =
            isBundle && product.bundleSections != null && product.bundleSections!!.isNotEmpty()
        val inStock: Boolean = product.inStock

        paymentReady = (hasRules && inStock)
        updatePaymentButton()
    }

    private var sku: String? = null

    private fun refreshPageFromInit() {
        startRefreshPage()
    }

    private fun startListenerForReviews(reviewsModelView: ReviewsModelView) {

        if (!reviewsModelView.errorView && currentProduct != null) {
            val productForReview: ProductForReview =
                ProductForReview((currentProduct?.sku?:""), (currentProduct?.name?:""), (currentProduct?.imageMedium?:""))
            currentProduct?.reviewsModelView = ReviewsModelView(reviewsModelView, productForReview)
            currentProduct?.customerPhotos = reviewsModelView.reviewsList
            baseProductPageAdapter!!.updateProductModel(currentProduct)
        }

    }

    private fun actionFastCart() {
        UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        val fastCartStatus: Int = UserStore.fastCartStatus
        if (fastCartStatus == 1) {
            cartPresenter!!.recoveryCart()
        } else {
            addToCart()
        }
    }

    private var isBundle = false

    private fun onRelatedProductsLoaded(list: List<ProductItem>?) {
        val isBundle = currentProduct?.relatedRender?.renderType == BundleRenderType.BUNDLE
        val btn = binding?.btnAddToCardPopUp
        val hideAddButton = isBundle && btn != null &&
                btn.visibility == View.GONE

        if (!list.isNullOrEmpty() && !hideAddButton) {
            val mutableList = mutableListOf<RelatedProductMV>()
            list.forEach {
                mutableList.add(RelatedProductMV(it, null))
            }
            getBaseProductDetailViewModel().setRelatedProductsMVS(mutableList)
            baseProductPageAdapter?.setRelatedProductsForProduct(mutableList, currentProduct)
        }
    }

    private fun onRelatedProductsSet(list: List<ProductItem>?) {
        currentProduct?.relatedProducts = list
        currentProduct?.let { product ->
            baseProductPageAdapter?.updateProductModel(product)
        }
    }

    private fun onSubtotalChanged(subtotal: String?) {
        binding!!.subtotal.visibility = View.VISIBLE
        binding!!.subtotal.text = subtotal

        val isBundle = currentProduct?.relatedRender?.renderType == BundleRenderType.RELATED
        if (isBundle) binding?.subtotal?.visibility = View.GONE
    }

    private fun onBundleTotalChanged(total: String?) {

        if (total != null) {
            binding?.subtotal?.visibility = View.VISIBLE
            binding?.subtotal?.text = "Bundle total: $$total"
            baseProductPageAdapter?.updateEstimatedBundlePrice("$$total")
        } else {
            binding?.subtotal?.visibility = View.VISIBLE
            binding?.subtotal?.text = ""
            baseProductPageAdapter?.updateEstimatedBundlePrice("")
        }

        val isBundle = currentProduct?.relatedRender?.renderType == BundleRenderType.RELATED
        if (isBundle) binding?.subtotal?.visibility = View.GONE
    }

    private fun handleProductRaffleOptionWithoutReaction(entered: Boolean) {
        if (currentProduct?.productRaffleOptions != null) {
            currentProduct?.productRaffleOptions?.let { handleProductRaffleOption(it, entered) }
        }
        (activity as BaseMainActivity).loadOnlineProducts(true)
        if (!entered)
            getBaseProductDetailViewModel()?.getSalesToken()
    }

    private fun checkEnteredProduct(enrolledRaffleList: List<RaffleItem>?) {
        val sku = currentProduct?.productRaffleOptions?.code ?: "---"

        if (enrolledRaffleList == null || enrolledRaffleList.isEmpty()) return

        for (item in enrolledRaffleList) {
            if (item.code == sku) {
                val productRaffleEnteredBody = UserStore.productRaffleEnteredBody
                val productRaffleEnteredButton = UserStore.productRaffleEnteredButton

                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                binding?.btnAddToCardPopUp?.text = productRaffleEnteredButton
                binding?.subtotal?.visibility = View.VISIBLE
                binding?.subtotal?.text = productRaffleEnteredBody
                binding?.subtotalLine?.visibility = View.VISIBLE
                break
            }
        }
    }

    private fun checkForSalesToken(salesTokens: List<SalesToken>?) {
        salesTokens?.forEach {
            if (currentProduct?.sku != null && currentProduct?.sku == it.configurableSKU) {
                handleSalesToken()
            }
        }
    }

    private fun onWishListLoaded(wishList: List<WishListShort>?) {
        val currentProductInWishList = if (wishList == null || wishList.isEmpty()) {
            false
        } else {
            wishList.find { it.sku == currentProduct?.sku } != null
        }
        currentProduct?.inWishList = currentProductInWishList
        showWishListStatus(currentProductInWishList, binding!!.sstoolbar)
    }

}
