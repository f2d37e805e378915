/*
 * Hosts a password change screen drawn in Compose inside a fragment, sharing one fragment-scoped
 * view model with that screen. onCreateView builds the ComposeView and hands the screen a callback
 * so it can set up its toolbar through the host activity. onViewCreated then observes three view
 * model streams, sending unauthorized events to the activity, saved results to a snackbar and
 * errors to the activity's error snackbar. Every activity call casts to BaseActivity, so the
 * fragment must be hosted by one.
 */
package com.seldetra.core.android.profile.changePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.showSuccessfullySnackBarMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    companion object {
        const val TAG = "tag_my_account_change_password"

        /**
         * Attaches an empty Bundle as arguments, so no values need to be passed in.
         */
        @JvmStatic fun newInstance() = ChangePasswordFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    /**
     * Scoped to this fragment, so the same instance feeds the Compose screen and the observers
     * below and survives configuration changes.
     */
    private val viewModel: ChangePasswordViewModel by viewModels()

    @Inject
    lateinit var uiConfig: UIConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Observing begins after the view exists, so the view passed to the success handler is
            // the created root.
            observe(unauthorized) { handleUnauthorized(it) }
            observe(profileSaved) { showPasswordChangedMessage(view, it) }
            observe(errorMessage) { showErrorMessage(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = createComposeView(this) {
        AppTheme {
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                ChangePasswordScreen(
                    Modifier,
                    viewModel,
                    this@ChangePasswordFragment::setupBackToolbar
                )
            }
        }
    }

    /**
     * The message text is not used; the activity decides how an unauthorized session is handled.
     */
    private fun handleUnauthorized(message: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    private fun showPasswordChangedMessage(view: View, profileSaved: Boolean) {
        // A false value is ignored, so only a successful save shows the snackbar.
        if (profileSaved) {
            showSuccessfullySnackBarMessage(
                "Password successful changed",
                view
            )
        }
    }

    private fun showErrorMessage(errorMessage: String) {
        (activity as BaseActivity).showErrorSnackBar(errorMessage)
    }

    /**
     * Shows the back button but no title on the toolbar that the Compose screen supplies.
     */
    private fun setupBackToolbar(toolbar: SSToolbar) {
        (activity as BaseActivity)
            .setupBackToolbarDefaults(
                toolbar = toolbar,
                fragment = this,
                enableBackButton = true,
                addTitle = false
            )
    }
}
