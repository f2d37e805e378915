/*
 * Empty view model for the settings screen: it only takes the main and rewards repositories and
 * adds no state or methods of its own.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.stepRewards.GreenRewardsRepository

class GreenRewardsSettingViewModel(
    private val mainRepository: MainRepository,
    private val greenRewardsRepository: GreenRewardsRepository
) : CoroutinesViewModel() {

}
