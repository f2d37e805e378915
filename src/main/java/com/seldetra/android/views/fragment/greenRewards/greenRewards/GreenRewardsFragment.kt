/*
 * Hosts the Green Rewards screen in Compose and drives a chain of loads. The remote config, taken
 * from the activity or fetched, starts the active-challenge load; a known challenge starts the
 * rewards load; loaded rewards trigger a step read. Steps come from Health Connect when the user
 * connected it, and from Google Fit otherwise. Each source asks for missing permission through an
 * activity-result launcher before the view model gets the client or context. Settings, progress,
 * awards and challenge-change dialogs open through the activity's navigator, and the settings
 * sheet's result can leave the program.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.lifecycle.lifecycleScope
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.contract.GoogleSignInFitnessContract
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The Green Rewards main screen: the active challenge, its step progress and the awards. Steps are
 * read from whichever source the user connected (Health Connect first, then Google Fit).
 */
@AndroidEntryPoint
class GreenRewardsFragment : Hilt_GreenRewardsFragment() {

    companion object {
        const val TAG = "tg_green_rewards_fragment"

        /**
         * Starts with an empty argument bundle, since the screen reads no arguments.
         */
        @JvmStatic
        fun newInstance() = GreenRewardsFragment().apply {
            arguments = Bundle()
        }
    }

    @Inject
    lateinit var uiConfig: UIConfig

    private val viewModel: GreenRewardsViewModel by viewModels()

    /**
     * Only read access to step records is needed, and a grant counts only when this whole set is
     * granted.
     */
    private val permissions = setOf(HealthPermission.getReadPermission(StepsRecord::class))

    /**
     * Registered as a property so the launcher exists before the fragment is created. A full grant
     * reads steps at once with a fresh Health Connect client.
     */
    private val requestHealthConnectPermissions =
        registerForActivityResult(PermissionController.createRequestPermissionResultContract()) { granted ->
            // A partial grant or a cancelled request leaves the steps unread.
            if (granted.containsAll(permissions)) {
                viewModel.getHealthConnect(requireContext())?.let {
                    viewModel.setupFixedStepChallengesFromHealthConnect(it, baseActivity().uid)
                }
            }
        }

    /**
     * Only a result of true reads Google Fit steps; false or null does nothing.
     */
    private val googleFitLauncher = registerForActivityResult(GoogleSignInFitnessContract()) {
        if (it == true) {
            viewModel.setupFixedStepChallengesFromGoogleFit(requireContext(), baseActivity().uid)
        }
    }

