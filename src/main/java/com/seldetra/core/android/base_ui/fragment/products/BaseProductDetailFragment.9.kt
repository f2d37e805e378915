package com.seldetra.core.android.base_ui.fragment.products

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.event.EventUpdateCartMain
import com.seldetra.core.android.base_ui.model.BrandItem
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import dialogs.SelectSizeDialog
import app.checkout.compose.FragmentResultBridge
import java.util.UUID
import kotlin.jvm.JvmField
import kotlin.text.o_2

// Fragment that shows the details of a product.
@AndroidEntryPoint
class BaseProductDetailFragment : BaseNavigationFragment(), MagentoProductsView,
    MainCartView, WishListView {
    @JvmField
    var analyticsHelper: AnalyticsHelper? = null
    var analyticsScreenNameSended = false

    var baseNavigator: BaseNavigator? = null

    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var binding: FragmentProductDetailBinding? = null

    var cartPresenter: CartPresenter? = null

    @JvmField
    protected var currentProduct: ProductItem? = null
    var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    var isBundle = false
    var isFastCheckout = false
    var isNewRelease = false
    var isOneSize = false
    var mSelectedSize: ProductSize? = null

    var magentoProductsPresenter: MagentoProductsPresenter? = null
    var mainProductAdded = false
    var relatedProductForAddingToCart: List<RelatedProductMV>? = null
    var selectSizeDialog: SelectSizeDialog? = null
    var selectedSizeVariant: ProductSize? = null

    var sku: String? = null

    var wishListPresenter: WishListPresenter? = null

    /**
     * Each fragment instance gets its own random result keys, so its listeners only receive
     * results posted under these keys and not results meant for another product page.
     */
    private val selectBundleSizeKey: String = UUID.randomUUID().toString()

    private val pickupCheckoutDialogAddToCardKey: String = UUID.randomUUID().toString()

    private val pickupCheckoutDialogGooglePayKey: String = UUID.randomUUID().toString()

    private val resultFullScreenSliderKey: String = UUID.randomUUID().toString()

    var sizeForShoose: ArrayList<ProductSize> = ArrayList()
    var selectedSizeId = 0

    var productAddState: ProductAddState? = null

    private val productDetailObserver = ProductDetailObserver()

    private val toolbarClickListener: Toolbar.OnMenuItemClickListener

    var releaseTimerListener: ReleaseTimerListener

    override fun loadMerchandize(merchandizing: String) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstance: Bundle?,
    ): View {
        val fragmentProductDetailBinding =
            FragmentProductDetailBinding.inflate(inflater, viewGroup, false)
        binding = fragmentProductDetailBinding
        val view: View = fragmentProductDetailBinding.root
        // Registered here and unregistered in onDestroyView, so the observer's lifetime matches
        // the view's rather than the fragment's.
        RxBus.get().register(productDetailObserver)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.get().unregister(productDetailObserver)
        // The presenters are expected to be set by now; a null presenter throws here rather than
        // being skipped.
        magentoProductsPresenter!!.destroy()
        cartPresenter!!.destroy()
        wishListPresenter!!.destroy()
        // Cleared after the presenters are destroyed; code that can run without a view, such as
        // onPause, has to null-check binding instead of using binding!!.
        binding = null
    }

    override fun onPause() {
        magentoProductsPresenter!!.pause()
        hideLoading()
        // Checked for null so pausing does not throw when there is no view.
        val fragmentProductDetailBinding = binding
        if (fragmentProductDetailBinding != null) {
            fragmentProductDetailBinding.run {
                swipe.run {
                    // Stops the pull-to-refresh spinner so it is not left spinning when the page
                    // comes back.
                    isRefreshing = false
                    destroyDrawingCache()
                    clearAnimation()
                }
            }
        }
        super.onPause()
    }

    override fun onResume() {
        magentoProductsPresenter!!.resume()
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initView()

        FragmentResultBridge.setResultListener(
            this,
            pickupCheckoutDialogAddToCardKey
        ) { _, result: Bundle ->
        }

        FragmentResultBridge.setResultListener(
            this,
            pickupCheckoutDialogGooglePayKey
        ) { _, result: Bundle ->
        }

        FragmentResultBridge.setResultListener(
            this,
            selectBundleSizeKey
        ) { _, result: Bundle ->
        }

        FragmentResultBridge.setResultListener(
            this,
            resultFullScreenSliderKey
        ) { _, result: Bundle ->
        }
    }

    override fun openLogin() {
        baseNavigator!!
            .openLoginActivity(
                activity as BaseMainActivity,
                40,
                LoginType.TYPE_LOGIN_MAIN,
                (activity as BaseActivity).remoteConfig
            )
    }

    fun openPickUpInventory(productSize: ProductSize?) {
        val paramsList = ArrayList<ParamPickUpInventory>()
        // A null product or a null size list gives an empty list; a null sizeId or sku becomes an
        // empty string.
        for (sz in currentProduct?.size ?: emptyList()) {
            paramsList.add(ParamPickUpInventory(sz.sizeId ?: "", sz.sku ?: ""))
        }

        var sizeId = 0
        var sizeLabel: String? = ""
        // Without a size id the dialog gets sizeId 0 and an empty label. A numeric id such as "42"
        // gives 42; a non-numeric one such as "9.5" also falls back to 0.
        if (productSize?.sizeId != null) {
            sizeId = productSize.sizeId?.toIntOrNull() ?: 0
            sizeLabel = productSize.sizeLabel
        }
        (activity as BaseMainActivity).analyticsHelper.setCurrentScreen(
            "PickUp. Product. SelectStore", "", false
        )
        baseNavigator!!
            .openPickUpInventoryDialog(
                10,
                1,
                activity as BaseMainActivity,
                sizeLabel,
                sizeId,
                paramsList,
                null,
                null,
                ArrayList(currentProduct?.size ?: emptyList())
            )
    }

    override fun setCurrentPage(i: Long) {}

    override fun setTotalCount(j: Long) {}

    override fun setupToolbar() {
        (activity as BaseMainActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar, this,
            true,
            true
        )
        // The product count is updated only after the menu is set up.
        binding!!.sstoolbar.setupOptionMenu(toolbarMenuResId, toolbarClickListener)
        updateProductCount()
    }


    fun shareProductDetail() {
        currentProduct?.let {
            analyticsHelper?.shareProduct(it.sku)

            // Uri.encode percent-escapes the sku so characters like '&' or a space cannot break
            // the query string, e.g. "AB 12&3" becomes "AB%2012%263".
            val skuProductDeepLink = Uri.encode(it.sku)
            val skuProductUtm = Uri.encode(it.sku)
            var url_part_share = ""
            var url_part_share_email = ""
            // An application name not listed leaves both the link and the subject empty, and the
            // share sheet still opens.
            when (UserStore.getInternalApplicationName()) {
                "Karmaloop" ->
                    url_part_share =
                        "https://link.shopfour.example/product?link_type=product&sku=$skuProductDeepLink&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=$skuProductUtm"
                "Seldetra" ->
                    url_part_share =
                        "https://link.shopone.example/product?link_type=product&sku=$skuProductDeepLink&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=$skuProductUtm"
                "Plndr" ->
                    url_part_share =
                        "https://link.shopthree.example/product?link_type=product&sku=$skuProductDeepLink&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=$skuProductUtm"
                "VNDS" ->
                    url_part_share =
                        "https://link.shoptwo.example/product?link_type=product&sku=$skuProductDeepLink&utm_medium=share&utm_campaign=share-product&utm_source=mobile-android&utm_content=$skuProductUtm"
            }
            when (UserStore.getInternalApplicationName()) {
                "Karmaloop" -> url_part_share_email = "ShopFour.example: ${it.name}"
                "Seldetra" -> url_part_share_email = "ShopOne.example: ${it.name}"
                "Plndr" -> url_part_share_email = "ShopThree.example: ${it.name}"
                "VNDS" -> url_part_share_email = "ShopTwo.example: ${it.name}"
            }
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "text/plain"
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, url_part_share_email)
            emailIntent.putExtra(Intent.EXTRA_TEXT, url_part_share)
            // The subject line doubles as the chooser title.
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    url_part_share_email
                )
            )
        }
    }

    override fun showBrandsList(brandItemList: List<BrandItem>) {}

    override fun showCartTotal(cartTotal: CartTotal) {
        // A null paymentAllowed counts as allowed; only an explicit false shows the error and
        // returns before fast checkout.
        if (cartTotal.paymentAllowed != null) {
            if(!cartTotal.paymentAllowed!!) {
                showErrorDisableChekout()
                return
            }
        }

        if (isFastCheckout) {
            // Cleared before navigating so that a later cart total arriving on this screen does
            // not open checkout a second time.
            isFastCheckout = false
            (activity as BaseMainActivity?)!!.isSubscribedToNewsletter = null
            (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                requireActivity() as BaseActivity?,
                cartTotal,
                PreSelectedPaymentType.GOOGLE_PAY)
        }
    }

    fun showConfirmApplyRewardsPoint(z: Boolean) {}

    fun showConfirmApplyStoreCredit(z: Boolean) {}

    override fun showConfirmResetCart() {}

    override fun showConfirmUpdateCartProduct(productItem: ProductItem) {
        // The cart screen is told to refresh before this page is left.
        RxBus.get().post("action_update_cart_main", EventUpdateCartMain())
        backScreen()
    }

    override fun showCouponsCodeResult(z: Boolean) {}

    override fun showCouponstCodeDeleteResult(z: Boolean) {}

    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel) {}

    override fun showCreditCardList(
        subscriptionCardsDTOS: List<SubscriptionCardsDTO>
    ) {
    }

    override fun showDefaultSorting(
        sortKey: String,
        sortDirection: String,
        sortOrderOptions: List<SPOption>
    ) {}

    override fun showError(message: String) {
        // Server outages are shown as a snackbar, other errors inside the product page
        if(o_2.l(message, "Server is currently not available. Please try again later.", true))
            Snackbar.make(binding!!.mainView, message, Snackbar.LENGTH_LONG).show()
        else {
            baseProductPageAdapter!!.setErrorMessageForProduct(message, currentProduct)
            binding!!.rvProductPage.scrollToPosition(0)
        }

        // Runs after both kinds of error, whether the message went to the snackbar or into the
        // product page.
        checkAndAddToCartRelatedBundle(true)
    }


}
