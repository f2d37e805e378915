/*
 * Shows a product-filter bottom sheet whose content is a Compose page driven by a Hilt view model.
 * newInstance packs a search term, the previous filter result and a result key into the arguments,
 * and onViewCreated copies them into the view model, or dismisses at once when the term is null or
 * empty. Each filterResult emission makes the view model reload its filters. Apply and reset both
 * send a bundle through FragmentResultBridge under the stored key, then dismiss.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.FragmentResultBridge
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

@AndroidEntryPoint
class ProductCategoryFilterNextopiaDialog : Hilt_ProductCategoryFilterNextopiaDialog(), LiveDataObserveProtocol {

    private val viewModel: ProductCategoryFilterNextopiaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
    }

    /**
     * The sheet opens partly expanded at the height given by R.dimen.bottomsheet_height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior
                .setPeekHeight(
                    resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key becomes an empty string, so setFilterResultKey always gets a non-null
        // value.
        val strKey = requireArguments().getString(ARG_RESULT_KET).orEmpty()
        val oldFilterResult = BundleCompat.getParcelable(
            requireArguments(),
            ARG_OLD_FILTER,
            ProductsFilterResult::class.java
        )
        val searchTerm = requireArguments().getString(ARG_SEARCH_TERM)
        // With no search term there is nothing to filter, so the dialog closes, though the
        // observers below are still registered.
        if (searchTerm.isNullOrEmpty()) {
            dismiss()
        } else {
            viewModel.setFilterResultKey(strKey)
            viewModel.setSearchTerm(searchTerm)
            viewModel.setFilterResult(oldFilterResult)
        }
        // These observers have empty bodies, so the only effect is that these LiveData values have
        // an observer tied to the view lifecycle.
        observe(viewModel.searchTerm) { }
        // Every emission reloads the filter options, including the one that follows
        // setFilterResult above.
        observe(viewModel.filterResult) {
            viewModel.loadFilters()
        }
        observe(viewModel.successFullAddedFilterOption) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                Surface(
                    Modifier.fillMaxSize(1F).nestedScroll(rememberNestedScrollInteropConnection(), null)
                ) {
                    ProductCategoryFilterLegacyPage(
                        viewModel = viewModel,
                        onApplyFilter = { onApplyFilter() },
                        onResetFilter = { onResetFilter() },
                        onClose = { dismiss() }
                    )
                }
            }
        }
    }

    // Sends the current result back with its selected filters cleared
    fun onResetFilter() {
        // A null key in the view model falls back to "no_key", so the result is still delivered,
        // though the caller may not be listening under that key.
        val filterResultKey = viewModel.filterResultKey.value ?: "no_key"
        val oldFilterResult = viewModel.filterResult.value
        FragmentResultBridge.deliverResult(
            bundleOf(
                "bk_category_products_filter" to oldFilterResult?.copy(filterOptionsByCategory = null),
            ),
            this,
            filterResultKey
        )
        dismiss()
    }

    /**
     * Sends the view model's current filter result unchanged under the result key, then closes the
     * dialog; the value sent may be null.
     */
    fun onApplyFilter() {
        val filterResultKey = viewModel.filterResultKey.value ?: "no_key"
        // The result is delivered before dismiss, while the fragment is still attached.
        FragmentResultBridge.deliverResult(
            bundleOf(
                "bk_category_products_filter" to viewModel.filterResult.value,
            ),
            this,
            filterResultKey
        )
        dismiss()
    }

    companion object {

        const val TAG = "product_category_filter_nextopia"

        private const val ARG_OLD_FILTER = "arg_old_filter_result"

        /**
         * Holds the key that onApplyFilter and onResetFilter pass to FragmentResultBridge.
         */
        private const val ARG_RESULT_KET = "arg_result_ket"

        private const val ARG_SEARCH_TERM = "arg_search_term"

        /**
         * Fills the three argument keys that onViewCreated reads back; the filter result goes in
         * as a Parcelable and is read with BundleCompat.getParcelable as a ProductsFilterResult.
         */
        @JvmStatic
        fun newInstance(
            searchTerm: String,
            productsFilterResult: ProductsFilterResult,
            resultKey: String
        ): ProductCategoryFilterNextopiaDialog {
            return ProductCategoryFilterNextopiaDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_SEARCH_TERM, searchTerm)
                    putParcelable(ARG_OLD_FILTER, productsFilterResult)
                    putString(ARG_RESULT_KET, resultKey)
                }
            }
        }
    }
}
