/*
 * Shows a bottom sheet for returning a coupon whose code, name and cost arrive as arguments. A
 * confirmation dialog turns the cancel tap into a fragment result carrying the coupon code, so the
 * caller performs the actual cancel. The view model supplies template text, which is filled with
 * the coupon name and cost and rendered as HTML. Its loading flag drives a progress indicator.
 */
package com.seldetra.core.android.profile.couponsCancel

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.listener.WarningDialogListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentCouponsCancelBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CouponsCancelFragment: Hilt_CouponsCancelFragment(), LiveDataObserveProtocol {
    companion object {
        const val TAG = "t_ma_rewards_cancel_coupons"

        const val ARG_COUPONS_NAME: String = "arg_coupons_name"
        const val ARG_COUPON_CODE: String = "arg_coupons_code"
        const val ARG_COUPON_COST: String = "arg_coupons_cost"

        /**
         * Use this factory rather than the constructor, since setupUI reads every argument through
         * requireArguments, which throws when no arguments were set.
         */
        @JvmStatic
        fun newInstance(couponsCode: String, couponsName: String, couponsCost: String): CouponsCancelFragment {
            val args = Bundle()
            args.putString(ARG_COUPONS_NAME, couponsName)
            args.putString(ARG_COUPON_COST, couponsCost)
            args.putString(ARG_COUPON_CODE, couponsCode)
            return CouponsCancelFragment().apply {
                arguments = args
            }
        }
    }

    private var _binding: FragmentCouponsCancelBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: CouponsCancelViewModel by viewModels()

    private var baseActivity: BaseActivity? = null

    @Inject
    lateinit var UIConfig: UIConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applying the style here, before the dialog is created, gives the sheet the shared bottom
        // sheet theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCouponsCancelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity = activity as BaseActivity?

        setupUI()
    }

    private fun setupUI() {
        // A missing argument falls back to an empty string, so the text below still renders, with
        // blanks where the values would go.
        val couponName = requireArguments().getString(ARG_COUPONS_NAME, "")
        val couponCost = requireArguments().getString(ARG_COUPON_COST, "")
        val couponCode = requireArguments().getString(ARG_COUPON_CODE, "")

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            (requireActivity() as BaseActivity).showWarningDialog(
                activity = requireActivity() as BaseActivity,
                title = "Are you sure?",
                message = "Your $couponName coupon has been successfully returned. The $couponCost points spent on this coupon will be credited back to your account within 24 hours",
                positiveButtonTitle = "Confirm",
                negativeButtonTitle = "Cancel",
                listener = object: WarningDialogListener {
                    override fun enterYes() {
                        // The caller must listen for the "rkey_cancel_coupon" request key and read
                        // the code from "bkey_cancel_coupon". The sheet closes right after, so
                        // this result is its only output.
                        setFragmentResult(
                            "rkey_cancel_coupon",
                            bundleOf(
                                "bkey_cancel_coupon" to couponCode
                            )
                        )
                        dismiss()
                    }

                    override fun enterNo() {
                    }
                }
            )
        }

        observe(viewModel.rewardsCouponsCancel) {
            // Placeholders are replaced case-sensitively, so the template "Return {coupon_name}
            // for {coupon_cost} points" with name "Coffee" and cost "50" becomes "Return Coffee
            // for 50 points" before HTML parsing.
            val text = it.replace("{coupon_name}", couponName!!, ignoreCase = false)
            val filledText = text.replace("{coupon_cost}", couponCost!!, ignoreCase = false)
            binding.tvText.text = Html.fromHtml(
                filledText,
                Html.FROM_HTML_MODE_COMPACT
            )
        }

        observe(viewModel.isLoading) {
            if (it == true) {
                binding.piWait.visibility = View.VISIBLE
            } else {
                binding.piWait.visibility = View.GONE
            }
        }
        // Starts the template load once both observers are attached, so its text and loading state
        // reach the views through them.
        viewModel.loadCancelRewardsConfig()
    }
}
