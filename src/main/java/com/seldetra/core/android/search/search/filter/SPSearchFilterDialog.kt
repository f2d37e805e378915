/*
 * A bottom sheet lets the user refine search results by facet and returns the chosen facets to the
 * caller. The caller builds it with newInstance, and onViewCreated reads those arguments into the
 * view model and picks out the store-availability and fast-shipping facets. The Compose page edits
 * filters through the view model. Applying or resetting sends a facet list back under the caller's
 * result key and dismisses. For the store facet, the dialog opens the store locator and waits for
 * its answer under resultStoreKey, then saves the store code and applies the matching facet value.
 */
package com.seldetra.core.android.search.search.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.argumentResultKey
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.FragmentResultBridge
import java.util.ArrayList

@AndroidEntryPoint
class SPSearchFilterDialog : Hilt_SPSearchFilterDialog(), LiveDataObserveProtocol {

    /**
     * Scoped to this fragment, so the view model and its filter state survive configuration
     * changes while the dialog is recreated.
     */
    private val viewModel: SPSearchFilterViewModel by viewModels()
    /**
     * The random suffix gives each dialog its own request key, kept across recreation, so a store
     * result meant for one dialog is never picked up by another.
     */
    private val resultStoreKey: String by lazy { argumentResultKey(ARG_RESULT_STORE_KEY, "rkey_select_store_filter") }

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run here, before onCreateDialog, because that method builds the dialog from the
        // theme set by this call.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.apply {
            // Opens fully expanded. The peek height only matters if the sheet is dragged down to
            // its collapsed state.
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull args. Missing filter options or search term dismisses the dialog.
        val filterOptions = BundleCompat.getParcelableArrayList(
            requireArguments(),
            ARG_FILTER_OPTIONS,
            SPFacet::class.java
        )
        val searchTerm = arguments?.getString(ARG_SEARCH_TERM)
        // getInt returns 0 when the key is absent, so a missing count arrives as 0 rather than
        // null.
        val productCount = arguments?.getInt(ARG_PRODUCT_COUNT)
        // Falls back to an empty key when no key was passed.
        val resultKey = arguments?.getString(ARG_RESULT_KET).orEmpty()

        if (filterOptions.isNullOrEmpty() || searchTerm.isNullOrEmpty()) {
            dismiss()
        } else {
            // The store and fast-shipping facets are found with findLast, so the later facet wins
            // if several match and null is passed if none does.
            viewModel.loadStoreLocator()
            viewModel.setFilterResultKey(resultKey)
            viewModel.setSearchTerm(searchTerm)
            viewModel.onSetStoreFilterOptions(
                filterOptions.findLast { it.isStoreAvailabilityFilter() }
            )
            viewModel.onSetFastShippingFilterOption(
                filterOptions.findLast { it.isFastShipping() }
            )
            viewModel.setFilterOption(filterOptions)
            viewModel.setProductCount(productCount)
        }

