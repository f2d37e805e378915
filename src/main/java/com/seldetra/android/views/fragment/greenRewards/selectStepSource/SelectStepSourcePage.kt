/*
 * Renders a full-screen picker for the step-data source, driven by LiveData on
 * SelectStepSourceViewModel that is read as Compose state, so the page recomposes whenever the
 * view model posts a value. Until a remote config is present, only a close icon shows, plus a
 * spinner while the config is loading. Once the config is present, a title and two bordered rows
 * appear, and each row hands its GreenRewardsSource value to onSelectStepSource. Nothing here
 * starts a load: the config arrives only through the view model's loadRemoteConfig or
 * setRemoteConfig.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.android.R
import com.seldetra.android.views.fragment.greenRewards.GreenRewardsSource

@Composable
fun SelectStepSourcePage(
    modifier: Modifier = Modifier,
    viewModel: SelectStepSourceViewModel,
    onClose: () -> Unit,
    onSelectStepSource: (GreenRewardsSource) -> Unit,
) {
    val isLoading by viewModel.isLoading.observeAsState()
    // observeAsState starts from the LiveData's current value. remoteConfig therefore stays null
    // until a config is loaded or set, which selects the branch further down.
    val isConfigLoading by viewModel.isConfigLoading.observeAsState()
    val remoteConfig by viewModel.remoteConfig.observeAsState()
    // Picks the text colour from the system dark-mode setting rather than from MaterialTheme, so
    // it can differ from the app theme's colours.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // Any missing level in this safe-call chain yields null, and the title then falls back to the
    // default text below.
    val onboardingCommonContent = remoteConfig
        ?.data
        ?.rewardsPrograms
        ?.greenRewards
        ?.onboarding
        ?.permissionRequest
        ?.common

    val sourceTitle = onboardingCommonContent?.sourceTitle ?: "Choose your favourite fitness app"

    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Modifiers apply outside-in: size fixes 35dp, and the padding then shrinks the drawn area
        // to 27dp (35 minus 8) on each axis. Because clickable comes after the padding, the padded
        // strip does not respond to taps.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            modifier = Modifier
                .size(35.dp)
                .align(Alignment.End)
                .padding(
                    top = 8.dp,
                    end = 8.dp
                )
                .clickable { onClose.invoke() }
        )

        // With no config and no load in progress (for example after an error result), only the
        // close icon is shown.
        if (remoteConfig == null) {
            if (isConfigLoading == true) {
                // Pushes the spinner down by a third of the screen height, so on a 900dp-tall
                // screen it starts 300dp from the top.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(
                            top = LocalConfiguration.current.screenHeightDp.dp / 3
                        )
                        .align(alignment = Alignment.CenterHorizontally)
                        .size(25.dp)
                )
            }
        } else {
            // heightIn(min = 70.dp) keeps the title block at least 70dp tall, so the rows below
            // stay put even when the title is short.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 50.dp)
                    .heightIn(min = 70.dp)
                    .padding(horizontal = 8.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                text = sourceTitle,
                fontSize = 28.sp,
                color = textColor,
                textAlign = TextAlign.Center,
            )

            // With a 20dp height drawn in the surface colour, the divider works as blank spacing
            // rather than as a visible line.
            HorizontalDivider(
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.surface
            )

            // The padding comes before the border, so the outline sits 12dp in from each side.
            // Because clickable comes after the border, the tap area and ripple stay inside the
            // outline.
            GreenRewardsSource(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 5.dp)
                    .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp))
                    .clickable {
                        // The page only reports the choice to its caller; recording it through
                        // setSelectedSource is left to that callback.
                        onSelectStepSource(GreenRewardsSource.GOOGLE_FIT)
                    },
                sourceName = "Google Fit",
                resource = R.drawable.ic_google_fit_logo
            )

            GreenRewardsSource(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 5.dp)
                    .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp))
                    .clickable {
                        onSelectStepSource(GreenRewardsSource.HEALTH_CONNECT)
                    },
                sourceName = "Health Connect",
                resource = R.drawable.ic_health_connect
            )
        }


    }
}
