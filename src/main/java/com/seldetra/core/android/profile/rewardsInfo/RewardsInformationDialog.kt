/*
 * Shows rewards information as a bottom-sheet dialog fragment whose Compose page is backed by
 * RewardsInformationViewModel. newInstance stores an optional user profile in the arguments.
 * onViewCreated then gives the view model the remote-config rewards info, or asks it to load the
 * config, passes along the stored profile and requests a profile load. Each profile the view model
 * emits is turned into balance strings. The page's close and deep-link callbacks both dismiss the
 * sheet.
 */
package com.seldetra.core.android.profile.rewardsInfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.profile.model.MagentoUser
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import javax.inject.Inject

@AndroidEntryPoint
class RewardsInformationDialog : Hilt_RewardsInformationDialog(), LiveDataObserveProtocol {
    companion object {
        @JvmStatic
        fun newInstance(userProfile: MagentoUser?) = RewardsInformationDialog().apply {
            arguments = Bundle().apply {
                // With a null profile the arguments bundle stays empty, so the lookup in
                // onViewCreated returns null and setExistProfile is skipped.
                userProfile?.let {
                    putParcelable(ARG_USER_PROFILE, it)
                }
            }
        }

        const val ARG_USER_PROFILE = "arg_user_profile"
        const val TAG = "tg_rewards_information"
    }

    @Inject
    lateinit var uiConfig: UIConfig

    private val viewModel by viewModels<RewardsInformationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, because onCreateDialog builds
        // the sheet from the theme field this call fills in.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.apply {
            // The sheet opens fully expanded, and the peek height only sets how tall it is when
            // collapsed.
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException unless the host activity is a BaseActivity.
        val baseActivity = activity as BaseActivity

        // Only fetch the remote config when none is cached on the activity
        val remoteConfig = baseActivity.getRemoteConfig()
        if (remoteConfig == null) {
            viewModel.loadRemoteConfig()
        } else {
            // When a config exists but has no rewards info, nothing is set and no load is started.
            val rewardDataPointInfo = remoteConfig.data?.rewardPoints?.info
            if (rewardDataPointInfo != null) {
                viewModel.setRewardsPointsInfo(rewardDataPointInfo)
            }
        }

        val userProfile =
            BundleCompat.getParcelable(requireArguments(), ARG_USER_PROFILE, MagentoUser::class.java)
        userProfile?.let {
            viewModel.setExistProfile(userProfile)
        }

        // The load runs whether or not a profile came in the arguments.
        viewModel.loadUserProfile()

        observe(viewModel.userProfileLiveData) { userProfile: MagentoUser ->
            val pointsText = userProfile.rewardPointBalanceText ?: ""
            val balanceText = userProfile.rewardCurrencyAmountText ?: ""
            val accountPointsStr =
                userProfile.magentoRewardInfoDTO?.pointsBalance?.toString() ?: ""
            viewModel.setRewardsBalance(pointsText, balanceText, accountPointsStr)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The ComposeView is built through FragmentComposeUtil with this fragment as its owner,
        // and the page is wrapped in AppTheme and a Surface.
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                Surface {
                    RewardsInformationPage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        onClose = { dismiss() },
                        onOpenDeeplink = { deepLink: String ->
                            (requireActivity() as BaseActivity).navigation.openCMSPage(
                                requireActivity() as BaseActivity,
                                deepLink,
                                uiConfig.appInternalName,
                                "deep_link"
                            )
                            dismiss()
                        }
                    )
                }
            }
        }
    }
}
