/*
 * Bottom sheet dialog that lets the user edit a ProductFilter and hands the result back to the
 * caller. newInstance stores the filter in the arguments. onViewCreated reads it into the view
 * model, or dismisses when it is missing, and forwards the view model's unauthorized event to the
 * host activity. The Compose page edits the view model's tempFilter. Its apply and reset callbacks
 * send that filter, or a copy with every option unselected, through FragmentResultBridge under
 * result key rk_common_filter_dialog_result and bundle key bk_common_filter_dialog_result, then
 * close the dialog.
 */
package com.seldetra.core.android.newReleases.filter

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
import androidx.fragment.app.viewModels
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.groupProduct.model.ProductFilter
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.FragmentResultBridge
import dagger.hilt.android.AndroidEntryPoint

/**
 *
 * Custom filter fragment for NewReleases
 * Call this fragment when need to open filter bottomsheet
 */

@AndroidEntryPoint
class CommonFilterDialogFragment : Hilt_CommonFilterDialogFragment(), LiveDataObserveProtocol {

    private val viewModel by viewModels<CommonFilterDialogViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate so it is in place before the dialog and its view are built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get filter from arguments
        val filter = BundleCompat.getParcelable(requireArguments(), ARG_FILTER, ProductFilter::class.java)

        // Close dialog if productFilter is null
        // else, set productFilter to this fragment viewModel
        if (filter == null) dismiss()
        else viewModel.setFilter(filter)

        // Observe unauthorized from viewModel
        // Handle unauthorized from viewModel
        observe(viewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // Set view using composeView
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                // Nested scroll interop lets scrolling inside the Compose content cooperate with
                // the hosting sheet's own drag handling.
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    // Both callbacks read tempFilter at click time, so they send whatever the page
                    // has edited so far.
                    CommonFilterDialogPage(
                        viewModel = viewModel,
                        onApplyFilter = { onSelectFilters(viewModel.tempFilter.value) },
                        onResetFilter = { onResetFilter(viewModel.tempFilter.value) }
                    )
                }
            }
        }
    }

    /**
     *
     * Set filter options to default (not selected)
     */
    private fun onResetFilter(filter: ProductFilter?) {
        filter?.let {
            // Only isSelected changes; e.g. options [A selected, B unselected] become [A
            // unselected, B unselected], while copy keeps every other filter field.
            val productFilter = it.copy(
                options = it.options.map { option ->
                    option.copy(isSelected = false)
                }
            )
            FragmentResultBridge.deliverResult(
                bundleOf("bk_common_filter_dialog_result" to productFilter),
                this,
                "rk_common_filter_dialog_result",
            )
        }

        // The dialog is dismissed even when the filter is null, in which case no result is
        // delivered.
        dismiss()
    }

    /**
     *
     * Save selected filter options
     * Deliver filter result
     */
    private fun onSelectFilters(filter: ProductFilter?) {
        filter?.let {
            FragmentResultBridge.deliverResult(
                bundleOf("bk_common_filter_dialog_result" to it),
                this,
                "rk_common_filter_dialog_result",
            )
        }

        // As with reset, a null tempFilter closes the dialog without sending a result.
        dismiss()
    }

    companion object {
        const val TAG = "common_filter_dialog_fragment"

        private const val ARG_FILTER = "arg_filter"

        @JvmStatic
        fun newInstance(
            filter: ProductFilter,
        ) = CommonFilterDialogFragment().apply {
            arguments = Bundle().apply {
                // onViewCreated reads this back with BundleCompat under the same key.
                putParcelable(ARG_FILTER, filter)
            }
        }
    }
}
