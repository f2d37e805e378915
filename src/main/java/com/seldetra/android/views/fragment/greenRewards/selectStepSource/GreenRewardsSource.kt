/*
 * Lists the two step sources that the selection sheet branches on.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource

enum class GreenRewardsSource {
    HEALTH_CONNECT,
    GOOGLE_FIT
}
