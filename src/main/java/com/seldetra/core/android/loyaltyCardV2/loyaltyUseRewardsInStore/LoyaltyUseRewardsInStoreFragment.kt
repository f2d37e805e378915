/*
 * Shows a bottom sheet in Compose with the customer's points and their cash value, and a note on
 * using the card at checkout. When the view is created, the fragment hooks the view model's
 * unauthorized and error signals to the host activity and requests the profile. The page reads the
 * profile and the loading flag as state, so it redraws as each arrives.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sheet opened from the loyalty card: how many points the customer has, what they are worth, and
 * that the card is scanned at the store's checkout to use them.
 */
@AndroidEntryPoint
class LoyaltyUseRewardsInStoreFragment : Hilt_LoyaltyUseRewardsInStoreFragment(), LiveDataObserveProtocol {

    /**
     * Scoped to this sheet, so each opening loads its own profile.
     */
    private val viewModel: LoyaltyUseRewardsInStoreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog is built, so the bottom sheet theme takes effect.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a BaseActivity; both unauthorized and errors are handled there.
        observe(viewModel.unauthorized) { (activity as BaseActivity).handleUnauthorized() }
        observe(viewModel.errorMessage) { (activity as BaseActivity).showErrorSnackBar(it) }
        // Runs on every view creation, so recreating the sheet fetches the profile again.
        viewModel.loadUserProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            Surface(color = MaterialTheme.colorScheme.background) {
                // The state is null until the first profile arrives, which keeps the points line
                // hidden until then.
                val user by viewModel.userProfileLiveData.observeAsState()
                val isLoading by viewModel.isLoading.observeAsState()
                Column(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "Use Rewards In Store", fontSize = 22.sp)
                    // A null loading state counts as not loading.
                    if (isLoading == true) {
                        CircularProgressIndicator(modifier = Modifier.padding(10.dp))
                    }
                    user?.let {
                        Text(
                            modifier = Modifier.padding(top = 10.dp),
                            text = "Available points: ${it.rewardPointBalanceText} (\$${it.rewardCurrencyAmountText})",
                            fontSize = 18.sp
                        )
                    }
                    Text(
                        modifier = Modifier.padding(top = 10.dp),
                        text = "Show your loyalty card barcode to the cashier at checkout to use your rewards.",
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The tag that identifies this sheet.
         */
        const val TAG = "tg_loyalty_use_rewards_in_store"

        @JvmStatic
        fun newInstance(): LoyaltyUseRewardsInStoreFragment = LoyaltyUseRewardsInStoreFragment()
    }
}
