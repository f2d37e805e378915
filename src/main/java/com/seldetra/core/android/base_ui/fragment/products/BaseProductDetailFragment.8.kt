package com.seldetra.core.android.base_ui.fragment.products

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.widget.g1_2
import androidx.lifecycle.Observer
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.security.GeneralSecurityException
import kotlin.jvm.JvmField

@AndroidEntryPoint
class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView, MainCartView,
        WishListView {
    private val pickupCheckoutDialogAddToCardKey: String
    private val pickupCheckoutDialogGooglePayKey: String
    private val resultFullScreenSliderKey: String
    private val selectBundleSizeKey: String
    private var productAddState: ProductAddState? = null
    private val toolbarClickListener: g1_2
    private var releaseTimerListener: ReleaseTimerListener
    private var sizeForShoose: ArrayList<ProductSize>

    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var isNewRelease = false
    var sku: String? = null
        private set

    private var mSelectedSize: ProductSize? = null
    private var selectedSizeVariant: ProductSize? = null
    private var binding: FragmentProductDetailBinding? = null
    private var magentoProductsPresenter: MagentoProductsPresenter? = null
    private var braintreeReady = false
    @JvmField
    protected var currentProduct: ProductItem? = null
    private var cartPresenter: CartPresenter? = null
    private var wishListPresenter: WishListPresenter? = null
    private var baseNavigator: BaseNavigator? = null
    private var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    private var relatedProductForAddingToCart: List<RelatedProductMV>? = null
    private var isBundle = false
    private var pendingOnlineRequest = false

    private var selectedSizeId = 0
    private var isFastCheckout = false

    var selectSizeDialog: l.g_2? = null

    private var mainProductAdded = false

    private var analyticsScreenNameSended = false

    fun getMSelectedSize(): ProductSize? {
        return mSelectedSize
    }

    fun getSizeForShoose(): ArrayList<ProductSize> {
        return sizeForShoose
    }

    fun getBaseNavigator(): BaseNavigator? {
        return baseNavigator
    }

    fun getCartPresenter(): CartPresenter? {
        return cartPresenter
    }

    fun getMagentoProductsPresenter(): MagentoProductsPresenter? {
        return magentoProductsPresenter
    }

    fun getWishListPresenter(): WishListPresenter? {
        return wishListPresenter
    }

    fun getRelatedProductForAddingToCart(): List<RelatedProductMV>? {
        return relatedProductForAddingToCart
    }

    fun isBundle(): Boolean {
        return isBundle
    }

    fun getProductAddState(): ProductAddState? {
        return productAddState
    }

    fun isFastCheckout(): Boolean {
        return isFastCheckout
    }

    fun getAnalyticsScreenNameSended(): Boolean {
        return analyticsScreenNameSended
    }

    fun getGiftCardDescriptionMV(): GiftCardDescriptionMV? {
        return giftCardDescriptionMV
    }

    fun getMainProductAdded(): Boolean {
        return mainProductAdded
    }

    fun getPickupCheckoutDialogAddToCardKey(): String {
        return pickupCheckoutDialogAddToCardKey
    }

    fun getPickupCheckoutDialogGooglePayKey(): String {
        return pickupCheckoutDialogGooglePayKey
    }

    fun getReleaseTimerListener(): ReleaseTimerListener {
        return releaseTimerListener
    }

    fun getResultFullScreenSliderKey(): String {
        return resultFullScreenSliderKey
    }

    fun getSelectBundleSizeKey(): String {
        return selectBundleSizeKey
    }

    fun getSelectedSizeId(): Int {
        return selectedSizeId
    }

    fun getSelectedSizeVariant(): ProductSize? {
        return selectedSizeVariant
    }

    /**
     * Returns null whenever the binding is not set, for example before the view exists.
     */
    fun getToolbar(): SSToolbar? {
        return binding?.sstoolbar
    }

    fun getToolbarClickListener(): g1_2 {
        return toolbarClickListener
    }

    fun getToolbarMenuResId(): Int {
        return R.menu.menu_product_detail
    }

    // Cancel handler of the pick-up size dialog: drops the chosen variant
    private fun onPickUpSizeDialogCancel(dialogInterface: DialogInterface, which: Int) {
        // Clearing the variant means a cancelled pick-up choice leaves no size behind for the next
        // action.
        selectedSizeVariant = null
        dialogInterface.dismiss()
    }

    override fun actionEstimateDelivery() {

    }

    /**
     * The related list may be null. The computed subtotal comes back through the
     * preEstimatedSubtotal observer set in initView, not as a return value.
     */
    fun actionPreEstimateRelatedSubtotal() {
        val relatedProducts: List<RelatedProductMV>? =
                getBaseProductDetailViewModel().relatedProductMVS.value as List<RelatedProductMV>?

        getBaseProductDetailViewModel().preEstimateSubtotal(
                currentProduct,
                mSelectedSize,
                relatedProducts
        )
    }

    /**
     * Logged-in users register for the online product straight away. Otherwise the flag records
     * that registration is still owed, and login opens instead.
     */
    fun checkUserAndSelectRequestProduct() {
        if (UserStore.checkUser()) {
            registerOnlineProduct()
            return
        }
        // Set before navigating, so the pending request is already recorded when the login screen
        // returns.
        pendingOnlineRequest = true
        baseNavigator?.openLoginActivity(
                activity as BaseMainActivity,
                244,
                LoginType.TYPE_LOGIN_MAIN,
                (activity as BaseActivity).remoteConfig
        )
    }

    /**
     * Does nothing while the binding is null.
     */
    fun enableDisableSwipeRefresh(enable: Boolean) {
        binding?.swipe?.setEnabled(enable)
    }

    /**
     * Hides both loading indicators and always re-enables swipe, because enableDisableSwipeRefresh
     * may have turned it off.
     */
    override fun hideLoading() {
        binding?.progressBar?.setVisibility(View.GONE)
        // Refreshing is reset only while the swipe spinner is active.
        if (binding?.swipe?.isRefreshing == true) {
            binding?.swipe?.setRefreshing(false)
        }
        binding?.swipe?.setEnabled(true)
    }

    override fun confirmCreateGuestCart(guestCartId: String) {

    }

    override fun confirmClearRewardPoints(isCleared: Boolean) {}

    override fun confirmClearStoreCredit(isCleared: Boolean) {}

    override fun confirmDeleteProductFromWishListByProductId(result: WishListResponseDTO) {
        // The view model is updated only when the response is for the product shown here. The item
        // id is converted to Int before comparing it with currentProduct.id, and a null on either
        // side skips the update.
        if (result.wishListItemId != null && currentProduct?.id != null && result.wishListItemId?.toInt() == currentProduct?.id) {
            val productSKU = currentProduct?.sku
            if (productSKU != null) {
                getBaseProductDetailViewModel()?.removeFromWishList(productSKU)
            }
        }
        // The adapter is notified for every response, matching or not. It must already exist, so
        // this callback relies on initView having run.
        baseProductPageAdapter!!.confirmDeleteProductFromWishListByProductId(result)
    }

    override fun confirmDeleteProductFromWishListByItemId(result: WishListResponseDTO) {
    }

    override fun confirmAddedProductToWishList(result: WishListResponseDTO) {
        // Same matching rule as the delete callback: only a response for the shown product adds
        // its SKU to the view model's wish list.
        if (result.wishListItemId != null && currentProduct?.id != null && result.wishListItemId?.toInt() == currentProduct?.id) {
            val productSKU = currentProduct?.sku
            if (productSKU != null) {
                getBaseProductDetailViewModel()?.addToWishList(productSKU)
            }
        }
        baseProductPageAdapter!!.confirmAddedProductToWishList(result)
    }

    /**
     * Runs once the binding exists. The adapter is created before any observer is attached, so
     * early LiveData emissions reach it.
     */
    fun initView() {
        baseNavigator = (activity as BaseMainActivity).navigation
        // Braintree status is read once here. Later changes in the activity are not seen by this
        // fragment.
        braintreeReady = (activity as BaseMainActivity).braintreeStatus
        initBaseProductPageAdapter(binding!!.rvProductPage)

        try {
            magentoProductsPresenter = MagentoProductsPresenter(this, activity as BaseMainActivity)
            cartPresenter = CartPresenter(this, activity as BaseMainActivity)
            wishListPresenter = WishListPresenter(this, activity as BaseMainActivity)
        } catch (e: GeneralSecurityException) {
        } catch (e: IOException) {
        }
        // requireArguments throws when the fragment was created without arguments. A missing
        // "arg_sku" gives a null sku.
        sku = requireArguments().getString("arg_sku")
        isNewRelease = requireArguments().getBoolean("arg_is_new_release", false)

        binding?.btnAddToCardPopUp?.setText("ADD TO CART")
        // The first load and every swipe refresh request the same sku read above.
        magentoProductsPresenter!!.loadMagentoProductDetailBySku(sku)
        binding?.swipe?.setOnRefreshListener {
            magentoProductsPresenter?.loadMagentoProductDetailBySku(sku)
        }
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even if the fragment lives on.
        getBaseProductDetailViewModel()?.reviewsLIveData?.observe(viewLifecycleOwner) { reviews ->
            baseProductPageAdapter?.updateReviews(reviews)
        }
        binding?.btnAddToCardPopUp?.setOnClickListener { _: View? -> onAddToCartClicked() }

        getBaseProductDetailViewModel()!!.relatedProductLiveData.observe(viewLifecycleOwner) { relatedProducts ->
            baseProductPageAdapter?.updateRelatedProducts(relatedProducts)
        }

        getBaseProductDetailViewModel()?.recommendProductsLiveData?.observe(viewLifecycleOwner) { recommendProducts ->
            baseProductPageAdapter?.updateRecommendProducts(recommendProducts)
        }

        getBaseProductDetailViewModel()?.preEstimatedSubtotal?.observe(
                viewLifecycleOwner,
                Observer { subtotal -> baseProductPageAdapter?.updatePreEstimatedSubtotal(subtotal) }
        )

        getBaseProductDetailViewModel()?.bundleOptionsSubtotal?.observe(
                viewLifecycleOwner,
                Observer { subtotal -> baseProductPageAdapter?.updateBundleOptionsSubtotal(subtotal) }
        )

        getBaseProductDetailViewModel()?.onlineProductRegistered?.observe(viewLifecycleOwner) { registered ->
            baseProductPageAdapter?.updateOnlineProductRegistered(registered)
        }

        observe(getBaseProductDetailViewModel().raffleEnrolledList) { enrolledList ->
            baseProductPageAdapter?.updateRaffleEnrolledList(enrolledList)
        }
        getBaseProductDetailViewModel()?.salesTokenLiveData?.observe(viewLifecycleOwner) { salesToken ->
            baseProductPageAdapter?.updateSalesToken(salesToken)
        }

        getBaseProductDetailViewModel()?.wishListShortLiveData?.observe(viewLifecycleOwner) { wishList ->
            baseProductPageAdapter?.updateWishList(wishList)
        }

        observe(getBaseProductDetailViewModel().notifyProduct) { notifyProduct ->
            baseProductPageAdapter?.updateNotifyProduct(notifyProduct)
        }

        observe(getBaseProductDetailViewModel().blockTopListItem) { blockTopListItem ->
            baseProductPageAdapter?.updateBlockTopListItem(blockTopListItem)
        }
        observe(getBaseProductDetailViewModel().blockSunbitListItem) { blockSunbitListItem ->
            baseProductPageAdapter?.updateBlockSunbitListItem(blockSunbitListItem)
        }
        observe(getBaseProductDetailViewModel().needRecoveryCart) { needRecoveryCart ->
            baseProductPageAdapter?.updateNeedRecoveryCart(needRecoveryCart)
        }
        observe(getBaseProductDetailViewModel().readyToGooglePay) { readyToGooglePay ->
            baseProductPageAdapter?.updateReadyToGooglePay(readyToGooglePay)
        }

        // A null loading value counts as not loading and hides the progress UI.
        observe(getBaseProductDetailViewModel().isLoading) { loading ->
            if (loading == true) showLoading() else hideLoading()
        }

        // The local copy lets Kotlin smart-cast: sku is a var with a private setter, so the
        // property itself cannot be narrowed to non-null.
        val sku = sku
        if (sku != null) {
            (activity as BaseMainActivity).addViewedProduct(sku)
        }
    }
}
