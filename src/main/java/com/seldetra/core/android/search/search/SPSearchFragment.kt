/*
 * Hosts a Compose search results page in a Hilt fragment, seeding the view model with the search
 * term from the arguments and routing the toolbar's sort and filter menu items to dialogs. Choices
 * from those dialogs come back through fragment-result keys and are passed to the view model. The
 * fragment observes view-model events (unauthorized, did-you-mean, redirects, re-sort/filter) to
 * re-run the search or leave the screen. Navigation casts the host activity to BaseActivity, so
 * the fragment assumes that host type.
 */
package com.seldetra.core.android.search.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.FragmentResultBridge
import androidx.core.os.BundleCompat
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.argumentResultKey
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.search.page.SPSearchPage
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SPSearchFragment : Hilt_SPSearchFragment() {
    companion object {
        /**
         * Also the back-stack name popped inclusively in openLink and openProductBySku; those pops
         * only remove this screen if it was added under this name.
         */
        const val TAG = "tg_search_search_spring_full"
        const val ARG_SEARCH_TERM = "arg_search_term"
        private const val ARG_FILTER_RESULT_KEY = "arg_filter_result_key"
        private const val ARG_RESULT_STORE_KEY = "arg_result_store_key"

        @JvmStatic
        fun newInstance(searchTerm: String): SPSearchFragment {
            return SPSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SEARCH_TERM, searchTerm)
                }
            }
        }
    }

    @Inject
    lateinit var uiConfig: UIConfig

    private val viewModel: SPSearchViewModel by viewModels()
    /**
     * Resolved lazily, so the arguments are read on first use in onViewCreated or when a dialog
     * opens, never during construction.
     */
    private val filterResultKey: String by lazy { argumentResultKey(ARG_FILTER_RESULT_KEY, "rkey_select_filter") }
    private val resultStoreKey: String by lazy { argumentResultKey(ARG_RESULT_STORE_KEY, "rkey_select_store_filter") }

    private val toolbarMenuResId: Int
        get() = R.menu.menu_search_list

    /**
     * The emitted value is ignored; any emission hands control to the activity's unauthorized
     * handling.
     */
    private fun onUnauthorized(it: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    /**
     * Shared by the initial load and the did-you-mean path, so the input field and the results
     * always change together.
     */
    private fun onSetupSearch(searchTerm: String) {
        viewModel.onSetInput(searchTerm)
        viewModel.onInitialSearch(searchTerm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.unauthorized, ::onUnauthorized)
        // A missing argument yields an empty term, which is still passed on to the search.
        val searchTerm = requireArguments().getString(ARG_SEARCH_TERM, "")
        onSetupSearch(searchTerm)
        // The sort key is fixed, unlike the filter key, because openSortDialog passes no key to
        // the dialog.
        FragmentResultBridge.setResultListener(this, "rk_sp_sort_item", ::onSortResult)
        FragmentResultBridge.setResultListener(this, filterResultKey, ::onFilterResult)
        observe(viewModel.invalidateSearch, ::onSortAndFilter)
        observe(viewModel.didYouMean, ::onNewSearchTerm)
        observe(viewModel.redirect, ::openLink)
        observe(viewModel.redirectProductSku, ::openProductBySku)
        // Registered on the parent FragmentManager with this fragment as lifecycle owner, so
        // results arrive only while it is started and the listener is dropped when it is
        // destroyed.
        parentFragmentManager.setFragmentResultListener(resultStoreKey, this, ::onStoreSelected)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Each callback is remembered with the fragment as key, so recompositions
                    // reuse the same lambda instances when passing them to SPSearchPage.
                    val onBack = remember(this) {
                        { backScreen() }
                    }
                    // The SKU is encoded before navigation, the same as in openProductBySku.
                    val onProductClick = remember(this) {
                        { sku: String ->
                            val encodeSku = UtilFunction.encodeSku(sku)
                            (activity as BaseActivity).navigation.openProductDetailBySku(
                                activity as BaseActivity,
                                encodeSku,
                                false
                            )
                        }
                    }
                    val onSearchTermSubmitted = remember(this) {
                        { term: String -> viewModel.onInitialSearch(term) }
                    }
                    val onSetupToolbar: (SSToolbar?) -> Unit = remember(this) {
                        { toolbar: SSToolbar? ->
                            (activity as BaseActivity).setupBackToolbarDefaults(
                                toolbar,
                                this@SPSearchFragment,
                                true,
                                true,
                            )
                            // A null toolbar skips the menu; toolbarClickListener is a property
                            // set at construction, so it exists by the time this runs.
                            toolbar?.setupOptionMenu(toolbarMenuResId, toolbarClickListener)
                        }
                    }
                    val onOpenStoreFilter = remember(this) {
                        {
                            // Takes the last facet flagged as store availability and turns each
                            // option value into a name-based entry; options with values A and B
                            // give two entries. Null or empty filter options give an empty list.
                            val storeFilterOptions: List<FilterOptionsForStoreLocator> =
                                viewModel.filterOptions.value
                                    ?.lastOrNull { it.isStoreAvailabilityFilter() }
                                    ?.values
                                    ?.map {
                                        FilterOptionsForStoreLocator(storeName = it.value, useStoreName = true)
                                    }.orEmpty()
                            // With no store options the locator is not opened at all.
                            if (storeFilterOptions.isNotEmpty()) {
                                (activity as BaseActivity).navigation.openFilterStoreLocator(
                                    activity as BaseActivity,
                                    ArrayList(storeFilterOptions),
                                    resultStoreKey
                                )
                            }
                        }
                    }
                    SPSearchPage(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        onBack = onBack,
                        onProductClick = onProductClick,
                        onSearchTerm = onSearchTermSubmitted,
                        setupToolbar = onSetupToolbar,
                        onOpenStoreFilter = onOpenStoreFilter,
                        uiConfig = uiConfig
                    )
                }
            }
        }
    }
    /**
     * Forwards every menu click to onMenuItemClick and returns its result.
     */
    private val toolbarClickListener = Toolbar.OnMenuItemClickListener { item ->
        onMenuItemClick(item)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Unknown items also return true, so every click is reported as handled.
        return when (item.itemId) {
            R.id.action_sort -> {
                openSortDialog()
                true
            }

            R.id.action_filter -> {
                openFilterDialog()
                true
            }

            else -> true
        }
    }

    private fun openFilterDialog() {
        val filters = viewModel.filterOptions.value.orEmpty()
        val searchParam = viewModel.termFlow.value
        // A null product count is sent as 0.
        val totalProduct = viewModel.productCount.value?.toInt() ?: 0
        // The dialog opens only with at least one facet and a non-empty term; otherwise the tap
        // does nothing.
        if(filters.isNotEmpty() && !searchParam.searchTerm.isNullOrEmpty()) {
            (activity as BaseActivity).navigation.openSPFilterDialog(
                activity as BaseActivity,
                filters,
                searchParam.searchTerm,
                totalProduct,
                filterResultKey
            )
        }
    }

    private fun openSortDialog() {
        val sorts = viewModel.sortOptions.value.orEmpty()
        // No key is passed here, so the dialog's result must arrive on the fixed key registered in
        // onViewCreated.
        if(sorts.isNotEmpty()) {
            (activity as BaseActivity).navigation.openSPSortDialog(activity as BaseActivity, sorts)
        }
    }

    private fun onSortResult(requestKey: String, bundle: Bundle) {
        // A missing or wrongly typed entry yields null and the sort is not changed.
        val result = BundleCompat.getParcelable(bundle, "bk_sp_sort_item", SPOption::class.java)
        result?.let { viewModel.onApplySorting(it) }
    }

    private fun onFilterResult(requestKey: String, bundle: Bundle) {
        // A null list leaves filters unchanged; an empty list is still applied.
        val result = BundleCompat.getParcelableArrayList(bundle, "bk_sp_filter_result", SPFacet::class.java)
        result?.let { viewModel.onApplyFilter(it) }
    }

    private fun onSortAndFilter(invalidateCriteria: String?) {
        // Null criteria are ignored.
        invalidateCriteria?.let { viewModel.onApplySortAndFilter(it) }
    }

    private fun onNewSearchTerm(newTerm: String) {
        onSetupSearch(newTerm)
    }

    /**
     * Opens the URL first, then pops this screen; failures from the pop, such as popping after
     * state is saved, are swallowed.
     */
    private fun openLink(link: String) {
        (activity as BaseActivity).parseWebUrl(link)
        try {
            (activity as BaseActivity).supportFragmentManager.popBackStackImmediate(
                TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } catch (_: Exception) {}
    }

    private fun openProductBySku(sku: String) {
        val encodeSku = UtilFunction.encodeSku(sku)
        // Captured before the pop because popping this fragment immediately can detach it, after
        // which activity would be null.
        val baseActivity = activity as BaseActivity
        // close Search to redirect to product detail
        try {
            baseActivity.supportFragmentManager.popBackStackImmediate(
                TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } catch (_: Exception){}
        // Runs after the pop, so the product screen is not stacked on top of search.
        baseActivity.navigation.openProductDetailBySku(
            baseActivity,
            encodeSku,
            false
        )
    }

    private fun onStoreSelected(requestKey: String, bundle: Bundle) {
        val store = BundleCompat.getParcelable(
            bundle,
            "bkey_filter_select_store",
            StoreLocatorItems::class.java
        )
        // Nothing happens without a store code; with one, the code is saved in UserStore before
        // the view model adds the store filter and changes the current store.
        store?.storeCode?.let { storeCode ->
            UserStore.setMyStoreCode(storeCode)
            viewModel.addStoreFilterOption(store)
            viewModel.changeMyStore(storeCode)
        }
    }
}
