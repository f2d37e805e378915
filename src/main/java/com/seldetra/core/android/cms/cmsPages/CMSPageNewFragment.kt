/*
 * Shows a CMS page or block in Compose. The fragment arguments pick which content loads. Setting
 * pageId or blockId on CMSPageViewModel triggers the matching load through observers, and the home
 * page's id is taken from UserStore after each remote config update. The view model's LiveData
 * drive the screen: a loading bar, pull-to-refresh, rows sorted by position, the new-release
 * collection and the store list. The store list is fetched lazily the first time the content
 * reports that the store locator is visible.
 */
package com.seldetra.core.android.cms.cmsPages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import app.cms.pager.renderCmsColumns
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A native CMS screen: a page (usePage) or a block. Page id "-1" is the home page, whose id comes
 * from the remote config (athletic or fashion page, by the store the user selected).
 */
@AndroidEntryPoint
class CMSPageNewFragment : Hilt_CMSPageNewFragment() {

    /**
     * Argument keys written by newInstance and read in onViewCreated and onCreateView.
     */
    companion object {
        private const val ARG_BLOCK_ID = "arg_block_id"
        private const val ARG_PAGE_ID = "arg_page_id"
        private const val ARG_USE_PAGE = "arg_use_page"
        private const val ARG_IS_ROOT = "arg_is_root"
        private const val ARG_SHOW_TOOLBAR = "arg_show_toolbar"

        @JvmStatic
        fun newInstance(
            blockId: String?,
            pageId: String?,
            usePage: Boolean,
            isRoot: Boolean,
            showToolbar: Boolean
        ): CMSPageNewFragment = CMSPageNewFragment().apply {
            // newInstance always writes all five keys. The defaults used in onCreateView therefore
            // only matter when the arguments are missing or were built some other way.
            arguments = Bundle().apply {
                putString(ARG_BLOCK_ID, blockId)
                putString(ARG_PAGE_ID, pageId)
                putBoolean(ARG_USE_PAGE, usePage)
                putBoolean(ARG_IS_ROOT, isRoot)
                putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            }
        }
    }

    @Inject lateinit var uiConfig: UIConfig

    private val viewModel: CMSPageViewModel by viewModels()

    /**
     * Runs the base toolbar setup first, then lets the view model update the toolbar.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        viewModel.updateToolbar()
    }

    /**
     * Overrides the base fragment's hook and reloads through the same call that pull-to-refresh
     * uses.
     */
    override fun updateHomePages() {
        viewModel.reloadPage()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers turn id changes into loads. Each setPageId or setBlockId below results
        // in a loadCmsPage or loadCmsBlock call, and an SKU list posted by the view model loads
        // the new-release collection.
        observe(viewModel.pageId) { viewModel.loadCmsPage(it) }
        observe(viewModel.blockId) { viewModel.loadCmsBlock(it) }
        observe(viewModel.skusListForLoadCollection) { viewModel.loadNewReleaseCollection(it) }

        // With no arguments the screen leaves through backScreen and nothing is loaded.
        val args = arguments ?: return backScreen()
        val pageId = args.getString(ARG_PAGE_ID)
        // Only the literal "-1" marks the home page. A null pageId is not treated as home here.
        viewModel.setIsHomePage(pageId == "-1")
        // Example: usePage true and pageId "-1" takes the remote-config path. usePage true and
        // pageId "42" loads page 42. usePage false goes to the block branch, even when the page id
        // is "-1".
        if (args.getBoolean(ARG_USE_PAGE) && pageId == "-1") {
            // The home page's id comes with the remote config, which a first start has not had yet; the
            // config is handed out before its ids are stored, so they are read after that.
            observe((requireActivity() as BaseMainActivity).mainViewModel.remoteConfig) {
                // Each config emission compares the stored id, as text, with the current one. For
                // example, if homePageId() gives 12 and pageId is already "12", nothing is set and
                // no reload happens.
                view.post { homePageId().toString().let { id -> if (id != viewModel.pageId.value) viewModel.setPageId(id) } }
            }
        } else if (args.getBoolean(ARG_USE_PAGE)) {
            // A missing id becomes "-1" and is passed on as-is. This path does not resolve it
            // through the remote config, and the home flag stays false.
            viewModel.setPageId(pageId ?: "-1")
        } else {
            // In block mode, a missing block id leaves the screen instead of loading.
            args.getString(ARG_BLOCK_ID)?.let { viewModel.setBlockId(it) } ?: backScreen()
        }
    }

