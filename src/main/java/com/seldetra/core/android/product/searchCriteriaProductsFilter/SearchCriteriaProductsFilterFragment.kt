/*
 * Shows a product filter as a bottom-sheet dialog whose content is drawn with Compose. newInstance
 * packs the seller user name and an optional earlier filter result into the fragment arguments.
 * Once the view exists, onViewCreated reads them back and passes them to the view model's
 * initFilter, and the Compose page built in onCreateView is bound to that same view model.
 * Unauthorized events from the view model go to the host activity, which must be a BaseActivity or
 * the cast throws ClassCastException.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Filter dialog fragment.
 */

@AndroidEntryPoint
class SearchCriteriaProductsFilterFragment : Hilt_SearchCriteriaProductsFilterFragment(),
    LiveDataObserveProtocol {

    /**
     * The viewModels delegate scopes one instance to this fragment, so it survives configuration
     * changes and is shared by the lifecycle code and the Compose page.
     */
    private val viewModel by viewModels<SearchCriteriaProductsFilterViewModel>()

    // ==================== LifeCycle ==================== //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, which reads the resulting `theme`; set any later,
        // the sheet would be built with the default theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The peek height is how much of the sheet shows while collapsed, read from a dimension
        // resource as whole pixels.
        dialog.behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle gives a null name here, but requireArguments on the next statement
        // throws IllegalStateException in that case, so the fragment must be created through
        // newInstance.
        val userName = arguments?.getString(ARG_SELLER_USER_NAME)
        // BundleCompat hides the platform differences in the typed getParcelable call; the result
        // may be null because newInstance accepts a null filter.
        val oldFilterResult =
            BundleCompat.getParcelable(requireArguments(), ARG_OLD_FILTER_RESULT, ProductsFilterResult::class.java)
        // This runs on every view creation, including after rotation, so the view model's name and
        // filter are set again each time.
        viewModel.initFilter(userName, oldFilterResult)

        observe(viewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }
    }

    // ==================== ComposeView ==================== //

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView(this) {
            AppTheme {
                Surface(
                    Modifier
                        .fillMaxHeight()
                        .nestedScroll(
                            connection = rememberNestedScrollInteropConnection()
                        )
                    ,
                ) {
                    // remember keeps these lambda instances the same across recompositions, so the
                    // page does not receive new parameters each time.
                    val onCloseClick = remember { {} }
                    val onSortClick = remember { {} }
                    val onApplyClick = remember { {} }
                    val onFilterClick = remember { {} }

                    SellerProductFilterPage(
                        viewModel = viewModel,
                        onResetFilter = onCloseClick,
                        onSelectSortItem = onSortClick,
                        onApplyFilter = onApplyClick,
                        onSelectFilterItem = onFilterClick,
                    )
                }
            }
        }
    }

    private fun onResultFilter() {

    }

    companion object {

        /**
         * JvmStatic lets Java callers call newInstance as a static method.
         */
        @JvmStatic
        fun newInstance(sellerUserName: String, filterResult: ProductsFilterResult?): SearchCriteriaProductsFilterFragment {
            val args = Bundle().apply {
                putParcelable(ARG_OLD_FILTER_RESULT, filterResult)
                putString(ARG_SELLER_USER_NAME, sellerUserName)
            }

            return SearchCriteriaProductsFilterFragment().apply {
                arguments = args
            }
        }

        const val TAG = "search_criteria_pr_filter_dialog"

        /**
         * These keys are shared by newInstance and onViewCreated, and both sides must use the same
         * key for a lookup to succeed.
         */
        const val ARG_SELLER_USER_NAME = "arg_seller_user_name"
        const val ARG_OLD_FILTER_RESULT = "arg_old_filter_result"
    }
}
