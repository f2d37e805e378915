/*
 * Hosts the new-releases Compose page inside a fragment and connects its callbacks to the host
 * activity's navigation, dialogs and analytics. onCreateView builds the page with the view model,
 * the tab read from the arguments, and lambdas for toolbar setup, product taps, product actions,
 * pull-to-refresh and filter badge updates. onViewCreated runs the first non-swipe refresh and
 * registers for the filter dialog result, which is then pushed into the view model. The toolbar
 * filter item opens that dialog, so a filter choice makes a round trip from toolbar to dialog to
 * result listener to view model. Every host access casts the activity to BaseActivity.
 */
package com.seldetra.core.android.newReleases.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.FragmentResultBridge
import androidx.core.os.BundleCompat
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.customView.CustomGrayBadgeParent
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.listener.WarningDialogListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import javax.inject.Inject

@AndroidEntryPoint
class NewReleasesMainV2Fragment : Hilt_NewReleasesMainV2Fragment() {

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Scoped to this fragment, so refresh, filter and notify calls all act on the same state the
     * page observes.
     */
    private val viewModel: NewReleasesMainV2ViewModel by viewModels()

    companion object {
        const val TAG = "tg_fragment_new_releases_v2_main"
        private const val ARG_INITIAL_TAB = "initial_tab"

        @JvmStatic
        fun newInstance(initialTab: NewReleasesTab = NewReleasesTab.UPCOMING): NewReleasesMainV2Fragment {
            return NewReleasesMainV2Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_INITIAL_TAB, initialTab.name)
                }
            }
        }
    }

    // region Fragment lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = FragmentComposeUtil.createComposeView(this) {
        val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
        val cmsPageListener = (activity as BaseActivity).cmsPageListener
        // The argument is null when the fragment was created without newInstance, and fromString
        // then receives null.
        val initialTabArg = arguments?.getString(ARG_INITIAL_TAB)
        val initialTab = NewReleasesTab.fromString(initialTabArg)

        AppTheme {
            Surface(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Arguments are positional, so their order must match the page's parameter
                    // list; the pull-to-refresh lambda is the only caller that passes true to
                    // refresh.
                    NewReleasesMainV2Page(
                        Modifier,
                        viewModel,
                        initialTab,
                        { toolbar -> setupToolbar(toolbar) },
                        { product -> openProductDetail(product) },
                        { product -> onProductAction(product) },
                        { refresh(true) },
                        htmlTextViewListener,
                        cmsPageListener,
                        { count, toolbar -> updateFilterBadge(count, toolbar) }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh(false)

        // The request and bundle keys must match what the common filter dialog sends; a result
        // without a parcelable filter is ignored.
        FragmentResultBridge.setResultListener(
            this,
            "rk_common_filter_dialog_result"
        ) { requestKey, result: Bundle ->
            BundleCompat.getParcelable(result, "bk_common_filter_dialog_result", ProductFilter::class.java)?.also {
                viewModel.setFilter(it.options)
            }
        }
    }

    // endregion

    // region Product Actions

    private fun onProductAction(product: BaseProduct) {
        // Only "notifyme" and "deep_link" are special-cased; a null or unknown action opens the
        // product detail, and a deep link action with no link does nothing.
        when (product.btnAction) {
            "notifyme" -> showNotifyMeDialog(product)
            "deep_link" -> product.btnDeepLink?.let { link ->
                (requireActivity() as BaseActivity).navigation.openCMSPage(
                    requireActivity() as BaseActivity,
                    link,
                    uiConfig.appInternalName,
                    "deep_link"
                )
            }
            else -> openProductDetail(product)
        }
    }

    private fun showNotifyMeDialog(product: BaseProduct) {
        (requireActivity() as BaseActivity).showWarningDialog(
            requireActivity() as BaseActivity,
            product.name ?: "",
            "Are you sure to subscribe to notification about the start of sales?",
            "Subscribe".uppercase(),
            "Cancel",
            object : WarningDialogListener {
                // Nothing is tracked, shown or stored when the product has no SKU.
                override fun enterYes() {
                    product.sku?.let { sku ->
                        AnalyticsHelper.trackSelrotiaReleaseNotify(product.name, sku, null)
                        (activity as BaseMainActivity).analyticsHelper.eventReleaseTimerNotification(sku)

                        (activity as BaseActivity).showSuccessfullySnackBar(
                            "Successfully subscribed to the notifications!"
                        )

                        // The subscription time is recorded as the DateTime string of the current
                        // moment.
                        val notifyProduct = NotifyProduct(
                            sku,
                            DateTime.now().toString()
                        )
                        // Passing a product here differs from refresh, which passes null.
                        viewModel.loadNotifyProducts(notifyProduct)
                    }
                }

                override fun enterNo() {
                    /* do nothing */
                }
            }
        )
    }

    /**
     * A missing SKU is sent as an encoded empty string rather than skipping navigation.
     */
    private fun openProductDetail(product: BaseProduct) {
        (activity as BaseActivity).navigation.openProductDetailBySku(
            activity as BaseActivity,
            UtilFunction.encodeSku(product.sku ?: ""),
            false
        )
    }

    // endregion

    // region Filter

    private fun onOpenFilter() {
        // The dialog offers only gender and brand options, in that order.
        val options = viewModel.getFilterOptions(
            listOf(
                ProductFilterOptionType.GENDER,
                ProductFilterOptionType.BRAND
            )
        )
        (activity as BaseActivity).navigation.openCommonFilterDialog(
            activity as BaseActivity,
            options
        )
    }

    // endregion

    // region Toolbar

    private val toolbarMenuResId: Int
        get() = R.menu.menu_new_release_main

    /**
     * Returns true for every item, so taps on any menu item are reported as handled even when only
     * the filter item acts.
     */
    private val toolbarClickListener: Toolbar.OnMenuItemClickListener =
        Toolbar.OnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_filter) {
                onOpenFilter()
            }
            true
        }

    private fun setupToolbar(toolbar: SSToolbar?) {
        // Does nothing while the fragment is detached; a null toolbar still reaches
        // setupBackToolbarDefaults, and only the menu setup is skipped.
        activity?.let { currentActivity ->
            (currentActivity as BaseActivity).setupBackToolbarDefaults(toolbar, this, false, true)
            toolbar?.setupOptionMenu(toolbarMenuResId, toolbarClickListener)
        }
    }

    // Replaces the filter menu icon with a badge view showing the active filter count
    private fun updateFilterBadge(count: Int, toolbar: SSToolbar?) {
        if (toolbar == null) return
        val item = toolbar.findItem(R.id.action_filter)
        // If the drawable cannot be loaded, the previous action view is kept and the count is not
        // shown.
        val icon = requireContext().getDrawable(R.drawable.ic_filter_new) ?: return
        // A new badge view is built on every call, replacing the one from the last update.
        val badgeParent = CustomGrayBadgeParent(requireContext())
        badgeParent.setIcon(icon)
        badgeParent.setBadgeCount(count)
        item.setActionView(badgeParent)
        toolbar.menuIconColor(toolbar.findItem(R.id.action_filter), R.color.colorAccent)
        // The custom action view takes over the item's taps, so the filter opener is attached to
        // it directly; without this the badge icon would not open the dialog.
        toolbar.findItem(R.id.action_filter).actionView?.setOnClickListener {
            onOpenFilter()
        }
    }

    // endregion

    // region Data Loading

    private fun loadCMSBLocks() {
        (activity as BaseActivity).getRemoteConfig()?.data?.cmsBlocks?.firstOrNull {
            // The first enabled block for this screen wins; with none, no top CMS block is
            // requested.
            it.screenId == "new_releases" && it.isEnabled == true
        }?.blockId?.let { blockId ->
            viewModel.loadTopCmsBlock(blockId)
        }
    }

    /**
     * Called with false from onViewCreated and with true from pull-to-refresh; the collection,
     * notify list, release blocks and CMS block are all reloaded each time.
     */
    fun refresh(fromSwipeToRefresh: Boolean) {
        viewModel.loadNewReleaseCollection(fromSwipeToRefresh)
        viewModel.loadNotifyProducts(null)
        viewModel.loadNewReleasesBlocks()
        loadCMSBLocks()
    }

    // endregion
}
