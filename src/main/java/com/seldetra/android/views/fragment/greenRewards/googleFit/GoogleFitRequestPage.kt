/*
 * Renders a full-screen Compose permission-request page for a rewards onboarding flow, driven by
 * LiveData that GoogleFitRequestViewModel exposes. A close icon sits in the top-right corner, and
 * the body depends on the remote config. While the config is absent, the body shows a spinner if
 * config loading is flagged, or stays empty otherwise. Once the config arrives, the page reads its
 * androidFit and common permission-request sections to build a title, a description, an agreement
 * block and an enroll button. The button calls onEnroll only while viewModel.isUserAgreements()
 * returns true.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.ActionButton
import com.seldetra.android.R
import com.seldetra.android.views.fragment.greenRewards.HealthConnectUserAgree
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener

/**
 * Callers own navigation: onEnroll and onClose are plain callbacks, and link taps inside the
 * agreement text are forwarded to clickableHtmlTextViewListener.
 */
@Composable
fun GoogleFitRequestPage(
    modifier: Modifier = Modifier,
    viewModel: GoogleFitRequestViewModel,
    onEnroll: () -> Unit,
    onClose: () -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener
) {
    // observeAsState without an initial value yields null until the LiveData first emits, so these
    // values are nullable and are compared against true or null below.
    val isLoading by viewModel.isLoading.observeAsState()
    val isConfigLoading by viewModel.isConfigLoading.observeAsState()
    val remoteConfig by viewModel.remoteConfig.observeAsState()
    // Text color follows the system dark-mode setting rather than the MaterialTheme palette, so it
    // always contrasts with a white or black background regardless of the app theme.
    val colorContent = if (isSystemInDarkTheme()) Color.White else Color.Black

    Box(modifier = modifier.fillMaxSize()) {
        // The close icon is drawn in every state, including loading and missing config, so the
        // user can always leave the page.
        Icon(
            Icons.Default.Close,
            "Close",
            modifier = Modifier
                .size(35.dp)
                .align(Alignment.TopEnd)
                .padding(end = 5.dp)
                .clickable {
                    onClose()
                }
        )

        // With no config, a null or false isConfigLoading leaves the body empty, so only the close
        // icon remains visible.
        if (remoteConfig == null) {
            if (isConfigLoading == true) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(25.dp)
                )
            }
        } else {
            // Android fit data
            val androidFitData =
                remoteConfig?.data?.rewardsPrograms?.greenRewards?.onboarding?.permissionRequest?.androidFit
            // A config that lacks the androidFit section renders nothing beyond the close icon,
            // even though loading has finished.
            if (androidFitData != null) {
                val screenHeight = LocalConfiguration.current.screenHeightDp
                val commonData =
                    remoteConfig?.data?.rewardsPrograms?.greenRewards?.onboarding?.permissionRequest?.common

                Column {
                    val title =
                        androidFitData.title?.replace("/n", "\n") ?: ""
                    val description =
                        androidFitData.description?.replace("/n", "\n") ?: ""

                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_clear_search),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .height(250.dp)
                                .fillMaxWidth()
                                .padding(top = 50.dp)
                                .padding(horizontal = 24.dp),
                            contentScale = ContentScale.Fit
                        )

                        // These dividers are painted in the surface color and act as fixed-height
                        // vertical spacers rather than visible lines.
                        HorizontalDivider(
                            modifier = Modifier
                                .height(20.dp)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.surface
                        )

                        // The minimum height keeps the title block stable, so short or empty
                        // titles don't shift the content below.
                        Text(
                            title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 70.dp)
                                .padding(horizontal = 8.dp)
                                .align(Alignment.CenterHorizontally),
                            fontSize = 28.sp,
                            color = colorContent,
                            textAlign = TextAlign.Center
                        )

                        HorizontalDivider(
                            modifier = Modifier
                                .height(10.dp)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.surface
                        )

                        Text(
                            description,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .heightIn(min = 150.dp),
                            fontSize = 17.sp,
                            color = colorContent
                        )

                        HorizontalDivider(
                            modifier = Modifier
                                .height(10.dp)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.surface
                        )

                        // The agreement block receives the viewModel's isUserAgreements method
                        // reference, its current result and the whole permissionRequest section.
                        // Its trailing lambda forwards each tapped link to the listener.
                        HealthConnectUserAgree(
                            Modifier.padding(vertical = 5.dp),
                            viewModel::isUserAgreements,
                            viewModel.isUserAgreements(),
                            remoteConfig?.data?.rewardsPrograms?.greenRewards?.onboarding?.permissionRequest
                        ) {
                            clickableHtmlTextViewListener.openTextViewUrl(it)
                        }

                        HorizontalDivider(
                            modifier = Modifier
                                .height(10.dp)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.surface
                        )

                        // Kotlin's uppercase() is locale-invariant, so "enroll now" becomes
                        // "ENROLL NOW" on every device. A missing common section or btnTitle gives
                        // an empty label.
                        val btnTitle = commonData?.btnTitle?.uppercase() ?: ""

                        // Both enabled and onClick consult isUserAgreements(). The check inside
                        // onClick runs at tap time, so onEnroll fires only if agreement still
                        // holds at that moment, not merely when the button was last composed.
                        ActionButton(
                            modifier = Modifier
                                .height(50.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp)
                                .align(Alignment.CenterHorizontally),
                            text = btnTitle,
                            onClick = {
                                if (viewModel.isUserAgreements())
                                    onEnroll()
                            },
                            enabled = viewModel.isUserAgreements()
                        )
                    }
                }
            }
        }
    }
}
