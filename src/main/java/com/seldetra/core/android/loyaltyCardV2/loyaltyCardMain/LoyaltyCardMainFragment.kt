/*
 * Shows the loyalty card screen in Compose and keeps the card state current. When the view is
 * created, the card status is seeded from the cached UserStore flag. The fragment then observes
 * the shared profile, copies its fields into UserStore, and pushes the barcode, balance and status
 * to the activity-scoped LoyaltyCardSharedView. refreshLoyaltyPage first repaints from UserStore
 * and then asks for a fresh profile, which comes back through that observer. It runs once at
 * startup and again on each LoyaltyEvent.RefreshEvent. The page's tiles navigate through the host
 * BaseActivity's navigation.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.BarcodeEncoder
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEvent
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyViewType
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The loyalty card screen: the card with its barcode and balance, and tiles to the card's
 * rewards, history, coupons, green rewards and the store credit card.
 */
@AndroidEntryPoint
class LoyaltyCardMainFragment : Hilt_LoyaltyCardMainFragment() {

    /**
     * The field name is capitalized and is passed to the page as uiConfig.
     */
    @Inject
    lateinit var UIConfig: UIConfig

    @Inject
    lateinit var rewardsConfig: RewardsConfig

    @Inject
    lateinit var eventBus: LoyaltyEventBus

    /**
     * Scoped to this fragment, so its coupon and green rewards state is dropped with the fragment.
     */
    private val viewModel: LoyaltyCardMainViewModel by viewModels()

    /**
     * Scoped to the host activity, so the status, barcode and balance set here are shared with
     * other fragments of that activity.
     */
    private val loyaltyCardViewModel: LoyaltyCardSharedView by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models report unauthorized, and either one hands off to the activity. The host
        // must be a BaseActivity or the cast throws.
        observe(viewModel.unauthorized) { (activity as BaseActivity).handleUnauthorized() }
        observe(loyaltyCardViewModel.unauthorized) { (activity as BaseActivity).handleUnauthorized() }
        // Until the profile arrives, the cached flag picks ACTIVATED or CHECKING, so the card does
        // not start in an unknown state.
        if (UserStore.isUserLoyaltyActivated()) {
            loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.ACTIVATED)
        } else {
            loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.CHECKING)
        }
        // A null profile is ignored and leaves the earlier UI untouched.
        observe(loyaltyCardViewModel.userProfileLiveData) { user ->
            if (user == null) return@observe
            user.uid?.let { uid ->
                UserStore.setUserUID(uid)
                // The user's uid is both cached and used as the barcode content.
                setBarcode(uid)
            }
            user.id?.let { id -> UserStore.setUserId(id) }
            user.loyaltyCardActive?.let { active -> UserStore.setUserLoyaltyActivated(active) }
            user.sunbitEnabled?.let { enabled -> UserStore.setSunbitUserStatus(enabled) }
            // The two balance texts are cached only as a pair, the same condition showUser checks.
            // This means refreshLoyaltyPage never mixes a new points text with an old currency
            // text.
            if (user.rewardCurrencyAmount != null && user.rewardPointBalance != null) {
                UserStore.setUserRewardsPointBalance(user.rewardPointBalanceText)
                UserStore.setUserRewardsCurrency(user.rewardCurrencyAmountText)
            }
            showUser(user)
            if (user.loyaltyCardActive == true) {
                loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.ACTIVATED)
            } else {
                loyaltyCardViewModel.activateCard(false)
            }
        }
        // The subscription lives in the view's lifecycle scope, so it stops when the view is
        // destroyed. Only RefreshEvent triggers any work.
        eventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event: LoyaltyEvent ->
            if (event is LoyaltyEvent.RefreshEvent) refreshLoyaltyPage()
        }
        viewModel.loadCanUseCoupons()
        viewModel.loadGreenRewards()
        // Runs after the observers are in place, so the profile that loadUserProfile produces
        // reaches the observer above.
        refreshLoyaltyPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                // The host must be a BaseActivity; each navigation callback passes it as its own
                // context.
                val baseActivity = activity as BaseActivity
                LoyaltyCardMainPage(
                    viewModel = viewModel,
                    loyaltyCardViewModel = loyaltyCardViewModel,
                    onClose = { backScreen() },
                    onOpenLoyaltyCartDetail = { baseActivity.navigation.openLoyaltyUseRewardsInStore(baseActivity) },
                    onOpenRewardsInformation = { baseActivity.navigation.openLoyaltyRewardsInformation(baseActivity) },
                    onOpenLoyaltyBalanceHistory = {
                        baseActivity.navigation.openLoyaltyBalanceHistory(baseActivity, LoyaltyViewType.ALL)
                    },
                    onOpenAvailableCoupons = { baseActivity.navigation.openLoyaltyAvailableCoupons(baseActivity) },
                    onOpenGreenRewards = { baseActivity.navigation.openGreenRewards(baseActivity) },
                    onOpenGreenRewardsRestore = { baseActivity.navigation.openGreenRewardsOnBoarding(baseActivity) },
                    uiConfig = UIConfig,
                    onLoyaltyRefresh = { loyaltyCardViewModel.activateCard(true) },
                    onOpenSunbitMain = { baseActivity.navigation.openLoyaltySunbitMain(baseActivity) },
                )
            }
        }
    }

    /**
     * Blank or null text returns without touching the bitmap or the barcode text.
     */
    private fun setBarcode(text: String?) {
        if (text.isNullOrBlank()) return
        try {
            // The barcode is encoded as CODE_128 into a 600 by 120 matrix.
            val bitMatrix = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 600, 120, null)
            loyaltyCardViewModel.setBarcodeBitmap(BarcodeEncoder().createBitmap(bitMatrix))
        } catch (e: Exception) {
        }
        // This runs even when encoding threw. It puts a space between characters, so "AB12"
        // becomes "A B 1 2".
        loyaltyCardViewModel.setBarcodeTextValue(text.toList().joinToString(" "))
    }

    private fun showUser(user: MagentoUser) {
        // Nothing is shown unless both raw values exist. With points text "150" and currency text
        // "1.50", the balance line reads "Available points: 150 ($1.50)".
        if (user.rewardPointBalance == null || user.rewardCurrencyAmount == null) return
        loyaltyCardViewModel.setBalanceText(
            "Available points: ${user.rewardPointBalanceText} (\$${user.rewardCurrencyAmountText})"
        )
    }

    private fun refreshLoyaltyPage() {
        // Balance and barcode are painted from UserStore first, and then loadUserProfile fetches
        // fresh values.
        loyaltyCardViewModel.setBalanceText(
            "Available points: ${UserStore.getUserRewardsPointBalance()} (\$${UserStore.getUserRewardsCurrency()})"
        )
        val barcodeValue = UserStore.getUserUID()
        // The barcode is repainted only when a uid is already cached from an earlier profile.
        if (!barcodeValue.isNullOrBlank()) setBarcode(barcodeValue)
        loyaltyCardViewModel.loadUserProfile()
    }

    companion object {
        /**
         * The tag that identifies this fragment.
         */
        const val TAG = "tg_loyalty_card_main_fragment"

        @JvmStatic
        fun newInstance(): LoyaltyCardMainFragment = LoyaltyCardMainFragment()
    }
}
