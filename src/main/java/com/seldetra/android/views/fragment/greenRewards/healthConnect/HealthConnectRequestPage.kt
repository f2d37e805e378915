/*
 * Renders a Health Connect permission request screen whose texts come from a remote config held by
 * the view model. The composable observes the view model's LiveData and works in two states: while
 * the config is null it shows only the close icon, plus a spinner when config loading is true;
 * once the config is present, its Android permission request block drives an image, title,
 * description, agreement checkbox and enrol button. Enrolment is gated twice by the view model's
 * isUserAgreements flag, once in the button's enabled state and again inside the click handler.
 * Agreement link taps are forwarded to the ClickableHtmlTextViewListener.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.android.views.fragment.greenRewards.HealthConnectUserAgree
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import androidx.compose.material3.Text
import app.checkout.compose.TitleText
import app.checkout.compose.ActionButton

/**
 * The caller supplies the enrol and close actions, so this composable only reads and writes
 * agreement state and never navigates itself.
 */
@Composable
fun HealthConnectRequestPage(
    modifier: Modifier = Modifier,
    viewModel: HealthConnectRequestViewModel,
    onEnroll: () -> Unit,
    onClose: () -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener
) {

    val isLoading = viewModel.isLoading.observeAsState()
    // observeAsState without an initial value yields null until the LiveData emits, so the later
    // check against true treats null as not loading.
    val isConfigLoading = viewModel.isConfigLoading().observeAsState()
    val remoteConfig = viewModel.getRemoteConfig().observeAsState()
    // The text colour follows the system dark mode setting rather than the MaterialTheme colours:
    // white in dark mode, black otherwise.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // Passes the tapped link value unchanged to the listener, which does the actual opening.
    fun openTextViewLink(value: String) {
        clickableHtmlTextViewListener.openTextViewUrl(value)
    }

    // Reads isUserAgreements at click time, so the given function runs only if agreement is still
    // true at that moment, whatever the button's enabled state was.
    fun isUserAggree(function: () -> Unit) {
        if (viewModel.isUserAgreements) {
            function.invoke()
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            modifier = Modifier
                .size(35.dp)
                .align(Alignment.TopEnd)
                .padding(end = 5.dp)
                .clickable { onClose.invoke() }
        )

        // If the config is null and not loading, only the close icon remains. If the config exists
        // but has no Android permission block, the let is skipped and again only the icon shows.
        if (remoteConfig.value == null) {
            if (isConfigLoading.value == true) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(25.dp)
                )
            }
        } else remoteConfig.value?.data?.rewardsPrograms?.greenRewards?.onboarding?.permissionRequest?.android?.let { androidInfo ->
            val screenHeightDp = LocalConfiguration.current.screenHeightDp
            // The common block supplies the button title. It may be null, in which case the button
            // gets an empty label.
            val common = remoteConfig.value?.data?.rewardsPrograms?.greenRewards?.onboarding?.permissionRequest?.common

            Column {
                // Line breaks arrive as a literal "/n" in the config text
                val title = androidInfo.title?.replace("/n", "\n") ?: ""
                // A missing title or description becomes an empty string rather than null, so the
                // text composables always get a value.
                val description = androidInfo.description?.replace("/n", "\n") ?: ""

                Column(modifier = Modifier.fillMaxSize()) {
                    // Height is applied before padding, so the 250dp slot loses 50dp at the top,
                    // leaving 200dp, and 24dp on each side for the image, which is scaled to fit
                    // that area.
                    Image(
                        painter = painterResource(id = 2131231109),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .height(250.dp)
                            .fillMaxWidth()
                            .padding(top = 50.dp)
                            .padding(horizontal = 24.dp),
                        contentScale = ContentScale.Fit
                    )

                    // These dividers use the surface colour and fixed heights of 20dp or 10dp, so
                    // they act as vertical spacing between blocks.
                    HorizontalDivider(
                        modifier = Modifier
                            .height(20.dp)
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.surface
                    )

                    TitleText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 70.dp)
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterHorizontally),
                        text = title,
                        fontSize = 28.sp,
                        color = textColor,
                        textAlign = TextAlign.Center
                    )

                    HorizontalDivider(
                        modifier = Modifier
                            .height(10.dp)
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.surface
                    )

                    Text(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .heightIn(min = 150.dp),
                        text = description,
                        fontSize = 17.sp,
                        color = textColor
                    )

                    HorizontalDivider(
                        modifier = Modifier
                            .height(10.dp)
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.surface
                    )

                    // The checkbox reads its state from viewModel.isUserAgreements and writes
                    // changes back through viewModel.isUserAgreements(it). It receives the whole
                    // permission request block, and any link it reports goes to openTextViewLink.
                    HealthConnectUserAgree(
                        modifier = Modifier.padding(vertical = 5.dp),
                        onChecked = { viewModel.isUserAgreements(it) },
                        isChecked = viewModel.isUserAgreements,
                        permissionScheme = remoteConfig.value?.data?.rewardsPrograms?.greenRewards?.onboarding?.permissionRequest,
                        acceptAgreement = { openTextViewLink(it) },
                    )

                    HorizontalDivider(
                        modifier = Modifier
                            .height(10.dp)
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.surface
                    )

                    // The label is btnTitle in upper case. The enabled flag mirrors the agreement,
                    // and the click still passes through isUserAggree, so onEnroll is invoked only
                    // while the agreement is true.
                    ActionButton(
                        modifier = Modifier
                            .height(50.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .align(Alignment.CenterHorizontally),
                        text = common?.btnTitle?.uppercase() ?: "",
                        enabled = viewModel.isUserAgreements,
                        onClick = { isUserAggree(onEnroll) }
                    )
                }
            }
        }
    }
}
