/*
 * Shows a bottom sheet that enrolls the user in green rewards by way of Google Fit step data. The
 * view model supplies the remote config, reports when Google Fit is missing and reports when
 * enrollment succeeded. Tapping enroll first asks for activity recognition on newer Android
 * versions. It then launches a Google sign-in for fitness access, and a true result asks the view
 * model to apply green rewards. The view model's outcome closes the sheet and opens the green
 * rewards screen.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView
import app.compose.requestPermissions
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.request.PermissionRequest
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.contract.GoogleSignInFitnessContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.fondesa.kpermissions.PermissionStatus

/**
 * Bottom sheet fragment whose Compose page sends its enroll and close actions back here, while the
 * view model's LiveData drives the dialogs and navigation.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class GoogleFitRequestFragment : Hilt_GoogleFitRequestFragment(), LiveDataObserveProtocol {

    companion object {
        const val TAG = "tg_fragment_google_fit_request"

        @JvmStatic
        fun newInstance(): GoogleFitRequestFragment {
            // Attaches an empty arguments bundle, so the fragment takes no parameters.
            val args = Bundle()
            val fragment = GoogleFitRequestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var uiConfig: UIConfig

    private val viewModel by viewModels<GoogleFitRequestViewModel>()
    /**
     * Registered as a field initializer so that it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val googleFitLauncher = registerForActivityResult(GoogleSignInFitnessContract()) {
        // Only an exact true result applies rewards; false or null leaves the sheet open with no
        // further action.
        if (it == true) viewModel.applyGreenRewards()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme set here is read back through `theme` when onCreateDialog builds the sheet, so
        // this call must come before it.
        setStyle(STYLE_NORMAL, 2132083015)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val behavior = dialog.behavior
        // Opens fully expanded rather than at the collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val defaultPadding = resources.getDimensionPixelOffset(2131165308)
        behavior.peekHeight = defaultPadding
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).getRemoteConfig().also {
            // Reuses the config the host activity already holds and fetches it through the view
            // model only when the activity has none.
            if (it == null) viewModel.loadRemoteConfig()
            else viewModel.setRemoteConfig(it)
        }

        // Each emission is passed on as a flag, and only true closes the sheet and navigates.
        observe(viewModel.greenRewardsApplied) { dismissAndOpenGreenRewards(it) }
        observe(viewModel.updateGoogleFit) { showGoogleFitRequiredDialog(it) }
    }

    fun showGoogleFitRequiredDialog(required: Boolean) {
        // A false value from the view model is ignored, so no dialog appears.
        if (!required) return
        MaterialAlertDialogBuilder(requireContext(), 2132082728).apply {
            setTitle("Required Google Fit app")
            setMessage("Google Fit not available")
            // Not cancelable, so the user must press Install to leave it.
            setCancelable(false)
            setPositiveButton("Install") { _, _ ->
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=com.google.android.apps.fitness".toUri()
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // No store app to handle the market link, open the web store page instead
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=com.google.android.apps.fitness".toUri()
                        )
                    )
                }
            }
        }.create().also { it.show() }
    }

    fun dismissAndOpenGreenRewards(isRequired: Boolean) {
        // Does nothing on false; on true the sheet is dismissed before the green rewards screen
        // opens.
        if (!isRequired) return
        dismiss()
        (activity as BaseActivity).navigation.openGreenRewards(activity as BaseActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView =
        createComposeView(this) {
            // Both URL callbacks parse the link and open it in the in-app browser; any exception
            // is caught and dropped, so a bad link changes nothing.
            val clickableHtmlTextViewListener = object : ClickableHtmlTextViewListener {
                override fun openTextViewUrl(url: String?) {
                    try {
                        val uri = Uri.parse(url)
                        (activity as BaseActivity).navigation.openInMobileBrowser(
                            activity as BaseActivity,
                            uri
                        )
                    } catch (e: Exception) {

                    }
                }

                override fun openUrlInExternalBrowser(url: String?) {
                    try {
                        val uri = Uri.parse(url)
                        (activity as BaseActivity).navigation.openInMobileBrowser(
                            activity as BaseActivity,
                            uri
                        )
                    } catch (e: Exception) {

                    }
                }

                // This callback is accepted and does nothing.
                override fun openSunbitLink(text: String?, isExternal: Boolean?) = Unit
            }

            AppTheme {
                Surface {
                    GoogleFitRequestPage(
                        Modifier,
                        viewModel = viewModel,
                        onEnroll = remember(this@GoogleFitRequestFragment) { this@GoogleFitRequestFragment::checkActivityPermission },
                        onClose = remember(this@GoogleFitRequestFragment) { this@GoogleFitRequestFragment::dismiss },
                        clickableHtmlTextViewListener = clickableHtmlTextViewListener
                    )
                }
            }
        }

    private fun checkActivityPermission() {
        // Activity recognition became a runtime permission on Android 10 (Q); on older versions no
        // prompt is needed, so enrollment starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewLifecycleOwner.lifecycleScope.launch {
                this@GoogleFitRequestFragment.requestPermissions(
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
                    .build()
                    .let {
                        it.addListener(
                            object : PermissionRequest.Listener {
                                override fun onPermissionsResult(result: List<PermissionStatus>) {
                                    // The result can arrive after the fragment is detached, and
                                    // isAdded stops enrollment from launching on a fragment with
                                    // no host. Any denied permission also skips it.
                                    if (isAdded && result.allGranted()) {
                                        enrollToGreenRewards()
                                    }
                                    // The listener removes itself after its first result, so this
                                    // request can fire enrollment at most once.
                                    it.removeListener(this)
                                }
                            }
                        )
                        // The listener is added before send so that the result cannot be missed.
                        it.send()
                    }
            }
        } else {
            enrollToGreenRewards()
        }
    }

    private fun enrollToGreenRewards() {
        // Requests both raw step count deltas and their aggregate, and the sign-in contract asks
        // the user to grant access to exactly these types.
        val fitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
            .build()
        // The outcome returns through the googleFitLauncher callback, which calls
        // applyGreenRewards only on true.
        googleFitLauncher.launch(fitnessOptions)
    }
}
