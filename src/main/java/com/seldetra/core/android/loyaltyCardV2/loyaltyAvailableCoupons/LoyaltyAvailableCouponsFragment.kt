/*
 * Shows the user's available loyalty coupons in a Compose page backed by a fragment-scoped view
 * model. When the view is created it attaches observers, back handling, result listeners for the
 * redeem and cancel flows and a loyalty event-bus subscription, then starts the profile and CMS
 * block loads. Reissues, redeem results and bus refresh events all lead to refresh(), which
 * reloads the coupon data together with the profile. Leaving the screen, by system back or the
 * page's own back action, first emits a refresh event for the other loyalty screens and only then
 * navigates back.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.FragmentResultBridge
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEvent
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoyaltyAvailableCouponsFragment : Hilt_LoyaltyAvailableCouponsFragment() {
    @Inject
    lateinit var UIConfig: UIConfig

    @Inject
    lateinit var eventBus: LoyaltyEventBus

    private val viewModel: LoyaltyAvailableCouponsViewModel by viewModels()

    companion object {
        const val TAG = "tg_loyalty_available_coupons"

        @JvmStatic
        fun newInstance(): LoyaltyAvailableCouponsFragment {
            // No arguments are passed, so the bundle stays empty and the fragment always starts
            // the same way.
            val args = Bundle()
            return LoyaltyAvailableCouponsFragment().apply {
                arguments = args
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.unauthorized) { }
        // The host activity must be a BaseActivity, or this cast throws when an error arrives.
        observe(viewModel.errorMessage) { errorMessage ->
            (activity as BaseActivity).showErrorSnackBar(errorMessage)
        }
        // Going back first tells the other loyalty screens to refresh
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Emitting and navigating run in one coroutine, so the back navigation happens only
            // after emit returns.
            lifecycleScope.launch {
                eventBus.emit(LoyaltyEvent.RefreshEvent)
                super@LoyaltyAvailableCouponsFragment.backScreen()
            }
        }
        // A successful reissue changes the coupon list, so both the coupons and the profile are
        // reloaded.
        observe(viewModel.couponReissued) { refresh() }
        // Any result on this key triggers a refresh, whatever the bundle holds.
        FragmentResultBridge.setResultListener(this, "rkey_redeem_coupon") { requestKey, bundle: Bundle ->
            bundle.getString("bkey_redeem_coupon")
            refresh()
        }
        FragmentResultBridge.setResultListener(this, "rkey_cancel_coupon") { requestKey, bundle: Bundle ->
            val couponCode = bundle.getString("bkey_cancel_coupon")
            // A missing code is sent as an empty string rather than null.
            viewModel.reissuedCoupon(couponCode.orEmpty())
        }
        // Collection ends with the view's lifecycleScope, so refreshes from other loyalty screens
        // reach this fragment only while its view is alive.
        eventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event ->
            if (event is LoyaltyEvent.RefreshEvent) {
                refresh()
            }
        }
        viewModel.loadUserProfile()
        viewModel.loadCmsBlock("store-coupons-app")
    }

    /**
     * Both loads are needed because coupon actions can change the list and also the profile data.
     */
    fun refresh() {
        viewModel.refresh()
        viewModel.loadUserProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView =
        FragmentComposeUtil.createComposeView(fragment = this) {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // The lambdas are positional: the first handles the page's back action, the
                    // second opens the cancel flow for a coupon and the third opens coupon
                    // creation.
                    LoyaltyAvailableCouponsPage(
                        Modifier,
                        viewModel,
                        {
                            // This mirrors the system back handler, so both exits notify the other
                            // loyalty screens before leaving.
                            lifecycleScope.launch {
                                eventBus.emit(LoyaltyEvent.RefreshEvent)
                                backScreen()
                            }
                        },
                        { coupon ->
                            (activity as BaseActivity).navigation.openCancelRewardsCoupons(
                                context = activity as BaseActivity,
                                couponName = coupon.reward?.name.orEmpty(),
                                pointsToReissue = coupon.reward?.pointsToRedeem.toString(),
                                couponCode = coupon.code.orEmpty()
                            )
                        },
                        UIConfig,
                        {
                            (activity as BaseActivity).navigation.openCreateCouponsFragment(activity as BaseActivity)
                        },
                        (activity as BaseActivity).htmlTextViewListener
                    )
                }
            }
        }
}
