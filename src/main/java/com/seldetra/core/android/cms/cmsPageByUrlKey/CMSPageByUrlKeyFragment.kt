/*
 * Shows a content page chosen by a URL key, drawing its blocks with Compose beneath a View-based
 * toolbar. newInstance stores the key in the fragment arguments. onViewCreated reads it back and
 * hands it to the view model, and an observer on viewModel.urlKey turns each key into a
 * loadCmsPageByUrlKey call. The Compose tree built in onCreateView then follows the view model's
 * isLoading, isRefreshing and blockListItem LiveData and redraws as they change. The host activity
 * must be a BaseActivity, because its listeners and navigation are reached by casting.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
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
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll

@AndroidEntryPoint
class CMSPageByUrlKeyFragment : Hilt_CMSPageByUrlKeyFragment() {

    companion object {
        const val TAG = "cms_page_by_url_key"
        private const val ARG_CMS_URL_KEY = "arg_url_key"

        /**
         * Puts the key into a Bundle under ARG_CMS_URL_KEY, so the key is kept through fragment
         * recreation and onViewCreated can read it again.
         */
        @JvmStatic
        fun newInstance(urlKey: String): CMSPageByUrlKeyFragment {
            val args = Bundle().apply {
                putString(ARG_CMS_URL_KEY, urlKey)
            }
            return CMSPageByUrlKeyFragment().apply {
                arguments = args
            }
        }
    }

    @Inject lateinit var uiConfig: UIConfig

    private val viewModel: CMSPageByUrlKeyViewModel by viewModels()

    /**
     * Toolbar
     */

    override fun setupToolbar() {
        super.setupToolbar()
        viewModel.updateToolbar()
    }

    private val toolbarMenuResId: Int
        @MenuRes get() = R.menu.menu_main_page

    /**
     * Opens the in-app messages screen for the notification item and returns true for every item,
     * which marks each click as handled.
     */
    private val toolbarClickListener = Toolbar.OnMenuItemClickListener { item ->
        when (item.itemId) {
            // The unchecked cast throws if the host activity is not a BaseActivity.
            R.id.action_notification -> {
                (activity as BaseActivity).navigation.openMyAccountInAppMessages((activity as BaseActivity))
            }
        }
        true
    }

    fun reloadPage() {
        //Nothing here
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the key is set below, so setting the key leads to
        // loadCmsPageByUrlKey being called with it.
        observe(viewModel.urlKey) { key ->
            viewModel.loadCmsPageByUrlKey(key)
        }



        // A missing or null argument skips loading and calls backScreen() instead.
        arguments?.getString(ARG_CMS_URL_KEY)?.let {
            viewModel.setUrlKey(it)
        } ?: backScreen()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // The activity listeners are read inside the content lambda, so the fragment must already
        // be attached to a BaseActivity when composition runs.
        return FragmentComposeUtil.createComposeView(this) {
            val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
            val cmsPageListener = (activity as BaseActivity).cmsPageListener

            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The interop connection passes nested scroll events between this Compose
                    // content and any scrolling View parent.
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
                            // factory builds the SSToolbar once with the toolbar theme, while
                            // update runs again on recomposition and reapplies the back-toolbar
                            // defaults; activity?.let skips that call while the fragment is
                            // detached.
                            AndroidView(
                                factory = { context ->
                                    SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
                                },
                                update = { toolbar ->
                                    activity?.let {
                                        (it as BaseActivity).setupBackToolbarDefaults(
                                            toolbar,
                                            this@CMSPageByUrlKeyFragment,
                                            true,
                                            true
                                        )
                                    }
                                }
                            )
                            // Without an initial value this state is null until the LiveData
                            // emits, and the check below treats null the same as false.
                            val isLoading by viewModel.isLoading.observeAsState()
                            // The initial false gives pullToRefresh and the indicator a non-null
                            // Boolean before the first emission.
                            val isRefreshing by viewModel.isRefreshing.observeAsState(false)
                            val pullToRefreshState = rememberPullToRefreshState()
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                                    .pullToRefresh(
                                        isRefreshing = isRefreshing,
                                        state = pullToRefreshState,
                                        onRefresh = {}
                                    )
                            ) {
                                val blockListItems by viewModel.blockListItem.observeAsState()
                                // Orders blocks by row and then by column: (row 2, col 1), (row 1,
                                // col 2), (row 1, col 1) become (1,1), (1,2), (2,1). While nothing
                                // has been emitted the list stays null and is passed on as null.
                                val sortedItems = blockListItems?.sortedWith(
                                    compareBy<CMSBlockListItem> { it.rowNumberInPage }
                                        .thenBy { it.columnNumberInRow }
                                )
                                // The progress bar is drawn first in the Box, so the columns drawn
                                // after it lie on top where they overlap.
                                if (isLoading == true) {
                                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                                }
                                // The columns get their own vertical scroll state, so the whole
                                // page scrolls inside the pull-to-refresh Box.
                                renderCmsColumns(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .verticalScroll(rememberScrollState(), true),
                                    cmsItemList = sortedItems,
                                    clickableHtmlTextViewListener = htmlTextViewListener,
                                    cmspi = cmsPageListener,
                                )
                                // Drawn last in the Box and aligned to the top centre, so the
                                // indicator stays above the page content.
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
