/*
 * Shows a Compose page inside a bottom sheet dialog where the user picks a step source, then hands
 * control to the host activity. Hilt injects UIConfig, and the view model comes from viewModels().
 * Once the view exists, the view model is given the activity's remote config or loads one itself.
 * Choosing a source dismisses the sheet and opens the Google Fit or Health Connect dialog through
 * the activity's navigation. The host must be a BaseActivity, or the casts throw
 * ClassCastException.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectStepSourceFragment : Hilt_SelectStepSourceFragment(), LiveDataObserveProtocol {

    companion object {
        const val TAG = "tg_green_rewards_select_source"

        /**
         * Attaches an empty argument bundle, so arguments is non-null right after creation.
         */
        @JvmStatic
        fun newInstance(): SelectStepSourceFragment {
            val bundle = Bundle()
            val fragment = SelectStepSourceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var uiConfig: UIConfig

    private val viewModel: SelectStepSourceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bottom sheet dialog style resource
        setStyle(STYLE_NORMAL, 2132083015)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme passed here is the style set in onCreate, and the sheet opens fully expanded
        // rather than at its peek height.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // peek height dimension resource
        dialog.behavior.peekHeight = resources.getDimensionPixelOffset(2131165308)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).getRemoteConfig()?.let {
            // A config the activity already holds is reused; only when getRemoteConfig returns
            // null does the view model fetch its own.
            viewModel.setRemoteConfig(it)
        } ?: run {
            viewModel.loadRemoteConfig()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                Surface {
                    // Both callbacks dismiss the sheet first, and onSelectStepSource then branches
                    // on the chosen source.
                    SelectStepSourcePage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        onClose = { dismiss() },
                        onSelectStepSource = { source ->
                            dismiss()

                            when (source) {
                                // This when lists every enum value and has no else branch, so each
                                // new GreenRewardsSource needs its own case here; the activity
                                // serves both as the navigation owner and as the argument.
                                GreenRewardsSource.GOOGLE_FIT -> {
                                    (activity as BaseActivity).navigation.openGoogleFitDialog(activity as BaseActivity)
                                }
                                GreenRewardsSource.HEALTH_CONNECT -> {
                                    (activity as BaseActivity).navigation.openHealthConnectDialog(activity as BaseActivity)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
