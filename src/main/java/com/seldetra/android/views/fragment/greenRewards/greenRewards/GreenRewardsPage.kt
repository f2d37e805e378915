/*
 * Builds the Green Rewards screen in Compose from state held by GreenRewardsViewModel. Each
 * LiveData or flow is observed as Compose state, so any change to it recomposes the page. A native
 * SSToolbar always sits at the top. Below it, the page shows either a loading spinner or, once an
 * active challenge exists, a scrolling column. That column holds a progress card or a
 * no-challenges message, a daily step summary, a challenge chart and an awards strip. Navigation
 * is left to the caller through the lambdas it passes in.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.android.views.fragment.greenRewards.GreenRewardsAwardsShort
import com.seldetra.android.views.fragment.greenRewards.GreenRewardsChallengeProgressChart
import com.seldetra.android.views.fragment.greenRewards.GreenRewardsProgressCard
import com.seldetra.android.views.fragment.greenRewards.GreenRewardsProgressShort
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import app.checkout.compose.BodyText
import app.checkout.compose.TitleText

@Composable
fun GreenRewardsPage(
    modifier: Modifier = Modifier,
    viewModel: GreenRewardsViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onOpenProgressDetail: () -> Unit,
    onShowAllAwards: () -> Unit,
    onOpenBadgeDetail: (GreenRewardsAwards) -> Unit,
) {
    // observeAsState yields null until the LiveData has emitted, so every value read here is
    // nullable and has to be checked before use.
    val isLoading by viewModel.isLoading.observeAsState()
    val isConfigLoading by viewModel.isConfigLoading.observeAsState()
    val noChallengesText by viewModel.noChallengesMessage.observeAsState()
    val activeChallenge by viewModel.greenRewardsActiveChallenge.observeAsState()
    val greenRewardsTitle by viewModel.greenRewardsTitle.observeAsState()
    // currentSteps is collected from a flow rather than observed LiveData, so it holds the flow's
    // current value from the first frame.
    val currentSteps by viewModel.currentSteps.collectAsState()
    val avgSteps by viewModel.avgSteps.observeAsState()
    val awards by viewModel.awards.observeAsState()
    val allLoadedSteps by viewModel.allLoadedSteps.observeAsState()
    val dailyStep by viewModel.dailyStep.observeAsState()
    val challengeLeftDays by viewModel.challengeLeftDays.observeAsState()

    // The text colour follows the system dark-mode setting rather than the MaterialTheme colour
    // scheme.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // The factory builds the toolbar once. The update lambda then hands it to
        // setupBackToolbarDefaults so the caller can configure it.
        AndroidView(
            factory = { context ->
                SSToolbar(
                    ContextThemeWrapper(
                        context,
                        // style resource applied to the toolbar
                        2132083672
                    )
                )
            },
            update = { setupBackToolbarDefaults(it) },
            modifier = Modifier
        )

        // When there is no active challenge, nothing is drawn below the toolbar except the spinner
        // while loading is under way.
        if (activeChallenge == null) {
            // The comparisons use == true because both flags are nullable before their first
            // emission, and null counts as not loading.
            if (isConfigLoading == true || isLoading == true) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(25.dp)
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            ) {
                TitleText(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    greenRewardsTitle ?: "Seldetra Green Rewards",
                    28.sp,
                    color = textColor,
                    textAlign = TextAlign.Center,
                )

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // A non-null noChallengesMessage replaces the progress card with the message
                    // text. The card appears only when the message is null.
                    if (noChallengesText == null) {
                        GreenRewardsProgressCard(
                            Modifier.fillMaxWidth(),
                            currentSteps,
                            avgSteps,
                            challengeLeftDays,
                            activeChallenge,
                        )
                    } else {
                        BodyText(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            noChallengesText ?: "",
                            20.sp,
                            textColor,
                            textAlign = TextAlign.Center,
                        )
                    }

                    GreenRewardsProgressShort(
                        Modifier
                            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                            .fillMaxWidth(),
                        dailyStep ?: 0,
                        onOpenProgressDetail,
                    )

                    // The chart appears only after both the loaded steps and the challenge are
                    // non-null. activeChallenge is unwrapped again here because a delegated state
                    // property cannot be smart-cast.
                    allLoadedSteps?.let { steps ->
                        activeChallenge?.let { challenge ->
                            GreenRewardsChallengeProgressChart(
                                Modifier
                                    .padding(start = 10.dp, top = 20.dp, end = 10.dp)
                                    .fillMaxWidth(),
                                steps,
                                challenge,
                                avgSteps,
                            )
                        }
                    }

                    awards?.let { awardList ->
                        if (awardList.isNotEmpty()) {
                            GreenRewardsAwardsShort(
                                Modifier
                                    .padding(horizontal = 20.dp, vertical = 10.dp)
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                awardList,
                                onShowAllAwards,
                                onOpenBadgeDetail,
                            )
                        }
                    }
                }
            }
        }
    }
}
