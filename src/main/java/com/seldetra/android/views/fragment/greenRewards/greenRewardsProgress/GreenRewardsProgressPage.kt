/*
 * Composable page that shows a centred title, a close icon and a step chart stacked from the top
 * of the screen. It subscribes to three LiveData streams of the given view model through
 * observeAsState, so the page recomposes whenever any of them emits. Only the loaded step list
 * reaches the chart. Closing is handed to the caller through onClose, so the host decides how the
 * page is removed.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.android.views.fragment.greenRewards.GreenRewardsStepChart
import app.checkout.compose.TextWithSpanStyle

@Composable
fun GreenRewardsProgressPage(
    modifier: Modifier = Modifier,
    viewModel: GreenRewardsProgressViewModel,
    onClose: () -> Unit
) {
    // observeAsState yields null until the LiveData holds a value, so GreenRewardsStepChart
    // receives null on the first composition, before any steps have loaded.
    val allLoadedSteps by viewModel.allLoadedSteps.observeAsState()
    val startDate by viewModel.startDate.observeAsState()
    val endDate by viewModel.endDate.observeAsState()

    // The text colour follows the device's dark-mode setting rather than the app theme's colour
    // scheme.
    val textColor = if (isSystemInDarkTheme()){ Color.White} else { Color.Black}

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box puts title and close icon in one row: each child is placed on its own with
        // align, so the title stays centred whatever the icon's width.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp),
            contentAlignment = Alignment.TopStart
        ) {
            TextWithSpanStyle(modifier = Modifier
                .padding(top = 5.dp)
                .align(Alignment.TopCenter),
                text = "Your Steps Progress",
                fontSize = 22.sp,
                color = textColor)

            // Close button
            Icon(imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .size(35.dp)
                    .align(Alignment.TopEnd)
                    .padding(end = 5.dp)
                    .clickable { onClose() }
            )
        }

        // Padding comes before fillMaxWidth, so the chart still spans the full width but its
        // content is inset 10dp on each side.
        GreenRewardsStepChart(
            list = allLoadedSteps,
            modifier = Modifier
                .padding(start = 10.dp, top = 15.dp, end = 10.dp)
                .fillMaxWidth()
        )
    }
}
