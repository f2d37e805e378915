/*
 * Turns an order confirmation model, an optional pickup store and fetched tracking entries into a
 * flat list of screen cells, and publishes that list and related state through LiveData.
 * setFinalConfirmation and setStoreForPickup each store their input and then rebuild the list
 * through generateOrderList. getTrackingInfo and getOrderCancelRequest collect repository flows in
 * viewModelScope and update the inherited loading and unauthorized LiveData as results arrive.
 * Tracking results are only stored; the tracking section reflects them on the next
 * generateOrderList call. Remote config affects only deviceHeader.
 */
package com.seldetra.core.android.order.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.launch

import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderInfoCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderNormalTextCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderProductItemCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderQuestionsCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderStoreCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderThanksCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.SectionHeaderCell
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemPickUpStoreCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemTrackCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemTrackDetailCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingTitleTrackCellItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.trackingOrders.model.OrderTrackInfo
import com.seldetra.core.android.trackingOrders.repo.OrderRepository

class OrderViewModel(
    private val orderRepository: OrderRepository,
    private val uiConfig: UIConfig,
    private val storeRepository: StoreRepository
) : CoroutinesViewModel() {

    /**
     * While this is null, generateOrderList emits only the single title cell and none of the order
     * sections.
     */
    var finalConfirmationModel: FinalConfirmationModel? = null

    /**
     * Used only when the order is a pickup order, for the store cells in the tracking and
     * pickup-location sections.
     */
    private var storeLocatorDetail: StoreLocatorItems? = null

    /**
     * Holds several unrelated cell classes in display order, which is why the element type is Any.
     */
    private val _orderItemsLiveData = MutableLiveData<ArrayList<Any>>()

    internal val _trackingInfo = MutableLiveData<List<OrderTrackInfo>>()

    internal val _orderCancelRequested = MutableLiveData<Boolean>()

    /**
     * Starts as null and changes only when a remote config response carries an Android order
     * header.
     */
    private val _deviceHeader = MutableLiveData<String?>(null)

    fun setFinalConfirmation(finalConfirmationModel: FinalConfirmationModel) {
        this.finalConfirmationModel = finalConfirmationModel
        generateOrderList()
    }

    /**
     * A null response, or a null at any level of the chain, leaves the current header unchanged;
     * postValue lets this be called from a background thread.
     */
    fun setRemoteConfig(response: RemoteConfigResponse?) {
        response?.data?.headers?.orderHeaderAndroid?.let {
            _deviceHeader.postValue(it)
        }
    }

    fun setStoreForPickup(storeLocatorItems: StoreLocatorItems) {
        storeLocatorDetail = storeLocatorItems
        generateOrderList()
    }

    /**
     * Builds a fresh list on each call, so repeated calls replace the published list rather than
     * append to it. Section order is title, tracking, summary, addresses, shipping or pickup
     * method, payment and questions.
     */
    fun generateOrderList() {
        val list = ArrayList<Any>()

        // needShowThanks may be null, and comparing with true treats null as false.
        val showThanks = finalConfirmationModel?.needShowThanks == true

        if (showThanks) {
            list.add(
                OrderThanksCell(
                    "Thanks for Ordering!",
                    true,
                    ""
                )
            )
        } else {
            list.add(
                OrderThanksCell(
                    "ORDER #${finalConfirmationModel?.orderNumber}",
                    false,
                    finalConfirmationModel?.orderNumber ?: ""
                )
            )
        }

        finalConfirmationModel?.let { order ->

            val isPickup = order.isPickUp ?: false

            // Reads whatever tracking value is stored at build time; the section is skipped when
            // nothing has been fetched yet or the list is empty.
            _trackingInfo.value?.let {
                if (it.isNotEmpty()) {

                    list.add(SectionHeaderCell("Tracking Information"))

                    order.statusLabel?.let {
                        list.add(TrackingTitleTrackCellItem(it))
                    }

                    // Tracking entries are shown in reverse order
                    for (track in it.reversed()) {
                        // Each entry is followed by its own detail dates, so details stay grouped
                        // under the entry they belong to.
                        val model = track.toTrackItem()
                        list.add(TrackingItemTrackCellItem(model))

                        val dates = model.additionalParentDates
                        // Newest first by updatedAt; entries whose updatedAt is null sort after
                        // all dated ones, for example b, a, null.
                        dates?.sortedByDescending {
                            it?.updatedAt
                        }?.let {
                            for (date in it) {
                                list.add(TrackingItemTrackDetailCellItem(date))
                            }
                        }

                        // Checked per entry, so the pickup store cell can appear under more than
                        // one entry if several report pickup info.
                        if (track.isPickupIinfoAvailable() && storeLocatorDetail != null && isPickup) {
                            list.add(TrackingItemPickUpStoreCellItem(storeLocatorDetail!!))
                        }
                    }
                }
            }

            // The summary, order info and questions sections appear for every non-null
            // confirmation model.
            list.add(SectionHeaderCell("Summary"))

            order.productItems?.let {
                for (item in it) {
                    list.add(OrderProductItemCell(item))
                }
            }

            list.add(OrderInfoCell(order))

            // Omitted for pickup orders and for blank addresses.
            order.shippingAddress?.let {
                if (it.isNotBlank() && !isPickup) {
                    list.add(SectionHeaderCell("Shipping Address"))
                    list.add(OrderNormalTextCell(it))
                }
            }

            order.billingAddress?.let {
                if (it.isNotBlank()) {
                    list.add(SectionHeaderCell("Billing Address"))
                    list.add(OrderNormalTextCell(it))
                }
            }

            // A blank shipping method skips this whole section, even for a pickup order with a
            // known store.
            order.shippingMethod?.let {
                if (it.isNotBlank()) {
                    if (isPickup) {
                        list.add(SectionHeaderCell("Pickup In-Store Location"))
                        // Without a chosen store, a pickup order falls back to showing the
                        // shipping method text.
                        if (storeLocatorDetail != null) {
                            list.add(OrderStoreCell(storeLocatorDetail!!))
                        } else {
                            list.add(OrderNormalTextCell(it))
                        }
                    } else {
                        list.add(SectionHeaderCell("Shipping Method"))
                        list.add(OrderNormalTextCell(it))
                    }
                }
            }

            order.paymentMethod?.let {
                if (it.isNotBlank()) {
                    list.add(SectionHeaderCell("Payment Method"))
                    list.add(OrderNormalTextCell(it))
                }
            }

            list.add(SectionHeaderCell("Questions?"))
            list.add(OrderQuestionsCell(uiConfig.customerServiceNumber, uiConfig.customerServiceEmail))

        }

        // postValue applies the list on the main thread; if several posts arrive before it runs,
        // observers see only the last list.
        _orderItemsLiveData.postValue(list)
    }

    /**
     * An Error result only clears the loading flag and publishes no message; the cancel outcome is
     * exposed only on Success.
     */
    fun getOrderCancelRequest(orderId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            orderRepository.getOrderCancelRequest(orderId).collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _orderCancelRequested.value = result.data
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // The same sign-in message is used by getTrackingInfo, so observers of the
                        // unauthorized LiveData cannot tell which request triggered it.
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                }
            }
        }
    }

    fun getTrackingInfo(orderId: Int?) {
        _isLoading.value = true
        viewModelScope.launch {
            // A null order id is sent as "0".
            orderRepository.fetchTrackOrder((orderId ?: 0).toString()).collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Stores the entries without calling generateOrderList.
                        _trackingInfo.value = result.data
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                }
            }
        }
    }

    /**
     * Read-only views over the mutable holders, so observers outside the class cannot post values.
     */
    val orderCancelRequested: LiveData<Boolean>
        get() = _orderCancelRequested

    val deviceHeader: LiveData<String?>
        get() = _deviceHeader

    val orderItemsLiveData: LiveData<ArrayList<Any>>
        get() = _orderItemsLiveData

    val trackingInfo: LiveData<List<OrderTrackInfo>>
        get() = _trackingInfo

}
