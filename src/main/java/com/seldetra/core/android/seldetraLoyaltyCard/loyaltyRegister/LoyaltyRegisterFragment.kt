/*
 * Shows a loyalty sign-up page as an expanded bottom sheet dialog, drawn with Compose and driven
 * by LoyaltyRegisterViewModel. Callers build it with newInstance, which packs a loyalty number, a
 * sunbit id and a validation response into the arguments. onViewCreated reads them back and seeds
 * the view model. The page's create-account action calls signUp, a true isSigningUp triggers
 * signIn, and a magentoToken emission posts a fragment result and dismisses the sheet.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkout.compose.AppTheme
import androidx.fragment.app.setFragmentResult
import app.checkout.compose.FragmentComposeUtil.createComposeView

@AndroidEntryPoint
class LoyaltyRegisterFragment : Hilt_LoyaltyRegisterFragment(), LiveDataObserveProtocol {

    companion object {

        const val TAG = "loyalty_register_fragment"

        const val ARG_VALIDATE_RESULT = "arg_validate_status"

        const val ARG_LOYALTY_NUMBER = "arg_loyalty_number"

        const val ARG_SUNBIT_ID = "arg_sunbit_id"

        @JvmStatic
        fun newInstance(
            loyaltyNumber: String?,
            sunbitId: String?,
            validateStatus: SeldetraLoyaltyValidateResponse
        ) = LoyaltyRegisterFragment().apply {
            // Arguments are kept when the fragment is recreated, so onViewCreated can read these
            // values again after a configuration change.
            arguments = Bundle().apply {
                putString(ARG_LOYALTY_NUMBER, loyaltyNumber)
                putString(ARG_SUNBIT_ID, sunbitId)
                putParcelable(ARG_VALIDATE_RESULT, validateStatus)
            }
        }
    }

    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var loginConfig: LoginConfig

    val viewModel: LoyaltyRegisterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onCreateDialog, so the theme getter used there returns
        // this bottom sheet style.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                // The sheet opens fully expanded. The peek height only applies once the sheet is
                // collapsed.
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BundleCompat gives a typed parcelable read that works across API levels.
        val validateStatus = BundleCompat.getParcelable(
            requireArguments(),
            ARG_VALIDATE_RESULT,
            SeldetraLoyaltyValidateResponse::class.java
        )
        val loyaltyNumber = requireArguments().getString(ARG_LOYALTY_NUMBER)
        val sunbitId = requireArguments().getString(ARG_SUNBIT_ID)
        // Without a validation response, init is skipped and the view model is left unseeded.
        if (validateStatus != null) {
            viewModel.init(loyaltyNumber, sunbitId, validateStatus)
        }

        observe(viewModel.errorMessage) {
            (activity as BaseActivity).showErrorSnackBar(it)
        }

        observe(viewModel.isSigningUp) {
            // The explicit comparison with true also covers a null LiveData value.
            if (it == true) {
                viewModel.signIn()
            }
        }

        // Every emission, whatever its value, sends the same true flag under the request key, so a
        // listener registered for it learns that registration finished.
        observe(viewModel.magentoToken) {
            setFragmentResult(
                "rkey_loyalty_register_new",
                bundleOf("bkey_loyalty_register_new" to true),
            )
            dismiss()
        }
    }

    /**
     * The Compose content is built here, and onViewCreated runs after it, so the view model is
     * seeded and observed once the page exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return createComposeView {
            AppTheme {
                Surface {
                    LoyaltyRegisterPage(
                        Modifier,
                        viewModel = viewModel,
                        onClose = { dismiss() },
                        uidConfig = uiConfig,
                        loginConfig = loginConfig,
                        onCreateAccount = { viewModel.signUp() }
                    )
                }
            }
        }
    }
}
