package com.seldetra.core.android.base_ui.fragment.products

import android.view.View
import com.seldetra.android.views.fragment.raffle.RaffleClickHandler
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import l.g_2

// This file is one section of a larger class: the fragment that shows a product's detail page.
// The section covers the product detail display path, where the product is shown, analytics
// are sent, size and payment state are set, and the raffle and related-link actions are wired.
// Members declared in other sections and used here:
//   private fun getBaseProductDetailViewModel(): BaseProductDetailViewModel
//   private fun initBundle(item: ProductItem)
//   private fun loadCMSBLocks()
//   private fun updatePaymentButton()
//   fun showWishListStatus(inWishList: Boolean, toolbar: SSToolbar)
//   fun startGooglePayCheckout()
@AndroidEntryPoint
class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(),
    MagentoProductsView, MainCartView, WishListView {

    private var sizeForShoose: ArrayList<ProductSize> = ArrayList()
    private var binding: FragmentProductDetailBinding? = null

    @Inject
    @JvmField
    var uiConfig: UIConfig? = null

    @Inject
    @JvmField
    var analyticsHelper: AnalyticsHelper? = null

    private var isBundle = false

    private var selectSizeDialog: g_2? = null
    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var isNewRelease = false

    private var paymentReady = false

    private var analyticsScreenNameSended = false

    @JvmField
    protected var currentProduct: ProductItem? = null

    private var productAddState: ProductAddState? = null

    private var sku: String? = null

    private var isOneSize = false

    override fun showNeedToUpgradeDialog(msg: String) {
        val mainActivity = activity as BaseMainActivity
        mainActivity.showOpenAppStorePageDialog(mainActivity, msg, UPGRADE_VERSION_CODE)
    }

    override fun showProductFilter(filterGroups: List<ProductFilterGroup>) {
    }

    override fun showProductSortOptions(sortOrderOptions: List<SPOption>) {
    }

    /**
     * The adding state is only stored here. Nothing is redrawn when it changes.
     */
    override fun showProductAddingState(productAddState: ProductAddState?) {
        this.productAddState = productAddState
    }

    override fun showProductDetail(productDetail: ProductItem) {
        currentProduct = productDetail
        // The subtotal line starts hidden on every call. It is shown again only for a drawing the
        // user has already entered.
        binding?.subtotalLine?.visibility = View.GONE
        // The screen name is sent only once per fragment instance, so later calls such as a
        // refresh do not report the screen again. For example, brand "nike", name "Air Max", sku
        // "123" and app name "App" give "NIKE Air Max 123 - App".
        if (!analyticsScreenNameSended) {
            val brandName: String =
                if (productDetail.brand != null) productDetail.brand.uppercase(Locale.ROOT) else ""
            val productId = if (productDetail.name != null) productDetail.name else ""
            val sku = if (productDetail.sku != null) productDetail.sku else ""
            val applicationName: String = UserStore.getInternalApplicationName()
            val screenName = "$brandName $productId $sku - $applicationName"
            (activity as BaseMainActivity).analyticsHelper.setCurrentScreen(
                screenName,
                screenName,
                true
            )
            analyticsScreenNameSended = true
        }
        if (productDetail.typeId != null) {
            // The type match ignores case, so "Bundle" also counts. isBundle is only ever set to
            // true here and is never cleared in this method.
            if (productDetail.typeId.equals("bundle", true)) {
                isBundle = true
            }
        }
        initBundle(productDetail)
        if (isNewRelease) {
            (activity as BaseMainActivity).analyticsHelper.eventViewNewReleaseItem(
                productDetail.sku,
                productDetail.brand,
                productDetail.color,
                " ",
                productDetail.gender,
                productDetail.name,
                productDetail.lastCategory,
                productDetail.price
            )
        }
        (activity as BaseMainActivity).analyticsHelper.eventViewItem(
            productDetail,
            "Product.Details",
            productDetail.sku, productDetail.name, productDetail.lastCategory, 1L, productDetail.price,
            "USD", productDetail.brand, productDetail.gender
        )
        // First and last name are joined with a space, so two empty names give " ". In that case
        // no sender name is set. The email is set either way.
        if (productDetail.getProductViewType() === ProductViewType.GIFT_CARD) {
            val giftCardDescription = GiftCardDescriptionMV()
            val userName: String = "${UserStore.getUserFirstName()} ${UserStore.getUserLastName()}"
            if (!userName.equals(" ", true)) {
                giftCardDescription.setSenderName(userName)
            }
            giftCardDescription.setSenderEmail(UserStore.getUserEmail())
            baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescription)
        }
        baseProductPageAdapter!!.updateProductModel(productDetail)

        // Online products load their size and sku requests. Other products start Google Pay
        // checkout only when a price or a minimum price is present.
        if (productDetail.productViewType == ProductViewType.ONLINE) {
            getBaseProductDetailViewModel()?.loadOnlineProductRequests(
                productDetail.size ?: listOf(),
                productDetail.sku ?: ""
            )
            analyticsHelper?.eventOnlineProductOpened(productDetail)
        } else if (productDetail.price != null || productDetail.minPrice != null ) {
            startGooglePayCheckout()
        }

        if (productDetail.productViewType == ProductViewType.DRAWING) {
            getBaseProductDetailViewModel().loadRaffleEnrollData()
        }

        // Sizes
        if (!isBundle) {
            var isThereAnySizes = false
            if (productDetail.size != null) {
                val qtySizes: MutableList<ProductSize> = ArrayList()
                // An open size dialog is closed before the size list is rebuilt, so it cannot keep
                // offering the old sizes.
                if (selectSizeDialog != null && selectSizeDialog!!.isShowing) {
                    selectSizeDialog!!.dismiss()
                    selectSizeDialog = null
                }
                // The list is rebuilt from scratch and keeps only sizes with a positive qty. Sizes
                // with null or zero qty are left out, though they still go into qtySizes.
                sizeForShoose = ArrayList()
                for (size in (productDetail.size ?: listOf())) {
                    if (size.qty != null && size.qty!! > 0) {
                        sizeForShoose.add(size)
                        isThereAnySizes = true
                    }
                    if (size.sizeLabel != null && size.sizeLabel.equals(
                            "One Size",
                            ignoreCase = true
                        )
                    ) {
                        // isOneSize is only ever set to true, never reset, so it stays set across
                        // later product loads.
                        isOneSize = true
                    }
                    qtySizes.add(size)
                }
                if (isBundle && !productDetail.inStock) {
                    isThereAnySizes = false
                }

                // Payment readiness is decided in priority order. A non-empty release time blocks
                // payment even if sizes are in stock. Next, any size with qty > 0 allows payment.
                // Failing that, only virtual products may pay. When the size list is null,
                // paymentReady and the button are left as they were.
                if (productDetail.releaseTime != null && productDetail.releaseTime != "") {
                    paymentReady = false
                    updatePaymentButton()
                } else if (isThereAnySizes) {
                    paymentReady = true
                    updatePaymentButton()
                } else {
                    if (productDetail.isVirtualProduct) {
                        paymentReady = true
                        updatePaymentButton()
                    } else {
                        paymentReady = false
                        updatePaymentButton()
                    }
                }
            }
        }

        // Wish List
        val inWishList = productDetail.isInWishList
        showWishListStatus(inWishList, binding!!.sstoolbar)
        // User reviews are requested only for these two app names. Any other app name skips them.
        if (uiConfig?.getAppInternalName() == "Seldetra") {
            getBaseProductDetailViewModel()?.getUserReviews(productDetail.sku ?: "")
        } else if (uiConfig?.getAppInternalName() == "Karmaloop") {
            getBaseProductDetailViewModel()?.getUserReviews(productDetail.sku ?: "")

        }

        if (productDetail.productViewType == ProductViewType.RELATED) {
            getBaseProductDetailViewModel()?.loadProductRelatedLinks(productDetail.sku ?: "")
        }

        if (productDetail.productViewType == ProductViewType.RAFFLE_INTERNAL) {
            val deeplink = productDetail.detectedDeeplink

            // For internal raffles the button appears only with a non-blank deeplink. Otherwise it
            // keeps whatever visibility and listener it had before.
            if (!deeplink.isNullOrBlank()) {
                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                binding?.btnAddToCardPopUp?.text = "OPEN DRAWING"
                binding?.btnAddToCardPopUp?.setOnClickListener(ProductDetailClickListener(this, productDetail, 0))
            }
        }

        if (productDetail.productViewType == ProductViewType.DRAWING) {
            val steps = productDetail.currentValidDrawingStep

            // The drawing button is set up only when the current step's action is exactly
            // "enter_drawing". It needs either a raffle code or a deeplink.
            if (steps?.btnAction == "enter_drawing") {

                val rafflePID = productDetail.productRaffleOptions?.code
                val isEnrolled = (getBaseProductDetailViewModel()
                    .raffleEnrolledList
                    .value ?: listOf())
                    .any { it.code == rafflePID }
                val deeplink = productDetail.detectedDeeplink

                if (!rafflePID.isNullOrBlank() || !deeplink.isNullOrBlank()) {

                    val label = productDetail.currentValidDrawingStep?.btnLabel ?: "OPEN DRAWING"

                    binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                    binding?.btnAddToCardPopUp?.text = label
                    // For a user already enrolled, the stored "entered" button text replaces the
                    // step label, and the stored body text is shown in the subtotal area.
                    if (isEnrolled) {
                        val body = UserStore.getProductRaffleEnteredBody()
                        val buttonText = UserStore.getProductRaffleEnteredButton()

                        binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                        binding?.btnAddToCardPopUp?.text = buttonText

                        binding?.subtotal?.visibility = View.VISIBLE
                        binding?.subtotal?.text = body
                        binding?.subtotalLine?.visibility = View.VISIBLE
                    }

                    // 🔗 Логика переходов
                    when {
                        // The raffle code takes precedence over the deeplink. The deeplink
                        // listener is attached only when the code is null or blank.
                        !rafflePID.isNullOrBlank() -> {
                            binding?.btnAddToCardPopUp?.setOnClickListener(RaffleClickHandler(6, this, rafflePID))
                        }

                        !deeplink.isNullOrBlank() -> {
                            binding?.btnAddToCardPopUp?.setOnClickListener(
                                ProductDetailClickListener(this, productDetail, 1)
                            )
                        }
                    }
                }
            }
        }

        getBaseProductDetailViewModel()?.loadSavedWishListShort()
        // The recommendation type comparison is case-sensitive. For searchspring, the related
        // products already on the model are cleared before recommendations are requested by sku.
        if (uiConfig?.getAppInternalName() == "Seldetra" && UserStore.getProductSelectedRecommendationType()
                .equals("searchspring",false)
        ) {
            productDetail.relatedProducts = listOf()
            getBaseProductDetailViewModel()?.loadRecommendProduct(productDetail.sku ?: "")
        }
        getBaseProductDetailViewModel().loadNotifyProducts(null)

        loadCMSBLocks()
    }

    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO) {
    }

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
        // Loading ends any pull-to-refresh in progress and disables swiping, so no second refresh
        // can start while this load runs.
        if (binding!!.swipe.isRefreshing) {
            binding!!.swipe.isRefreshing = false
        }
        binding?.swipe?.isEnabled = false
    }

    override fun showLoadedWishList(wishListDTOs: List<WishListDTO>) {
    }

    override fun showPickUpProductsStatus(magentoQtyjsonDTOs: List<MagentoQtyjsonDTO>) {
    }

    override fun showMyFavoriteStore(
        storeLocatorItems: StoreLocatorItems,
        fullList: List<StoreLocatorItems>
    ) {
    }

    override fun showGiftCardCodeResult(success: Boolean) {
    }

    fun showErrorDisableChekout() {
        (activity as BaseActivity).showErrorSnackBar(getString(R.string.disable_checkout_text))
    }

    companion object {
        private const val UPGRADE_VERSION_CODE = 247
    }
}
