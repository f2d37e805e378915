/*
 * Shows a user's order history as a paged list of native order rows, with a toolbar, an optional
 * two-tab switch between online and store orders, and pull-to-refresh. Both paging sources are
 * created once from the view model and collected side by side, and the selected tab string decides
 * which one drives the spinner, the empty message and the list. Each row is a view-binding layout
 * filled from one order, with a click that passes the order id to the caller's callback. Refresh
 * state comes from a view model LiveData, while the refresh action itself is delegated to the
 * caller.
 */
package com.seldetra.core.android.order.ordersMain

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.BaseRowOrderItemBinding
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import app.checkout.ui.SegmentedControl
import app.checkout.compose.StyledText

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersMainPage(
    modifier: Modifier = Modifier,
    viewModel: OrdersMainViewModel,
    setupBackToolbarDefaults: SSToolbar.() -> Unit,
    onOpenOnlineOrder: (String) -> Unit,
    onOpenStoreOrder: (String) -> Unit,
    onRefresh: () -> Unit,
    uiConfig: UIConfig
) {

    val isLoading by viewModel.isLoading.observeAsState()

    // remember keeps the same paging flow across recompositions, so the list is not restarted from
    // page one each time the page redraws; both tabs are fetched up front even if only one is ever
    // shown.
    val onlineOrders = remember { viewModel.fetchOnlineOrders() }.collectAsLazyPagingItems()
    val storeOrders = remember { viewModel.fetchStoreOrders() }.collectAsLazyPagingItems()

    // Tab labels double as tab identifiers: selection is compared by string equality against the
    // first label, so renaming or reordering these changes which branch renders.
    val tabValues = remember {
        listOf(
            Locale.ROOT.let { "ONLINE ORDERS".uppercase(it) },
            Locale.ROOT.let { "STORE PURCHASES".uppercase(it) }
        )
    }
    // Starts on the online tab; the index-0 label is the online one, so tab selection always
    // begins with online orders.
    val selectedTab = remember { mutableStateOf(tabValues.first()) }

    val defaultModifier = modifier
        .fillMaxSize()
        .background(
            color = MaterialTheme.colorScheme.background,
            shape = RectangleShape
        )

    Column(modifier = defaultModifier) {

        // The factory runs once and wraps the context in the toolbar style, while update
        // re-applies the caller's setup block on every recomposition that reaches this view.
        AndroidView(factory = { context ->
            SSToolbar(
                ContextThemeWrapper(
                    context,
                    R.style.ToolbarStyle
                )
            )
        }, update = { toolbar ->
            toolbar.setupBackToolbarDefaults()
        })

        // The tab switch appears only for one specific app internal name; elsewhere selectedTab
        // never changes from its initial value, so only online orders are reachable.
        if (uiConfig.appInternalName == "Seldetra") {
            SegmentedControl(segments = tabValues,
                selectedSegment = selectedTab.value,
                onSegmentSelected = { selectedTab.value = it },
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        shape = RectangleShape
                    )
            ) { text, selected -> ComposableSingletonsOrdersMainPageKt.tabLabel(text, selected) }
        }

        // Defaults to false until the LiveData emits, so the indicator starts hidden.
        val isPullRefreshing by viewModel.isPageRefresh.observeAsState(false)
        val pullRefreshState = rememberPullToRefreshState()
        val listState = rememberLazyListState()

        // pullToRefresh only reports the gesture through onRefresh; the spinning state shown
        // afterwards comes solely from isPageRefresh.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RectangleShape
                )
                .pullToRefresh(
                    isRefreshing = isPullRefreshing,
                    state = pullRefreshState,
                    onRefresh = { onRefresh() }
                )
        ) {
            // Picks the paging items of the current tab and shows the centered spinner only during
            // a refresh load, not while further pages are appended.
            if ((if (selectedTab.value == tabValues.first()) onlineOrders else storeOrders).loadState.refresh is LoadState.Loading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(25.dp))
            }

            // Both branches share listState, so the scroll offset carries over when switching tabs
            // rather than resetting per tab.
            when (selectedTab.value == tabValues.first()) {
                true -> {
                    // The empty message needs both conditions, so it never flashes during the
                    // first load; it is drawn beneath the list in the same box.
                    if (onlineOrders.loadState.refresh !is LoadState.Loading && onlineOrders.itemCount == 0) {
                        StyledText(
                            Modifier.align(Alignment.Center).fillMaxSize(),
                            "You have placed no orders.",
                            color = if (isSystemInDarkTheme()) Color.White else Color.Black
                        )
                    }

                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        // Indexing into the paging items also signals Paging which positions are
                        // being viewed, which is what triggers the next page; a null placeholder
                        // slot renders nothing.
                        items(onlineOrders.itemCount) { index ->
                            val orderItem = onlineOrders[index] ?: return@items
                            // The inflated binding is reused and this block re-runs on
                            // recomposition, so every field it sets is overwritten each time.
                            AndroidViewBinding(BaseRowOrderItemBinding::inflate) {
                                root.setOnClickListener {
                                    // Orders without an id get a click listener that does nothing.
                                    orderItem.id?.let {
                                        onOpenOnlineOrder(it.toString())
                                    }
                                }

                                // Only the first image of the first line item is used; if any link
                                // in that chain is null or empty, no Glide load is issued for this
                                // row.
                                if (orderItem.items != null && orderItem.items!!.isNotEmpty() && orderItem.items!![0].images != null) {
                                    val images = orderItem.items!![0].images!!
                                    if (images.isNotEmpty()) {
                                        val url = images[0].mediumCrop
                                        if (url != null) {
                                            // White is shown in the image view until the
                                            // medium-crop image arrives.
                                            Glide.with(this.root.context)
                                                .load(url)
                                                .apply(
                                                    RequestOptions()
                                                        .placeholder(R.color.white)
                                                )
                                                .into(this.productImage)
                                        }
                                    }
                                }
                                this.orderNumber.text = "Order# " + orderItem.incrementId
                                this.orderTotal.text = "Total: $" + orderItem.getBaseGrandTotalText()
                                // The server timestamp is parsed with the input pattern and
                                // re-rendered as full month name, two-digit day and year, both in
                                // US locale so month names do not follow the device language; a
                                // string that does not match the input pattern makes the parse
                                // throw.
                                this.orderDate.text =
                                    (getOrderDateTimeFormatter().withLocale(Locale.US)
                                        .parseDateTime(orderItem.createdAt)
                                        .toString(getNewOutPutFormat().withLocale(Locale.US)) ?: kotlin.run { "" }).toString()
                                // Null shipping name or status label show as empty text rather
                                // than "null".
                                this.orderShipTo.text = orderItem.shippingName ?: kotlin.run { "" }
                                this.orderStatus.text = orderItem.statusLabel ?: kotlin.run { "" }
                            }
                        }
                    }
                }
                else -> {
                    // Same empty-state rule as the online tab, driven by the store paging items.
                    if (storeOrders.loadState.refresh !is LoadState.Loading && storeOrders.itemCount == 0) {
                        StyledText(
                            Modifier.align(Alignment.Center).fillMaxSize(),
                            "You have placed no orders.",
                            color = if (isSystemInDarkTheme()) Color.White else Color.Black
                        )
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        items(storeOrders.itemCount) { index ->
                            val orderItem = storeOrders[index] ?: return@items
                            AndroidViewBinding(BaseRowOrderItemBinding::inflate) {
                                root.setOnClickListener {
                                    orderItem.id?.let {
                                        onOpenStoreOrder(it.toString())
                                    }
                                }


                                // Store orders take their picture from the first product's first
                                // image, using the medium URL field instead of the medium crop.
                                if (orderItem.products != null && orderItem.products!!.isNotEmpty() && orderItem.products!![0].images != null) {
                                    val images = orderItem.products!![0].images!!
                                    if (images.isNotEmpty()) {
                                        val url = images[0].mediumUrl
                                        if (url != null) {
                                            Glide.with(this.root.context)
                                                .load(url)
                                                .apply(
                                                    RequestOptions()
                                                        .placeholder(R.color.white)
                                                )
                                                .into(this.productImage)
                                        }
                                    }
                                }
                                this.orderNumber.text = "Order# " + orderItem.incrementId
                                // The store total is read as a property, whereas the online total
                                // comes from a method on the order.
                                this.orderTotal.text = "Total: $" + orderItem.baseGrandTotalText
                                this.orderDate.text =
                                    (getOrderDateTimeFormatter().withLocale(Locale.US)
                                        .parseDateTime(orderItem.createdAt)
                                        .toString(getNewOutPutFormat().withLocale(Locale.US)) ?: kotlin.run { "" }).toString()
                                // Store rows hide the ship-to line entirely and reuse the status
                                // slot to show the order type, forcing it visible.
                                this.orderShipTo.visibility = View.GONE
                                this.orderShipTo.text = ""
                                this.orderStatus.visibility = View.VISIBLE
                                this.orderStatus.text = orderItem.type ?: kotlin.run { "" }
                            }
                        }
                    }
                }
            }

            // Declared last in the box so it draws above the list, pinned to the top centre and
            // driven by the same state as the gesture modifier.
            PullToRefreshDefaults.Indicator(
                state = pullRefreshState,
                isRefreshing = isPullRefreshing,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Input pattern for createdAt: year, month and day separated by dashes, then 24-hour time with
 * seconds.
 */
private fun getOrderDateTimeFormatter() = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
/**
 * Output pattern: full month name, two-digit day, comma, then year.
 */
private fun getNewOutPutFormat() = DateTimeFormat.forPattern("MMMM dd, YYYY")
