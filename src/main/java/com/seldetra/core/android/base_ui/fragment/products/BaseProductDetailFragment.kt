/*
 * Shows one product's detail page as a RecyclerView driven by BaseProductPageAdapter.
 * MagentoProductsPresenter loads the product, and BaseProductDetailViewModel supplies side data
 * such as reviews, related and recommended items, wishlist, raffle enrolment, sales tokens, notify
 * lists and CMS blocks. showProductDetail is the hub: it stores currentProduct, settles bundle,
 * size and payment state, and starts the secondary loads. The observers set in initView later
 * patch currentProduct and push it back through updateProductModel. Adding to cart runs through
 * addToCart, size dialogs and CartPresenter callbacks that chain related items one by one. The
 * flags paymentReady, addToCardReady and googlePayReady decide the bottom buttons; RxBus events
 * and fragment results arrive from outside and rely on initView having created the presenters and
 * navigator.
 */
package com.seldetra.core.android.base_ui.fragment.products

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.checkout.compose.FragmentResultBridge
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.eldarix.android.Affirm
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.android.views.fragment.raffle.RaffleClickHandler
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventRefreshProductDetail
import com.seldetra.core.android.base_ui.event.EventReviewSubmitted
import com.seldetra.core.android.base_ui.event.EventSelectStoreForAddToCart
import com.seldetra.core.android.base_ui.event.EventSliderUpdate
import com.seldetra.core.android.base_ui.event.EventUpdateCartMain
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.BrandItem
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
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
import com.seldetra.core.android.common.argumentResultKey
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.magento.model.product.ProductRaffleOptions
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.recommendProductToProductItem
import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.reviews.model.reviewsResponseToReviewsModelView
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.model.getSelectedSliderPosition
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.math.BigDecimal
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The fragment is the view for three presenters at once: product loading, cart and wishlist
 * results all come back through the overridden view methods, while page rows talk back through
 * productPageListener and releaseTimerListener.
 */
@AndroidEntryPoint
open class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView, MainCartView, WishListView {

    /**
     * The adapter is rebuilt by initBaseProductPageAdapter on every startRefreshPage, so code must
     * read this field at use time rather than keep an older reference.
     */
    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    /**
     * productConfig supplies sizeOptionId for every simple add to cart and brandParentCategoryId
     * for the brand page; those call sites dereference it with !!.
     */
    @JvmField @Inject
    var productConfig: ProductConfig? = null
    /**
     * uiConfig.appInternalName selects per-app behaviour: reviews loading, recommendation loading,
     * the CMS page call and switching Google Pay off.
     */
    @Inject
    @JvmField
    var uiConfig: UIConfig? = null
    @Inject
    @JvmField
    var analyticsHelper: AnalyticsHelper? = null

    /**
     * The binding exists only between onCreateView and onDestroyView; methods that use binding!!
     * (showError, onSubtotalChanged, showSuccessfulAddProduct and others) must only run while the
     * view is alive.
     */
    private var binding: FragmentProductDetailBinding? = null

    /**
     * The presenters are created in initView and destroyed in onDestroyView; onPause, onResume and
     * startRefreshPage dereference them with !!, so initView has to run first.
     */
    private var magentoProductsPresenter: MagentoProductsPresenter? = null
    private var wishListPresenter: WishListPresenter? = null
    private var cartPresenter: CartPresenter? = null

    /**
     * paymentReady gates updatePaymentButton: nothing there becomes visible unless it is true. It
     * comes from initBundle and, for non-bundles, from the size scan in showProductDetail.
     */
    private var paymentReady: Boolean = false
    /**
     * googlePayReady enables the payment button at full opacity; startRefreshPage clears it and
     * isReadyToGooglePayFlow sets it from the readiness answer.
     */
    private var googlePayReady: Boolean = false
    /**
     * braintreeReady starts from the activity's status in initView and is later overwritten by the
     * payments_clients_ready event; startGooglePayCheckout branches on it.
     */
    private var braintreeReady: Boolean = false
    /**
     * addToCardReady lets updatePaymentButton show the add button; it is set by
     * isReadyToGooglePayFlow and by the related-product branch of startGooglePayCheckout.
     */
    private var addToCardReady: Boolean = false

    /**
     * Set to true when any size is labelled "One Size" (ignoring case); startRefreshPage does not
     * reset it.
     */
    private var isOneSize: Boolean = false
    /**
     * Set in showProductDetail when typeId equals "bundle" ignoring case; nothing in this class
     * sets it back to false.
     */
    private var isBundle: Boolean = false
    /**
     * Remembers that a login screen was opened for an online-product request, so the
     * act_check_pend_online_req event can resume the request after a successful login.
     */
    private var pendingOnlineRequest: Boolean = false

    /**
     * Set by showSuccesfullAddToMineCart once the cart confirms the main product;
     * checkAndAddToCartRelatedBundle uses it to decide whether to send the next queued related
     * product or to show the final success snackbar.
     */
    private var mainProductAdded: Boolean = false

    // Result keys are made unique per fragment instance. The select-size key is kept in the
    // arguments, so a select-size dialog restored with a recreated page still reaches it.
    @get:JvmName("selectBundleSizeKeyFromArguments")
    private val selectBundleSizeKey by lazy { argumentResultKey("arg_select_size_key", "rkey_select_size") }
    /**
     * The random suffix is drawn anew for each instance, so these keys, unlike
     * selectBundleSizeKey, are not the same after the fragment is recreated.
     */
    private val pickupCheckoutDialogAddToCardKey =
        "rkey_pickup_checkout_dialog_add_to_card" + UUID.randomUUID()
    private val pickupCheckoutDialogGooglePayKey =
        "rkey_pickup_checkout_dialog_google_pay" + UUID.randomUUID()
    /**
     * The full-screen slider returns its items under this key, and onFullscreenSliderResult
     * handles them.
     */
    private val resultFullScreenSliderKey = "rkey_select_slider_key_filter" + UUID.randomUUID()
    /**
     * Holds only the sizes with qty above zero, rebuilt on each showProductDetail; all size
     * dialogs list its labels in order, so a dialog's item index is an index into this list.
     */
    private var sizeForShoose: ArrayList<ProductSize> = ArrayList()
    /**
     * The committed size used by addToCart. It is set by a size tap on the page, a confirmed
     * dialog or the store-selection event, and cleared by startRefreshPage.
     */
    private var mSelectedSize: ProductSize? = null

    /**
     * One handle shared by the three size dialogs; each opener checks isShowing on it so a second
     * dialog is not stacked over an open one.
     */
    private var selectSizeDialog: AlertDialog? = null

    /**
     * The product model shared with the adapter: observers change its flags and lists in place and
     * then call updateProductModel so the rows redraw.
     */
    @JvmField
    protected var currentProduct: ProductItem? = null

    /**
     * Read from the arguments in initView; when true, showProductDetail also sends the new-release
     * view event.
     */
    private var isNewRelease = false
    /**
     * The SKU from the arguments. It is used for reloads, bundle adds and the viewed-products
     * record, and it can differ in form from currentProduct.sku.
     */
    private var sku: String? = null
    /**
     * When true, addToCart and the dialog handlers call the fast-cart presenter methods, and
     * showCartTotal opens checkout with Google Pay; showCartTotal clears it again.
     */
    private var isFastCheckout: Boolean = false
    /**
     * Queue of related products that have a chosen size, waiting to be added one per cart
     * confirmation after the main product; it becomes null when the last one is sent.
     */
    private var relatedProductForAddingToCart: MutableList<RelatedProductMV>? = null

    /**
     * A size picked in a dialog but not yet used. Confirm handlers and addToCart consume it and
     * then set it back to null, and cancel handlers discard it.
     */
    private var selectedSizeVariant: ProductSize? = null
    /**
     * Ensures the analytics screen name is sent once per fragment instance; refreshes reuse the
     * instance, so they do not send it again.
     */
    private var analyticsScreenNameSended = false
    // section with product observer
    private val productDetailObserver = ProductDetailObserver()

    /**
     * The lambda passes this fragment to the companion's onToolbarMenuItemClicked, which does the
     * share and wishlist handling.
     */
    private val toolbarClickListener = Toolbar.OnMenuItemClickListener { item -> onToolbarMenuItemClicked(this, item) }

