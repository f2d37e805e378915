/*
 * On a true signal, resets green rewards: both fitness-source flags go false, the activity clears
 * its rewards, and the button stays visible but opens the restore dialog instead. A false signal
 * does nothing.
 */
package com.seldetra.core.android.profile.loyaltyCard

import android.view.View

import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.utils.UserStore

/**
 * Resets the green rewards state when signalled and lets the user restore them.
 */
internal class HealthConnectObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) :
    (Boolean) -> Unit {

    override fun invoke(isHealthConnectAvailable: Boolean) {
        if (isHealthConnectAvailable) {
            // Both flags must be false, since GreenRewardsObserver treats any value but false as
            // an active source.
            UserStore.setGreenRewardsHealthConnectActive(false)
            UserStore.setGreenRewardsGoogleFitActive(false)
            (fragment.activity as BaseActivity).clearGreenRewards()
            fragment.binding.btnGreenRewards.visibility = View.VISIBLE
            fragment.binding.btnGreenRewards.setOnClickListener {
                fragment.openRestoreGreenRewardsDialog()
            }
        }
    }
}
