/*
 * Renders an onboarding screen with a tinted logo, a pager of slides read from the view model's
 * remote config, and a dots indicator under the pager. The view model's LiveData values drive the
 * screen. Whether the config is present chooses between a spinner and the pager. The active slide
 * index scrolls the pager, and the active slide's CMS block list fills the page body. Each slide's
 * button passes that slide's action string to onAction.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cms.pager.renderCmsColumns
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.compose.DotsIndicator
import com.seldetra.core.android.common.config.UIConfig
import app.checkout.compose.AppButton

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnBoardingGreenRewardsPage(
    modifier: Modifier = Modifier,
    viewModel: OnBoardingGreenRewardsViewModel,
    onBack: () -> Unit,
    onAction: (String) -> Unit,
    uiConfig: UIConfig,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface? = null,
) {
    val isLoading by viewModel.isLoading.observeAsState()
    val isConfigLoading by viewModel.isConfigLoading.observeAsState()
    val config by viewModel.remoteConfig.observeAsState()
    // The initial value 0 gives the slide index a value before the first emission, while the other
    // observed states start as null.
    val currentSlide by viewModel.activeSlide.observeAsState(0)
    val textColor = MaterialTheme.colorScheme.primary


    Box(modifier = modifier.fillMaxSize()) {
        // A null at any link of this chain gives null; if the config is loaded but this list is
        // null, the box draws nothing at all.
        val onBoardingBlocks = config?.data?.rewardsPrograms?.greenRewards?.onboarding?.onboardingBlocks
        // With no config, a spinner shows only while isConfigLoading is true; when it is false or
        // null the box stays empty.
        if (config == null) {
            if (isConfigLoading == true) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(25.dp)
                )
            }

        } else if (onBoardingBlocks != null) {

            // Pager height is the screen height in dp minus 170, so an 800dp screen gives a 630dp
            // pager, with the rest left for the logo, its padding and the dots.
            val screenHeight = LocalConfiguration.current.screenHeightDp - 170f
            // The page count lambda reads the size of the current onboarding block list, so the
            // pager has one page per block.
            val pagerState = rememberPagerState(
                pageCount = {
                    onBoardingBlocks.size
                }
            )

            // This is observed once for the whole pager and is not indexed by page, so every
            // composed page shows the same CMS block list.
            val activeSlideCMSBlock by viewModel.activeSlideCMSBlock.observeAsState()

            Column {
                Image(
                    painter = painterResource(id = uiConfig.appLogoLarge),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 50.dp)
                        .height(70.dp),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(textColor)
                )

                // Slides are switched by the view model's active slide, not by swiping
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .height(screenHeight.dp)
                        .fillMaxWidth(),
                    userScrollEnabled = false
                ) { it ->

                    val slide = onBoardingBlocks[it]

                    // The Box stacks the button on top of the body; the body's 70dp bottom padding
                    // keeps its content clear of the 50dp button aligned at the bottom.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {

                        // Only a non-null, non-empty list is rendered, with null entries filtered
                        // out first; a null or empty list shows a spinner in the same space.
                        if (activeSlideCMSBlock.isNullOrEmpty().not()) {
                            renderCmsColumns(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .padding(bottom = 70.dp)
                                    .verticalScroll(rememberScrollState()),
                                cmsItemList = activeSlideCMSBlock?.filterNotNull(),
                                clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                                cmspi = cmsPageInterface,
                                backgroundColor = MaterialTheme.colorScheme.background,
                            )
                        } else {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .padding(bottom = 70.dp)
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(25.dp)
                                )
                            }
                        }

                        // A null button title gives an empty label, and a null action sends an
                        // empty string to onAction.
                        AppButton(
                            modifier = Modifier
                                .height(50.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .padding(bottom = 10.dp)
                                .align(Alignment.BottomCenter),
                            text = slide.btnTitle?.uppercase() ?: "",
                            onClick = { onAction.invoke(slide.btnAction ?: "") },
                            backgroundColor = Color.Transparent,
                            isPrimary = true
                        )
                    }
                }

                // The dots follow pagerState.currentPage, not currentSlide, so they move as the
                // pager's scroll animation progresses, with the selected dot in the theme's
                // primary colour.
                DotsIndicator(
                    Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    onBoardingBlocks.size,
                    pagerState.currentPage,
                    textColor,
                    Color(0xFFD4D4D4),
                    10.dp,
                    4.dp
                )
            }

            // The effect restarts whenever currentSlide changes, which cancels any scroll still
            // running. A null slide scrolls to page 0. runCatching catches any exception from the
            // scroll and drops it instead of letting it leave the effect.
            LaunchedEffect(currentSlide) {
                runCatching {
                    pagerState.animateScrollToPage(currentSlide ?: 0, animationSpec = tween())
                }
            }
        }
    }
}
