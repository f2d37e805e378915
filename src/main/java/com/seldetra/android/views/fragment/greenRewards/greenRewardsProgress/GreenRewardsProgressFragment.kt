/*
 * Shows green rewards progress in a bottom sheet that hosts a Compose page, and syncs step counts
 * into the view model from Health Connect or Google Fit. On view creation it gives the view model
 * remote config and loads green rewards, then watches four LiveData streams. When green rewards
 * arrive non-null, UserStore flags choose the source. Each source checks its step-read permission,
 * asks for it through an activity result launcher when it is missing, and on grant calls the
 * matching sync with the hosting BaseActivity's uid. Both launchers are registered as property
 * initializers, so they exist before the fragment reaches onCreate.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress

import android.annotation.SuppressLint
import android.app.Dialog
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
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.contract.GoogleSignInFitnessContract
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.utils.UserStore
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
@AndroidEntryPoint
class GreenRewardsProgressFragment : Hilt_GreenRewardsProgressFragment(), LiveDataObserveProtocol {
    @Inject
    lateinit var uiConfig: UIConfig
    private val viewModel: GreenRewardsProgressViewModel by viewModels()
    companion object {
        const val TAG = "tg_green_rewards_settings_fragment"
        @JvmStatic
        fun newInstance(): GreenRewardsProgressFragment {
            // Arguments are an empty Bundle, so a recreated fragment restores nothing from them.
            return GreenRewardsProgressFragment().apply {
                arguments = Bundle().apply {}
            }
        }
    } // Define the healthconnect permissions

    /**
     * Holds only the step-read permission, and both the granted check and the launcher result are
     * tested against it with containsAll.
     */
    private val PERMISSIONS = setOf(
        HealthPermission.getReadPermission(StepsRecord::class)
    )


    // Create the requestHealthConnectPermissionActivityContract
    private val requestHealthConnectPermissionActivityContract =
        PermissionController.createRequestPermissionResultContract()

    // Create the requestHealthConnectPermissions callback
    private val requestHealthConnectPermissions = registerForActivityResult(
        requestHealthConnectPermissionActivityContract
    ) { result ->
        // Handle the result
        if (result.containsAll(PERMISSIONS)) {
            // Runs only when every permission in PERMISSIONS came back granted. The client is
            // fetched again because this callback has no reference to the one that began the
            // request. Sync is skipped if the client is null or green rewards are null by now.
            val healthConnectClient = viewModel.getHealthConnect(requireContext())
            val greenReward = viewModel.greenRewards.value
            if (healthConnectClient != null && greenReward != null) {
                viewModel.syncStepsFromHealthConnect(healthConnectClient, (activity as BaseActivity).uid)
            }
       }
    }


    /**
     * Suspends because reading granted permissions is a suspend call, so it runs from the view
     * lifecycle scope.
     */
    suspend fun checkHealthConnectPermissionsAndRunSync(healthConnectClient: HealthConnectClient) {
        val granted = healthConnectClient.permissionController.getGrantedPermissions()
        if (granted.containsAll(PERMISSIONS)) {
            val greenReward = viewModel.greenRewards.value
            greenReward?.let {
                viewModel.syncStepsFromHealthConnect(healthConnectClient, (activity as BaseActivity).uid)
            }
        } else {
            // The answer arrives in the requestHealthConnectPermissions callback, which repeats
            // the green rewards check before syncing.
            requestHealthConnectPermissions.launch(PERMISSIONS)
        }
    }

    /**
     * The options cover both the raw and aggregate step delta types, and the signed-in account
     * must hold permission for both of them.
     */
    private fun checkGoogleFitPermissionsAndRunSync() {
            val fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
                .build()

            if (!GoogleSignIn.hasPermissions(
                    GoogleSignIn.getAccountForExtension(requireContext(), fitnessOptions),
                    fitnessOptions
                )
            ) {
                // The result is handled by googleFitLauncher below, which syncs only on a true
                // result.
                googleFitLauncher.launch(fitnessOptions)
            } else {
               accessGoogleFit()
            }
    }
    /**
     * A result other than true, whether false or null, leaves Google Fit unsynced and does nothing
     * else.
     */
    private val googleFitLauncher = registerForActivityResult(GoogleSignInFitnessContract()) {
        if (it == true) { accessGoogleFit() }
    }

    /**
     * Both Google Fit paths end here, and sync runs only while green rewards are loaded.
     */
    private fun accessGoogleFit() {
        val greenReward = viewModel.greenRewards.value
        if(greenReward != null) {
            viewModel.syncStepsFromGoogleFit(requireContext(), (activity as BaseActivity).uid)
        }
    }


    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, because onCreateDialog reads it through theme when it builds
        // the sheet.
        setStyle(STYLE_NORMAL, 2132083015)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        val behavior = bottomSheetDialog.behavior
        // The peek height sets how much of the sheet shows when it first opens collapsed.
        behavior.peekHeight = resources.getDimensionPixelOffset(2131165308)
        return bottomSheetDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this@GreenRewardsProgressFragment) {
            AppTheme {
                Surface {
                    // The trailing lambda lets the Compose page close the sheet through dismiss.
                    GreenRewardsProgressPage(Modifier, viewModel) { dismiss() }
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the activity has remote config cached, it is handed over as is, and only otherwise
        // does the view model load it.
        val remoteConfigModel: RemoteConfigResponse? = (activity as BaseActivity).getRemoteConfig()
        if (remoteConfigModel == null) {
            viewModel.loadRemoteConfig()
        } else {
            viewModel.setRemoteConfig(remoteConfigModel)
        }

        viewModel.loadGreenRewards()
        observe(viewModel.errorMessage) {
            (activity as BaseActivity).showErrorSnackBar(it)
        }
        // A true value opens a dialog that cannot be cancelled and offers to install Health
        // Connect. If no app handles the market link, the catch opens the store web page instead.
        observe(viewModel.updateHealthConnect) {
            if (it) {
                val dialog = MaterialAlertDialogBuilder(requireContext(), 2132082728)
                    .setTitle("Required Health Connect app")
                    .setMessage("Health Connect not available")
                    .setCancelable(false)
                    .setPositiveButton("Install") { _, _ ->
                        try {
                            // Create an Intent to view the URI
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                "market://details?id=com.google.android.apps.healthdata".toUri()
                            )
                            // Start the activity
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // If the exception is caught, the Play Store app is not installed
                            // Open the store page in a browser instead
                            val webIntent = Intent(
                                Intent.ACTION_VIEW,
                                "https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata".toUri()
                            )
                            // This call sits outside any catch, so if no browser is present the
                            // exception is not caught here.
                            startActivity(webIntent)
                        }
                    }
                    .create()
                dialog.show()
            }
        }
        observe(viewModel.greenRewards) {
            if(it != null) {
                // Health Connect wins when both flags are set, so Google Fit runs only when the
                // Health Connect flag is false. If no Health Connect client is returned, nothing
                // syncs.
                if (UserStore.getGreenRewardsHealthConnectActive()) {
                    val healthConnectClient = viewModel.getHealthConnect(requireContext())
                    healthConnectClient?.let {
                        // Launched in the view lifecycle scope, so the permission check is
                        // cancelled when the view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch {
                            checkHealthConnectPermissionsAndRunSync(it)
                        }
                    }
                } else if(UserStore.getGreenRewardsGoogleFitActive()) {
                    checkGoogleFitPermissionsAndRunSync()
                }
            }

        }
        // An integration error closes the whole sheet rather than showing a message.
        observe(viewModel.integrationError) {
            if(it) {
                dismiss()
            }
        }
    }
}