        // An unauthorized event hands off to the activity. A successful store-filter add submits
        // the current options, which also dismisses the dialog.
        observe(viewModel.unauthorized) { handleUnauthorizedResult(it) }
        observe(viewModel.successFullAddedStoreFilterOption) { submitFilterOptionsResult(it) }
        // The store locator screen delivers the chosen store under resultStoreKey.
        parentFragmentManager.setFragmentResultListener(
            resultStoreKey, this
        ) { requestKey, result ->
            handleStoreSelectionResult(requestKey, result)
        }
    }

    // endregion

    // region results
    @Suppress("unused")
    private fun handleUnauthorizedResult(requestKey: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun submitFilterOptionsResult(requestKey: String) {
        // A null filter list is sent as empty, which the caller receives the same as a reset.
        onSelectFilters(viewModel.filterOptions.value ?: emptyList())
    }

    private fun handleStoreSelectionResult(requestKey: String, result: Bundle) {
        // A result with no store, or a store with no code, is ignored entirely.
        val selectedStore = BundleCompat.getParcelable(
            result,
            "bkey_filter_select_store",
            StoreLocatorItems::class.java
        )
        val storeCode = selectedStore?.storeCode
        if (selectedStore != null && storeCode != null) {
            // The code is saved globally first, then applied to the filter, and only then passed
            // to the view model's store change.
            UserStore.setMyStoreCode(storeCode)
            acceptStoreFilterResult(selectedStore, fromResult = true)
            viewModel.changeMyStore(storeCode)
        }
    }

    /**
     * fromResult becomes isInStore: true when the store came from the locator screen, false when
     * it came from the Compose page.
     */
    private fun acceptStoreFilterResult(
        store: StoreLocatorItems,
        fromResult: Boolean
    ) {
        viewModel.setSelectedStoreCode(store.storeCode)
        val storeFilterOption = viewModel.storeFilerOptions.value
        // Facet values are matched to the store by name, ignoring case and outer spaces, so " Main
        // St " matches "main st". The last match wins.
        val selectedOption = storeFilterOption
            ?.values
            ?.lastOrNull {
                it.value?.trim().equals(store.storeName?.trim(), true)
            }
        // With no store facet or no matching value, only the store code is recorded and no filter
        // changes.
        if (storeFilterOption != null && selectedOption != null) {
            viewModel.onApplyFilterStoreOption(
                item = storeFilterOption,
                value = selectedOption,
                isInStore = fromResult
            )
        }
    }

    private fun onSelectFilters(selectedFilterOptions: List<SPFacet>) {
        // Without a key from the view model the result goes out under "no_key".
        val resultKey = viewModel.filterResultKey.value ?: "no_key"
        // The list is copied into an ArrayList so it can go into the bundle. The dialog is
        // dismissed right after delivery.
        FragmentResultBridge.deliverResult(
            bundleOf("bk_sp_filter_result" to ArrayList(selectedFilterOptions)),
            this,
            resultKey
        )
        dismiss()
    }

    // endregion

    companion object {
        const val TAG = "sp_filter_dialog"

        private const val ARG_FILTER_OPTIONS = "arg_filter_options"
        private const val ARG_SEARCH_TERM = "arg_search_term"
        private const val ARG_PRODUCT_COUNT = "arg_product_count"
        private const val ARG_RESULT_KET = "arg_result_ket"
        private const val ARG_RESULT_STORE_KEY = "arg_result_store_key"

        /**
         * Only the search term, options, count and caller key are written. The options are copied
         * into an ArrayList for the parcelable list.
         */
        @JvmStatic
        fun newInstance(
            @Suppress("SameParameterValue") searchTerm: String,
            options: List<SPFacet>,
            productCount: Int,
            resultKey: String
        ): SPSearchFilterDialog {
            return SPSearchFilterDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_SEARCH_TERM, searchTerm)
                    putParcelableArrayList(
                        ARG_FILTER_OPTIONS,
                        ArrayList(options)
                    )
                    putInt(ARG_PRODUCT_COUNT, productCount)
                    putString(ARG_RESULT_KET, resultKey)
                }
            }
        }
    }

    // region compose

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = FragmentComposeUtil.createComposeView(this) {
            AppTheme(

            ) {
                // The nested-scroll interop connection passes Compose scroll events to the bottom
                // sheet, so scrolling the page and dragging the sheet work together.
                Surface(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    // Each page callback goes to a fragment method, except item taps, which go
                    // straight to the view model.
                    SPFilterPage(
                        viewModel = viewModel,
                        onApplyFilter = { submitSelectedFilters() },
                        onResetFilter = { clearFilterOptions() },
                        onClickFilterItem = { spFacet, spValue ->
                            viewModel.onApplyFilterOption(spFacet, spValue)
                        },
                        onOpenSelectStoreForFilter = { openStoreLocatorFilter(it) },
                        onAcceptStoreFilterResult = { acceptStoreFilter(it) }
                    )
                }
            }
        }

    private fun submitSelectedFilters() {
        onSelectFilters(selectedFilterOptions = viewModel.filterOptions.value ?: emptyList())
    }

    private fun clearFilterOptions() {
        // Reset sends an empty list, so the caller clears every filter, and then closes the dialog
        // like apply does.
        onSelectFilters(selectedFilterOptions = emptyList())
    }

    private fun acceptStoreFilter(store: StoreLocatorItems) {
        acceptStoreFilterResult(
            store = store, fromResult = false
        )
    }

    private fun openStoreLocatorFilter(spFacet: SPFacet) {
        // Each facet value becomes a locator entry carrying only its name, with no code, and
        // marked to match by name. If the facet has no values, a null list is passed. The chosen
        // store comes back through the listener registered in onViewCreated.
        val listState = spFacet.values?.map {
            FilterOptionsForStoreLocator(
                storeCode = null, storeName = it.value, useStoreName = true
            )
        }
        (activity as BaseActivity).navigation.openFilterStoreLocator(
            activity as BaseActivity, listState, resultStoreKey
        )
    }

    // endregion
}
