/*
 * Hosts a Compose bottom sheet that takes a validation response from its arguments and renders
 * LoyaltyChangeAccountPage. Callers build the sheet with newInstance, which stores the response
 * under ARG_VALIDATE_RESULT, and onViewCreated hands it to LoyaltyChangeAccountViewModel. The page
 * gets two callbacks, one that closes the sheet and one that opens the login flow. Before closing,
 * the change-account callback posts an empty fragment result.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.utils.Constant
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Sheet shown when the signed-in e-mail is not the one of the store card: the customer signs in
 * with another account, and the on-boarding screen validates the card again.
 */
@AndroidEntryPoint
class LoyaltyChangeAccountFragment : Hilt_LoyaltyChangeAccountFragment(), LiveDataObserveProtocol {

    /**
     * Set by LoyaltyChangeAccountFragment_MembersInjector during the base class's onAttach;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Scoped to this fragment and created through the Hilt factory returned by the base class's
     * getDefaultViewModelProviderFactory.
     */
    val viewModel: LoyaltyChangeAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the sheet to use
        // BaseBottomSheetDialogTheme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the sheet was not created through newInstance. A missing or
        // wrongly typed entry gives null, and then the view model is left unchanged. This runs on
        // every view creation, including after recreation.
        BundleCompat.getParcelable(requireArguments(), ARG_VALIDATE_RESULT, SeldetraLoyaltyValidateResponse::class.java)
            ?.let { viewModel.setValidateStatus(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            Surface(color = MaterialTheme.colorScheme.background) {
                LoyaltyChangeAccountPage(
                    Modifier,
                    viewModel,
                    onClose = { dismiss() },
                    uiConfig,
                    onChangeAccount = { changeAccount() }
                )
            }
        }
    }

    private fun changeAccount() {
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        val baseActivity = activity as BaseActivity
        baseActivity.navigation.openLoginActivity(baseActivity, Constant.Main.SIGN_IN_LOYALTY_CARD_LINK, LoginType.TYPE_LOGIN_MAIN, baseActivity.getRemoteConfig())
        // The bundle is empty, so listeners learn only that the account change was started; the
        // login screen is opened before this and the sheet is dismissed after.
        setFragmentResult("rkey_loyalty_change_account", bundleOf())
        dismiss()
    }

    companion object {
        const val ARG_VALIDATE_RESULT = "arg_validate_status"
        const val TAG = "loyalty_change_account_fragment"

        /**
         * JvmStatic lets Java callers use LoyaltyChangeAccountFragment.newInstance directly.
         */
        @JvmStatic
        fun newInstance(validateStatus: SeldetraLoyaltyValidateResponse): LoyaltyChangeAccountFragment =
            LoyaltyChangeAccountFragment().apply {
                // The response is stored as a Parcelable under the same key that onViewCreated
                // reads back.
                arguments = bundleOf(ARG_VALIDATE_RESULT to validateStatus)
            }
    }
}
