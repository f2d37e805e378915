/*
 * Hosts the password-restore page as Compose content, with a fragment-scoped view model and
 * Hilt-injected UI and login config. The page gets callbacks that go back or start the restore
 * through the view model. Once the view exists, the fragment observes error messages and the
 * restore flag, shows both as snackbars on the host activity, and hands any remote-config tooltips
 * to the view model.
 */
package com.seldetra.core.android.auth.restorePassword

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
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView

@AndroidEntryPoint
class RestorePasswordFragment : Hilt_RestorePasswordFragment() {

    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var loginConfig: LoginConfig

    companion object {
        const val TAG = "restore_password_fragment"

        @JvmStatic
        fun newInstance(): RestorePasswordFragment {
            return RestorePasswordFragment()
        }
    }

    /**
     * Created lazily on first access and kept across configuration changes for this fragment.
     */
    private val viewModel: RestorePasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each cast below assumes the host activity is a BaseActivity and throws otherwise.
        observe(viewModel.errorMessage) { message: String ->
            // "%1" in the message stands for the customer service e-mail
            val finalMessage = message.replace("%1", uiConfig.customerServiceEmail)
            (activity as BaseActivity).showErrorSnackBar(finalMessage)
        }
        // Only true acts: a confirmation snackbar, then leaving the screen; false does nothing.
        observe(viewModel.isRestoringPassword()) { isRestoring: Boolean ->
            if (isRestoring) {
                (activity as BaseActivity).showErrorSnackBar("Password reset")
                backScreen()
            }
        }
        (activity as BaseActivity).getRemoteConfig()?.data?.tooltips?.let(viewModel::onSetTooltips)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // Returns the ComposeView built by createComposeView as the fragment's root view, with the
        // Compose tree below as its content.
        return createComposeView {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Positional arguments: modifier, view model, back callback, restore callback,
                    // then both configs.
                    RestorePasswordPage(
                        Modifier,
                        viewModel,
                        { backScreen() },
                        { viewModel.restorePassword() },
                        uiConfig,
                        loginConfig
                    )
                }
            }
        }
    }
}
