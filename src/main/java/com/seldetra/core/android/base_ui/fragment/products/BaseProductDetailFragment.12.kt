package com.seldetra.core.android.base_ui.fragment.products

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.event.EventRefreshProductDetail
import com.seldetra.core.android.base_ui.event.EventReviewSubmitted
import com.seldetra.core.android.base_ui.event.EventSelectStoreForAddToCart
import com.seldetra.core.android.base_ui.event.EventSliderUpdate
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.product.model.ProductViewType
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
class BaseProductDetailFragment : BaseMainSeldetraFragment(), MagentoProductsView, MainCartView, WishListView {

    var baseNavigator: BaseNavigator? = null
        private set
    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    @JvmField
    protected var currentProduct: ProductItem? = null
    private var pendingOnlineRequest = false
    private var braintreeReady = false

    // Rx bus subscriber: pending online requests, store selection for add to cart,
    // slider and review updates, and payment client readiness.
    inner class ProductDetailObserver {

        /**
         * Every handler runs on the main thread, so the flags above are read and written only
         * there.
         */
        @Subscribe(tags = [Tag("act_check_pend_online_req")], thread = EventThread.MAIN_THREAD)
        fun checkPendingOnlineRequest(eventCheckPendingOnlineRequest: RxEvent.EventCheckPendingOnlineRequest?) {
            // A null event counts as failure. A failed check drops the pending flag, so a later
            // success cannot replay the old request.
            if (eventCheckPendingOnlineRequest?.success == true) {
                if (pendingOnlineRequest) {
                    pendingOnlineRequest = false
                    checkUserAndSelectRequestProduct()
                }
            } else {
                pendingOnlineRequest = false
            }
        }

        @Subscribe(tags = [Tag("action_select_store_for_buy_now")], thread = EventThread.MAIN_THREAD)
        fun needToAddToCartWithStore(eventSelectStoreForAddToCart: EventSelectStoreForAddToCart) {
            // The size is stored first so the adapter and the pickup dialog get the same value.
            mSelectedSize = eventSelectStoreForAddToCart.selectedSize
            // The adapter must be set before this event arrives, or the non-null assertion throws.
            baseProductPageAdapter!!.updateSelectedSize(mSelectedSize)
            baseNavigator?.openProductPickupCheckoutDialog(activity as BaseMainActivity, eventSelectStoreForAddToCart.storeLocatorItems, currentProduct, mSelectedSize, pickupCheckoutDialogAddToCardKey, pickupCheckoutDialogGooglePayKey)
        }

        @Subscribe(tags = [Tag("action_update_product_detail")], thread = EventThread.MAIN_THREAD)
        fun needToRefreshProductDetail(eventRefreshProductDetail: EventRefreshProductDetail?) {
            startRefreshPage()
        }

        @Subscribe(tags = [Tag("act_upd_image_slr")], thread = EventThread.MAIN_THREAD)
        fun needToRefreshSlider(eventSliderUpdate: EventSliderUpdate) {
            // Slider events are matched to this product by comparing sliderId to the sku, ignoring
            // case. Events for other products are dropped.
            if (currentProduct != null && currentProduct!!.sku != null && currentProduct!!.sku.equals(eventSliderUpdate.sliderId, ignoreCase = true)) {
                baseProductPageAdapter!!.updateProductSlider(eventSliderUpdate.itemPositionInSlider, eventSliderUpdate.videoPostionMs, eventSliderUpdate.sliderPositionInList)
            }
        }

        @Subscribe(tags = [Tag("action_review_submitted")], thread = EventThread.MAIN_THREAD)
        fun needToShowAddedReviewDialog(eventReviewSubmitted: EventReviewSubmitted?) {
            showSuccessfullAddNewReview()
        }

        @Subscribe(tags = [Tag("payments_clients_ready")], thread = EventThread.MAIN_THREAD)
        fun paymentIsReady(eventPaymentClientReady: RxEvent.EventPaymentClientReady?) {
            // A missing event or a null isReady both count as not ready.
            braintreeReady = eventPaymentClientReady?.isReady
                    ?: false
            // Google Pay checkout starts only for loaded, non-ONLINE products that have a price or
            // a min price. Otherwise readiness is only recorded.
            if (currentProduct != null && currentProduct!!.productViewType != ProductViewType.ONLINE && braintreeReady && (currentProduct!!.price != null || currentProduct!!.minPrice != null)) {
                startGooglePayCheckout()
            }
        }
    }
}
