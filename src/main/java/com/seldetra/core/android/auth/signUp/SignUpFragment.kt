/*
 * Hosts the sign-up screen as a Compose view backed by SignUpViewModel, passing it the injected UI
 * and login configs. onCreateView builds the page and wires its callbacks for back, sign-up,
 * opening sign-in and opening links. onViewCreated observes the view model's error, signing-up and
 * token streams, then feeds remote-config tooltips, newsletter and terms settings into the view
 * model. A true signing-up state triggers signIn, and a received token is confirmed to the hosting
 * login activity.
 */
package com.seldetra.core.android.auth.signUp

import android.app.Activity
import android.net.Uri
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
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity
import com.seldetra.core.android.base_ui.listener.OnClickWarningDialogListener
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    /**
     * viewModels() scopes this view model to the fragment, so it survives configuration changes
     * but not the fragment's removal.
     */
    private val viewModel: SignUpViewModel by viewModels()

    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var loginConfig: LoginConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return createComposeView {AppTheme{
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                SignUpPage(
                    Modifier,
                    viewModel,
                    ::backScreen ,
                    uiConfig,
                    { viewModel.signUp()},
                    ::onOpenSignIn,
                    { link ->
                        try {
                            // Any exception from parsing the link or casting the host activity is
                            // swallowed, so a bad link or an unexpected host just does nothing.
                            val parsedLink = Uri.parse(link)
                            (activity as BaseActivity).navigation.openInMobileBrowser(activity as BaseActivity, parsedLink)
                        } catch (ignore: java.lang.Exception) {
                        }
                    },
                    loginConfig
                )
            }
        }}
    }

    override fun backScreen() {
        // A null activity counts as zero entries. With a stacked entry the previous fragment is
        // shown; otherwise this screen is the activity's root, so the activity finishes with
        // RESULT_OK.
        if (activity?.supportFragmentManager?.backStackEntryCount ?: 0 > 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    fun onOpenSignIn() {
        // With nothing to pop, sign-up was the first screen, so sign-in is opened through the
        // host's navigation instead.
        if (activity?.supportFragmentManager?.backStackEntryCount ?: 0 > 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            val baseActivity = activity as BaseActivity
            baseActivity.navigation.openSignInFragment(baseActivity, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Password-rule errors open a warning dialog; every other message goes to a snackbar. For
        // example, "...characters in password is %1." is shown as "...characters in password is
        // 3.".
        observe(viewModel.errorMessage) { errorMessage: String ->
            if (errorMessage.contains("characters in password is", false)) {
                // Fill in the placeholder left in the password rule message
                val fixedMessage = errorMessage.replace(
                    "characters in password is %1.", "characters in password is 3.", false
                )

                (requireActivity() as BaseActivity).showWarningDialog(
                    requireActivity() as BaseActivity, "Password Strength: Weak", fixedMessage, "Continue", null,
                    object : OnClickWarningDialogListener {
                        // Both dialog buttons only dismiss it and take no further action.
                        override fun onClickConfirm() {}

                        override fun onClickCancel() {}
                    }
                )
            } else {
                (activity as BaseActivity).showErrorSnackBar(errorMessage)
            }
        }
        // Only a true emission acts: it starts signIn right after sign-up.
        observe(viewModel.isSigningUp) { isSigningUp: Boolean ->
            if (isSigningUp) {
                viewModel.signIn()
            }
        }
        // The token's value is unused; its arrival alone prompts confirmation. The cast assumes
        // the host is a BaseLoginActivity.
        observe(viewModel.magentoToken) { magentoToken: MagentoTokenDTO ->
            (activity as BaseLoginActivity).confirmReceiveMagentoToken()
        }

        // Each setting is forwarded only when the config and every nested field are non-null;
        // missing ones leave the view model untouched.
        val remoteConfig = (activity as BaseActivity).getRemoteConfig()
        remoteConfig?.data?.tooltips?.let { viewModel.onSetTooltips(it) }

        remoteConfig?.data?.account?.newsletterSignup?.let {
            viewModel.onSetNewsletterConfig(it)
        }

        remoteConfig?.data?.account?.termsSignup?.let {
            viewModel.onSetSignUpStatement(it)
        }
    }

    companion object {

        /**
         * JvmStatic lets Java callers use SignUpFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): SignUpFragment = SignUpFragment()
        const val TAG = "sign_up_fragment"
    }
}
