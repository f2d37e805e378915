/*
 * Shows a Compose screen of loyalty rewards information and supplies its view model with a point,
 * currency and total-points balance. The factory methods store in the arguments whether a profile
 * must be fetched. onViewCreated either calls loadUserProfile, whose result comes back through
 * userProfileLiveData, or reads the balances straight from the arguments. On both paths
 * setRewardsBalance runs before loadRulesText.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation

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
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoyaltyRewardsInformationFragment : Hilt_LoyaltyRewardsInformationFragment() {

    @Inject
    lateinit var UIConfig: UIConfig

    @Inject
    lateinit var rewardsConfig: RewardsConfig

    private val viewModel by viewModels<LoyaltyRewardsInformationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both handlers cast the host activity to BaseActivity, so hosting this fragment in any
        // other activity throws a ClassCastException.
        observe(viewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }
        observe(viewModel.errorMessage) {
            (activity as BaseActivity).showErrorSnackBar(it)
        }
        // The default of true means arguments without this key also take the profile-loading path.
        if (requireArguments().getBoolean(ARG_EMPTY_PROFILE, true)) {
            viewModel.loadUserProfile()
        } else {
            // Bundle.getString with a default returns "" when the key is absent or holds null, so
            // the !! below does not throw.
            val points = requireArguments().getString(ARG_POINT_BALANCE, "")
            val currency = requireArguments().getString(ARG_CURRENCY_BALANCE, "")
            val pointsTotal = requireArguments().getString(ARG_POINT_BALANCE_TOTAL, "")
            viewModel.setRewardsBalance(points!!, currency!!, pointsTotal!!)
            viewModel.loadRulesText()
        }
        // Every emitted profile resets the balances and reloads the rules text, not only the first
        // one.
        observe(viewModel.userProfileLiveData) { userProfile ->
            val points = userProfile.rewardPointBalanceText ?: ""
            val currency = userProfile.rewardCurrencyAmountText ?: ""
            // The total comes from the numeric pointsBalance, so 1200 becomes "1200". A missing
            // reward info object or balance gives "".
            val pointsTotal = userProfile.magentoRewardInfoDTO?.pointsBalance?.toString() ?: ""
            viewModel.setRewardsBalance(points, currency, pointsTotal)
            viewModel.loadRulesText()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            Surface(
                modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background,
                content = {
                    LoyaltyRewardsInformationPage(modifier = Modifier, viewModel = viewModel) {
                        // Going back from the page is handled by the fragment's backScreen.
                        backScreen()
                    }
                })
        }
    }

    companion object {
        const val ARG_EMPTY_PROFILE = "arg_empty_profile"
        const val ARG_POINT_BALANCE = "arg_point_balance"
        const val ARG_CURRENCY_BALANCE = "arg_currency_balance"
        /**
         * onViewCreated reads the values under these same key strings, so changing one here also
         * changes what it looks up.
         */
        const val ARG_POINT_BALANCE_TOTAL = "arg_pnt_balance_total"
        const val TAG = "tg_loyalty_rewards_information_fragment"

        @JvmStatic
        fun newInstance(): LoyaltyRewardsInformationFragment =
            LoyaltyRewardsInformationFragment().apply {
                val args = Bundle()
                // Setting true makes onViewCreated fetch the profile instead of reading balances.
                args.putBoolean(ARG_EMPTY_PROFILE, true)
                arguments = args
            }

        @JvmStatic
        fun newInstance(
            point: String,
            currency: String,
            pointsBalanceTotal: String
        ): LoyaltyRewardsInformationFragment =
            LoyaltyRewardsInformationFragment().apply {
                val args = Bundle()
                // False makes onViewCreated skip the profile fetch and use the three strings
                // stored below.
                args.putBoolean(ARG_EMPTY_PROFILE, false)
                args.putString(ARG_POINT_BALANCE, point)
                args.putString(ARG_CURRENCY_BALANCE, currency)
                args.putString(ARG_POINT_BALANCE_TOTAL, pointsBalanceTotal)
                arguments = args
            }
    }
}
