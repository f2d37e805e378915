/*
 * Shows a bottom sheet that asks the user to enroll in Green Rewards, which needs read access to
 * step records in Health Connect. When the user taps Enroll, the fragment gets a Health Connect
 * client from the view model and checks the granted permissions in a coroutine. It then either
 * applies Green Rewards directly or launches the system permission request, and that request's
 * callback applies them once every permission is granted. The fragment also observes two
 * view-model streams: one dismisses the sheet and opens Green Rewards once they are applied, and
 * the other shows a non-cancelable dialog pointing to the store listing of the Health Connect app.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HealthConnectRequestFragment: Hilt_HealthConnectRequestFragment(), LiveDataObserveProtocol {
    @Inject
    lateinit var uiConfig: UIConfig

    private val viewModel: HealthConnectRequestViewModel by viewModels()

    /**
     * Both permission paths test this set with containsAll, so any permission added here must also
     * be granted before enrollment proceeds.
     */
    private val PERMISSIONS = setOf(
        HealthPermission.getReadPermission(StepsRecord::class),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes the resulting theme to the
        // BottomSheetDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_App_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet opens fully expanded; the peek height below only applies after the user
            // drags it down to the collapsed state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val peekPx = resources.getDimensionPixelOffset(R.dimen.bottom_sheet_top_strip_height)
            behavior.peekHeight = peekPx
        }
    }

    private val requestPermissionActivityContract = PermissionController.createRequestPermissionResultContract()

    /**
     * Registered in a property initializer because activity-result launchers have to be registered
     * before the fragment is created. A partial grant does nothing and leaves the sheet open,
     * while a full grant fetches the client again and applies Green Rewards only when that client
     * is non-null.
     */
    private val requestPermissions = registerForActivityResult(requestPermissionActivityContract) { granted ->
        if (granted.containsAll(PERMISSIONS)) {
            viewModel.getHealthConnect(requireContext())?.let { viewModel.applyGreenRewards() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).getRemoteConfig()?.let {
            viewModel.setRemoteConfig(it)
        } ?: viewModel.loadRemoteConfig()

        observe(viewModel.getGreenRewardsApplied()) { isApplied ->
            if (isApplied == true) {
                // Dismisses the sheet first, then opens Green Rewards through the host activity's
                // navigation, which requires the host to be a BaseActivity.
                dismiss()
                val activity = this.activity as BaseActivity
                activity.navigation.openGreenRewards(activity)
            }
        }
        observe(viewModel.getUpdateHealthConnect()) { isUnavailable ->
            if (isUnavailable == true) {
                val context = requireContext()
                // With setCancelable(false), Back and outside taps do not close this dialog; the
                // user can only leave it through Install.
                MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_AlertDialog)
                    .setTitle("Required Health Connect app")
                    .setMessage("Health Connect not available")
                    .setCancelable(false)
                    .setPositiveButton("Install") { _, _ ->
                        try {
                            // The market scheme targets an installed store app; if no app handles
                            // it, ActivityNotFoundException falls through to the web listing
                            // instead.
                            startActivity(Intent(Intent.ACTION_VIEW,
                                "market://details?id=com.google.android.apps.healthdata".toUri())
                            )
                        } catch (e: ActivityNotFoundException) {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                "https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata".toUri())
                            )
                        }
                    }
                    .show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The Compose page receives the callbacks: Enroll starts the permission flow and Close
        // dismisses the sheet.
        return createComposeView(this) {
            AppTheme {
                Surface {
                    HealthConnectRequestPage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        onEnroll = {
                            enrollToGreenRewards()
                        },
                        onClose = {
                            dismiss()
                        },
                        clickableHtmlTextViewListener = object: ClickableHtmlTextViewListener {
                            override fun openTextViewUrl(url: String?) {
                                // A null url throws at the !! and is caught together with any
                                // navigation failure, so the tap then has no effect.
                                try {
                                    val uri = url!!.toUri()
                                    val activity = this@HealthConnectRequestFragment.activity as BaseActivity
                                    activity.navigation.openInMobileBrowser(activity, uri)
                                } catch (_: Exception) {
                                }
                            }

                            override fun openUrlInExternalBrowser(url: String?) {
                                try {
                                    val uri = url!!.toUri()
                                    val activity = this@HealthConnectRequestFragment.activity as BaseActivity
                                    activity.navigation.openInMobileBrowser(activity, uri)
                                } catch (_: Exception) {
                                }
                            }

                            override fun openSunbitLink(merchantId: String?, sandbox: Boolean?) {
                            }

                        }
                    )
                }
            }
        }
    }

    private fun enrollToGreenRewards() {
        val context = requireContext()
        // If the view model returns no client, the tap does nothing here.
        viewModel.getHealthConnect(context)?.let { healthConnect ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view lifecycle scope, so the check is cancelled if the view is
                // destroyed before getGrantedPermissions returns.
                checkPermissionsAndRunEnrollGR(healthConnect)
            }
        }
    }

    private suspend fun checkPermissionsAndRunEnrollGR(healthConnect: HealthConnectClient) {
        // Suspends while Health Connect reports the permissions the app already holds.
        val granted = healthConnect.permissionController.getGrantedPermissions()
        if (granted.containsAll(PERMISSIONS)) {
            viewModel.applyGreenRewards()
        } else {
            // The result arrives in the requestPermissions callback, which repeats the containsAll
            // check before applying.
            requestPermissions.launch(PERMISSIONS)
        }
    }

    companion object {
        const val TAG = "tg_fragment_health_connect"

        @JvmStatic
        fun newInstance(): HealthConnectRequestFragment {
            // The arguments bundle is left empty, since the fragment reads no arguments.
            val args = Bundle()
            val fragment = HealthConnectRequestFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