    /**
     * The match is case-insensitive, so "ST_SELDETRA_ATHLETIC" also picks the athletic id. Any
     * other selected store falls back to the fashion id.
     */
    private fun homePageId(): Int =
        if (UserStore.getUserSelectedStore().equals("st_seldetra_athletic", ignoreCase = true)) {
            UserStore.getHomePAgeAthleticPageId()
        } else {
            UserStore.getHomePageFashionPageId()
        }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // Missing arguments default to showing the toolbar and to a non-root screen.
        val showToolbar = arguments?.getBoolean(ARG_SHOW_TOOLBAR, true) ?: true
        val isRoot = arguments?.getBoolean(ARG_IS_ROOT, false) ?: false
        return FragmentComposeUtil.createComposeView(this) {
            // Both casts require the host to be a BaseActivity. Any other host, or no host, makes
            // the cast throw.
            val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
            val cmsPageListener = (activity as BaseActivity).cmsPageListener

            AppTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    // The nested scroll interop connection lets the Compose scrolling cooperate
                    // with a View-based nested scrolling parent around this ComposeView.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background, RectangleShape)
                            .nestedScroll(rememberNestedScrollInteropConnection())
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.background, RectangleShape)
                        ) {
                            if (showToolbar) {
                                // The factory builds the toolbar once with ToolbarStyle. update
                                // passes !isRoot to setupBackToolbarDefaults, so a root screen
                                // passes false there.
                                AndroidView(
                                    factory = { context ->
                                        SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
                                    },
                                    update = { toolbar ->
                                        activity?.let {
                                            (it as BaseActivity).setupBackToolbarDefaults(
                                                toolbar,
                                                this@CMSPageNewFragment,
                                                !isRoot,
                                                true
                                            )
                                        }
                                    }
                                )
                            }
                            // isLoading starts as null, and only an explicit true shows the bar
                            // below. isRefreshing gets a false default because pullToRefresh needs
                            // a non-null Boolean.
                            val isLoading by viewModel.isLoading.observeAsState()
                            val isRefreshing by viewModel.isRefreshing.observeAsState(false)
                            val newReleases by viewModel.newReleasesCollection.observeAsState()
                            val stores by viewModel.availableStores.observeAsState()
                            val pullToRefreshState = rememberPullToRefreshState()
                            // Pulling down calls reloadPage. The spinner is driven by the view
                            // model's isRefreshing, not by the gesture itself.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                                    .pullToRefresh(
                                        isRefreshing = isRefreshing,
                                        state = pullToRefreshState,
                                        onRefresh = { viewModel.reloadPage() }
                                    )
                            ) {
                                val blockListItems by viewModel.blockListItem.observeAsState()
                                // Sorted by row, then by column within a row. For example, (row 2,
                                // col 1), (row 1, col 2), (row 1, col 1) become (1,1), (1,2),
                                // (2,1). A null list stays null.
                                val sortedItems = blockListItems?.sortedWith(
                                    compareBy<CMSBlockListItem> { it.rowNumberInPage }
                                        .thenBy { it.columnNumberInRow }
                                )
                                if (isLoading == true) {
                                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                                }
                                // Stores are requested only while availableStores is still null.
                                // Later visibility reports do nothing once a value is present.
                                renderCmsColumns(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .verticalScroll(rememberScrollState(), true),
                                    cmsItemList = sortedItems,
                                    clickableHtmlTextViewListener = htmlTextViewListener,
                                    cmspi = cmsPageListener,
                                    response = newReleases,
                                    stores = stores,
                                    onStoreLocatorVisible = {
                                        if (viewModel.availableStores.value == null) {
                                            viewModel.loadStoreLocator()
                                        }
                                    }
                                )
                                // Added last in the Box, so it draws over the content, centred at
                                // the top.
                                PullToRefreshDefaults.Indicator(
                                    state = pullToRefreshState,
                                    isRefreshing = isRefreshing,
                                    modifier = Modifier.align(Alignment.TopCenter)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
