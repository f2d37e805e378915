/*
 * A bottom-sheet fragment that gets its sort options as Parcelable arguments, stores them in its
 * view model and draws them as Compose rows, with the active option in bold. Arguments are read in
 * onViewCreated, which runs after onCreateView has built the UI, so rows appear once the LiveData
 * receives the list. A missing or empty list dismisses the sheet at once. Picking an option posts
 * it as a fragment result and dismisses; "Cancel" only dismisses.
 */
package com.seldetra.core.android.search.search.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView
import com.seldetra.core.android.R
import com.seldetra.core.android.networks.searchspring.SPOption
import dagger.hilt.android.AndroidEntryPoint

/**
 * The sort sheet of the SearchSpring results: one row per sort option. The chosen option goes back
 * to SPSearchFragment under "rk_sp_sort_item" / "bk_sp_sort_item".
 */
@AndroidEntryPoint
class SPSearchSortingDialog : Hilt_SPSearchSortingDialog() {

    /**
     * Create the dialog with newInstance; without arguments, requireArguments in onViewCreated
     * throws IllegalStateException.
     */
    companion object {
        const val TAG = "search_spring_sorting_dialog"

        private const val ARG_OPTIONS = "arg_options"

        @JvmStatic
        fun newInstance(options: List<SPOption>): SPSearchSortingDialog {
            return SPSearchSortingDialog().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putParcelableArrayList accepts
                    // only that type.
                    putParcelableArrayList(ARG_OPTIONS, ArrayList(options))
                }
            }
        }
    }

    /**
     * The view model is scoped to this fragment and created lazily on first use, through the
     * factory set up by the Hilt base class.
     */
    private val viewModel: SPSearchSortingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why it is done in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key yields null here, which the check below treats like an empty list.
        val options = BundleCompat.getParcelableArrayList(requireArguments(), ARG_OPTIONS, SPOption::class.java)
        // A sheet with nothing but "Cancel" is never shown.
        if (options.isNullOrEmpty()) {
            dismiss()
        } else {
            viewModel.setOptions(options)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView {
            AppTheme {
                // options stays null until setOptions runs, so only the spacer and the "Cancel"
                // row draw before then.
                val options by viewModel.options.observeAsState()
                Surface(
                    modifier = Modifier
                        .wrapContentHeight()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    Column(Modifier.wrapContentHeight()) {
                        options?.forEach { option ->
                            SortOptionRow(option.label.orEmpty(), option.active == 1) {
                                onSelectOption(option)
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        SortOptionRow("Cancel", false) { dismiss() }
                    }
                }
            }
        }
    }

    private fun onSelectOption(option: SPOption) {
        // The result goes to parentFragmentManager, so the listener must be registered on the
        // fragment manager that showed this dialog.
        parentFragmentManager.setFragmentResult("rk_sp_sort_item", bundleOf("bk_sp_sort_item" to option))
        dismiss()
    }
}

/**
 * A full-width row that can be tapped anywhere; selected switches the text to bold.
 */
@Composable
private fun SortOptionRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp)
    )
}
