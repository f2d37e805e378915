/*
 * Shows a bottom sheet where the user turns reward points into a coupon. onViewCreated wires
 * LiveData observers and starts the profile load, and onCreateView draws a Compose screen from the
 * same view model. Pressing Create Coupon calls generateCoupons. When coupons arrive the sheet
 * posts a fragment result, emits a refresh on the loyalty event bus and dismisses itself. Auth
 * failures and error messages go to the host, which must be a BaseActivity.
 */
package com.seldetra.core.android.profile.createCoupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEvent
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Sheet that redeems the customer's points into a store coupon. The new coupon's code goes back
 * to the coupons list under "rkey_redeem_coupon" and the loyalty screens are told to refresh.
 */
@AndroidEntryPoint
class CreateCouponsFragment : Hilt_CreateCouponsFragment(), LiveDataObserveProtocol {

    /**
     * Filled by CreateCouponsFragment_MembersInjector when the fragment attaches, so these
     * lateinit fields are not set before onAttach.
     */
    @Inject
    lateinit var UIConfig: UIConfig

    @Inject
    lateinit var rewardsConfig: RewardsConfig

    @Inject
    lateinit var eventBus: LoyaltyEventBus

    private val viewModel: CreateCouponsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it is called here and not in
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both casts throw ClassCastException if the host activity is not a BaseActivity.
        observe(viewModel.unauthorized) { (activity as BaseActivity).handleUnauthorized() }
        observe(viewModel.errorMessage) { (activity as BaseActivity).showErrorSnackBar(it) }
        // An empty list still posts a result, with a null code, because firstOrNull returns null.
        // For a list of two coupons only the first code is sent.
        observe(viewModel.generatedCoupons) { coupons ->
            setFragmentResult(
                "rkey_redeem_coupon",
                bundleOf("bkey_redeem_coupon" to coupons.firstOrNull()?.code)
            )
            // The emit runs on lifecycleScope while dismiss() follows straight after without
            // waiting for it.
            lifecycleScope.launch { eventBus.emit(LoyaltyEvent.RefreshEvent) }
            dismiss()
        }
        // Runs on every view creation, so a recreated view loads the profile again.
        viewModel.loadUserProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            Surface(color = MaterialTheme.colorScheme.background) {
                // Null until the profile arrives, so the points line below stays hidden until
                // then.
                val user by viewModel.userProfileLiveData.observeAsState()
                val isLoading by viewModel.isLoading.observeAsState()
                Column(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextButton(modifier = Modifier.align(Alignment.End), onClick = { dismiss() }) {
                        Text(text = "Close")
                    }
                    Text(text = "Redeem Points", fontSize = 22.sp)
                    user?.let {
                        Text(
                            modifier = Modifier.padding(top = 10.dp),
                            text = "Available points: ${it.rewardPointBalanceText} (\$${it.rewardCurrencyAmountText})",
                            fontSize = 18.sp
                        )
                    }
                    Text(
                        modifier = Modifier.padding(top = 10.dp),
                        text = rewardsConfig.rewardDescription,
                        textAlign = TextAlign.Center
                    )
                    // A null value counts as not loading, so the button shows. The profile load
                    // and generateCoupons share this flag, so the button is hidden while either
                    // runs, which blocks a second tap during a request.
                    if (isLoading == true) {
                        CircularProgressIndicator(modifier = Modifier.padding(10.dp))
                    } else {
                        Button(modifier = Modifier.padding(top = 10.dp), onClick = { viewModel.generateCoupons() }) {
                            Text(text = "Create Coupon")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag under which callers add this sheet to a FragmentManager.
         */
        const val TAG = "tag_ma_coupons_generate"

        @JvmStatic
        fun newInstance(): CreateCouponsFragment = CreateCouponsFragment()
    }
}
