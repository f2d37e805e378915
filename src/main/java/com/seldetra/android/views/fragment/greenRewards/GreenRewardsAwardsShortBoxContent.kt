/*
 * Lays out up to three award badges in a single row that fills the width of an enclosing
 * BoxWithConstraints. The class is itself a composable function value that takes the box scope.
 * Its invoke reads the measured maximum width, sizes each badge from it and spaces the badges
 * evenly. Badge taps go straight to the supplied callback.
 */
package com.seldetra.android.views.fragment.greenRewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards

internal class GreenRewardsAwardsShortBoxContent(
    private val awards: List<GreenRewardsAwards>,
    private val onOpenBadgeDetail: (GreenRewardsAwards) -> Unit
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxWithConstraintsScope) {
        val boxWidth = boxScope.maxWidth
        // Each badge takes a third of the width, capped at 120.dp: 300.dp wide gives 100.dp
        // badges, and 450.dp gives 120.dp.
        val badgeSize = minOf(120.dp, boxWidth / 3)
        // Space left over by three badges, split into the two gaps between them.
        val spacing = ((boxWidth - (badgeSize * 3)) / 2).coerceAtLeast(0.dp)

        // Worked case at 450.dp: three 120.dp badges leave 90.dp, so each gap is 45.dp. At 300.dp
        // the gaps are 0.dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Awards after the first three are dropped. With fewer awards, the badges keep the
            // same size and gap and sit at the start of the row.
            awards
                .take(3)
                .forEach { item ->
                    GreenRewardsBadge(
                        modifier = Modifier.width(badgeSize),
                        greenRewardsAwards = item,
                        onOpenBadgeDetail = onOpenBadgeDetail,
                        backgroundColor = Color.White
                    )
                }
        }
    }

}
