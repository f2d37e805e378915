/*
 * Hosts the account information screen as a Hilt-injected fragment whose Compose page is wired to
 * the view model and to activity navigation. Once the view exists, it watches for unauthorized and
 * saved-profile events, then asks the view model to load the user profile and, for one app
 * variant, the seller profile. A successful save shows a snackbar and sends a fragment result that
 * a listener elsewhere can pick up.
 */
package com.seldetra.core.android.profile.accountInformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.showSuccessfullySnackBarMessage
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.material3.Surface

@AndroidEntryPoint
class AccountInformationFragment : Hilt_AccountInformationFragment() {

    @Inject
    lateinit var appConfig: MainAppConfig

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * The viewModels delegate scopes one view model to this fragment, so the Compose page and the
     * observers below share the same instance across configuration changes.
     */
    private val viewModel by viewModels<AccountInformationViewModel> ()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ComposeView = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            Surface(
                modifier = Modifier.fillMaxSize()
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // These callbacks cast the host activity, so the fragment must sit in a
                    // BaseActivity, and in a BaseMainActivity for the change-password path, or the
                    // cast throws a ClassCastException when the callback runs.
                    AccountInformationPage(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        uiConfig = uiConfig,
                        setupBackToolbarDefaults = { toolbar ->
                            (activity as BaseActivity).setupBackToolbarDefaults(
                                toolbar = toolbar,
                                fragment = this@AccountInformationFragment,
                                true,
                                true
                            )
                        },
                        onSaveProfile = { viewModel.saveProfile(requireContext()) },
                        onSelectPhoto = { },
                        onOpenResetPassword = {
                            ((activity as BaseMainActivity).navigation).openMyAccountChangePasswordFragment(requireActivity() as BaseActivity)
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view model signals an unauthorized state, the host activity decides what to do.
        observe(viewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }
        observe(viewModel.profileSaved) {
            // Comparing against true means a null or false value shows no message and sends no
            // result.
            if (it == true) {
                showSuccessfullySnackBarMessage("Profile Successfully updated.", view)
                // A listener must use this exact request key and read the boolean under the
                // matching bundle key.
                setFragmentResult(
                    "rk_account_information_back",
                    bundleOf(
                        "bl_account_information_back" to true
                    )
                )
            }
        }
        // onViewCreated runs each time the view is recreated, so coming back from the back stack
        // reloads the profile.
        viewModel.loadUserProfile()

        // The seller profile only exists for the VNDS app
        if (uiConfig.appInternalName == "VNDS") {
            viewModel.loadSellerProfile()
        }
    }

    companion object {
        const val AUTHORITY_SUFFIX = ".cropper.fileprovider"
        const val DATE_FORMAT = "yyyyMMdd_HHmmss"
        const val FILE_FORMAT = ".jpg"
        const val FILE_NAMING_PREFIX = "JPEG_"
        const val FILE_NAMING_SUFFIX = "_"
        const val TAG = "tag_my_account_account_information"

        @JvmStatic
        fun newInstance() = AccountInformationFragment().apply {
            arguments = Bundle()
        }
    }
}
