/*
 * Shows consent choices in a bottom sheet that cannot be cancelled, dragged or left half-open. Its
 * Compose content reads and writes toggle state on ConsentViewModel. Each confirming callback
 * passes ten consent flags to the hosting BaseMainActivity and then dismisses the sheet. Sheet
 * behaviour is set in two places: in onViewCreated, and in a show listener that runs once the
 * dialog appears.
 */
package app.consent

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.consentDialogContent
import app.client.DispatchLambda
import app.cms.ui.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.common.config.LoginConfig
import javax.inject.Inject

class ConsentBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject lateinit var loginConfig: LoginConfig
    /**
     * viewModels() scopes the toggle state to this fragment, so onSaveServices reads the values
     * the user set in this sheet.
     */
    private val viewModel: ConsentViewModel by viewModels()

    override fun getTheme(): Int = R.style.Theme_App_MaterialBottomSheetDialog

    /**
     * Setting isCancelable to false stops back-press and outside taps from dismissing the sheet,
     * so it closes through the dismiss() calls in the content callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turning off dragging once the sheet is shown keeps a swipe from collapsing or hiding it.
        dialog.setOnShowListener {
            // This cast throws ClassCastException if the base fragment ever creates a dialog that
            // is not a BottomSheetDialog.
            val bottomSheetDialog = it as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            behavior.isDraggable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This disposes the composition when the fragment's view lifecycle is destroyed, so a
            // recreated view builds fresh content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Accept-all sends true, false and then eight trues. Deny-all sends false,
                    // true and then eight falses. Save sends false, false and then the view
                    // model's functional, marketing, BugSnag, Facebook, Google, AppsFlyer,
                    // Mixpanel and Selrotia values, in that order. Each callback casts activity to
                    // BaseMainActivity, which fails if the fragment is detached or hosted by
                    // another activity.
                    consentDialogContent(
                        viewModel = viewModel,
                        loginConfig = loginConfig,
                        onClose = { dismiss() },
                        onOpenLink = DispatchLambda(this@ConsentBottomSheetFragment, 17) as (String) -> Unit,
                        onAcceptAll = {
                            viewModel.setAllowAll(true)
                            (activity as BaseMainActivity).setConsentStatus(
                                true,
                                false,
                                true,
                                true,
                                true,
                                true,
                                true,
                                true,
                                true,
                                true
                            )
                            dismiss()
                        },
                        onDenyAll = {
                            viewModel.setAllowAll(false)
                            (activity as BaseMainActivity).setConsentStatus(
                                false,
                                true,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false
                            )
                            dismiss()
                        },
                        onSaveServices = {
                            val activity = activity as BaseMainActivity
                            activity.setConsentStatus(
                                false,
                                false,
                                viewModel.allowFunctional.value,
                                viewModel.allowMarketing.value,
                                viewModel.allowBugSnag.value,
                                viewModel.allowFacebook.value,
                                viewModel.allowGoogle.value,
                                viewModel.allowAppsFlyer.value,
                                viewModel.allowMixpanel.value,
                                viewModel.allowSelrotia.value
                            )
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is set to STATE_EXPANDED with skipCollapsed, so it opens at full height and
        // never rests at peek height.
        dialog?.let {
            val behavior = (it as BottomSheetDialog).behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
            behavior.skipCollapsed = true
        }
    }
}
