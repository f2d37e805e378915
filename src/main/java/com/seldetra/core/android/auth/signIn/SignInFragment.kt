/*
 * Shows the sign-in screen as a Compose page and routes its button callbacks to the fragment's
 * view model, the host activity's navigator and a Google sign-in flow. A successful Google result
 * arrives through the activity-scoped social view model, is copied into UserStore and is then
 * passed as a JWT to the host activity's login presenter. Errors from the view model appear as
 * snackbars, and a received Magento token is reported back to the host. The host must be a
 * BaseLoginActivity, since the code casts the activity to it and to BaseActivity in many places.
 */
package com.seldetra.core.android.auth.signIn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.seldetra.core.android.auth.SignInState
import com.seldetra.core.android.auth.SocialLoginViewModel
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment() {

    @Inject
    lateinit var loginConfig: LoginConfig

    @Inject
    lateinit var uiConfig: UIConfig

    internal val viewModel by viewModels<SignInViewModel>()

    /**
     * Scoped to the activity rather than the fragment, so the Google sign-in state is shared with
     * the host and with other fragments of the same activity.
     */
    internal val socialViewModel by activityViewModels<SocialLoginViewModel>()

    companion object {
        // Tag string for callers that look up this fragment by tag.
        const val TAG = "sign_in_fragment"
        @JvmStatic
        fun newInstance(): SignInFragment {
            return SignInFragment()
        }
    }

    /**
     * The profile fields are stored before the presenter is called, so they are set even when the
     * presenter is null and the token exchange is skipped by the safe call.
     */
    fun handleGoogleCredential(credential: GoogleIdTokenCredential) {
        val firstname = credential.givenName
        val lastname = credential.familyName
        // The credential id is treated as the user's email address.
        val email = credential.id
        val jwtToken = credential.idToken
        UserStore.setUserEmail(email)
        UserStore.setUserFirstName(firstname)
        UserStore.setUserLastName(lastname)
        // Throws ClassCastException if the host is not a BaseLoginActivity.
        val presenter = (requireActivity() as BaseLoginActivity).loginPresenter
        presenter?.getGoogleUserTokenByJWT(jwtToken, firstname, lastname, email)
    }

    fun onClose() {
        UtilFunction.hideSoftKeyboard(requireActivity() as BaseLoginActivity)
        val intent: Intent = requireActivity().intent
        // Without a "requestCode" extra, -1 is used and the else branch runs.
        val requestCode: Int = intent.getIntExtra("requestCode", -1)
        // These callers expect a result instead of navigation to the main screen
        if (requestCode == Constant.Main.NOTHING_REQUEST_CODE ||
            requestCode >= Constant.Main.SIGN_IN_MY_ACC_ACCOUNT_INFORMATION && requestCode <= Constant.Main.SIGN_IN_MY_ACC_ORDERS
        ) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else {
            // The registration flag is cleared before leaving for the main screen.
            UserStore.setNeedShowRegistration(false)
            val baseActivity = getActivity() as BaseActivity
            val navigation: BaseNavigator = baseActivity.navigation
            navigation.openMainActivity(requireActivity() as BaseLoginActivity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any error string from the view model is shown as a snackbar on the host activity.
        observe(viewModel.errorMessage) { error: String ->
            val baseActivity = getActivity() as BaseActivity
            baseActivity.showErrorSnackBar(error)
        }
        // The token value is unused; its arrival is only a signal to the host activity.
        observe(viewModel.magentoToken) { token: MagentoTokenDTO ->
            val baseActivity = getActivity() as BaseLoginActivity
            baseActivity.confirmReceiveMagentoToken()
        }
        // Remote config is optional, and each value is forwarded only when its whole null-checked
        // chain is present; otherwise the view model keeps its current tooltips or statement.
        val remoteConfig = (getActivity() as BaseActivity).getRemoteConfig()
        if (remoteConfig?.data?.tooltips != null) {
            viewModel.onSetTooltips(remoteConfig.data!!.tooltips!!)
        }
        if (remoteConfig?.data?.account?.termsSignup != null) {
            viewModel.onSetStatement(remoteConfig.data!!.account!!.termsSignup!!)
        }
        // Only the Success state is handled here, so other states cause no action in this
        // fragment.
        observe(socialViewModel.signInState) { state: SignInState ->
            if (state is SignInState.Success) {
                handleGoogleCredential(state.credential)
            }
        }
        // The Google client is set up with the server client id from the injected login config
        // once the state observer is registered.
        socialViewModel.initialize(requireContext(), loginConfig.googleServerClientId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Box(modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colorScheme.background)) {
                        // This is read on each composition, and the non-null assertion passed to
                        // SignInPage throws if the host has not set the presenter.
                        val baseAuthenticationPresenter = (getActivity() as BaseLoginActivity).baseAuthenticationPresenter
                        SignInPage(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onClose = { onClose() },
                            onSignIn = { viewModel.signIn() },
                            onRegisterNow = {
                                val baseActivity = (requireActivity() as BaseActivity)
                                val navigator = baseActivity.navigation
                                navigator.openSignUpFragment(requireActivity() as BaseActivity, false)
                            },
                            onForgotPassword = {
                                val baseActivity = (requireActivity() as BaseActivity)
                                val navigator = baseActivity.navigation
                                navigator.openResetPasswordFragment(requireActivity() as BaseActivity)
                            },
                            uidConfig = uiConfig,
                            onLinkClick = { urlPage: String ->
                                try {
                                    // Any exception thrown while parsing or opening the link is
                                    // swallowed, so a tap on such a link does nothing.
                                    val uri = Uri.parse(urlPage)
                                    val baseActivity = getActivity() as BaseActivity
                                    val navigator = baseActivity.navigation
                                    navigator.openInMobileBrowser(getActivity() as BaseActivity, uri)
                                } catch (ignored: Exception) {
                                }
                            },
                            onLoginGoogle = { socialViewModel.signInWithGoogle(requireContext()) },
                            baseAuthenticationPresenter!!,
                            loginConfig
                        )
                    }
                }
            }
        }
    }

}
