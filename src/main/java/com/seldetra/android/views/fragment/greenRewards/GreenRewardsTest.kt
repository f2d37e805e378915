/*
 * Renders GreenRewardsAwardsShort in two entry points with the given awards and callbacks that do
 * nothing, so the badges show without any navigation.
 */
package com.seldetra.android.views.fragment.greenRewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards

@Composable
fun GreenRewardsAwardsShortPreviewMatrix(awards: List<GreenRewardsAwards>) {
    GreenRewardsAwardsShort(
        awards = awards,
        onShowAll = remember { {} },
        onOpenBadgeDetail = remember { {} }
    )
}

@Composable
fun GreenRewardsAwardsShortPreviewMultipleDevices(awards: List<GreenRewardsAwards>) {
    GreenRewardsAwardsShort(
        awards = awards,
        onShowAll = remember { {} },
        onOpenBadgeDetail = remember { {} }
    )
}