    /**
     * Throws if the fragment has no activity or if its host is not a BaseActivity.
     */
    private fun baseActivity() = activity as BaseActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The view model and the callbacks below go to the composable page, and each callback
        // opens its dialog through the activity's navigator.
        return FragmentComposeUtil.createComposeView(this@GreenRewardsFragment) {
            AppTheme {
                Surface {
                    GreenRewardsPage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        setupBackToolbarDefaults = { toolbar: SSToolbar ->
                            (activity as BaseActivity?)?.setupBackToolbarDefaults(
                                toolbar, this@GreenRewardsFragment, true, true
                            )
                            toolbar.setupOptionMenu(R.menu.menu_green_rewards) { item ->
                                if (item.itemId == R.id.action_settings) {
                                    baseActivity().navigation.openGreenRewardsSettingDialog(baseActivity())
                                }
                                // The menu click is reported as handled for every item, not only
                                // for settings.
                                true
                            }
                        },
                        onOpenProgressDetail = {
                            baseActivity().navigation.openGreenRewardsProgressDialog(baseActivity())
                        },
                        onShowAllAwards = {
                            baseActivity().navigation.openGreenRewardsAwardsDialog(baseActivity())
                        },
                        onOpenBadgeDetail = {
                            baseActivity().navigation.openGreenRewardsAwardsDetailDialog(baseActivity(), it)
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user id is read once here and reused by the listener and observer below.
        val uid = baseActivity().uid

        // "Leave the program" in the settings sheet.
        parentFragmentManager.setFragmentResultListener("rkey_green_rewards_settings", viewLifecycleOwner) { _, result ->
            if (result.getBoolean("bkey_green_rewards_settings")) {
                viewModel.cancelGreenRewards(uid, requireContext())
            }
        }

        // A null config is ignored. Any non-null config sets the title and always loads the active
        // challenge. The no-challenges text is set only when isChallengesEnabled is false, so a
        // null flag leaves it unset.
        observe(viewModel.remoteConfig) { config ->
            if (config != null) {
                val greenRewards = config.data?.rewardsPrograms?.greenRewards
                viewModel.setGreenRewardsTitle(greenRewards?.title)
                if (greenRewards?.isChallengesEnabled == false) {
                    viewModel.setNoChallengesMessage(greenRewards.texts?.title ?: "")
                }
                viewModel.loadActiveChallenge(uid)
            }
        }
        // Steps are read once the active challenge is known, from the source the user connected.
        observe(viewModel.greenRewardsActiveChallenge) {
            if (it != null) {
                viewModel.loadGreenRewards()
            }
        }
        observe(viewModel.greenRewards) {
            if (it != null) {
                // Health Connect is checked first, so when both sources are marked active only
                // Health Connect is read. A null client reads nothing.
                if (UserStore.getGreenRewardsHealthConnectActive()) {
                    viewModel.getHealthConnect(requireContext())?.let { client ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            readHealthConnectSteps(client)
                        }
                    }
                } else if (UserStore.getGreenRewardsGoogleFitActive()) {
                    readGoogleFitSteps()
                }
            }
        }
        // A challenge with no title opens the change dialog with an empty title.
        observe(viewModel.expiredChallenge) {
            baseActivity().navigation.openGreenRewardsChallengeChangeDialog(baseActivity(), it.title ?: "")
        }
        observe(viewModel.updateHealthConnect) {
            if (it) {
                showInstallHealthConnect()
            }
        }
        // The posted string is ignored, and the activity handles the unauthorized state.
        observe(viewModel.unauthorized) { _: String ->
            baseActivity().handleUnauthorized()
        }
        observe(viewModel.errorMessage) {
            baseActivity().showErrorSnackBar(it)
        }
        observe(viewModel.disconnectedFromProgram) {
            if (it) {
                backScreen()
            }
        }

        // The observers are attached before this point. The config set here, or fetched when the
        // activity has none, starts the chain above.
        val remoteConfig = baseActivity().getRemoteConfig()
        if (remoteConfig == null) {
            viewModel.loadRemoteConfig()
        } else {
            viewModel.setRemoteConfig(remoteConfig)
        }
        // Awards load on their own, apart from the config and challenge chain.
        viewModel.loadRewardsAwards(uid)
    }

    /**
     * Suspends while the granted permissions are read. Without the full set it starts the request
     * launcher, whose callback continues the read.
     */
    private suspend fun readHealthConnectSteps(client: HealthConnectClient) {
        if (client.permissionController.getGrantedPermissions().containsAll(permissions)) {
            viewModel.setupFixedStepChallengesFromHealthConnect(client, baseActivity().uid)
        } else {
            requestHealthConnectPermissions.launch(permissions)
        }
    }

    private fun readGoogleFitSteps() {
        // Both the step-count delta type and its aggregate type must be granted for the account.
        val fitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
            .build()
        // hasPermissions checks the account derived for these options. When permissions are
        // missing, the fitness launcher asks for them and its result callback does the read.
        if (GoogleSignIn.hasPermissions(
                GoogleSignIn.getAccountForExtension(requireContext(), fitnessOptions),
                fitnessOptions
            )
        ) {
            viewModel.setupFixedStepChallengesFromGoogleFit(requireContext(), baseActivity().uid)
        } else {
            googleFitLauncher.launch(fitnessOptions)
        }
    }

    /**
     * The dialog cannot be dismissed by the back button or an outside tap, and it has only the
     * Install button.
     */
    private fun showInstallHealthConnect() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Required Health Connect app")
            .setMessage("Health Connect not available")
            .setCancelable(false)
            .setPositiveButton("Install") { _, _ ->
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, "market://details?id=com.google.android.apps.healthdata".toUri())
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no app handles the store link, the same page opens in a browser
                    // instead.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata".toUri()
                        )
                    )
                }
            }
            .create()
            .show()
    }
}
