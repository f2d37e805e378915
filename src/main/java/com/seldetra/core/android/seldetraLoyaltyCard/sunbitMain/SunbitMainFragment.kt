/*
 * Shows a bottom-sheet dialog whose content is the Compose page SunbitMainPage, backed by
 * SunbitMainViewModel. onCreate sets the sheet theme, onCreateDialog builds the sheet,
 * onCreateView hosts the page, and onViewCreated starts the view model's loads. The page gets
 * callbacks for closing the sheet, opening another app and opening a CMS info page. The host
 * activity must be a BaseActivity, and a BaseMainActivity for the info callback, or the casts
 * throw.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.openApp
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SunbitMainFragment : Hilt_SunbitMainFragment(), LiveDataObserveProtocol {

    private val viewModel: SunbitMainViewModel by viewModels()

    /**
     * It is handed unchanged to SunbitMainPage, so it must be set before the Compose content first
     * runs.
     */
    lateinit var uiConfig : UIConfig

    companion object {
        const val TAG = "tg_sunbit_main_d"

        @JvmStatic
        fun newInstance() = SunbitMainFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs here, before onCreateDialog, so that `theme` there is
        // BaseBottomSheetDialogTheme.
        setStyle(
            STYLE_NORMAL,  R.style.BaseBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded, and peekHeight sets its height when collapsed.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       // These loads repeat each time the view is created again.
       viewModel.loadUserProfile()
        viewModel.loadSunbitHistory()
        viewModel.loadCmsBlock("seldetra-credit-card-top-page-app")
        val context = (activity as BaseActivity)
        // The Sunbit config reaches the view model only when every link of this chain is non-null.
        context.getRemoteConfig()?.data?.sunbit?.main?.let { viewModel.setSunbitConfig(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            val context = (activity as BaseActivity)
            val htmlTextViewListener = context.htmlTextViewListener
            AppTheme {
                // The arguments are positional, so their order must match SunbitMainPage's
                // parameters.
                SunbitMainPage(
                    Modifier,
                    viewModel,
                    uiConfig,
                    { dismiss() },
                    { openApp(requireContext(), "com.mysunbitnative") },
                    {
                        (activity as BaseMainActivity).navigation.openCMSInfoContentFragment(
                            activity as BaseMainActivity,
                            "seldetra-credit-card-info-page-app"
                        )
                    },
                    htmlTextViewListener
                )
            }
        }
    }
}
