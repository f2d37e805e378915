/*
 * Draws the new-releases screen from the view model's LiveData streams, each turned into Compose
 * state with observeAsState so that any new value recomposes the page. The tab choice is kept
 * locally. The product list is rebuilt on every recomposition from the collection, the chosen tab
 * and the current filter. Both CMS block lists go through one shared renderer. Refresh, product
 * taps, notify taps and toolbar setup are passed back to the host through callbacks, so the page
 * never reloads data or changes the filter itself.
 */
package com.seldetra.core.android.newReleases.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.ui.SegmentLabel
import app.cms.pager.renderCmsItem
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToobarState
import com.seldetra.core.android.base_ui.customView.toolbar.SSToobarView
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.networks.magento.model.product.applyBaseFilter
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.newReleaseProductToBaseProduct

/**
 * The page always passes false for isArabic and uppercases the tab name before handing it over.
 */
val NewReleasesMainV2PageLabel: @Composable (String, Boolean) -> Unit = { text, isArabic ->
    SegmentLabel(text, isArabic)
}

/**
 * The release calendar: the toolbar, the Upcoming/Dropped tabs and, under pull-to-refresh, the
 * top CMS blocks, the chosen tab's products (narrowed by the filter) and the release CMS blocks.
 * onFilterCountChanged gets the number of selected filter options whenever it or the toolbar
 * changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewReleasesMainV2Page(
    modifier: Modifier,
    viewModel: NewReleasesMainV2ViewModel,
    initialTab: NewReleasesTab,
    onSetupToolbar: (SSToolbar?) -> Unit,
    onOpenProduct: (BaseProduct) -> Unit,
    onProductAction: (BaseProduct) -> Unit,
    onRefresh: () -> Unit,
    htmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageListener: CMSPageInterface,
    onFilterCountChanged: (Int, SSToolbar?) -> Unit
) {
    val collection by viewModel.newReleasesCollection.observeAsState()
    val filter by viewModel.filter.observeAsState()
    val notifyProducts by viewModel.notifyProduct.observeAsState()
    val topBlocks by viewModel.topBlockListItem.observeAsState()
    val releaseBlocks by viewModel.newReleasesBlocks.observeAsState()
    // The false initial value keeps this non-null until the view model emits.
    val isRefreshing by viewModel.isPageRefresh.observeAsState(false)
    // Kept only across recompositions, not configuration changes; its toolbar value is read below
    // as a state key.
    val toolbarState = remember { SSToobarState() }
    // Saveable, so the chosen tab survives configuration changes; initialTab only matters on first
    // composition.
    var selectedTab by rememberSaveable { mutableStateOf(initialTab) }

    // A missing filter or missing option list counts as 0. For example, options with selections
    // true, false, true give 2.
    val selectedCount = filter?.options?.count { it.isSelected } ?: 0
    // The effect runs once on entry and again only when the count or the toolbar instance changes,
    // not on every recomposition.
    LaunchedEffect(selectedCount, toolbarState.toolbar.value) {
        onFilterCountChanged(selectedCount, toolbarState.toolbar.value)
    }
    // Missing tab lists become empty, and null entries are dropped before conversion. Switching
    // tabs recomputes this from the same collection without a reload.
    val products = (if (selectedTab == NewReleasesTab.UPCOMING) collection?.upcoming else collection?.dropped)
        .orEmpty()
        .mapNotNull { it?.let(newReleaseProductToBaseProduct) }
        .applyBaseFilter(filter)
    // One renderer serves both top and release blocks. It gives each block the current collection,
    // filter and product-open callback, and sends link taps to the HTML listener.
    val cmsBlock: @Composable (CMSBlockListItem) -> Unit = { block ->
        renderCmsItem(
            Modifier.fillMaxWidth(),
            block,
            cmsPageListener,
            collection,
            null,
            null,
            onOpenProduct,
            filter,
            MaterialTheme.colorScheme.surface
        ) { url -> htmlTextViewListener.openTextViewUrl(url) }
    }

    Column(modifier = modifier.fillMaxSize()) {
        // SSToobarView's factory runs once and shows a blank view until the toolbar exists; the
        // key makes a new one, showing the toolbar, once its side effect has built it.
        key(toolbarState.toolbar.value) { SSToobarView(toolbarState) { toolbar -> onSetupToolbar(toolbar) } }
        // The ordinal works as the index because the tabs below are drawn in entries order.
        TabRow(selectedTabIndex = selectedTab.ordinal) {
            NewReleasesTab.entries.forEach { tab ->
                Tab(
                    selected = tab == selectedTab,
                    onClick = { selectedTab = tab },
                    text = { NewReleasesMainV2PageLabel(tab.displayName.uppercase(), false) }
                )
            }
        }
        // The spinner follows the view model's isPageRefresh; onRefresh only notifies the host,
        // and the spinner stays until that flag goes false.
        PullToRefreshBox(
            isRefreshing = isRefreshing == true,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize()
        ) {
            // All three groups share one lazy list, so they scroll together in this order: top
            // blocks, products, release blocks.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Until blocks arrive, orEmpty renders nothing rather than failing on null.
                items(topBlocks.orEmpty()) { block -> cmsBlock(block) }
                items(products) { product ->
                    NewReleaseProduct(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp),
                        product = product,
                        // Same rule as the CMS release carousel: the bell shows for a product
                        // the user asked to be notified about.
                        showNotify = product.btnAction == "notifyme" &&
                            notifyProducts?.any { it.sku == product.sku } == true,
                        onProductNotify = { onProductAction(product) },
                        onProductClick = { onOpenProduct(product) }
                    )
                }
                // Release blocks always come after the products, whichever tab is shown.
                items(releaseBlocks.orEmpty()) { block -> cmsBlock(block) }
            }
        }
    }
}