    /**
     * Acts only when this fragment is the one currently in the activity's container. If the first
     * row is already fully visible, the page reloads; otherwise the list jumps back to the top.
     */
    private fun scrollToTopOrRefresh() {
        (activity as BaseMainActivity?)?.let { activity ->
            if (activity.supportFragmentManager.findFragmentById(activity.containerViewId) ==
                this@BaseProductDetailFragment) {
                val layoutManager =
                    binding?.rvProductPage?.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    // Example: scrolled down, the first fully visible position is, say, 3, so the
                    // list only scrolls to 0; a second call then sees 0 and refreshes.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        startRefreshPage()
                        return
                    }
                }
                binding?.rvProductPage?.scrollToPosition(0)
            }
        }
    }

    /**
     * Callbacks that the adapter's rows invoke; each one turns a row action into navigation, a
     * presenter call or a view-model update.
     */
    @JvmField
    protected var productPageListener = object : ProductPageListener {
        // A null option list is ignored; otherwise the view model estimates the bundle subtotal,
        // and the result comes back through the bundleOptionsSubtotal observer into
        // onBundleTotalChanged.
        override fun actionEstimateBundle(selectSizeMV: List<BundleProductOption>?) {
            selectSizeMV?.let { baseProductDetailViewModel.preEstimateSubtotalBundle(it) }
        }

        // The dialog is opened with selectBundleSizeKey, so the chosen size comes back through
        // onSelectSizeResult into handleSelectRelatedSize. The related product's item must be
        // non-null here because of the !! calls.
        override fun actionSelectRelatedBundleSize(relatedProductMV: RelatedProductMV?) {
            relatedProductMV?.let {
                val selectSizeMV = SelectSizeMV(
                    it.productItem!!.sku,
                    it.productItem!!.size,
                    null
                )
                baseNavigator!!.openSelectSizeDialog(activity as BaseMainActivity, selectSizeMV,
                    "SIZE", selectBundleSizeKey)
            }

        }

        // Deselecting skips the dialog: it passes a SelectSizeMV whose selected size is null
        // straight to handleSelectRelatedSize, which clears that related item's size and
        // re-estimates the subtotal.
        override fun actionDeselectRelatedBundleSize(relatedProductMV: RelatedProductMV?) {
            relatedProductMV?.let {
                val selectSizeMV = SelectSizeMV(
                    it.productItem!!.sku,
                    it.productItem!!.size,
                    null
                )
                handleSelectRelatedSize(selectSizeMV)
            }
        }

        // The float subtotal is converted through Double into BigDecimal before the modal is
        // opened for it.
        override fun actionShowAffirmModal(subTotal: Float) {
            Affirm.showProductModal(
                activity as BaseMainActivity, BigDecimal.valueOf(subTotal.toDouble()), null
            )
        }

        // reviewSectionPosition is read from the current adapter, so it matches the rows that
        // adapter actually built.
        override fun actionScrollToReviewPage() {
            baseProductPageAdapter?.run {
                binding?.rvProductPage?.smoothScrollToPosition(reviewSectionPosition)
            }
        }

        // Opens the large review list only for a product whose id is set; null SKU, name or image
        // fields are passed as empty strings.
        override fun actionOpenReviewListLarge() {
            currentProduct?.run {
                if (id != null) {

                    val productForReview = ProductForReview(
                        productSku = sku ?: "",
                        productName = name ?: "",
                        productImage = imageMedium ?: ""
                    )

                    baseNavigator!!.openReviewListV2LargeFragment(
                        activity as BaseMainActivity, productForReview
                    )
                }
            }
        }

        // The same guard and ProductForReview fields as the review list; the add-review form
        // reports submission through the action_review_submitted bus event.
        override fun actionOpenAddReviewDialog() {
            currentProduct?.run {
                if (id != null) {

                    val productForReview = ProductForReview(
                        productSku = sku ?: "",
                        productName = name ?: "",
                        productImage = imageMedium ?: ""
                    )

                    baseNavigator!!.openReviewAddNewFormV2Fragment(
                        activity as BaseMainActivity, productForReview
                    )
                }
            }
        }

        // A product-specific chart URL is used when present; otherwise the navigator opens its
        // default size chart.
        override fun actionOpenSizeChart() {
            if (currentProduct != null && currentProduct!!.sizeChartUrl != null) {
                baseNavigator!!.openSizeChart(activity as BaseMainActivity, currentProduct!!.sizeChartUrl)
            } else {
                baseNavigator!!.openSizeChart(activity as BaseMainActivity)
            }
        }

        // brand must be non-null here. A brandCategoryId that is not numeric becomes null through
        // toIntOrNull instead of throwing.
        override fun actionOpenBrandPage() {
            if (currentProduct != null) {
                baseNavigator!!.openBrandPage(
                    activity as BaseMainActivity,
                    currentProduct!!.brand!!,
                    currentProduct?.brandCategoryId?.toIntOrNull(),
                    currentProduct!!.brandId,
                    productConfig!!.brandParentCategoryId
                )
            }
        }

        // Stores the tapped size and highlights it in the adapter. Only for the RELATED view type
        // is the combined subtotal of the main size plus the related sizes estimated again.
        @SuppressLint("SuspiciousIndentation")
        override fun actionSelectProductSize(productSize: ProductSize?) {
            productSize?.let {
                mSelectedSize = it
                baseProductPageAdapter?.updateSelectedSize(mSelectedSize)

                if(currentProduct!!.productViewType == ProductViewType.RELATED){
                    actionPreEstimateRelatedSubtotal()
                }
            }
        }

        override fun actionOpenFullScreenSlider(
            items: List<ProductSliderItem>, sliderPosition: Int
        ) {
            // Nothing opens when there is no current product. The tapped position is marked in a
            // copy of the slider items, so the page's own items keep their selection.
            currentProduct?.let { items.mapIndexed { i, item -> item.copy(selectedPosition = i == sliderPosition) } }?.let { newList ->
                val activity = requireActivity() as BaseActivity
                // The copied items go to the full-screen slider, and its result is handled by
                // onFullscreenSliderResult under resultFullScreenSliderKey.
                activity.navigation.openProductFullScreenSlider(
                    activity, newList, resultFullScreenSliderKey
                )
            }
        }

        override fun actionEnableDisableSwipeRefresh(enable: Boolean) {
            enableDisableSwipeRefresh(enable)
        }

        override fun actionOpenProductDetailBySku(sku: String?) {
            sku?.let {
                baseNavigator?.openProductDetailBySku(
                    activity as BaseMainActivity, UtilFunction.encodeSku(it), false
                )
            }
        }

        override fun actionRefreshPage() {
            startRefreshPage()
        }

        // The PRODUCT_DETAIL request code marks this login as started from the product page.
        override fun actionOpenLoginActivity() {
            (activity as BaseMainActivity).navigation?.openLoginActivity(
                activity as BaseMainActivity, Constant.Main.PRODUCT_DETAIL_REQUEST_CODE,
                LoginType.TYPE_LOGIN_MAIN, (activity as BaseActivity).getRemoteConfig()
            )
        }

        // Removes the product by its numeric id, then logs the removal with a fixed "USD"
        // currency; the server answer arrives in confirmDeleteProductFromWishListByProductId.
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

        // The analytics event is logged before the request; the server answer arrives in
        // confirmAddedProductToWishList, which updates the view model's saved list.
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

        // The row reports every edit of the gift-card form; addToCart and the size dialog later
        // validate this cached object and send it with the gift card.
        override fun actionApplyGiftCardDescription(giftCardDescriptionMV: GiftCardDescriptionMV?){
            giftCardDescriptionMV?.let {
                this@BaseProductDetailFragment.giftCardDescriptionMV = it
            }
        }

        // The viewer gets all customer photos of the current product, flattened from the reviews
        // in startListenerForReviews, along with the tapped photo.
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

        // A non-bundle product without a committed size first gets the pick-up size dialog, which
        // opens the inventory on Ok; bundles, or products with a size, open the inventory at once
        // with mSelectedSize, which may be null.
        override fun actionShowPickkUpInventory() {
            if (mSelectedSize == null && isBundle.not()) {
                updateProductSizeForPickUp()
            } else {
                openPickUpInventory(mSelectedSize)
            }
        }
    }

    /**
     * Callbacks from the release-timer row. Both notify variants log analytics and call
     * showSuccessfulSubscribedToNotification, which also records the product in the notify list.
     */
    private var releaseTimerListener: ReleaseTimerListener = object : ReleaseTimerListener {
        override fun actionHideKeyboard() {
            UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        }

        override fun actionNotifyAnalytics(email: String?) {
            // This variant passes the email typed into the timer row; the overload without
            // arguments passes null.
            AnalyticsHelper.trackSelrotiaReleaseNotify(
                productName = currentProduct?.name,
                productId = currentProduct?.sku,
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
                productName = currentProduct?.name,
                productId = currentProduct?.sku,
                email = null
            )
            (activity as BaseMainActivity).analyticsHelper.eventReleaseTimerNotification(sku)
            showSuccessfulSubscribedToNotification()
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so its LiveData outlives the view and is observed
     * again with viewLifecycleOwner in each initView.
     */
    private val baseProductDetailViewModel: BaseProductDetailViewModel by viewModels<BaseProductDetailViewModel>()

    private var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    /**
     * The item checked when a size dialog opens. Only the pick-up dialog writes it, on each tap,
     * so the other two dialogs preselect whatever the pick-up dialog last stored, or 0.
     */
    private var selectedSizeIndex: Int = 0

    /**
     * Copied from the activity in initView; handlers that use baseNavigator!! depend on that
     * having happened.
     */
    private var baseNavigator: BaseNavigator? = null

    /**
     * Updated by the cart presenter through showProductAddingState; a Google Pay tap is ignored
     * while it is IN_PROCESSING, so a second checkout does not start during an add.
     */
    private var productAddState: ProductAddState? = null



    /**
     * Chooses how to add: bundles go to addToCartBundle; a missing product or SKU does nothing;
     * gift cards send their amount; virtual products go in without a size; everything else queues
     * the related products and then adds the main product with the committed size, the pending
     * dialog pick, or, if neither exists, opens the size dialog, whose Ok handler adds instead.
     */
    private fun addToCart() {
        if (isBundle) {
            addToCartBundle(binding!!.rvProductPage)
        } else {

            if (currentProduct == null || currentProduct!!.sku == null) {
                return
            }
            if (currentProduct!!.productViewType === ProductViewType.GIFT_CARD) {

                if (giftCardDescriptionMV!!.validate()) {
                    baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescriptionMV)
                    baseProductPageAdapter!!.updateProductModel(currentProduct)
                } else {

                    if (mSelectedSize != null) {
                        if (isFastCheckout) {
                            // Gift cards use the size label as the amount with "$" stripped; for
                            // example "$50" is sent as "50", always with quantity 1.
                            cartPresenter!!.addGiftCardToFastCart(
                                currentProduct!!.sku,
                                1,
                                mSelectedSize!!.sizeLabel!!.replace("$", ""),
                                giftCardDescriptionMV
                            )
                        } else {
                            cartPresenter!!.addGiftCardToCart(
                                currentProduct!!.sku,
                                1,
                                mSelectedSize!!.sizeLabel!!.replace("$", ""),
                                giftCardDescriptionMV
                            )
                        }
                    } else if (selectedSizeVariant != null) {

                        if (isFastCheckout) {
                            cartPresenter!!.addGiftCardToFastCart(
                                currentProduct!!.sku,
                                1,
                                selectedSizeVariant!!.sizeLabel!!.replace("$", ""),
                                giftCardDescriptionMV
                            )
                        } else {
                            cartPresenter!!.addGiftCardToCart(
                                currentProduct!!.sku,
                                1,
                                selectedSizeVariant!!.sizeLabel!!.replace("$", ""),
                                giftCardDescriptionMV
                            )
                        }
                        // Cleared so a later add does not reuse a pick from an earlier dialog.
                        selectedSizeVariant = null
                    } else {
                        // No size is known yet: the dialog's confirm handler,
                        // onSizeDialogConfirmed, performs the add.
                        updateProductSize()
                    }
                }
            } else if (currentProduct != null && currentProduct!!.isVirtualProduct) {
                // A virtual product has no size, so the size id is null while the size option id
                // still comes from productConfig.
                if (isFastCheckout) {
                    cartPresenter!!.addItemToFastCart(
                        currentProduct, 1, null,
                        productConfig!!.sizeOptionId
                    )
                } else {
                    cartPresenter!!.addItemToCart(
                        currentProduct, 1, null,
                        productConfig!!.sizeOptionId
                    )
                }
            } else {
                //******************* handle bundle adding to cart *********************//
                relatedProductForAddingToCart = ArrayList()
                // The queue and the flag are reset before every attempt, so leftovers from an
                // earlier add cannot chain into this one.
                mainProductAdded = false
                // Only the RELATED view type queues related items, and only those with both a
                // selected size and a product. For example, three related products of which two
                // have sizes give a queue of two.
                if (currentProduct!!.productViewType === ProductViewType.RELATED) {
                    if (baseProductDetailViewModel.relatedProductMVS.value != null &&
                        baseProductDetailViewModel.relatedProductMVS.value!!.isNotEmpty()
                    ) {
                        for (relatedProductMV in baseProductDetailViewModel.relatedProductMVS.value!!) {
                            if (relatedProductMV.selectedSize != null) {
                                if (relatedProductMV.productItem != null) {
                                    relatedProductForAddingToCart?.add(
                                        relatedProductMV
                                    )
                                }
                            }

                        }
                    }
                }

                // The committed size wins over a pending dialog pick; only the pick is cleared
                // after use, because mSelectedSize stays the page's selection.
                if (mSelectedSize != null) {
                    if (isFastCheckout) {
                        cartPresenter!!.addItemToFastCart(
                            currentProduct, 1,
                            mSelectedSize!!.sizeId, productConfig!!.sizeOptionId
                        )
                    } else {
                        cartPresenter!!.addItemToCart(
                            currentProduct, 1,
                            mSelectedSize!!.sizeId, productConfig!!.sizeOptionId
                        )
                    }
                } else if (selectedSizeVariant != null) {
                    if (isFastCheckout) {
                        cartPresenter!!.addItemToFastCart(
                            currentProduct, 1,
                            selectedSizeVariant!!.sizeId, productConfig!!.sizeOptionId
                        )
                    } else {
                        cartPresenter!!.addItemToCart(
                            currentProduct, 1,
                            selectedSizeVariant!!.sizeId, productConfig!!.sizeOptionId
                        )
                    }

                    selectedSizeVariant = null
                } else {
                    // Non-gift products open the same dialog; onSizeDialogConfirmed commits the
                    // chosen size to mSelectedSize before adding.
                    updateProductSize()
                }
            }

        }

    }

    /**
     * All options must be chosen, and at least one option selected. Otherwise the list scrolls to
     * the adapter's first unselected section and an error is shown, and that error also runs
     * checkAndAddToCartRelatedBundle(true). The add uses the argument SKU and the adapter's
     * assembled option parameters.
     */
    private fun addToCartBundle(rvProductPage: RecyclerView) {
        if (baseProductPageAdapter == null ||
            !baseProductPageAdapter!!.itAllSelected() ||
            !baseProductPageAdapter!!.atleastOneOptionSelected()
        ) {
            if (baseProductPageAdapter != null)
                rvProductPage.smoothScrollToPosition(baseProductPageAdapter!!.firstNonSelectedSection)
            showError("Please specify product option(s).")
            return
        }
        if (isFastCheckout) {
            cartPresenter!!.addBundleItemToFastCart(sku, 1, baseProductPageAdapter!!.addToCartParam)
        } else {
            cartPresenter!!.addBundleItemToCart(sku, 1, baseProductPageAdapter!!.addToCartParam)
        }

    }

    /**
     * The store code is saved as the last selected shipping method before the normal add, so the
     * cart request can use it; a null store does nothing.
     */
    private fun addToCartFromStore(store: StoreLocatorItems?) {
        if (store != null) {
            UserStore.setLastSelectedShippingMethodCode(store.storeCode)
            addToCart()
        }
    }

    /**
     * Runs after every cart answer, with false on success and true on error, to push the queued
     * related products one per answer. Example with queue [A, B]: the main product succeeds, so A
     * is sent and [B] remains; A's answer sends B and the queue becomes null; B's answer finds
     * nothing to send, clears mainProductAdded and shows the success snackbar once.
     */
    private fun checkAndAddToCartRelatedBundle(isError: Boolean) {
        var productAdded = false
        if (mainProductAdded &&
            relatedProductForAddingToCart != null &&
            relatedProductForAddingToCart!!.isNotEmpty()
        ) {
            productAdded = true
            // Related items always go through the normal addItemToCart, even during fast checkout.
            val relatedProduct = relatedProductForAddingToCart!!.getOrNull(0)
            if (relatedProduct != null) {
                cartPresenter?.addItemToCart(
                    relatedProduct.productItem, 1,
                    relatedProduct.selectedSize!!.sizeId, productConfig?.sizeOptionId
                )
            }

            // subList drops the item just sent; a single remaining item is replaced by null
            // instead of an empty list.
            if (relatedProductForAddingToCart != null && relatedProductForAddingToCart!!.size == 1) {
                relatedProductForAddingToCart = null
            } else {
                relatedProductForAddingToCart =
                    relatedProductForAddingToCart!!.subList(1, relatedProductForAddingToCart!!.size)
            }
        }
        // The success snackbar appears only at the end of the chain; bundles have no chain, so
        // their success shows immediately when the answer is not an error.
        if (mainProductAdded && !productAdded) {
            mainProductAdded = false
            showSuccessfulAddProduct()
        } else {
            if (isBundle && !isError) {
                showSuccessfulAddProduct()
            }
        }

    }

    private val dialogTheme: Int
        get() = R.style.AppCompatAlertDialogStyle

    /**
     * Works out whether the raffle start has passed, then sets currentProduct's visibility flags
     * from the raffle state and whether the user is registered. It then restyles the bottom button
     * from those flags and redraws the page. A start date that is null or cannot be parsed counts
     * as not started.
     */
    private fun handleProductRaffleOption(options: ProductRaffleOptions, isRegistered: Boolean) {
        var startDate: Boolean
        try {
            // The start lies in the past when start minus now is negative; for example, a start at
            // 10:00 checked at 10:05 gives minus five minutes, so the value is true.
            startDate = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ").withLocale(Locale.US)
                .parseDateTime(options.startDate).millis - DateTime.now().millis < 0
        } catch (E: java.lang.Exception) {
            startDate = false
        }
        // True when the product is in stock or a raffle size is in stock; only the in-process
        // state reads it, to show the out-of-stock message.
        var hasSizeToBuy: Boolean = false
        currentProduct?.let {
            if (it.inStock) {
                hasSizeToBuy = true
            } else if (it.hasRaffleSizeInStock == true) {
                hasSizeToBuy = true
            }
        }

        // Every state gets the same flags here, so the state has no effect before the start.
        if (!startDate) {
            // Raffle has not started yet: only the release timer is shown
            when (options.state ?: OnlineRaffleState.STATE_UNKNOWN) {
                OnlineRaffleState.STATE_IN_PROCESS -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_STOP -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_PAUSE -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_FINISHED -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_UNKNOWN -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
            }
        } else {
            // After the start the flags depend on the state and on isRegistered; a null state is
            // handled as STATE_UNKNOWN.
            when (options.state ?: OnlineRaffleState.STATE_UNKNOWN) {
                // In process: a registered user sees the waiting message and the joined button,
                // and anyone else sees the size section and the request-purchase button.
                OnlineRaffleState.STATE_IN_PROCESS -> {
                    currentProduct?.showSizeSection = !isRegistered
                    currentProduct?.showButtonRequestPurchase = !isRegistered
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage =
                        isRegistered
                    currentProduct?.showOutOfStockMessage = !hasSizeToBuy
                    currentProduct?.showButtonJoined =
                        isRegistered
                    currentProduct?.showButtonClosed = false
                }
                // Stopped: no button at all; registered users only see the waiting message.
                OnlineRaffleState.STATE_STOP -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage =
                        isRegistered
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
                // Paused, finished and unknown share one rule: registered users see joined, and
                // others see the closed button.
                OnlineRaffleState.STATE_PAUSE -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage =
                        isRegistered
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined =
                        isRegistered
                    currentProduct?.showButtonClosed =
                        !isRegistered
                }
                OnlineRaffleState.STATE_FINISHED -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage =
                        isRegistered
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined =
                        isRegistered
                    currentProduct?.showButtonClosed =
                        !isRegistered
                }
                OnlineRaffleState.STATE_UNKNOWN -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage =
                        isRegistered
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined =
                        isRegistered
                    currentProduct?.showButtonClosed =
                        !isRegistered
                }
            }
        }
        // Hiding first means the button becomes visible only when one of the flag checks below
        // turns it on.
        binding?.btnAddToCardPopUp?.visibility = View.GONE
        // default state of the raffle button on the item page
        binding?.btnAddToCardPopUp?.setOnClickListener {
            addToCart()
        }

        // The accent tint is restored because an earlier call may have left the gray joined or
        // closed tint on the same button.
        binding?.btnAddToCardPopUp?.let {
            it.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
        }

        // Out of stock overrides the state table and removes every action button.
        if (null != currentProduct && !currentProduct!!.inStock) {
            currentProduct?.showButtonRequestPurchase = false
            currentProduct?.showButtonJoined = false
            currentProduct?.showButtonClosed = false
        }
        // The placeholders {product_name} and {new_line} in the stored template are replaced
        // before the message is passed to the click handler; visibility is left as it was.
        if (currentProduct?.showWaitingBottomMessage == true) {
            var confirmationMessage = UserStore.getProductDrawConfirmBody()
            confirmationMessage =
                confirmationMessage.replace("{product_name}", currentProduct?.name ?: "")
            confirmationMessage = confirmationMessage.replace("{new_line}", "\n")
            binding?.btnAddToCardPopUp?.setOnClickListener(
                RaffleClickHandler(
                    5,
                    this,
                    Ref.ObjectRef<String>().also { it.element = confirmationMessage }
                )
            )
        }

        // These blocks run in order and each overwrites text and tint, so closed wins over joined
        // and joined wins over request-purchase when several flags are set.
        if (currentProduct?.showButtonRequestPurchase == true) {
            val productRequestButtonTitle = UserStore.getProductRequestButtonTitle()
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.text = productRequestButtonTitle
            binding?.btnAddToCardPopUp?.setOnClickListener {
                this.requestProduct()
            }
        }

        if (currentProduct?.showButtonJoined == true) {
            val productWaitingMessage = UserStore.getProductWaitingMessage()
            binding?.btnAddToCardPopUp?.text = productWaitingMessage
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.gray33)

        }

        if (currentProduct?.showButtonClosed == true) {
            val productWaitingMessage = UserStore.getProductDrawPausedMessage()
            binding?.btnAddToCardPopUp?.text = productWaitingMessage
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.gray33)
        }

        // Pushes the changed flags to the rows, such as the size section, release timer and
        // messages.
        baseProductPageAdapter?.updateProductModel(currentProduct)
    }

    private fun openRaffleOnlineConfirmation(raffleInfo: String) {
        baseNavigator?.openRaffleOnlineConfirmation(activity as BaseMainActivity, raffleInfo)
    }

    private fun requestProduct() {
        checkUserAndSelectRequestProduct()
    }

    /**
     * Called for each matching sales token; when the request button is showing, it is relabelled
     * and leads to the cart instead of requesting the product.
     */
    private fun handleSalesToken() {
        if (currentProduct?.showButtonRequestPurchase == true) {
            val productBtnAddTokenTitle = UserStore.getProductBtnAddTokenTitle()
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.text = productBtnAddTokenTitle
            binding?.btnAddToCardPopUp?.setOnClickListener {
                baseNavigator?.openCartMainFragment(activity as BaseMainActivity)
            }
        }
    }

    /**
     * Builds a new list in which the related item whose SKU matches (ignoring case) is copied with
     * the new size and the others are kept. The list goes to the view model and the adapter, then
     * the subtotal is estimated again. For example, picking size 10 for SKU "abc" replaces only
     * that entry; a null size clears it.
     */
    private fun handleSelectRelatedSize(selectSizeMV: SelectSizeMV) {
        val relatedMvss = mutableListOf<RelatedProductMV>()
        baseProductDetailViewModel.relatedProductMVS.value?.let { list ->
            for (relatedMv in list) {
                if (relatedMv.productItem?.sku.equals(selectSizeMV.sku, true)) {
                    relatedMvss.add(relatedMv.copy(selectedSize = selectSizeMV.selectedSize))
                } else {
                    relatedMvss.add(relatedMv)
                }
            }
        }
        baseProductDetailViewModel.setRelatedProductsMVS(relatedMvss)
        baseProductPageAdapter?.updateRelatedSizes(relatedMvss)
        actionPreEstimateRelatedSubtotal()
    }

    /**
     * Makes a fresh adapter wired to this fragment's listeners and the activity's labels and link
     * handlers.
     */
    private fun initBaseProductPageAdapter(recyclerView: RecyclerView?) {
        val productLabels: List<RCProductLabels> = (activity as BaseActivity).productLabels
        baseProductPageAdapter = BaseProductPageAdapter(productPageListener, context, releaseTimerListener,
            (activity as BaseActivity).htmlTextViewListener, (activity as BaseActivity).cmsPageListener, uiConfig, productLabels)
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManagerWrapContent(recyclerView!!, RecyclerView.VERTICAL, false)
        val animator = recyclerView!!.itemAnimator
        // Turning off change animations stops rows from cross-fading each time updateProductModel
        // rebinds them.
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = baseProductPageAdapter
    }

    /**
     * paymentReady becomes true only for a bundle that has sections and is in stock; for other
     * products it becomes false here, and the size scan in showProductDetail sets it again.
     */
    private fun initBundle(product: ProductItem) {

        val hasRules: Boolean =
            isBundle && product.bundleSections != null && product.bundleSections!!.isNotEmpty()
        val inStock: Boolean = product.inStock

        paymentReady = (hasRules && inStock)
        updatePaymentButton()
    }

    // The view model posts repository results as they come: a BaseResult, whose Success carries the
    // data, or the plain value. Anything else (loading, errors) gives null.
    private fun successData(value: Any?): Any? = when (value) {
        is BaseResult.Success<*> -> value.data
        is BaseResult<*> -> null
        else -> value
    }

    private fun refreshPageFromInit() {
        startRefreshPage()
    }

    /**
     * Ignored when the reviews show an error or no product is loaded. Otherwise the reviews are
     * attached to the product and every review's photos are flattened into customerPhotos; for
     * example, two reviews with three and zero photos give three CustomerPhoto entries.
     */
    private fun startListenerForReviews(reviewsModelView: ReviewsModelView) {

        if (!reviewsModelView.errorView && currentProduct != null) {
            val productForReview: ProductForReview =
                ProductForReview((currentProduct?.sku?:""), (currentProduct?.name?:""), (currentProduct?.imageMedium?:""))
            currentProduct?.reviewsModelView = ReviewsModelView(reviewsModelView, productForReview)
            currentProduct?.customerPhotos = reviewsModelView.reviewsList.flatMap { review ->
                review.media?.photo.orEmpty().map { CustomerPhoto(review, it) }
            }
            baseProductPageAdapter!!.updateProductModel(currentProduct)
        }

    }

    /**
     * With a stored fast-cart status of 1 the cart is recovered first, and showRecoveryCartTotal
     * then calls addToCart; any other status adds right away.
     */
    private fun actionFastCart() {
        UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
        val fastCartStatus: Int = UserStore.getFastCartStatus()
        if (fastCartStatus == 1) {
            cartPresenter!!.recoveryCart()
        } else {
            addToCart()
        }
    }

    /**
     * The local isBundle here means the related render type is BUNDLE. Such a list is skipped
     * while the add button is hidden, and an empty list is always skipped. Each product is wrapped
     * with no selected size.
     */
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
            baseProductDetailViewModel.setRelatedProductsMVS(mutableList)
            baseProductPageAdapter?.setRelatedProductsForProduct(mutableList, currentProduct)
        }
    }

    /**
     * Recommendation results replace the product's related products and the rows are redrawn.
     */
    private fun onRelatedProductsSet(list: List<ProductItem>?) {
        currentProduct?.relatedProducts = list
        currentProduct?.let { product ->
            baseProductPageAdapter?.updateProductModel(product)
        }
    }

    /**
     * The subtotal text is shown and then hidden again for the RELATED render type, so it only
     * stays visible for other render types.
     */
    private fun onSubtotalChanged(subtotal: String?) {
        binding!!.subtotal.visibility = View.VISIBLE
        binding!!.subtotal.text = subtotal

        val isBundle = currentProduct?.relatedRender?.renderType == BundleRenderType.RELATED
        if (isBundle) binding?.subtotal?.visibility = View.GONE
    }

    /**
     * For example, a total of "120.00" shows "Bundle total: $120.00" and gives the adapter
     * "$120.00"; a null total blanks both.
     */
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

    /**
     * Called with the registration result. It redraws the raffle state, asks the activity to
     * reload online products, and when the user did not enter, fetches sales tokens so a token
     * holder can buy.
     */
    private fun handleProductRaffleOptionWithoutReaction(entered: Boolean) {
        if (currentProduct?.productRaffleOptions != null) {
            currentProduct?.productRaffleOptions?.let { handleProductRaffleOption(it, entered) }
        }
        (activity as BaseMainActivity).loadOnlineProducts(true)
        if (!entered)
            baseProductDetailViewModel?.getSalesToken()
    }

    /**
     * Stops at the first enrolled raffle whose code equals this product's raffle code and shows
     * the "entered" button text and message; an empty or null list changes nothing.
     */
    private fun checkEnteredProduct(enrolledRaffleList: List<RaffleItem>?) {
        val sku = currentProduct?.productRaffleOptions?.code ?: "---"

        if (enrolledRaffleList == null || enrolledRaffleList.isEmpty()) return

        for (item in enrolledRaffleList) {
            if (item.code == sku) {
                val productRaffleEnteredBody = UserStore.getProductRaffleEnteredBody()
                val productRaffleEnteredButton = UserStore.getProductRaffleEnteredButton()

                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                binding?.btnAddToCardPopUp?.text = productRaffleEnteredButton
                binding?.subtotal?.visibility = View.VISIBLE
                binding?.subtotal?.text = productRaffleEnteredBody
                binding?.subtotalLine?.visibility = View.VISIBLE
                break
            }
        }
    }

    /**
     * Matches the product SKU with each token's configurable SKU; every match calls
     * handleSalesToken.
     */
    private fun checkForSalesToken(salesTokens: List<SalesToken>?) {
        salesTokens?.forEach {
            if (currentProduct?.sku != null && currentProduct?.sku == it.configurableSKU) {
                handleSalesToken()
            }
        }
    }

    /**
     * The product counts as wishlisted when any short entry has its SKU; the flag on the product
     * and the toolbar heart are updated together.
     */
    private fun onWishListLoaded(wishList: List<WishListShort>?) {
        val currentProductInWishList = if (wishList == null || wishList.isEmpty()) {
            false
        } else {
            wishList.find { it.sku == currentProduct?.sku } != null
        }
        currentProduct?.inWishList = currentProductInWishList
        showWishListStatus(currentProductInWishList, binding!!.sstoolbar)
    }

    /**
     * The product is in notify status when any listed entry has its SKU; the page is then redrawn.
     */
    private fun onNotifyProductsChanged(fragment: BaseProductDetailFragment, notifyProducts: List<NotifyProduct>) {
        val notifyStatus = notifyProducts.any { it.sku == fragment.currentProduct?.sku }
        fragment.currentProduct?.setInNotifyStatus(notifyStatus)

        fragment.currentProduct?.let { product ->
            fragment.baseProductPageAdapter?.updateProductModel(product)
        }
    }

    /**
     * The CMS block list is stored on the product, and the page is redrawn with it.
     */
    private fun onCmsTopItemsChanged(fragment: BaseProductDetailFragment, cmsBlockListItems: List<CMSBlockListItem>) {
        fragment.currentProduct?.setCmsTopItem(cmsBlockListItems)

        fragment.currentProduct?.let { product ->
            fragment.baseProductPageAdapter?.updateProductModel(product)
        }
    }

    private fun onCmsSunbitItemsChanged(fragment: BaseProductDetailFragment, cmsBlockListItems: List<CMSBlockListItem>) {
        fragment.currentProduct?.setCmsSunbitItem(cmsBlockListItems)

        fragment.currentProduct?.let { product ->
            fragment.baseProductPageAdapter?.updateProductModel(product)
        }
    }

    /**
     * The observed value is ignored; any emission starts cart recovery.
     */
    private fun onRecoverCartRequested(fragment: BaseProductDetailFragment, it: Int) {
        fragment.baseProductDetailViewModel.recoveryCart()
    }

    private fun onFastCheckoutRequested(fragment: BaseProductDetailFragment, it: Int) {
        (fragment.activity as BaseMainActivity).resetStorePickupFromCart()
        // This sequence comes before the add: store pick-up is turned off and fast checkout turned
        // on, so the resulting showCartTotal opens checkout with Google Pay preselected.
        fragment.isFastCheckout = true
        UserStore.setFastCartStatus(1)
        fragment.addToCart()
    }

    /**
     * Same behaviour as the isLoading observer in initView: true shows the spinner, false hides
     * it.
     */
    private fun onLoadingChanged(fragment: BaseProductDetailFragment, it: Boolean) {
        if (it) {
            fragment.showLoading()
        } else {
            fragment.hideLoading()
        }
    }

    /**
     * Determines if the Google Pay payment flow is ready based on the provided input boolean.
     *
     * The function configures the availability of Google Pay and the "Add to Cart" button based on several conditions:
     * - If the app internal name is "VNDS", Google Pay is disabled.
     * - If the product view type is neither ONLINE nor DRAWING, the Google Pay button is enabled if the input boolean is true.
     * - For online products, Google Pay is disabled. For drawing products, it is also disabled.
     *
     * It also marks the "Add to Cart" button as ready and updates the appearance of the payment button accordingly.
     *
     * @param   googlePayAvailable whether Google Pay is available before the overrides above are applied.
     */
    private fun isReadyToGooglePayFlow(googlePayAvailable: Boolean) {
        var readyToPay = googlePayAvailable

        if (uiConfig?.appInternalName == "VNDS") {
            googlePayReady = false
            readyToPay = false
        }

        if (currentProduct?.productViewType == ProductViewType.DRAWING) {
            googlePayReady = false
            readyToPay = false
        } else if (currentProduct?.productViewType == ProductViewType.ONLINE) {
            googlePayReady = false
            readyToPay = false
        }

        // The add button is marked ready no matter what the readiness answer is; only the payment
        // button depends on it.
        addToCardReady = true
        updatePaymentButton()

        if (readyToPay) {
            googlePayReady = true
            updatePaymentButton()

            // The click handler is attached only when payment is possible.
            binding?.googlePaymentButton?.root?.setOnClickListener {
                onGooglePayClicked(this, it)
            }
        } else {
            googlePayReady = false
            updatePaymentButton()
        }
    }

    /**
     * Ignored while an add is in progress; otherwise the view model checks the cart for fast
     * checkout.
     */
    private fun onGooglePayClicked(fragment: BaseProductDetailFragment, it: View) {
        if (fragment.productAddState == ProductAddState.IN_PROCESSING) {
            return
        }

        fragment.baseProductDetailViewModel.checkCartForFastCheckout()
    }

    private fun loadCMSBLocks() {
        (activity as BaseActivity).getRemoteConfig()?.also { remoteConfig ->
            val topBlock = remoteConfig.data?.cmsBlocks?.firstOrNull { it.screenId == "product_details" && it.isEnabled == true }
            // The first enabled remote-config block for each screen id is used; the loaded blocks
            // reach the page through the blockTopListItem and blockSunbitListItem observers.
            val sunBlock = remoteConfig.data?.cmsBlocks?.firstOrNull { it.screenId == "sunbit_product" && it.isEnabled == true }
            topBlock?.blockId?.let {
                baseProductDetailViewModel.loadTopCmsBlock(it)
            }
            sunBlock?.blockId?.let {
                baseProductDetailViewModel.loadSunbitCmsBlock(it)
            }
        }
    }

    /**
     * The returned store becomes the shipping method and the product is added normally; the
     * returned size is not read further.
     */
    private fun onPickupAddToCart(fragment: BaseProductDetailFragment, requestKey: String, bundle: Bundle) {
        val storeLocatorItem: StoreLocatorItems? = BundleCompat.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_store", StoreLocatorItems::class.java)
        val size: ProductSize?      = BundleCompat.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_size", ProductSize::class.java)
        fragment.addToCartFromStore(storeLocatorItem)
    }

    /**
     * Pick-up with Google Pay: fast checkout and store pick-up are turned on before the add, so
     * checkout opens for the chosen store. The result must contain a store because of the !!.
     */
    private fun onPickupCheckoutResult(fragment: BaseProductDetailFragment, requestKey: String, bundle: Bundle) {
        val storeLocatorItem: StoreLocatorItems? = BundleCompat.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_store", StoreLocatorItems::class.java)
        val size: ProductSize?      = BundleCompat.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_size", ProductSize::class.java)

        fragment.isFastCheckout = true
        UserStore.setFastCartStatus(1)

        (fragment.activity as BaseMainActivity).enableStorePickupFromCart(storeLocatorItem!!)

        fragment.addToCartFromStore(storeLocatorItem)
    }

    private fun onSelectSizeResult(fragment: BaseProductDetailFragment, requestKey: String, bundle: Bundle) {
        val selectSizeMV: SelectSizeMV? = BundleCompat.getParcelable(bundle, "bkey_select_size", SelectSizeMV::class.java)

        if (selectSizeMV != null) {
            fragment.handleSelectRelatedSize(selectSizeMV)
        }
    }

    private fun onFullscreenSliderResult(fragment: BaseProductDetailFragment, requestKey: String, bundle: Bundle) {
        val sliderItems: ArrayList<ProductSliderItem>? = BundleCompat.getParcelableArrayList(bundle, "bkey_fullscreen_slider", ProductSliderItem::class.java)

        if (sliderItems != null) {
            // getSelectedSliderPosition finds the item marked by the copy made in
            // actionOpenFullScreenSlider, after the user has moved within the full-screen slider.
            val sliderPosition = sliderItems.getSelectedSliderPosition()
            // The new slider position goes to the adapter's slider row (the page's first row);
            // currentProduct keeps its old position.
            fragment.baseProductPageAdapter?.updateProductSlider(sliderPosition, 0, 0)

        }
    }

    /**
     * Registration needs a size: the committed one is used, or the online size dialog asks for it.
     */
    private fun registerOnlineProduct() {
        if (mSelectedSize != null) {
            requestOnlineProduct(mSelectedSize!!)
        } else {
            updateProductSizeForOnlineProducts()
        }
    }

    /**
     * The push token is fetched asynchronously; handleSizeTaskResult registers the request once
     * the task completes.
     */
    private fun requestOnlineProduct(size: ProductSize?) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> handleSizeTaskResult(this, size, task) }
    }

    private fun onOpenRaffleClicked(fragment: BaseProductDetailFragment, raffleCode: String, view: View?) {
        fragment.baseNavigator?.openRaffleNew(
            (fragment.activity as BaseMainActivity),
            raffleCode,
            true,
            (fragment.activity as BaseActivity).getRemoteConfig(),
            "product"
        )
    }

    private fun onProductCmsPageClicked(fragment: BaseProductDetailFragment, item: ProductItem, view: View) {
        fragment.baseNavigator?.openCMSPage(
            (fragment.activity as BaseMainActivity),
            item.getDetectedDeeplink(),
            fragment.uiConfig?.appInternalName ?: "",
            "product"
        )
    }

    private fun onProductCmsClicked(fragment: BaseProductDetailFragment, item: ProductItem, view: View) {
        fragment.baseNavigator?.openCMSPage(
            (fragment.activity as BaseMainActivity),
            item.getDetectedDeeplink(),
            fragment.uiConfig?.appInternalName ?: "",
            "product"
        )
    }

    /**
     * Does nothing unless paymentReady is true. It shows the add button when addToCardReady is set
     * and the payment button either enabled (googlePayReady) or dimmed to half opacity, then hides
     * the payment button again for drawing, online, and related products without the RELATED
     * render type. It never hides the add button.
     */
    private fun updatePaymentButton() {
        if (paymentReady) {
            if (addToCardReady) {
                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            }
            if (googlePayReady) {
                binding?.googlePaymentButton?.root?.isEnabled = true
                binding?.googlePaymentButton?.root?.alpha = 1f
                binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
            } else if (addToCardReady) {
                // Dimming happens only while the button is still enabled, so repeated calls do not
                // reapply it.
                if (binding?.googlePaymentButton?.root?.isEnabled == true) {
                    binding?.googlePaymentButton?.root?.isEnabled = false
                    binding?.googlePaymentButton?.root?.alpha = 0.5f
                }
                binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
            }
            if (currentProduct?.productViewType == ProductViewType.DRAWING || currentProduct?.productViewType == ProductViewType.ONLINE)
                binding?.googlePaymentButton?.root?.visibility = View.GONE
            if (currentProduct?.productViewType == ProductViewType.RELATED) {
                if (currentProduct?.relatedRender?.renderType !== BundleRenderType.RELATED) {
                    binding?.googlePaymentButton?.root?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns early while any size dialog is open. Gift cards get the "select amount" title and
     * other products the size title; onSizeDialogConfirmed does the add.
     */
    private fun updateProductSize() {
        selectSizeDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        val mainActivity = activity as BaseMainActivity
        buildAlertDialog(mainActivity, when (currentProduct!!.productViewType) {
            ProductViewType.GIFT_CARD -> getString(
                R.string.product_need_select_amount
            )
            else -> getString(R.string.product_need_select_size)
        },
            { dialog, which -> onSizeSelectedInDialog(this, dialog, which) },
            { dialog, which -> onSizeDialogConfirmed(this, dialog, which) },
            { dialog, which -> onSizeDialogCancel(this, dialog, which) }
        )
    }

    /**
     * Same dialog as updateProductSize, but confirming sends an online-product registration
     * instead of adding to cart.
     */
    private fun updateProductSizeForOnlineProducts() {
        selectSizeDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        val mainActivity = activity as BaseMainActivity
        buildAlertDialog(mainActivity, getString(R.string.product_need_select_size),
            { dialog, which -> onOnlineSizeSelected(this, dialog, which) },
            { dialog, which -> onOnlineSizeConfirmed(this, dialog, which) },
            { dialog, which -> onOnlineSizeCancelled(this, dialog, which) }
        )
    }

    /**
     * Lists the labels of sizeForShoose, so the dialog's item index matches that list. The created
     * dialog is kept in selectSizeDialog for the isShowing guards and the dismiss calls in the
     * confirm handlers.
     */
    private fun buildAlertDialog(
        context: Context,
        titleRes: String?,
        onSizeSelected: DialogInterface.OnClickListener,
        onClickPositive: DialogInterface.OnClickListener,
        onClickNegative: DialogInterface.OnClickListener
    ) {
        val dialogBuilder = MaterialAlertDialogBuilder(context, dialogTheme)
        dialogBuilder.setTitle(titleRes)
        dialogBuilder.setCancelable(true)
        val arrayAdapter: ArrayAdapter<Any> =
            ArrayAdapter<Any>(context, android.R.layout.select_dialog_singlechoice)
        for (size in sizeForShoose) {
            arrayAdapter.add(size.sizeLabel)
        }
        // selectedSizeIndex is used as the index of the item checked when the dialog opens.
        dialogBuilder.setSingleChoiceItems(arrayAdapter, selectedSizeIndex, onSizeSelected)
        dialogBuilder.setPositiveButton("Ok", onClickPositive)
        dialogBuilder.setNegativeButton("Cancel", onClickNegative)
        selectSizeDialog = dialogBuilder.create()
        selectSizeDialog!!.show()
    }

    /**
     * getSizeForShoose returns the live list, which showProductDetail replaces on each load, so
     * callers should not keep it across reloads.
     */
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

    fun getSelectedSizeIndex(): Int {
        return selectedSizeIndex
    }

    fun getSelectedSizeVariant(): ProductSize? {
        return selectedSizeVariant
    }

    fun getToolbar(): SSToolbar? {
        return binding?.sstoolbar
    }

    /**
     * setupToolbar reads this and getToolbarMenuResId, so a subclass can change the menu and its
     * handling by overriding both.
     */
    open fun getToolbarClickListener(): Toolbar.OnMenuItemClickListener {
        return toolbarClickListener
    }

    open fun getToolbarMenuResId(): Int {
        return R.menu.menu_product_detail
    }

    // Cancel handler of the pick-up size dialog: drops the chosen variant
    private fun onPickUpSizeDialogCancel(dialogInterface: DialogInterface, which: Int) {
        selectedSizeVariant = null
        dialogInterface.dismiss()
    }

    override fun actionEstimateDelivery() {

    }

    /**
     * The related list is read from the view model at call time, so it includes the sizes set by
     * handleSelectRelatedSize.
     */
    fun actionPreEstimateRelatedSubtotal() {
        val relatedProducts: List<RelatedProductMV>? =
                baseProductDetailViewModel.relatedProductMVS.value as List<RelatedProductMV>?

        baseProductDetailViewModel.preEstimateSubtotal(
                currentProduct,
                mSelectedSize,
                relatedProducts
        )
    }

    /**
     * A logged-in user registers at once. Otherwise pendingOnlineRequest is set and login opens;
     * the act_check_pend_online_req event then calls this method again, or clears the flag on
     * failure.
     */
    fun checkUserAndSelectRequestProduct() {
        if (UserStore.checkUser()) {
            registerOnlineProduct()
            return
        }
        pendingOnlineRequest = true
        baseNavigator?.openLoginActivity(
                activity as BaseMainActivity,
                Constant.Main.SIGN_IN_ONLINE_PRODUCT_REQUEST,
                LoginType.TYPE_LOGIN_MAIN,
                (activity as BaseActivity).getRemoteConfig()
        )
    }

    fun enableDisableSwipeRefresh(enable: Boolean) {
        binding?.swipe?.setEnabled(enable)
    }

    /**
     * Turns swipe-to-refresh back on, which showLoading turned off.
     */
    override fun hideLoading() {
        binding?.progressBar?.setVisibility(View.GONE)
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
        // Only an answer whose item id equals the product id updates the view model's saved list;
        // the adapter gets every answer.
        if (result.wishListItemId != null && currentProduct?.id != null && result.wishListItemId?.toInt() == currentProduct?.id) {
            val productSKU = currentProduct?.sku
            if (productSKU != null) {
                baseProductDetailViewModel?.removeFromWishList(productSKU)
            }
        }
        baseProductPageAdapter!!.confirmDeleteProductFromWishListByProductId(result)
    }

    override fun confirmDeleteProductFromWishListByItemId(result: WishListResponseDTO) {
    }

    /**
     * Same id check as the delete path, but the SKU is added to the saved list.
     */
    override fun confirmAddedProductToWishList(result: WishListResponseDTO) {
        if (result.wishListItemId != null && currentProduct?.id != null && result.wishListItemId?.toInt() == currentProduct?.id) {
            val productSKU = currentProduct?.sku
            if (productSKU != null) {
                baseProductDetailViewModel?.addToWishList(productSKU)
            }
        }
        baseProductPageAdapter!!.confirmAddedProductToWishList(result)
    }

    /**
     * Must run before any presenter callback or bus event is handled. It sets the navigator and
     * payment status, builds the adapter and presenters, reads the arguments, starts the first
     * product load, and attaches every view-model observer to the view lifecycle.
     */
    fun initView() {
        baseNavigator = (activity as BaseMainActivity).navigation
        braintreeReady = (activity as BaseMainActivity).getBraintreeStatus()
        initBaseProductPageAdapter(binding!!.rvProductPage)

        try {
            magentoProductsPresenter = MagentoProductsPresenter(this, activity as BaseMainActivity)
            cartPresenter = CartPresenter(this, activity as BaseMainActivity)
            wishListPresenter = WishListPresenter(this, activity as BaseMainActivity)
        } catch (e: GeneralSecurityException) {
            // Presenter construction failures from security or IO are rethrown as
            // IllegalStateException, so the fragment does not run without presenters.
            throw IllegalStateException("Presenter initialisation failed", e)
        } catch (e: IOException) {
            throw IllegalStateException("Presenter initialisation failed", e)
        }
        sku = requireArguments().getString("arg_sku")
        isNewRelease = requireArguments().getBoolean("arg_is_new_release", false)

        binding?.btnAddToCardPopUp?.setText("ADD TO CART")
        magentoProductsPresenter!!.loadMagentoProductDetailBySku(sku)
        // Pull-to-refresh only reloads the product, unlike startRefreshPage, which also resets the
        // selection and rebuilds the adapter.
        binding?.swipe?.setOnRefreshListener {
            magentoProductsPresenter?.loadMagentoProductDetailBySku(sku)
        }
        baseProductDetailViewModel?.reviewsLIveData?.observe(viewLifecycleOwner) { reviews ->
            (successData(reviews) as? ReviewsResponse)?.let { startListenerForReviews(reviewsResponseToReviewsModelView(it)) }
        }
        // The default action of the bottom button; raffle and drawing handling may replace this
        // listener later.
        binding?.btnAddToCardPopUp?.setOnClickListener { _: View? -> addToCart() }

        baseProductDetailViewModel!!.relatedProductLiveData.observe(viewLifecycleOwner) { relatedProducts ->
            onRelatedProductsLoaded((successData(relatedProducts) as? List<*>)?.filterIsInstance<ProductItem>())
        }

        // Among the matching profiles, lastOrNull picks the last one that has results, and its
        // results replace the product's related products.
        baseProductDetailViewModel?.recommendProductsLiveData?.observe(viewLifecycleOwner) { recommendProducts ->
            // Only the results of the recommendation profile whose tag is the stored recommend tag
            // are shown.
            (successData(recommendProducts) as? List<*>)?.filterIsInstance<SPRecommendResponseItem>()
                ?.filter { it.profile?.tag == UserStore.getSearchSpringRecommendTag() }
                ?.lastOrNull { it.results != null }
                ?.let { item -> onRelatedProductsSet(item.results!!.map { recommendProductToProductItem(it) }) }
        }

        baseProductDetailViewModel?.preEstimatedSubtotal?.observe(
                viewLifecycleOwner,
                Observer { subtotal -> onSubtotalChanged(subtotal) }
        )

        baseProductDetailViewModel?.bundleOptionsSubtotal?.observe(
                viewLifecycleOwner,
                Observer { subtotal -> onBundleTotalChanged(subtotal) }
        )

        // A registration result that is not a Boolean, such as a loading or error result, is
        // ignored.
        baseProductDetailViewModel?.onlineProductRegistered?.observe(viewLifecycleOwner) { registered ->
            (successData(registered) as? Boolean)?.let { handleProductRaffleOptionWithoutReaction(it) }
        }

        // Enrolment can arrive after showProductDetail has already drawn the drawing button; this
        // observer then shows the "entered" state.
        observe(baseProductDetailViewModel.raffleEnrolledList) { enrolledList ->
            checkEnteredProduct((successData(enrolledList) as? List<*>)?.filterIsInstance<RaffleItem>())
        }
        baseProductDetailViewModel?.salesTokenLiveData?.observe(viewLifecycleOwner) { salesToken ->
            checkForSalesToken((successData(salesToken) as? List<*>)?.filterIsInstance<SalesToken>())
        }

        baseProductDetailViewModel?.wishListShortLiveData?.observe(viewLifecycleOwner) { wishList ->
            onWishListLoaded((successData(wishList) as? List<*>)?.filterIsInstance<WishListShort>())
        }

        observe(baseProductDetailViewModel.notifyProduct) { notifyProduct ->
            (successData(notifyProduct) as? List<*>)?.let { onNotifyProductsChanged(this, it.filterIsInstance<NotifyProduct>()) }
        }

        observe(baseProductDetailViewModel.blockTopListItem) { blockTopListItem ->
            (successData(blockTopListItem) as? List<*>)?.let { onCmsTopItemsChanged(this, it.filterIsInstance<CMSBlockListItem>()) }
        }
        observe(baseProductDetailViewModel.blockSunbitListItem) { blockSunbitListItem ->
            (successData(blockSunbitListItem) as? List<*>)?.let { onCmsSunbitItemsChanged(this, it.filterIsInstance<CMSBlockListItem>()) }
        }
        observe(baseProductDetailViewModel.needRecoveryCart) { needRecoveryCart ->
            onRecoverCartRequested(this, needRecoveryCart)
        }
        // Any emission starts fast checkout through onFastCheckoutRequested.
        observe(baseProductDetailViewModel.readyToGooglePay) { readyToGooglePay ->
            onFastCheckoutRequested(this, readyToGooglePay)
        }

        observe(baseProductDetailViewModel.isLoading) { loading ->
            if (loading == true) showLoading() else hideLoading()
        }

        // The argument SKU is recorded as viewed once per initView, separately from reloads.
        val sku = sku
        if (sku != null) {
            (activity as BaseMainActivity).addViewedProduct(sku)
        }
    }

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
        // Registered here and unregistered in onDestroyView, so bus events are received only while
        // a view exists.
        RxBus.get().register(productDetailObserver)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering first stops bus events from reaching presenters destroyed just after;
        // binding is cleared last.
        RxBus.get().unregister(productDetailObserver)
        magentoProductsPresenter!!.destroy()
        cartPresenter!!.destroy()
        wishListPresenter!!.destroy()
        binding = null
    }

    override fun onPause() {
        magentoProductsPresenter!!.pause()
        hideLoading()
        val fragmentProductDetailBinding = binding
        if (fragmentProductDetailBinding != null) {
            fragmentProductDetailBinding.run {
                swipe.run {
                    // The refresh spinner is stopped so it is not left spinning when the page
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

    /**
     * initView must come first, because the result listeners below call methods that need the
     * presenters, adapter and navigator; each listener is keyed by this instance's result keys.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initView()

        FragmentResultBridge.setResultListener(
            this,
            pickupCheckoutDialogAddToCardKey
        ) { key: String, result: Bundle ->
            onPickupAddToCart(this, key, result)
        }

        FragmentResultBridge.setResultListener(
            this,
            pickupCheckoutDialogGooglePayKey
        ) { key: String, result: Bundle ->
            onPickupCheckoutResult(this, key, result)
        }

        FragmentResultBridge.setResultListener(
            this,
            selectBundleSizeKey
        ) { key: String, result: Bundle ->
            onSelectSizeResult(this, key, result)
        }

        FragmentResultBridge.setResultListener(
            this,
            resultFullScreenSliderKey
        ) { key: String, result: Bundle ->
            onFullscreenSliderResult(this, key, result)
        }
    }

    override fun openLogin() {
        baseNavigator!!
            .openLoginActivity(
                activity as BaseMainActivity,
                Constant.Main.NOTHING_REQUEST_CODE,
                LoginType.TYPE_LOGIN_MAIN,
                (activity as BaseActivity).getRemoteConfig()
            )
    }

    /**
     * Builds one (size id, SKU) pair per product size for the inventory lookup. A size id that is
     * missing or not numeric becomes 0, and a null size gives id 0 with an empty label.
     */
    fun openPickUpInventory(productSize: ProductSize?) {
        val paramsList = ArrayList<ParamPickUpInventory>()
        for (sz in currentProduct?.size ?: emptyList()) {
            paramsList.add(ParamPickUpInventory(sz.sizeId ?: "", sz.sku ?: ""))
        }

        var sizeId = 0
        var sizeLabel: String? = ""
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

    override fun setCurrentPage(currentPage: Long) {}

    override fun setTotalCount(totalCount: Long) {}

    /**
     * The menu comes from the overridable getters, so subclasses can swap menu and handler; the
     * cart badge is refreshed afterwards.
     */
    override fun setupToolbar() {
        (activity as BaseMainActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar, this,
            true,
            true
        )
        binding!!.sstoolbar.setupOptionMenu(getToolbarMenuResId(), getToolbarClickListener())
        updateProductCount()
    }

    /**
     * The SKU is URI-encoded into the share text, and the subject carries the product name. Both
     * are chosen by the internal application name, and a name outside the four handled ones leaves
     * them empty.
     */
    fun shareProductDetail() {
        currentProduct?.let {
            analyticsHelper?.shareProduct(it.sku)

            val skuProductDeepLink = Uri.encode(it.sku)
            val skuProductUtm = Uri.encode(it.sku)
            var url_part_share = ""
            var url_part_share_email = ""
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
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    url_part_share_email
                )
            )
        }
    }

    override fun showBrandsList(brandItemList: List<BrandItem>) {}

    /**
     * A cart that disallows payment only shows the disabled-checkout error. Otherwise, during fast
     * checkout the flag is consumed and checkout opens with Google Pay preselected; a normal add
     * ignores the total.
     */
    override fun showCartTotal(cartTotal: CartTotal) {
        if (cartTotal.paymentAllowed != null) {
            if(!cartTotal.paymentAllowed!!) {
                showErrorDisableChekout()
                return
            }
        }

        if (isFastCheckout) {
            isFastCheckout = false
            (activity as BaseMainActivity?)!!.setIsSubscribedToNewsletter(null)
            (requireActivity() as BaseActivity).navigation.openCartCheckoutFragment(
                requireActivity() as BaseActivity,
                cartTotal,
                PreSelectedPaymentType.GOOGLE_PAY)
        }
    }

    override fun showConfirmApplyRewardsPoint(applied: Boolean?) {}

    override fun showConfirmApplyStoreCredit(applied: Boolean?) {}

    override fun showConfirmResetCart() {}

    /**
     * A successful cart-product update asks the main cart to refresh and leaves this screen.
     */
    override fun showConfirmUpdateCartProduct(productItem: ProductItem) {
        RxBus.get().post("action_update_cart_main", EventUpdateCartMain())
        backScreen()
    }

    override fun showCouponsCodeResult(success: Boolean) {}

    override fun showCouponstCodeDeleteResult(success: Boolean) {}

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
        if(message.equals("Server is currently not available. Please try again later.", true))
            Snackbar.make(binding!!.mainView, message, Snackbar.LENGTH_LONG).show()
        else {
            baseProductPageAdapter!!.setErrorMessageForProduct(message, currentProduct)
            binding!!.rvProductPage.scrollToPosition(0)
        }

        // Every error also moves the related-product chain on, with isError set, so a failed add
        // does not stop the remaining queued items.
        checkAndAddToCartRelatedBundle(true)
    }

    override fun showNeedToUpgradeDialog(msg: String) {
        val mainActivity = activity as BaseMainActivity
        mainActivity.showOpenAppStorePageDialog(mainActivity, msg, UPGRADE_VERSION_CODE)
    }

    override fun showProductFilter(filterGroups: List<ProductFilterGroup>) {
    }

    override fun showProductSortOptions(sortOrderOptions: List<SPOption>) {
    }

    /**
     * The stored state is what makes onGooglePayClicked ignore taps during an add.
     */
    override fun showProductAddingState(productAddState: ProductAddState?) {
        this.productAddState = productAddState
    }

    /**
     * Runs on every load or refresh. It stores the product, sends analytics once, sets bundle and
     * payment state, starts payment readiness, sets up sizes, wishlist, reviews, related items,
     * raffle and drawing buttons, then starts the side loads whose observers complete the page.
     * The order matters: isBundle must be set before initBundle and before the size scan.
     */
    override fun showProductDetail(productDetail: ProductItem) {
        currentProduct = productDetail
        binding?.subtotalLine?.visibility = View.GONE
        // Example screen name: brand "Acme", name "Runner", SKU "R1" become "ACME Runner R1 - "
        // followed by the application name.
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
        // isBundle is only ever switched on, never off.
        if (productDetail.typeId != null) {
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
        if (productDetail.getProductViewType() === ProductViewType.GIFT_CARD) {
            val giftCardDescription = GiftCardDescriptionMV()
            // A user with no first or last name gives exactly " ", which is skipped; for example
            // "Ann" with no last name gives "Ann ", which is used as the sender name.
            val userName: String = "${UserStore.getUserFirstName()} ${UserStore.getUserLastName()}"
            if (!userName.equals(" ", true)) {
                giftCardDescription.senderName = userName
            }
            giftCardDescription.senderEmail = UserStore.getUserEmail()
            baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescription)
        }
        // Redraws the rows with the new product after any gift-card form defaults have been set.
        baseProductPageAdapter!!.updateProductModel(productDetail)

        // Online products load their request state instead of payment; any other product with a
        // price or minimum price starts the Google Pay readiness check.
        if (productDetail.productViewType == ProductViewType.ONLINE) {
            baseProductDetailViewModel?.loadOnlineProductRequests(
                productDetail.size ?: listOf(),
                productDetail.sku ?: ""
            )
            analyticsHelper?.eventOnlineProductOpened(productDetail)
        } else if (productDetail.price != null || productDetail.minPrice != null ) {
            startGooglePayCheckout()
        }

        if (productDetail.productViewType == ProductViewType.DRAWING) {
            baseProductDetailViewModel.loadRaffleEnrollData()
        }

        // Sizes
        if (!isBundle) {
            var isThereAnySizes = false
            if (productDetail.size != null) {
                val qtySizes: MutableList<ProductSize> = ArrayList()
                // An open dialog is closed because sizeForShoose is about to be replaced, and its
                // item indexes would no longer match.
                if (selectSizeDialog != null && selectSizeDialog!!.isShowing) {
                    selectSizeDialog!!.dismiss()
                    selectSizeDialog = null
                }
                sizeForShoose = ArrayList()
                for (size in (productDetail.size ?: listOf())) {
                    // Only sizes with qty above zero can be chosen. For example, S with qty 0 and
                    // M with qty 3 give [M], so M is item 0 in the dialogs.
                    if (size.qty != null && size.qty!! > 0) {
                        sizeForShoose.add(size)
                        isThereAnySizes = true
                    }
                    if (size.sizeLabel != null && size.sizeLabel.equals(
                            "One Size",
                            ignoreCase = true
                        )
                    ) {
                        isOneSize = true
                    }
                    qtySizes.add(size)
                }
                // isBundle is false inside this block, so this assignment does not change anything
                // here.
                if (isBundle && !productDetail.inStock) {
                    isThereAnySizes = false
                }

                // A release time makes the product unpayable even when sizes are in stock; without
                // one, available sizes or a virtual product make it payable.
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
        // The wishlist flag from the product is shown at once; the saved short list loaded later
        // can correct it through onWishListLoaded.
        showWishListStatus(inWishList, binding!!.sstoolbar)
        // User reviews are requested only for two specific internal application names; the results
        // arrive in startListenerForReviews.
        if (uiConfig?.appInternalName == "Seldetra") {
            baseProductDetailViewModel?.getUserReviews(productDetail.sku ?: "")
        } else if (uiConfig?.appInternalName == "Karmaloop") {
            baseProductDetailViewModel?.getUserReviews(productDetail.sku ?: "")

        }

        if (productDetail.productViewType == ProductViewType.RELATED) {
            baseProductDetailViewModel?.loadProductRelatedLinks(productDetail.sku ?: "")
        }

        // An internal raffle with a deeplink turns the bottom button into an "OPEN DRAWING" link
        // to that CMS page.
        if (productDetail.productViewType == ProductViewType.RAFFLE_INTERNAL) {
            val deeplink = productDetail.detectedDeeplink

            if (!deeplink.isNullOrBlank()) {
                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                binding?.btnAddToCardPopUp?.text = "OPEN DRAWING"
                binding?.btnAddToCardPopUp?.setOnClickListener { v -> onProductCmsPageClicked(this, productDetail, v) }
            }
        }

        if (productDetail.productViewType == ProductViewType.DRAWING) {
            val steps = productDetail.currentValidDrawingStep

            // Only the "enter_drawing" step sets up the button; other drawing steps leave the
            // button as it was.
            if (steps?.btnAction == "enter_drawing") {

                val rafflePID = productDetail.productRaffleOptions?.code
                // This reads the enrolment list already present in the view model; the load just
                // started may not have finished, in which case checkEnteredProduct shows the
                // entered state when the data arrives.
                val isEnrolled = ((successData(baseProductDetailViewModel
                    .raffleEnrolledList
                    .value) as? List<*>)?.filterIsInstance<RaffleItem>() ?: listOf())
                    .any { it.code == rafflePID }
                val deeplink = productDetail.detectedDeeplink

                if (!rafflePID.isNullOrBlank() || !deeplink.isNullOrBlank()) {

                    val label = productDetail.currentValidDrawingStep?.btnLabel ?: "OPEN DRAWING"

                    binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                    binding?.btnAddToCardPopUp?.text = label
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
                        // A raffle code is preferred over the deeplink when both exist.
                        !rafflePID.isNullOrBlank() -> {
                            binding?.btnAddToCardPopUp?.setOnClickListener(RaffleClickHandler(6, this, rafflePID))
                        }

                        !deeplink.isNullOrBlank() -> {
                            binding?.btnAddToCardPopUp?.setOnClickListener { v ->
                                onProductCmsClicked(this, productDetail, v)
                            }
                        }
                    }
                }
            }
        }

        baseProductDetailViewModel?.loadSavedWishListShort()
        // Recommendations replace the related products only for one internal application name
        // whose chosen recommendation type is "searchspring", compared with case.
        if (uiConfig?.appInternalName == "Seldetra" && UserStore.getProductSelectedRecommendationType()
                .equals("searchspring",false)
        ) {
            productDetail.relatedProducts = listOf()
            baseProductDetailViewModel?.loadRecommendProduct(productDetail.sku ?: "")
        }
        // A null argument loads the stored notify list without adding an entry.
        baseProductDetailViewModel.loadNotifyProducts(null)

        // The CMS blocks are requested last, once currentProduct exists for their observers to
        // update.
        loadCMSBLocks()
    }

    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO) {
    }

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
        // This reads binding!!, while hideLoading uses the null-safe form.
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

    /**
     * Bumps the stored cart count when the returned item has a quantity, logs analytics with
     * whichever size was used, and marks the main product as added when the returned SKU matches
     * that size's SKU. It then advances the related-product chain.
     */
    override fun showSuccesfullAddToMineCart(item: ProductItem?) {
        if (item != null && item.qty != null) {
            UserStore.setCartTotalItem(UserStore.getCartTotalItem() + 1)
            RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
        }
        if (mSelectedSize != null) {
            (activity as BaseMainActivity).analyticsHelper.eventAddToCard(
                item, currentProduct, item?.sku, currentProduct?.name, currentProduct?.brand,
                1, "USD", currentProduct?.price, currentProduct?.color,
                mSelectedSize?.sizeLabel,
                currentProduct?.lastCategory, currentProduct?.gender
            )
            // Example: the selected size SKU "ABC-10" and a returned "abc-10" match ignoring case,
            // so the flag is set; a related product's answer carries another SKU and leaves the
            // flag as it was.
            if (item?.sku.equals(mSelectedSize?.sku, ignoreCase = true)) {
                mainProductAdded = true
            }
        } else if (selectedSizeVariant != null) {
            (activity as BaseMainActivity).analyticsHelper.eventAddToCard(
                item, currentProduct, item?.sku, currentProduct?.name, currentProduct?.brand,
                1, "USD", currentProduct?.price, currentProduct?.color,
                selectedSizeVariant?.sizeLabel,
                currentProduct?.lastCategory, currentProduct?.gender
            )
            if (item?.sku.equals(selectedSizeVariant?.sku, ignoreCase = true)) {
                mainProductAdded = true
            }
        } else if (currentProduct?.isVirtualProduct == true) {
            (activity as BaseMainActivity).analyticsHelper.eventAddToCard(
                item, currentProduct, item?.sku, currentProduct?.name, currentProduct?.brand,
                1, "USD", currentProduct?.price, currentProduct?.color,
                "", currentProduct?.lastCategory, currentProduct?.gender
            )
            // A virtual product has no size SKU to compare, so any answer counts as the main
            // product.
            mainProductAdded = true
        }
        checkAndAddToCartRelatedBundle(false)
    }

    fun showSuccessfulAddProduct() {
        // Clears any error message left on the page by a previous failed add.
        baseProductPageAdapter!!.setErrorMessageForProduct(null, currentProduct)
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())

        val snackbar = Snackbar.make(
            binding!!.mainView, "Item Added to Cart - Proceed to Checkout",
            Snackbar.LENGTH_SHORT
        )

        val view = snackbar.view
        // Keep the snackbar clear of the system bars
        ViewCompat.getRootWindowInsets(binding!!.mainView)?.let { windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The snackbar margins are set from the current system-bar insets; when no insets are
            // available, they are left unchanged.
            val frameLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            frameLayoutParams.topMargin = systemBars.top
            frameLayoutParams.bottomMargin = systemBars.bottom
            view.layoutParams = frameLayoutParams
        }
        view.setBackgroundColor(Color.parseColor("#8eb740"))
        view.isClickable = true
        // Tapping the snackbar posts the checkout-progress event on the bus.
        view.setOnClickListener {
            RxBus.get().post("action_click_to_checkoutprogress", true)
        }

        val text = view.findViewById<TextView>(R.id.snackbar_text)!!
        text.setTextColor(Color.BLACK)
        snackbar.show()
    }

    fun showSuccessfulSubscribedToNotification() {
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        (activity as BaseActivity).showSuccessfullySnackBar(
            "Successfully subscribed to the notifications!"
        )
        // The notified SKU is stored with the current time, and the view model's notify list is
        // refreshed, which redraws the product through onNotifyProductsChanged.
        currentProduct?.sku?.let {
            val notifyProduct = NotifyProduct(
                it,
                DateTime.now().toString()
            )
            baseProductDetailViewModel.loadNotifyProducts(notifyProduct)
        }
    }

    fun showSuccessfullAddNewReview() {
        (activity as BaseActivity).showSuccessfullySnackBar(
            "Thank you for your review!"
        )
    }

    override fun showSearchAutocompleteResult(result: NextopiaAutocompleteDTO) {}
    override fun showShippingMethods(shippingMethodItems: List<ShippingMethodItem>) {}
    override fun showSavedBillingAddress() {}

    /**
     * Open so subclasses can change the icon handling; the toolbar must not be null.
     */
    open fun showWishListStatus(isWishListed: Boolean, sstoolbar: SSToolbar?) {
        if (isWishListed) {
            sstoolbar!!.changeWishListButton(
                true,
                R.id.action_wishlist,
                R.drawable.ic_wish_red,
                R.drawable.ic_wish_border
            )
        } else {
            sstoolbar!!.changeWishListButton(
                false,
                R.id.action_wishlist,
                R.drawable.ic_wish_red,
                R.drawable.ic_wish_border
            )
        }
    }

    /**
     * Called when the product loads and again when the payment client becomes ready.
     */
    fun startGooglePayCheckout() {
        // The call with false shows the add button and leaves the payment button dimmed until the
        // readiness answer arrives.
        isReadyToGooglePayFlow(false)
        // Without Braintree the activity fetches payment methods; their readiness arrives as the
        // payments_clients_ready event, whose handler calls this method again.
        if (braintreeReady) {
            // Related products that are not rendered as RELATED skip the Google Pay query and only
            // enable adding to cart.
            if (currentProduct?.relatedRender?.renderType != BundleRenderType.RELATED
                && currentProduct?.productViewType != null && currentProduct?.productViewType == ProductViewType.RELATED
            ) {
                addToCardReady = true
                updatePaymentButton()
            } else {
                // The readiness answer goes through onGooglePayReadinessResult to
                // isReadyToGooglePayFlow.
                val googlePayClient = (activity as BaseMainActivity).getGooglePayClient()
                // The readiness callback can arrive after the fragment has detached.
                googlePayClient.isReadyToPay(activity as BaseMainActivity) { readinessResult ->
                    onGooglePayReadinessResult(this, readinessResult)
                }
            }
        } else {
            (activity as BaseMainActivity).fetchPaymentMethods()
        }
    }

    /**
     * Hides the subtotal and both buttons and clears the size picks, the chain flag and Google Pay
     * readiness. It then restores the default add button, builds a new adapter and reloads the
     * argument SKU. Without a view it does nothing.
     */
    override fun startRefreshPage() {
        if (binding != null) {
            binding!!.subtotal.visibility = View.GONE
            binding?.btnAddToCardPopUp?.visibility = View.GONE
            binding?.googlePaymentButton?.root?.visibility = View.GONE
            googlePayReady = false
            mSelectedSize = null
            selectedSizeVariant = null
            mainProductAdded = false
            binding?.btnAddToCardPopUp?.text = "ADD TO CART"
            binding?.btnAddToCardPopUp?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
            binding?.btnAddToCardPopUp?.setOnClickListener {
                addToCart()
            }
            initBaseProductPageAdapter(binding!!.rvProductPage)
            sku?.let {
                magentoProductsPresenter!!.loadMagentoProductDetailBySku(
                    it
                )
            }
        }
    }

    /**
     * The recovered cart total is the go-ahead to perform the add that actionFastCart held back.
     */
    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
        addToCart()
    }

    override fun updateProductCount() {
        (activity as BaseActivity).updateProductCount(null)
    }

    override fun showProducts(magentoProducts: MagentoProducts) {}

    /**
     * Opens the size dialog for store pick-up unless any size dialog is already showing;
     * confirming commits the size and opens the inventory dialog for it.
     */
    fun updateProductSizeForPickUp() {
        if (selectSizeDialog?.isShowing != true) {
            val builder = MaterialAlertDialogBuilder((activity as BaseMainActivity), dialogTheme)
            builder.setTitle(getString(R.string.product_need_select_size))
            builder.setCancelable(true)

            val listForPicker =
                ArrayAdapter<String>(activity as BaseMainActivity, android.R.layout.select_dialog_singlechoice)
            for (size: ProductSize in sizeForShoose) {
                listForPicker.add(size.sizeLabel)
            }

            // selectedSizeIndex survives between openings, so the previous pick is preselected. A tap
            // holds the size; it is committed, and the inventory opened for it, only on Ok.
            builder.setSingleChoiceItems(listForPicker, selectedSizeIndex) { dialog, which ->
                selectedSizeIndex = which
                onPickUpSizeSelected(this, dialog, which)
            }
            builder.setPositiveButton("Ok") { dialog, which ->
                onPickUpSizeConfirmed(this, dialog, which)
            }
            builder.setNegativeButton("Cancel") { dialog, which ->
                onPickUpSizeDialogCancel(dialog, which)
            }
            selectSizeDialog = builder.create()
            selectSizeDialog!!.show()
        }
    }

    // Rx bus subscriber: pending online requests, store selection for add to cart,
    // slider and review updates, and payment client readiness.
    inner class ProductDetailObserver {

        /**
         * After login: on success a pending request is resumed through
         * checkUserAndSelectRequestProduct; any other result drops the pending flag.
         */
        @Subscribe(tags = [Tag("act_check_pend_online_req")], thread = EventThread.MAIN_THREAD)
        fun checkPendingOnlineRequest(eventCheckPendingOnlineRequest: RxEvent.EventCheckPendingOnlineRequest?) {
            if (eventCheckPendingOnlineRequest?.success == true) {
                if (pendingOnlineRequest) {
                    pendingOnlineRequest = false
                    checkUserAndSelectRequestProduct()
                }
            } else {
                pendingOnlineRequest = false
            }
        }

        /**
         * The chosen size becomes the committed size before the pick-up checkout dialog opens with
         * both instance result keys, so either of its outcomes returns to this fragment.
         */
        @Subscribe(tags = [Tag("action_select_store_for_buy_now")], thread = EventThread.MAIN_THREAD)
        fun needToAddToCartWithStore(eventSelectStoreForAddToCart: EventSelectStoreForAddToCart) {
            mSelectedSize = eventSelectStoreForAddToCart.selectedSize
            baseProductPageAdapter!!.updateSelectedSize(mSelectedSize)
            baseNavigator?.openProductPickupCheckoutDialog(activity as BaseMainActivity, eventSelectStoreForAddToCart.storeLocatorItems, currentProduct, mSelectedSize, pickupCheckoutDialogAddToCardKey, pickupCheckoutDialogGooglePayKey)
        }

        @Subscribe(tags = [Tag("action_update_product_detail")], thread = EventThread.MAIN_THREAD)
        fun needToRefreshProductDetail(eventRefreshProductDetail: EventRefreshProductDetail?) {
            startRefreshPage()
        }

        @Subscribe(tags = [Tag("act_upd_image_slr")], thread = EventThread.MAIN_THREAD)
        fun needToRefreshSlider(eventSliderUpdate: EventSliderUpdate) {
            // Only slider updates whose slider id equals this product's SKU, ignoring case, move
            // this page's slider.
            if (currentProduct != null && currentProduct!!.sku != null && currentProduct!!.sku.equals(eventSliderUpdate.sliderId, ignoreCase = true)) {
                baseProductPageAdapter!!.updateProductSlider(eventSliderUpdate.itemPositionInSlider, eventSliderUpdate.videoPostionMs, eventSliderUpdate.sliderPositionInList)
            }
        }

        /**
         * The bus event is received while the review form is open over this page.
         */
        @Subscribe(tags = [Tag("action_review_submitted")], thread = EventThread.MAIN_THREAD)
        fun needToShowAddedReviewDialog(eventReviewSubmitted: EventReviewSubmitted?) {
            showSuccessfullAddNewReview()
        }

        @Subscribe(tags = [Tag("payments_clients_ready")], thread = EventThread.MAIN_THREAD)
        fun paymentIsReady(eventPaymentClientReady: RxEvent.EventPaymentClientReady?) {
            // A null event counts as not ready.
            braintreeReady = eventPaymentClientReady?.isReady
                    ?: false
            // Online products, and products with neither a price nor a minimum price, do not start
            // Google Pay readiness.
            if (currentProduct != null && currentProduct!!.productViewType != ProductViewType.ONLINE && braintreeReady && (currentProduct!!.price != null || currentProduct!!.minPrice != null)) {
                startGooglePayCheckout()
            }
        }
    }

    /**
     * The static helpers take the fragment as the parameter me and reach its private state
     * directly.
     */
    companion object {
        /**
         * Registers the online request only when the token task succeeded, using the raffle code,
         * size label, user id and token; the size SKU falls back to the product SKU. It then shows
         * the stored confirmation template with its placeholders filled. The registration result
         * arrives through the onlineProductRegistered observer.
         */
        @JvmStatic
        fun handleSizeTaskResult(me: BaseProductDetailFragment, size: ProductSize?, task: Task<*>) {
            if (task.isSuccessful) {

                val token = task.result as String?

                me.baseProductDetailViewModel.registerOnlineProduct(
                    code = me.currentProduct?.productRaffleOptions?.code ?: "",
                    selectedSize = size?.sizeLabel ?: "",
                    uid = (me.activity as BaseMainActivity).uid ?: "",
                    token = token!!,
                    productItem = me.currentProduct!!,
                    sizeSku = size?.sku ?: me.currentProduct?.sku ?: ""
                )

                val msgPop = UserStore.getProductDrawConfirmBody()!!.replace("{product_name}", me.currentProduct?.name ?: "", false)
                    .replace("{new_line}", "\n", false)
                me.baseNavigator?.openRaffleOnlineConfirmation((me.activity as BaseMainActivity), msgPop)
            }
        }

        @JvmStatic
        fun onRaffleOptionConfirmed(me: BaseProductDetailFragment, message: Ref.ObjectRef<*>, v: View?) {
            me.openRaffleOnlineConfirmation(message.element as String)
        }

        @JvmStatic
        fun onTextOptionClick(me: BaseProductDetailFragment, raffleCode: String, v: View?) {
            me.onOpenRaffleClicked(me, raffleCode, v)
        }

        /**
         * Factory for a new page. The arguments it puts here are read back by initView, and
         * isNewRelease only controls the extra analytics event.
         */
        @JvmStatic
        fun detailForSku(sku: String?, isNewRelease: Boolean): BaseProductDetailFragment {
            val fragment = BaseProductDetailFragment()
            val args = Bundle()
            args.putString(ARG_SKU, sku)
            args.putBoolean(ARG_IS_NEW_RELEASE, isNewRelease)
            fragment.arguments = args
            return fragment
        }

        const val ARG_SKU = "arg_sku"
        const val ARG_IS_NEW_RELEASE = "arg_is_new_release"
        const val TAG = "tag_product_detail"

        private const val UPGRADE_VERSION_CODE = 247

        private fun openCartFromSuccessDialog(me: BaseProductDetailFragment, view: View) {
            me.baseNavigator!!.openCartMainFragment(me.activity as BaseMainActivity)
        }

        private fun onGooglePayReadinessResult(
            me: BaseProductDetailFragment,
            googlePayReadinessResult: GooglePayReadinessResult
        ) {
            // Only a ReadyToPay result counts as ready; every other result turns the payment
            // button off.
            me.isReadyToGooglePayFlow(googlePayReadinessResult is GooglePayReadinessResult.ReadyToPay)
        }

        /**
         * Same decision as actionFastCart: a stored fast-cart status of 1 recovers the cart first,
         * and any other status adds at once.
         */
        private fun onRefreshPageClicked(me: BaseProductDetailFragment, v: View) {
            UtilFunction.hideSoftKeyboard(me.activity as BaseMainActivity)

                val cartStatus = UserStore.getFastCartStatus()
                if (cartStatus == 1) {
                    me.cartPresenter?.recoveryCart()
                } else {
                    me.addToCart()
                }

        }

        /**
         * Entries of the list that are not CMSBlockListItem are dropped before the top blocks are
         * applied.
         */
        fun onCmsBlockListItems(me: BaseProductDetailFragment, cmsBlockListItems: List<*>?) {
            me.onCmsTopItemsChanged(me, cmsBlockListItems.orEmpty().filterIsInstance<CMSBlockListItem>())
        }

        /**
         * Share opens the system chooser. The wishlist item toggles the product's wishlist state
         * for a logged-in user and opens login otherwise. Every menu item returns true, whether
         * handled or not.
         */
        private fun onToolbarMenuItemClicked(me: BaseProductDetailFragment, item: MenuItem): Boolean {
            val itemId = item.itemId
            if (itemId == R.id.action_share) {
                UtilFunction.hideSoftKeyboard(me.activity as BaseActivity)
                me.shareProductDetail()
                return true
            }
            if (itemId == R.id.action_wishlist) {
                UtilFunction.hideSoftKeyboard(me.activity as BaseActivity)
                if (me.currentProduct != null) {
                    if (UserStore.checkUser()) {
                        if (me.currentProduct!!.isInWishList)
                            me.productPageListener.actionDeleteProductFromWishList(me.currentProduct)
                        else
                            me.productPageListener.actionAddProductToWishList(me.currentProduct)
                    } else {
                        me.productPageListener.actionOpenLoginActivity()
                    }
                }
            }
            return true
        }

        /**
         * Cancelling only discards the pending pick; the committed size stays.
         */
        fun onSizeDialogCancel(me: BaseProductDetailFragment, dialog: DialogInterface, which: Int) {
            resetSizeSelectionAndDismiss(me, dialog, which)
        }

        /**
         * A tap only records the pick; onSizeDialogConfirmed uses it when Ok is pressed.
         */
        private fun onSizeSelectedInDialog(me: BaseProductDetailFragment, dialog: DialogInterface, which: Int) {
            me.selectedSizeVariant = me.sizeForShoose[which]
        }

        private fun onSizeDialogConfirmed(me: BaseProductDetailFragment, dialog: DialogInterface, which: Int) {
            // Ok on the size checked at opening, without a tap, confirms that size.
            if (me.selectedSizeVariant == null) me.selectedSizeVariant = me.sizeForShoose.getOrNull(me.selectedSizeIndex)
            val defaultQty = 1
            // Gift cards send the picked label as the amount with "$" stripped and are not
            // committed to mSelectedSize.
            if (me.currentProduct!!.productViewType == ProductViewType.GIFT_CARD) {
               if (me.giftCardDescriptionMV!!.validate()) {
                   me.baseProductPageAdapter!!.updateGiftCardInfo(me.giftCardDescriptionMV)
                   me.baseProductPageAdapter!!.updateProductModel(me.currentProduct)
               } else if (me.selectedSizeVariant != null) {
                   if (me.isFastCheckout) {
                       me.cartPresenter!!
                           .addGiftCardToFastCart(me.currentProduct!!.sku,
                               defaultQty,
                               me.selectedSizeVariant!!.sizeLabel!!.replace("$",""),
                               me.giftCardDescriptionMV)
                   } else {
                       me.cartPresenter!!
                           .addGiftCardToCart(
                               me.currentProduct!!.sku,
                               defaultQty,
                               me.selectedSizeVariant!!.sizeLabel!!.replace("$",""),
                               me.giftCardDescriptionMV)
                   }
                   me.selectedSizeVariant = null
               }
            } else {
                if (me.selectedSizeVariant != null) {
                    me.baseProductPageAdapter!!.updateSelectedSize(me.selectedSizeVariant)
                    // The picked size becomes the committed size so that
                    // showSuccesfullAddToMineCart can match the returned SKU against it.
                    me.mSelectedSize = me.selectedSizeVariant
                    if (me.isFastCheckout) {
                        me.cartPresenter!!.addItemToFastCart(me.currentProduct, defaultQty, me.selectedSizeVariant!!.sizeId,
                            me.productConfig!!.sizeOptionId)
                    } else {
                        me.cartPresenter!!.addItemToCart(me.currentProduct, defaultQty, me.selectedSizeVariant!!.sizeId ,
                            me.productConfig!!.sizeOptionId)
                    }
                    me.selectedSizeVariant = null
                }
            }
            // Dismisses through the shared handle, which still points to this dialog because the
            // opener refuses to build a second one while it is showing.
            me.selectSizeDialog!!.dismiss()
        }

        private fun resetSizeSelectionAndDismiss(
            me: BaseProductDetailFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            me.selectedSizeVariant = null
            run { dialog.dismiss() }
        }

        private fun onOnlineSizeSelected(me: BaseProductDetailFragment, dialog: DialogInterface, which: Int) {
            me.selectedSizeVariant = me.sizeForShoose[which]
        }
        /**
         * Registration uses the tapped size, falling back to the preselected index; an index
         * outside the list gives null, and then nothing is sent.
         */
        private fun onOnlineSizeConfirmed(me: BaseProductDetailFragment, dialog: DialogInterface, which: Int) {
            val selectedSizeVariant = me.selectedSizeVariant ?: me.sizeForShoose.getOrNull(me.selectedSizeIndex)
            if (selectedSizeVariant != null) {
                me.requestOnlineProduct(selectedSizeVariant)
            }
            // The pick is cleared whether or not a registration was sent, and the dialog closes.
            me.selectedSizeVariant = null
            me.selectSizeDialog!!.dismiss()
        }

        private fun onOnlineSizeCancelled(me: BaseProductDetailFragment, dialog: DialogInterface, which: Int) {
            me.selectedSizeVariant = null
            run { dialog.dismiss() }
        }

        private fun onPickUpSizeSelected(me: BaseProductDetailFragment, dialog: DialogInterface, which: Int) {
            me.selectedSizeVariant = me.sizeForShoose[which]
        }

        /**
         * Falls back to the preselected index when Ok is pressed without a tap; the size is
         * committed, the pick cleared, and the inventory dialog opened for that size.
         */
        private fun onPickUpSizeConfirmed(me: BaseProductDetailFragment, dialog: DialogInterface, which: Int) {
            if (me.selectedSizeVariant == null) me.selectedSizeVariant = me.sizeForShoose.getOrNull(me.selectedSizeIndex)
            if (me.selectedSizeVariant != null) {
                me.baseProductPageAdapter!!.updateSelectedSize(me.selectedSizeVariant)
                val size = me.selectedSizeVariant
                me.mSelectedSize = size
                me.selectedSizeVariant = null
                me.openPickUpInventory(size)
            }
            me.selectSizeDialog!!.dismiss()
        }
    }
}
