/*
 * Shows a list of string options in a Compose dialog with a bottom-sheet theme, followed by a
 * Cancel row. newInstance packs the options into the fragment arguments, and onViewCreated reads
 * them back into CommonOptionViewModel, whose LiveData the Compose content observes. Picking an
 * option posts it as a fragment result and then dismisses. A missing or empty list dismisses the
 * dialog straight away.
 */
package com.seldetra.core.android.main.commonDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import app.checkout.compose.AppTheme
import uikit.OptionItem
import app.checkout.compose.FragmentComposeUtil.createComposeView
import uikit.putToFragmentResult

class CommonOptionDialog : Hilt_CommonOptionDialog(), LiveDataObserveProtocol {

    companion object {

        const val TAG = "common_option_dialog"

        private const val ARG_OPTIONS = "arg_options"

        @JvmStatic
        fun newInstance(
            options: List<String>
        ): CommonOptionDialog {
            val args = Bundle().apply {
                // The list is copied into an ArrayList because Bundle stores string lists as
                // ArrayList. Keeping it in the arguments lets it survive when the fragment is
                // recreated.
                putStringArrayList(ARG_OPTIONS, ArrayList(options))
            }
            return CommonOptionDialog().apply { arguments = args }
        }
    }

    private val viewModel by viewModels<CommonOptionViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run in onCreate, before the dialog is built, or the bottom-sheet theme is not
        // applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val options = arguments?.getStringArrayList(ARG_OPTIONS)
        // Until setOption runs, options is null, so the Column shows only the spacer and the
        // Cancel row.
        if (options != null && options.isNotEmpty()) {
            viewModel.setOption(options)
        } else {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView {
            AppTheme {
                val options by viewModel.options.observeAsState()
                Surface(
                    modifier = Modifier
                        .wrapContentHeight()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    Column(
                        Modifier
                            .wrapContentHeight()
                    ) {
                        options?.forEach { item ->
                            OptionItem(text = item) {
                                onSelectOption(item)
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // Cancel only dismisses, so no fragment result is posted and listeners
                        // receive nothing.
                        OptionItem("Cancel") {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * A listener must register for the request key rl_com_opt_d_item and read the chosen text
     * under bk_com_opt_dial_item. The result is posted before dismiss runs.
     */
    private fun onSelectOption(item: String) {
        bundleOf(
            "bk_com_opt_dial_item" to item
        ).putToFragmentResult(
            fragment = this,
            key = "rl_com_opt_d_item",
        )
        dismiss()
    }
}
