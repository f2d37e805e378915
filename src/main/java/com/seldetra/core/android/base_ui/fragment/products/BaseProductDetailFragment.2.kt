package com.seldetra.core.android.base_ui.fragment.products

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.g1_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldarix.android.Affirm
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class BaseProductDetailFragment : MagentoProductsBaseFragment(), MagentoProductsView, MainCartView,
    WishListView {

    @JvmField @Inject
    var productConfig: ProductConfig? = null
    @JvmField @Inject var analyticsHelper: AnalyticsHelper? = null
    var baseNavigator: BaseNavigator? = null
    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var binding: FragmentProductDetailBinding? = null

    @JvmField
    protected var currentProduct: ProductItem? = null
    var isBundle: Boolean = false
    var sku: String? = null
    var wishListPresenter: WishListPresenter? = null

    private val baseProductDetailViewModel by viewModels<BaseProductDetailViewModel>()

    // Result keys are made unique per fragment instance
    val selectBundleSizeKey = "rkey_select_size" + UUID.randomUUID()
    /**
     * Each dialog result key gets a random UUID suffix. A result from a dialog opened by this page
     * never reaches another product page on the back stack that registered the same base key.
     */
    private val pickupCheckoutDialogAddToCardKey =
        "rkey_pickup_checkout_dialog_add_to_card" + UUID.randomUUID()
    private val pickupCheckoutDialogGooglePayKey =
        "rkey_pickup_checkout_dialog_google_pay" + UUID.randomUUID()
    val resultFullScreenSliderKey = "rkey_select_slider_key_filter" + UUID.randomUUID()
    private var sizeForShoose = ArrayList<ProductSize>()
    private var selectedSizeId = -1
    private var productAddState: ProductAddState? = ProductAddState.NOTHING

    // section with product observer
    private val productDetailObserver = ProductDetailObserver()

    /**
     * A toolbar tap does something only while the product page is the current destination. If the
     * list's first item is already fully in view, the tap reloads the product; otherwise it only
     * scrolls back to the top.
     */
    private val toolbarClickListener = g1_2 {
        (activity as BaseMainActivity?)?.let { activity ->
            if (activity.navigationController.currentDestination?.id ==
                R.id.product_detail_fragment) {
                val layoutManager =
                    binding?.rvProductPage?.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    // findFirstCompletelyVisibleItemPosition returns 0 only when item 0 is
                    // entirely on screen. A partly visible header or an empty list (-1) falls
                    // through to the scroll.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        fetchProductDetail()
                        return@g1_2
                    }
                }
                binding?.rvProductPage?.scrollToPosition(0)
            }
        }
    }

    @JvmField
    protected var productPageListener = object : ProductPageListener {
        override fun actionEstimateBundle(selectSizeMV: List<BundleProductOption>?) {
            selectSizeMV?.let { baseProductDetailViewModel.preEstimateSubtotalBundle(it) }
        }

        override fun actionSelectRelatedBundleSize(relatedProductMV: RelatedProductMV?) {
            relatedProductMV?.let {
                val selectSizeMV = SelectSizeMV(
                    productSku = it.productItem!!.sku,
                    productSize = it.productItem!!.size,
                    null
                )
                // The chosen size comes back under selectBundleSizeKey, so this instance must
                // listen on that same key.
                baseNavigator!!.openSelectSizeDialog(activity as BaseMainActivity, selectSizeMV,
                    "SIZE", requestKey = selectBundleSizeKey)
            }

        }

        // Deselecting skips the dialog and passes the related item's current size straight to
        // handleSelectRelatedSize. A related item without productItem throws here.
        override fun actionDeselectRelatedBundleSize(relatedProductMV: RelatedProductMV?) {
            relatedProductMV?.let {
                val selectSizeMV = SelectSizeMV(
                    productSku = it.productItem!!.sku,
                    productSize = it.productItem!!.size,
                    null
                )
                handleSelectRelatedSize(selectSizeMV)
            }
        }

        override fun actionShowAffirmModal(subTotal: Float) {
            Affirm.showProductModal(
                activity as BaseMainActivity, BigDecimal.valueOf(subTotal.toDouble()), null
            )
        }

        override fun actionScrollToReviewPage() {
            baseProductPageAdapter?.run {
                binding?.rvProductPage?.smoothScrollToPosition(reviewSectionPosition)
            }
        }

        override fun actionOpenReviewListLarge() {
            currentProduct?.run {
                // Review screens open only for a product with an id. A missing sku or medium image
                // becomes an empty string.
                if (id != null) {

                    val productForReview = ProductForReview(
                        productSKU = sku ?: "",
                        productName = name,
                        productImage = imageMedium ?: ""
                    )

                    baseNavigator!!.openReviewListV2LargeFragment(
                        activity as BaseMainActivity, productForReview
                    )
                }
            }
        }

        override fun actionOpenAddReviewDialog() {
            currentProduct?.run {
                if (id != null) {

                    val productForReview = ProductForReview(
                        productSKU = sku ?: "",
                        productName = name,
                        productImage = imageMedium ?: ""
                    )

                    baseNavigator!!.openReviewAddNewFormV2Fragment(
                        activity as BaseMainActivity, productForReview
                    )
                }
            }
        }

        override fun actionOpenSizeChart() {
            // Without a product or a sizeChartUrl, the navigator's default size chart opens
            // instead.
            if (currentProduct != null && currentProduct!!.sizeChartUrl != null) {
                baseNavigator!!.openSizeChart(activity as BaseMainActivity, currentProduct!!.sizeChartUrl)
            } else {
                baseNavigator!!.openSizeChart(activity as BaseMainActivity)
            }
        }

        override fun actionOpenBrandPage() {
            if (currentProduct != null) {
                // The brand must be non-null or this throws. A brandCategoryId that is not numeric
                // is passed on as null.
                baseNavigator!!.openBrandPage(
                    activity as BaseMainActivity,
                    currentProduct!!.brand!!,
                    currentProduct?.brandCategoryId?.toIntOrNull(),
                    currentProduct!!.brandId,
                    productConfig!!.brandParentCategoryId
                )
            }
        }

        @SuppressLint("SuspiciousIndentation")
        override fun actionSelectProductSize(productSize: ProductSize?) {
            productSize?.let {
                mSelectedSize = it
                baseProductPageAdapter?.updateSelectedSize(mSelectedSize)

                // Related-product pages re-estimate the subtotal after every size change. This
                // assumes currentProduct is set by the time a size can be picked.
                if(currentProduct!!.productViewType == ProductViewType.RELATED){
                    actionPreEstimateRelatedSubtotal()
                }
            }
        }

        override fun actionOpenFullScreenSlider(
            items: MutableList<ProductSliderItem>, sliderPosition: Int
        ) {
            // Nothing opens when there is no current product or it has no slider items. The tapped
            // position goes into a copy, so currentProduct keeps its own selectedSliderPosition.
            currentProduct?.copy(selectedSliderPosition = sliderPosition)?.productSliderItems?.let { newList ->
                val activity = requireActivity() as BaseActivity
                activity.navigation.openProductFullScreenSlider(
                    activity, newList, resultFullScreenSliderKey
                )
            }
        }

        override fun actionEnableDisableSwipeRefresh(enable: Boolean) {
            enableDisableSwipeRefresh(enable)
        }

        override fun actionOpenProductDetailBySku(sku: String?) {
            // The sku is encoded before navigation, and a null sku opens nothing.
            sku?.let {
                baseNavigator?.openProductDetailBySku(
                    activity as BaseMainActivity, UtilFunction.encodeSku(it), false
                )
            }
        }

        override fun actionRefreshPage() {
            startRefreshPage()
        }

        override fun actionOpenLoginActivity() {
            (activity as BaseMainActivity).navigation?.openLoginActivity(
                activity as BaseMainActivity, 41,
                LoginType.TYPE_LOGIN_MAIN, (activity as BaseActivity).remoteConfig
            )
        }

        // The analytics event is sent whether or not the delete request later succeeds. The
        // currency is fixed to USD.
        override fun actionDeleteProductFromWishList(productItem: ProductItem?) {
            productItem?.let {
               wishListPresenter?.deleteProductFromWishListByProductId(productItem.id.toString())

                (activity as BaseMainActivity).analyticsHelper?.eventRemoveFromWishList(
                    it,
                    it.sku,
                    it.name,
                    it.lastCategory,
                    it.price,
                    "USD",
                    it.brand,
                    it.color,
                    "",
                    it.gender
                )
            }
        }

        // Here analytics fires before the add request, the reverse of the delete order.
        override fun actionAddProductToWishList(productItem: ProductItem?) {
            productItem?.let {
                (activity as BaseMainActivity).analyticsHelper?.eventAddToWishList(
                    it,
                    it.sku,
                    it.name,
                    it.lastCategory,
                    it.price,
                    "USD",
                    it.brand,
                    it.color,
                    "",
                    it.gender
                )

                wishListPresenter?.addProductToWishList(it.id.toString())
            }
        }

        override fun actionApplyGiftCardDescription(giftCardDescriptionMV: GiftCardDescriptionMV?){
            giftCardDescriptionMV?.let {
                setGiftCardDescriptionMV(it)
            }
        }

        override fun actionOpenCustomerPhoto(customerPhoto: CustomerPhoto?) {
            customerPhoto?.let {
                baseNavigator?.let { navigator ->
                    navigator.openCustomerPhotoViewer(
                        activity as BaseMainActivity,
                        ArrayList(currentProduct?.customerPhotos ?: emptyList()),
                        customerPhoto)
                }
            }
        }

        override fun actionShowPickkUpInventory() {
            // With no size chosen on a non-bundle product, sizes are refreshed for pickup first.
            // Bundles and chosen sizes open the inventory directly, so a bundle may pass a null
            // size.
            if (mSelectedSize == null && isBundle.not()) {
                updateProductSizeForPickUp()
            } else {
                openPickUpInventory(mSelectedSize)
            }
        }
    }

    private var releaseTimerListener: ReleaseTimerListener = object : ReleaseTimerListener {
        override fun actionHideKeyboard() {
            UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        }

        // The email variant comes from the release-timer subscription. Both variants send
        // currentProduct's name and sku to the first tracker but this fragment's sku field to the
        // second, so the two can differ if they are not kept in sync.
        override fun actionNotifyAnalytics(email: String?) {
            AnalyticsHelper.trackSelrotiaReleaseNotify(
                title = currentProduct?.name,
                sku = currentProduct?.sku,
                email = email
            )
            (activity as BaseMainActivity).analyticsHelper.eventReleaseTimerNotification(sku)
            showSuccessfulSubscribedToNotification()
        }

        override fun actionOpenReleaseInfo() {
            baseNavigator?.openReleaseInformation(activity as BaseMainActivity)
        }

        override fun actionRefreshPage() {
            productPageListener.actionRefreshPage()
        }

        override fun actionNotifyAnalytics() {
            AnalyticsHelper.trackSelrotiaReleaseNotify(
                title = currentProduct?.name,
                sku = currentProduct?.sku,
                email = null
            )
            (activity as BaseMainActivity).analyticsHelper.eventReleaseTimerNotification(sku)
            showSuccessfulSubscribedToNotification()
        }
    }

    companion object {
        /**
         * The argument keys "arg_sku" and "arg_is_new_release" must match whatever reads this
         * fragment's arguments. A null sku is stored as is.
         */
        @JvmStatic
        fun detailForSku(sku: String?, isNewRelease: Boolean): BaseProductDetailFragment {
            val args = Bundle()
            args.putString("arg_sku", sku)
            args.putBoolean("arg_is_new_release", isNewRelease)
            val instance = BaseProductDetailFragment()
            instance.arguments = args
            return instance
        }
    }
}
