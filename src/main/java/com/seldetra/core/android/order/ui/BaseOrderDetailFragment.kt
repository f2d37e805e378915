/*
 * Shows the details of one order, which is read by id from the fragment arguments. initView
 * registers LiveData observers on OrderViewModel, then asks CartPresenter for the order. The
 * presenter answers through showCreatedOrder, which stores the model in the view model and
 * requests tracking info unless the order is only virtual. When tracking info arrives, the view
 * model is asked to generate the order list. Pick-up orders also start a store lookup by store
 * code, and the first store returned becomes the pickup store. The binding is valid only between
 * onCreateView and onDestroyView, and most MainCartView and StoreLocatorDetailView callbacks are
 * left empty.
 */
package com.seldetra.core.android.order.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R as AppResources
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.listener.OrderFinalConfirmationListener
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.MagentoBeaconMessage
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.presenter.StoreLocatorDetailPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.StoreLocatorDetailView
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentCartOrderConfirmationBinding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.order.model.OrderViewModel
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseOrderDetailFragment : Hilt_BaseOrderDetailFragment(), MainCartView,
    StoreLocatorDetailView {
    /**
     * Non-null only from onCreateView until onDestroyView clears it.
     */
    private var _binding: FragmentCartOrderConfirmationBinding? = null
    /**
     * Throws if read outside that window, for example by a presenter callback that arrives after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created in initAdapter and filled from orderItemsLiveData.
     */
    var adapter: BaseOrderFinalConfirmationAdapter? = null
    private var cartPresenter: CartPresenter? = null
    private var storeLocatorPresenter: StoreLocatorDetailPresenter? = null
    /**
     * Stays empty when the argument is missing, and the order is then requested with an empty id.
     */
    private var orderId: String = ""

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Scoped to this fragment, so the same view model instance is kept across configuration
     * changes.
     */
    private val orderViewModel: OrderViewModel by viewModels()

    /**
     * Passed to the adapter for row actions. Each action ignores clicks whose row position is
     * RecyclerView.NO_POSITION.
     */
    var trackingOrderListener = object : TrackingOrderListener {
        override fun actionCancelOrderRequest(parentPosition: Int) {
            if (parentPosition != RecyclerView.NO_POSITION) {
                showCancelOrderConfirm()
            }
        }

        override fun actionOpenPickUpDescription(parentPosition: Int) {
            if (parentPosition != RecyclerView.NO_POSITION) {
                // Every navigation call casts the host to BaseActivity, so this fragment must be
                // hosted by one.
                val nav = (activity as BaseActivity).navigation
                nav.openPickupInfoBlockFragment(activity as BaseActivity)
            }
        }

        override fun actionOpenStoreDetail(parentPosition: Int, item: StoreLocatorItems?) {
            // Store detail also needs a non-null store item. A null storeCode is passed on as an
            // empty string.
            if (parentPosition != RecyclerView.NO_POSITION && item != null) {
                val nav = (activity as BaseActivity).navigation

                nav.openStoreLocatorDetailPointFragment(
                    activity as BaseActivity,
                    item.storeLocatorId,
                    item, item.storeCode ?: ""
                )
            }
        }

        // The tracking data may be null and is handed to navigation unchanged.
        override fun openShippingOrder(parentPosition: Int, data: AdditionalParentData?) {
            if (parentPosition != RecyclerView.NO_POSITION) {
                val nav = (activity as BaseActivity).navigation
                nav.openTrackingShipping(
                    activity as BaseActivity,
                    data
                )
            }
        }
    }
    /**
     * Handles contact and product actions. Unlike the tracking listener, call and email do not
     * check the row position.
     */
    var orderFinalConfirmationListener = object : OrderFinalConfirmationListener {
        override fun actionCallUs(position: Int) {
            // The keyboard is hidden before leaving for another screen or app.
            UtilFunction.hideSoftKeyboard(activity as BaseActivity)
            val nav = (activity as BaseActivity).navigation
            nav.callPhone(uiConfig.customerServiceNumber, activity as BaseActivity)
        }

        override fun actionEmailUs(position: Int) {
            UtilFunction.hideSoftKeyboard(activity as BaseActivity)
            val nav = (activity as BaseActivity).navigation
            nav.sendEmail(uiConfig.customerServiceEmail, activity as BaseActivity)
        }

        override fun actionOpenProduct(position: Int, item: CartProductItem?) {
            UtilFunction.hideSoftKeyboard(activity as BaseActivity)
            item?.let {
                // A product opens only when the row is still bound and it has a parentSku, which
                // is encoded before lookup.
                if (position != RecyclerView.NO_POSITION && it.parentSku != null) {
                    val nav = (activity as BaseActivity).navigation
                    nav.openProductDetailBySku(
                        activity as BaseActivity,
                        UtilFunction.encodeSku(it.parentSku),
                        false
                    )
                }
            }
        }
    }

    override fun confirmLoadRaffles(raffleItems: MutableList<RaffleItem>?) {

    }

    override fun confirmCreateGuestCart(guestCartId: String) {

    }

    override fun confirmLoadStoreLocator(storeLocator: StoreLocator?) {
        // Only the first store is used, so a null or empty list leaves the pickup store unset.
        storeLocator?.storeLocators?.getOrNull(0)?.let {
            orderViewModel.setStoreForPickup(it)
        }
    }

    override fun showPickUpProductsStatus(magentoQtyjsonDTOs: MutableList<MagentoQtyjsonDTO?>) {

    }

    override fun actionEstimateDelivery() {

    }

    override fun callStore(storeNumber: String?) {

    }

    override fun openMap(pickupPoint: LatLng?, addressString: String?) {
    }

    override fun openDirections(pickupPoint: LatLng?, addressString: String?) {
    }

    override fun showStoreEvents(storeEventsList: List<MagentoBeaconMessage?>?) {

    }

    override fun showShippingMethods(shippingMethodItems: MutableList<ShippingMethodItem>) {

    }

    override fun confirmClearRewardPoints(rewardsClearedSucess: Boolean) {

    }

    override fun confirmClearStoreCredit(storeCreditClearedSuccess: Boolean) {
    }

    /**
     * Builds the adapter with both listeners and a Glide placeholder taken from UIConfig.
     */
    fun initAdapter(rvOrder: RecyclerView?) {
        val options = RequestOptions()
            .placeholder(uiConfig.placeHolder)
        adapter = BaseOrderFinalConfirmationAdapter(
            trackingOrderListener,
            orderFinalConfirmationListener,
            options
        )
        // The wrap-content layout manager is vertical and not reversed, and it is built for
        // binding.rvOrder.
        val layoutManager = LinearLayoutManagerWrapContent(binding.rvOrder, RecyclerView.VERTICAL, false)
        rvOrder?.layoutManager = layoutManager
        rvOrder?.adapter = adapter
    }

    /**
     * Must run after the binding is inflated. The order request is sent last, once the presenters,
     * orderId, adapter and observers are ready.
     */
    fun initView(view: View) {
        UtilFunction.setupParent(activity, view)
        cartPresenter = CartPresenter(this, activity as BaseActivity)
        storeLocatorPresenter = StoreLocatorDetailPresenter(this, activity as BaseActivity)
        orderId = arguments?.getString(ARG_ORDER_ID) ?: ""
        initAdapter(binding.rvOrder)

        // Each emission replaces all items and redraws the whole list.
        orderViewModel.orderItemsLiveData.observe(viewLifecycleOwner) {
            adapter?.setItems(it)
            adapter?.notifyDataSetChanged()
        }

        // Any emission, whatever its value, hands control to the activity's unauthorized handling.
        orderViewModel.unauthorized.observe(viewLifecycleOwner) {
            (activity as BaseActivity).handleUnauthorized()
        }

        // The tracking value itself is unused, and its arrival is the signal to build the list.
        orderViewModel.trackingInfo.observe(viewLifecycleOwner) {
            orderViewModel.generateOrderList()
            if (orderViewModel.finalConfirmationModel?.isPickUp == true) {
                // storeCode is parsed as an Int, so "12" loads store 12. A null code skips the
                // lookup, and a non-numeric code throws NumberFormatException.
                orderViewModel.finalConfirmationModel?.storeCode?.toInt()
                    ?.let { storeLocatorPresenter?.loadStoreListByStoreCode(it) }
            }
        }

        orderViewModel.isLoading.observe(viewLifecycleOwner) {
            // Null or false hides the loading state.
            if (it == true) showLoading() else hideLoading()
        }

        orderViewModel.orderCancelRequested.observe(viewLifecycleOwner) {
            // Only a true value reloads the order.
            if (it) refreshPage()
        }

        // Pull-to-refresh reloads the same order id.
        binding.swipe.setOnRefreshListener {
            refreshPage()
        }
        cartPresenter?.getOrderInfo(orderId)
    }

    /**
     * Re-fetching restarts the chain through showCreatedOrder and the tracking info.
     */
    fun refreshPage() {
        cartPresenter?.getOrderInfo(orderId)
    }

    override fun setupToolbar() {
        (activity as BaseActivity).setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to be set before initView, because initView reads it.
        _binding = FragmentCartOrderConfirmationBinding.inflate(inflater, container, false)
        val view = binding.root
        initView(view)
        return view
    }

    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(activity as BaseActivity)

        super.backScreen()
    }

    override fun showCartTotal(
        cartTotal: CartTotal
    ) {
    }

    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
    }

    override fun showSuccesfullAddToMineCart(productItem: ProductItem) {
    }

    override fun showConfirmUpdateCartProduct(productItem: ProductItem) {
    }

    override fun showConfirmResetCart() {
    }

    override fun showCouponsCodeResult(isCouponsCodeValid: Boolean) {
    }

    override fun showCouponstCodeDeleteResult(isCouponsCodeValid: Boolean) {
    }

    override fun showSavedBillingAddress() {
    }

    override fun showCreatedOrder(finalConfirmationModel: FinalConfirmationModel) {
        finalConfirmationModel.needShowThanks = false
        orderViewModel.setFinalConfirmation(finalConfirmationModel)

        // For a virtual-only order no tracking request is made here, so no pickup store lookup
        // starts from this path.
        if (!finalConfirmationModel.checkIsOnlyVirtual())
            orderViewModel.getTrackingInfo(finalConfirmationModel.entityId)
    }

    override fun showProductAddingState(msgId: ProductAddState?) {
    }

    override fun showGiftCardCodeResult(isGiftCodeValid: Boolean) {
    }

    override fun showNeedToUpgradeDialog(msg: String) {
    }

    override fun startRefreshPage() {
    }

    override fun showConfirmApplyRewardsPoint(confirm: Boolean) {

    }

    override fun showConfirmApplyStoreCredit(confirm: Boolean) {

    }

    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO) {
    }

    override fun showCreditCardList(subscriptionCardsDTOS: MutableList<SubscriptionCardsDTO>) {
    }

    override fun showError(message: String) {
        // Shown on mainView for Snackbar.LENGTH_LONG.
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * Stops any refresh spinner and disables swiping, so no second refresh can start while
     * loading. hideLoading re-enables it.
     */
    override fun showLoading() {
        binding.apply {
            progressBar.visibility = View.VISIBLE
            if (swipe.isRefreshing) swipe.isRefreshing = false
            swipe.isEnabled = false
        }
    }

    override fun hideLoading() {
        binding.apply {
            progressBar.visibility = View.GONE
            if (swipe.isRefreshing) swipe.isRefreshing = false
            swipe.isEnabled = true
        }
    }

    override fun showMyFavoriteStore(
        storeLocatorItems: StoreLocatorItems,
        fullList: MutableList<StoreLocatorItems>
    ) {
    }

    /**
     * Clears loading and swipe state on pause, so a spinner is not left running when the screen
     * returns.
     */
    override fun onPause() {
        hideLoading()
        binding.swipe?.let {
            it.isRefreshing = false
            it.destroyDrawingCache()
            it.clearAnimation()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // The presenters are destroyed before the binding is dropped. The non-null assertion
        // assumes initView ran.
        cartPresenter!!.destroy()
        storeLocatorPresenter?.destroy()
        super.onDestroyView()
        // Cleared after super, so later binding access throws instead of touching a detached view.
        _binding = null
    }

    /**
     * Asks the user to confirm cancelling. Submit sends the cancel request for orderId, and the
     * result comes back through orderCancelRequested.
     */
    fun showCancelOrderConfirm() {
        val alertDialog: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(activity as BaseActivity, AppResources.style.AppCompatAlertDialogStyle)
        alertDialog.setCancelable(true)
        alertDialog.setMessage(UserStore.getCancelOrderConfirmationMessage())
        alertDialog.setPositiveButton("Submit") { dialog, _ ->
            orderId?.let { orderViewModel.getOrderCancelRequest(it) }
            dialog.dismiss()
        }
        alertDialog.setNegativeButton("Close") { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Builds a short snackbar with a fixed green background and black text. The text view is found
     * by the Material snackbar_text id.
     */
    private fun showSuccessfulAddUserReview() {
        val snackbar =
            Snackbar.make(
                binding.mainView,
                getString(AppResources.string.review_successful_added),
                Snackbar.LENGTH_SHORT
            )
        val view = snackbar.view
        view.setBackgroundColor(Color.parseColor("#8eb740"))
        val textView = view.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(Color.BLACK)
        snackbar.show()
    }

    companion object {
        /**
         * Identifier string available to callers, for example as a fragment transaction tag.
         */
        const val TAG = "tag_cart_order_detail_screen"

        const val ARG_ORDER_ID = "arg_order_id"

        @JvmStatic
        fun newInstance(
            orderId: String?
        ): BaseOrderDetailFragment {
            // A null orderId is stored as is, and initView turns it into an empty string.
            val args = Bundle().apply {
                putString(ARG_ORDER_ID, orderId)
            }
            return BaseOrderDetailFragment().apply {
                arguments = args
            }
        }
    }
}
