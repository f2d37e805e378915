package com.seldetra.core.android.stepRewards

/**
 * Green rewards user statuses the app sets itself (the server sends "enabled" / "disabled").
 */
object Constants {
    const val GREEN_REWARDS_USER_STATUS_ON_BOARDING_ACTIVE_CHALLENGE = "on_boarding_active_challenge"
}
