/*
 * Renders an order's detail screen in Compose, mixing native Compose widgets with inflated
 * view-binding rows. OrderStoreDetailPage observes the view model's isLoading, storeOrder and
 * isPageRefresh LiveData and recomposes when any of them emits, and the current order decides
 * which sections appear. User actions such as pull to refresh, opening the receipt, calling and
 * emailing are not handled here but passed to callbacks the caller supplies. The two private
 * formatter helpers turn the order's createdAt text from a date-time pattern into a long
 * month-name form for display.
 */
package com.seldetra.core.android.order.orderStoreDetail

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.BaseStoreOrderTotalBinding
import com.seldetra.core.android.databinding.RowOrderProductItemBinding
import com.seldetra.core.android.databinding.RowOrderQuestionsBinding
import com.seldetra.core.android.databinding.RowOrderThanksBinding
import com.seldetra.core.android.databinding.RowSectionNameBinding
import com.seldetra.core.android.utils.composeUtils.isValidUrl
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Builds a new formatter on each call that prints the full month name, a two-digit day and the
 * year; the caller applies Locale.US so month names stay English whatever the device locale is.
 */
private fun getNewOutPutFormat(): DateTimeFormatter {
    return DateTimeFormat.forPattern("MMMM dd, YYYY")
}

/**
 * Main composable for the order detail page
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderStoreDetailPage(
    modifier: Modifier = Modifier,
    viewModel: OrderStoreDetailViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onRefresh: () -> Unit,
    onCallUs: (String) -> Unit,
    onEmailUs: (String) -> Unit,
    onOpenReceipt: (String) -> Unit,
    uiConfig: UIConfig
) {
    // observeAsState with no initial value yields null until the LiveData first emits, so the
    // later isLoading == true and isLoading == false checks both fail while it is null.
    val isLoading by viewModel.isLoading.observeAsState()
    val storeOrder by viewModel.storeOrder.observeAsState()

    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // The factory creates the toolbar once with the toolbar theme, and update hands that same
        // instance to the caller's setup callback.
        AndroidView(
            factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> setupBackToolbarDefaults(toolbar) }
        )

        // The false initial value gives pullToRefresh a non-null Boolean before the view model
        // emits.
        val isRefreshing by viewModel.isPageRefresh.observeAsState(false)
        val pullRefreshState = rememberPullToRefreshState()

        // Loading indicator placed a third of the way down the screen
        if (isLoading == true) {
            // A screen 900 dp tall gives 300 dp of top padding, which centres the 25 dp spinner
            // horizontally about a third of the way down.
            val scHeight = LocalConfiguration.current.screenHeightDp.toFloat() / 3
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = scHeight.dp)
                    .size(25.dp)
            )
        }

        // The Box only applies the pull gesture; the refreshing flag it reads comes back from the
        // view model through isPageRefresh.
        Box(
            modifier = Modifier.pullToRefresh(
                isRefreshing = isRefreshing,
                state = pullRefreshState,
                onRefresh = { onRefresh() }
            )
        ) {

            // The scroll state is remembered, so the scroll position survives recomposition; every
            // row is composed at once because this is not a lazy list.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
            ) {
                // The header row appears only when incrementId is non-null, so an incrementId of
                // 1042 shows "ORDER #1042".
                storeOrder?.incrementId?.let { incrementId ->
                    AndroidViewBinding(RowOrderThanksBinding::inflate) {
                        title.text = "ORDER #$incrementId"
                    }
                }

                //Receipt button layout
                if (!storeOrder?.receiptUrl.isNullOrBlank() && isLoading == false) {
                    // Together with the enclosing check, the receipt row needs a non-blank URL,
                    // loading to be explicitly false and a URL that passes isValidUrl; orEmpty
                    // turns a null URL into an empty string, so the call never receives null.
                    if (storeOrder?.receiptUrl.orEmpty().isValidUrl()) {
                        // clickable comes after padding and wrapContentWidth, so the tap area is
                        // the centred, padded content rather than the full width.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .background(
                                    color = if (isSystemInDarkTheme()) Color(0xFF333333) else Color.White,
                                    shape = RectangleShape
                                )
                                .padding(vertical = 5.dp)
                                .wrapContentWidth()
                                .align(Alignment.CenterHorizontally)
                                .clickable { onOpenReceipt(storeOrder?.receiptUrl.orEmpty()) }
                        ) {

                            Icon(
                                painter = painterResource(id = R.drawable.ic_receipt_details),
                                contentDescription = "receipt",
                                modifier = Modifier,
                                tint = MaterialTheme.colorScheme.primary
                            )
                            Text(
                                text = "Receipt Details",
                                fontSize = 14.sp,
                                color = MaterialTheme.colorScheme.primary,
                                modifier = Modifier
                                    .padding(start = 5.dp)
                                    .align(alignment = Alignment.CenterVertically)
                            )
                        }
                    }
                }

                // The section heading and items appear only when the product list is non-null and
                // non-empty.
                if (!storeOrder?.products.isNullOrEmpty()) {
                    AndroidViewBinding(RowSectionNameBinding::inflate) {
                        label.text = "Items Ordered"
                    }

                    // Each product inflates its own binding inside the scrolling Column.
                    storeOrder?.products?.forEach { product ->
                        AndroidViewBinding(RowOrderProductItemBinding::inflate) {
                            productName.text = product.name
                            // A null SKU is shown as "SKU: -".
                            size.text = "SKU: ${product.sku ?: "-"}"
                            // The first $ is a literal dollar sign and the second starts the
                            // template, so a price text of "12.50" reads "Total: $12.50".
                            subtotal.text = "Total: $${product.getPriceTotalText()}"

                            // When the product has no images the URL is null; the white
                            // placeholder is shown while the image loads.
                            Glide.with(root.context)
                                .load(product.images?.firstOrNull()?.mediumUrl)
                                .apply(RequestOptions().placeholder(R.color.white))
                                .into(productImage)
                        }
                    }
                }

                // The totals and contact sections below render only once an order has been
                // observed.
                storeOrder?.let {
                    AndroidViewBinding(BaseStoreOrderTotalBinding::inflate) {
                        // The date row stays hidden unless createdAt is present; Joda's
                        // parseDateTime throws IllegalArgumentException if the text does not match
                        // the input pattern.
                        storeOrder?.createdAt?.let { createdAt ->
                            val newDate = getOrderDateTimeFormatter().withLocale(Locale.US).parseDateTime(createdAt)
                            val strDate: String? = getNewOutPutFormat().withLocale(Locale.US)?.print(newDate)
                            orderDateTitle.visibility = View.VISIBLE
                            orderDateValue.visibility = View.VISIBLE
                            orderDateValue.text = strDate
                        }

                        // The order type reuses the subtotal views, with the title relabelled
                        // "Type:".
                        storeOrder?.type?.let { type ->
                            cartSubtotalTitle.visibility = View.VISIBLE
                            cartSubtotalValue.visibility = View.VISIBLE
                            cartSubtotalTitle.text = "Type:"
                            cartSubtotalValue.text = type
                        }

                        //Grand Total
                        if (storeOrder?.baseGrandTotal != null) {
                            // The grand total views appear only when baseGrandTotal is non-null,
                            // and a baseGrandTotalText of "45.00" is shown as "$45.00".
                            orderTotalTitle.visibility = View.VISIBLE
                            orderTotalValue.visibility = View.VISIBLE
                            orderTotalValue.text = "$${storeOrder?.baseGrandTotalText}"
                        }
                    }

                    AndroidViewBinding(RowSectionNameBinding::inflate) {
                        label.text = "Questions?"
                    }

                    // The number and email shown come from uiConfig, and the callbacks receive
                    // those same strings.
                    AndroidViewBinding(RowOrderQuestionsBinding::inflate) {
                        orderCallLabel.text = uiConfig.customerServiceNumber
                        orderEmailLabel.text = uiConfig.customerServiceEmail

                        // Set click listeners
                        orderCallLl.setOnClickListener {
                            onCallUs(uiConfig.customerServiceNumber)
                        }

                        orderEmailLl.setOnClickListener {
                            onEmailUs(uiConfig.customerServiceEmail)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds a new formatter on each call for parsing createdAt, with a 24-hour clock and seconds,
 * such as "YYYY-MM-dd HH:mm:ss" text.
 */
private fun getOrderDateTimeFormatter(): DateTimeFormatter {
    return DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
}
