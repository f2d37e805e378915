/*
 * Shows a CMS block in a bottom sheet dialog whose body is Compose content. onCreate sets the
 * style. onCreateDialog builds the BottomSheetDialog from that theme. onCreateView hosts case 0 of
 * CmsSheetHostLambda. onViewCreated starts the fetch on the CouponCategoryViewModel whose cmsBlock
 * that content observes.
 */
package app.cms.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.viewModels

import app.checkout.compose.FragmentComposeUtil

import com.google.android.material.bottomsheet.BottomSheetDialog

import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CmsBlockBottomSheet : Hilt_CmsBlockBottomSheet(), LiveDataObserveProtocol {
    val viewModel: CouponCategoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run here, before onCreateDialog reads theme, or the dialog is built without
        // this style.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        // The behavior state is set first, and apply returns the behavior, so the
        // bottomsheet_height peek height is set on the same object.
        behavior.apply { state = 3 }
            .setPeekHeight(resources.getDimensionPixelOffset(R.dimen.bottomsheet_height))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentComposeUtil.createComposeView(this, composableLambdaInstance(-2138671378, true, CmsSheetHostLambda(this, 0)) as @Composable () -> Unit)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the block id argument the sheet closes at once and nothing is fetched.
        when(val blockId = arguments?.getString("arg_cms_block_id")) {
            null -> {
                dismiss()
            }else -> {
                viewModel.fetchCMSBlock(blockId)
            }
        }

        // Every code that cmsBlockCodeObserver emits starts another fetch for that code.
        observe(viewModel.cmsBlockCodeObserver) { viewModel.fetchCMSBlock(it) }
    }

}
