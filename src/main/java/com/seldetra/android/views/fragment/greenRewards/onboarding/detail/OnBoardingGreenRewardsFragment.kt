/*
 * Shows the Green Rewards onboarding as a bottom-sheet dialog whose content is a Compose page
 * driven by OnBoardingGreenRewardsViewModel. After the view is created, it starts loading the
 * rewards and the remote config, then observes three view-model streams. Loaded rewards either
 * clear the stored rewards or jump to the rewards screen, a restore result can reopen the register
 * step, and the active slide loads that slide's CMS block. The page reports button taps as action
 * strings, and "enroll" first checks that notifications are enabled before opening source
 * selection. The host activity must be a BaseActivity, because several methods cast to it.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView

/**
 * Hilt injects uiConfig; setStyle, theme and dismiss used below come from the superclass.
 */
@AndroidEntryPoint
class OnBoardingGreenRewardsFragment : Hilt_OnBoardingGreenRewardsFragment(), LiveDataObserveProtocol {

    companion object {
        const val TAG = "tg_fragment_on_boarding_detail"

        @JvmStatic
        fun newInstance() = OnBoardingGreenRewardsFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    private val viewModel: OnBoardingGreenRewardsViewModel by viewModels()

    @Inject
    lateinit var uiConfig: UIConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog runs, so the theme passed to
        // BottomSheetDialog there already reflects it.
        val style = R.style.FirstBottomSheetTheme
        setStyle(STYLE_NORMAL, style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded; with the peek height only a margin tall, dragging it
        // down to collapsed leaves almost nothing visible.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val marginEdge = resources.getDimensionPixelOffset(R.dimen.margin_edge)
        dialog.behavior.peekHeight = marginEdge
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadGreenRewards()
        // Reuses the config the host activity already holds and only fetches it when the activity
        // has none.
        val remoteConfig = (activity as BaseActivity).getRemoteConfig()
        if (remoteConfig == null) {
            viewModel.loadRemoteConfig()
        } else {
            viewModel.setRemoteConfig(remoteConfig)
        }

        // Each stream feeds one handler: rewards decide close-or-clear, the restore result may
        // reopen registration, and a non-null slide index loads its CMS block.
        observe(viewModel.greenRewards, this::onGreenRewardsChanged)
        observe(viewModel.restoreGreenRewards, this::onRegisterDialogResult)
        observe(viewModel.activeSlide) { it?.let(this::onOnboardingSlideSelected) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView(this) {
            // The listeners are read inside the compose lambda and handed to the page for
            // clickable HTML text and CMS links.
            val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
            val cmsPageListener = (activity as BaseActivity).cmsPageListener
            AppTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    // Back closes the sheet, and slide buttons are routed by action string to
                    // onSlideButtonAction.
                    OnBoardingGreenRewardsPage(
                        viewModel = viewModel,
                        onBack = { dismiss() },
                        onAction = { action -> onSlideButtonAction(action = action) },
                        uiConfig = uiConfig,
                        clickableHtmlTextViewListener = htmlTextViewListener,
                        cmsPageInterface = cmsPageListener
                    )
                }
            }
        }
    }

    /**
     * A null value is ignored. Only when both flags are exactly false are rewards cleared; a flag
     * that is null or true takes the else branch, so false plus null still dismisses and opens
     * Green Rewards.
     */
    fun onGreenRewardsChanged(greenRewards: GreenRewards?) {
        greenRewards?.let {
            if (UserStore.getGreenRewardsGoogleFitActive() == false &&
                UserStore.getGreenRewardsHealthConnectActive() == false
            ) {
                (activity as BaseActivity).clearGreenRewards()
            } else {
                dismiss()
                (activity as BaseActivity).navigation.openGreenRewards(activity = activity as BaseActivity)
            }
        }
    }

    fun onOnboardingSlideSelected(slidePos: Int) {
        // slidePos must be a valid index into onboardingBlocks; any missing link in the config
        // chain, or a block without an id, loads nothing.
        viewModel.remoteConfig.value?.data?.rewardsPrograms?.greenRewards?.onboarding?.onboardingBlocks?.get(
            slidePos
        )?.let {
            it.id?.let { id ->
                viewModel.loadSlideCmsBlock(id = id)
            }
        }
    }

    /**
     * A false result leaves the sheet as it is.
     */
    fun onRegisterDialogResult(success: Boolean) {
        if (success) openRegisterDialog()
    }

    fun onSlideButtonAction(action: String) {
        // Any action other than "next" or "enroll" is ignored.
        when (action) {
            "next" -> {
                viewModel.onNextSlide()
            }

            "enroll" -> {
                openRegisterDialog()
            }
        }
    }

    private fun enrollGreenRewards() {
        // The sheet is dismissed before navigating so it does not stay on top of the
        // source-selection screen.
        dismiss()
        (activity as BaseActivity).navigation.openGreenRewardsSelectSource(activity = activity as BaseActivity)
    }

    private fun openRegisterDialog() {
        // With notifications off, only the prompt is shown and enrollment is skipped; the user
        // must tap enroll again after enabling them.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            MaterialAlertDialogBuilder(requireContext(), R.style.RoundShapeThemeOverlay)
                .setCustomTitle(TextView(requireContext()).apply {
                    val horizontalPadding = resources.getDimensionPixelSize(R.dimen.padding_horizontal_narrow)
                    val topPadding = resources.getDimensionPixelSize(R.dimen.padding_top_narrow)
                    // setPadding takes left, top, right, bottom, so the horizontal value also pads
                    // the top and the narrow top value pads the bottom.
                    setPadding(
                        horizontalPadding,
                        horizontalPadding,
                        horizontalPadding,
                        topPadding
                    )
                    setTypeface(null, Typeface.BOLD)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setText("Turn on notifications?")
                })
                .setMessage("To join Green Rewards and receive notifications from Brightstep, you need to enable them in your Android settings.\n Go to Settings and enable \"Show notifications\"")
                .setCancelable(false)
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("Ok") { dialog, _ ->
                    try {
                        startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // The package URI targets this app's own details screen in system
                                // settings.
                                data = Uri.parse("package:${requireActivity().packageName}")
                            }
                        )
                    } catch (e: Exception) {
                        // The app settings screen could not be opened
                    }
                    // The dialog closes whether or not the settings screen could be started.
                    dialog.dismiss()
                }
                .create()
                .show()
            // Returning here keeps enrollGreenRewards from running while notifications are
            // disabled.
            return
        }
        enrollGreenRewards()
    }
}
