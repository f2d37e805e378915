package com.seldetra.core.android.profile.rewardsInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.common.network.model.main.RCRewardPointsBlock

/**
 * Sample data: a full-size white column showing the short rewards widget with a fixed block and
 * a 300 dp content width.
 */
private val rewardsInformationPreview = @Composable {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        RewardsWidgetBlockShortUI(
            Modifier.fillMaxWidth(),
            RCRewardPointsBlock("Your Balance", 0.5, "100 Points (\$10.00)", null, "widget", null),
            null,
            300.dp
        )
    }
}
