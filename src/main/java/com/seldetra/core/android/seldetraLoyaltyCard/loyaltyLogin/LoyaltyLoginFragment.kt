/*
 * Shows a loyalty login form as a bottom sheet dialog drawn with Compose. `newInstance` packs a
 * loyalty number, an id and a validation response into the arguments. `onViewCreated` reads them
 * back, hands them to the view model's `init`, and then observes its error and token streams. The
 * Compose page and those observers share one view model: login taps call `viewModel.login()`,
 * errors reach the host activity's snackbar, and a token ends the flow with a fragment result.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil

@AndroidEntryPoint
class LoyaltyLoginFragment : Hilt_LoyaltyLoginFragment(), LiveDataObserveProtocol {

    companion object {
        const val ARG_LOYALTY_NUMBER = "arg_loyalty_number"
        const val ARG_SUNBIT_ID = "arg_sunbit_id"
        const val ARG_VALIDATE_RESULT = "arg_validate_status"
        const val TAG = "loyalty_login_fragment"

        @JvmStatic
        fun newInstance(loyaltyNumber: String?,
                        sunbitId: String?,
                        validateStatus: SeldetraLoyaltyValidateResponse): LoyaltyLoginFragment {
            // Both strings may be null here, but the validation response must be non-null; it is
            // still read back as nullable in `onViewCreated`.
            val args = Bundle()
            args.putString(ARG_LOYALTY_NUMBER, loyaltyNumber)
            args.putString(ARG_SUNBIT_ID, sunbitId)
            args.putParcelable(ARG_VALIDATE_RESULT, validateStatus)
            val fragment = LoyaltyLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel: LoyaltyLoginViewModel by viewModels()

    @Inject
    lateinit var loginConfig: LoginConfig

    @Inject
    lateinit var uiConfig: UIConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in `onCreate` so that `theme`, read in `onCreateDialog`, already holds the bottom
        // sheet style when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded; the peek height set next only applies once the sheet is
        // collapsed.
        val bottomSheetBehavior = dialog.behavior.apply { state = BottomSheetBehavior.STATE_EXPANDED }
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val validateResponse:SeldetraLoyaltyValidateResponse? =
            BundleCompat.getParcelable(requireArguments(),ARG_VALIDATE_RESULT, SeldetraLoyaltyValidateResponse::class.java)
        val loyaltyNumber:String? = requireArguments().getString(ARG_LOYALTY_NUMBER)
        val sunbitId:String? = requireArguments().getString(ARG_SUNBIT_ID)
        // If the response is missing from the arguments, `init` is skipped, but the observers
        // below are still attached.
        validateResponse?.let {
            viewModel.init(loyaltyNumber,sunbitId,it)
        }
        // Error strings go to `onErrorMessage` and tokens go to `onMagentoToken`.
        observe(viewModel.errorMessage,::onErrorMessage)
        observe(viewModel.magentoToken,::onMagentoToken)
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // `onCreateView` runs before `onViewCreated`, so the page is composed before
        // `viewModel.init` has been called.
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                Surface(
                    Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // `onClose` only dismisses the sheet and sets no result, so the caller gets no
                    // result on that path.
                    LoyaltyLoginPage(
                        Modifier,
                        viewModel,
                        onClose = { this.dismiss() },
                        onLogin = { viewModel.login() },
                        uiConfig,
                        loginConfig,
                    )
                }
            }
        }
    }

    /**
     * Casts the host to `BaseActivity` without a check, so a host of any other type throws
     * `ClassCastException` here.
     */
    private fun onErrorMessage(errorMessage:String) {
        (activity as BaseActivity).showErrorSnackBar(errorMessage)
    }

    private fun onMagentoToken(magentoToken: MagentoTokenDTO) {
        // Tell the caller that the loyalty login succeeded
        setFragmentResult("rkey_loyalty_login", bundleOf("bkey_loyalty_login" to true))
        // The result is set before dismissing, while the fragment is still attached to its
        // fragment manager.
        dismiss()
    }
}
