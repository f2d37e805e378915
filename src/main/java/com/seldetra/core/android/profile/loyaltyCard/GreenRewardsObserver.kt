package com.seldetra.core.android.profile.loyaltyCard

import android.view.View

import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.utils.UserStore

/**
 * Observes the green rewards LiveData to show or hide the green rewards
 * button depending on whether a fitness data source is active.
 */
internal class GreenRewardsObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) :
    (GreenRewards?) -> Unit {

    override fun invoke(greenRewards: GreenRewards?) {
        // A null value leaves the button and stored rewards untouched.
        if (greenRewards != null) {
            // `!= false` counts an unset (null) flag as active, so the button stays shown unless
            // both sources are explicitly false.
            if (UserStore.getGreenRewardsGoogleFitActive() != false
                || UserStore.getGreenRewardsHealthConnectActive() != false
            ) {
                fragment.binding.btnGreenRewards.visibility = View.VISIBLE
                fragment.binding.btnGreenRewards.setOnClickListener {
                    fragment.dismiss()
                    (fragment.activity as BaseActivity).navigation.openGreenRewards(fragment.activity as BaseActivity)
                }
            } else {
                //clear green rewards
                (fragment.activity as BaseActivity).clearGreenRewards()
            }
        }
    }
}
