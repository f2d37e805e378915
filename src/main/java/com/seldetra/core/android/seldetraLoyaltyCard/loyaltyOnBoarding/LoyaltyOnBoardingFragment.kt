/*
 * Shows a loyalty onboarding bottom sheet built with Compose. When its view is created, it loads a
 * CMS block and asks the view model to validate the loyalty number and sunbit id from its
 * arguments. It then renders the CMS columns, plus either an error line or a Continue button,
 * depending on the validation status. Continue routes through the host activity's navigation to
 * the login, register, change-account or already-linked screen. Results from those screens come
 * back through fragment result listeners, which either re-run validation or close the sheet after
 * opening the already-linked screen.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.cms.pager.renderCmsColumns
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import app.checkout.compose.AppButton
import androidx.compose.material3.Text
import app.checkout.compose.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoyaltyOnBoardingFragment : Hilt_LoyaltyOnBoardingFragment(), LiveDataObserveProtocol {

    /**
     * Hilt injects this before the view is built. Here it is read only for the large logo
     * resource, and reading it before injection throws because it is lateinit.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * The view model is scoped to this fragment. Its validateStatus and blockListItem drive the
     * UI, and its loyaltyNumber and sunbitId values are passed on to the login and register
     * screens.
     */
    private val viewModel: LoyaltyOnBoardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, because `theme` in
        // onCreateDialog returns the style chosen by this call.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded. The peek height on the next line only matters once the
        // user drags it down to the collapsed state.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content {
            // The cast assumes the host is a BaseActivity and throws ClassCastException otherwise.
            // The same assumption holds for every navigation call below.
            val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
            AppTheme {
                // observeAsState starts as null until the view model posts a value. While
                // validation is pending, neither the error text nor the Continue button is shown.
                val validateStatus by viewModel.validateStatus.observeAsState()
                val cmsItems by viewModel.blockListItem.observeAsState()
                Surface {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                    ) {
                        IconButton(
                            onClick = { dismiss() },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 5.dp, end = 5.dp)
                        ) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                        Image(
                            painter = painterResource(uiConfig.appLogoLarge),
                            contentDescription = null,
                            modifier = Modifier
                                .height(50.dp)
                                .fillMaxWidth()
                                .padding(top = 20.dp)
                                .align(Alignment.TopCenter),
                            contentScale = ContentScale.FillHeight,
                            colorFilter = ColorFilter.tint(Color.Black)
                        )
                        Column(
                            modifier = Modifier
                                .padding(top = 60.dp, bottom = 60.dp)
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                        ) {
                            // A null or empty CMS list leaves the scrolling column blank. The 60dp
                            // top and bottom padding keeps the content clear of the logo and the
                            // bottom action area.
                            if (!cmsItems.isNullOrEmpty()) {
                                renderCmsColumns(
                                    Modifier
                                        .fillMaxSize()
                                        .padding(top = 10.dp)
                                        .padding(horizontal = 8.dp),
                                    cmsItems,
                                    htmlTextViewListener
                                )
                            }
                        }
                        // Three cases apply. A status of "error" shows the message, or the
                        // fallback text when the message is null. Any other non-null status, such
                        // as "new", shows Continue. A null status shows nothing at the bottom.
                        if (validateStatus?.status == "error") {
                            Text(
                                modifier = Modifier
                                    .height(60.dp)
                                    .padding(bottom = 10.dp)
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                text = validateStatus?.message
                                    ?: "Something went wrong. Please try again later",
                                fontSize = 17.sp,
                                color = Color.Red,
                                textAlign = TextAlign.Start
                            )
                        } else if (validateStatus?.status != null) {
                            // Statuses outside the four handled in the when block still show the
                            // button, but tapping it does nothing.
                            AppButton(
                                modifier = Modifier
                                    .height(60.dp)
                                    .padding(bottom = 10.dp)
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                text = "Continue",
                                onClick = {
                                    // Route to the next loyalty screen according to the validation status
                                    when (validateStatus?.status) {
                                        "registered" -> validateStatus?.let {
                                            (activity as BaseActivity).navigation.openLoyaltyLogin(
                                                activity as BaseActivity,
                                                it,
                                                viewModel.loyaltyNumber.value as String?,
                                                viewModel.sunbitId.value as String?
                                            )
                                        }

                                        "linked" -> {
                                            (activity as BaseActivity).navigation.openLoyaltyAlreadyLinked(
                                                activity as BaseActivity
                                            )
                                            // Only the "linked" branch closes the sheet here. The
                                            // other branches keep it open, so the result listeners
                                            // registered in onViewCreated can react when the
                                            // opened screen reports back.
                                            dismiss()
                                        }

                                        "wrong_email" -> validateStatus?.let {
                                            (activity as BaseActivity).navigation.openLoyaltyChangeAccount(
                                                activity as BaseActivity,
                                                it
                                            )
                                        }

                                        "new" -> validateStatus?.let {
                                            (activity as BaseActivity).navigation.openLoyaltyRegister(
                                                activity as BaseActivity,
                                                it,
                                                viewModel.loyaltyNumber.value as String?,
                                                viewModel.sunbitId.value as String?
                                            )
                                        }

                                        else -> Unit
                                    }
                                },
                                enabled = true
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These listeners are registered on each view creation. A result from registration closes
        // onboarding the same way the "linked" branch does.
        setFragmentResultListener("rkey_loyalty_register_new") { _, _ ->
            (activity as BaseActivity).navigation.openLoyaltyAlreadyLinked(activity as BaseActivity)
            dismiss()
        }
        // A login or change-account result calls validate() without arguments, unlike the first
        // call, which passes the values from the arguments. The new status then rebuilds the
        // bottom button.
        setFragmentResultListener("rkey_loyalty_login") { _, _ ->
            viewModel.validate()
        }
        setFragmentResultListener("rkey_loyalty_change_account") { _, _ ->
            viewModel.validate()
        }
        // This runs again whenever the view is recreated, so the CMS block is reloaded and
        // validation re-runs each time.
        viewModel.loadCmsBlock("sunbit-form-before")
        // requireArguments throws if no bundle was set. getString returns null for a missing or
        // null entry, and that null is passed straight to validate.
        val loyaltyNumber = requireArguments().getString(ARG_LOYALTY_NUMBER)
        val sunbitId = requireArguments().getString(ARG_SUNBIT_ID)
        viewModel.validate(loyaltyNumber, sunbitId)
    }

    /**
     * The argument keys here are shared by newInstance and onViewCreated, so they must stay in
     * sync.
     */
    companion object {
        const val ARG_LOYALTY_NUMBER = "arg_loyalty_number"
        const val ARG_SUNBIT_ID = "arg_sunbit_id"
        const val TAG = "tg_loyalty_onboarding"

        @JvmStatic
        fun newInstance(loyaltyNumber: String?, sunbitId: String?): LoyaltyOnBoardingFragment {
            val args = Bundle()
            args.putString(ARG_LOYALTY_NUMBER, loyaltyNumber)
            args.putString(ARG_SUNBIT_ID, sunbitId)
            val fragment = LoyaltyOnBoardingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
