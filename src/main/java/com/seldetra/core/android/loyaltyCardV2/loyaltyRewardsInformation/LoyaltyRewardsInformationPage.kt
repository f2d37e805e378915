/*
 * Shows a full-screen page with the rewards rules text and a close icon in the top-end corner. It
 * observes the view model's rulesText and isLoading LiveData as Compose state, so the page
 * recomposes each time a collector writes to them. While loading, a centred spinner takes the
 * place of the text. The page does not start any load itself: the caller must call loadRulesText
 * on the view model, after setting the balances, for text to appear.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.HtmlText

@Composable
@Suppress("FunctionName")
fun LoyaltyRewardsInformationPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyRewardsInformationViewModel,
    onClose: () -> Unit
) {
    // observeAsState is given no initial value, so rulesText is null until the LiveData first gets
    // a value; orEmpty below turns that null into an empty string.
    val rulesText by viewModel.rulesText.observeAsState()
    // Nullable Boolean: before any load sets it, the value is null, and the == true check below
    // treats null as not loading.
    val isLoading by viewModel.isLoading.observeAsState()

    // Dark theme uses a fixed dark grey instead of a scheme colour; light theme uses white.
    val backgroundColor = if (isSystemInDarkTheme()) Color(0xFF222222) else Color.White

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Padding comes after size, so the 35.dp box keeps its size and the glyph shrinks inside
        // it. Clickable comes after padding, so taps on the 5.dp end strip do not trigger onClose.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            modifier = Modifier
                .size(35.dp)
                .align(Alignment.TopEnd)
                .padding(end = 5.dp)
                .clickable { onClose() }
        )

        if (isLoading == true) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(25.dp)
            )
        } else {
            // Box draws later children on top of earlier ones, so this Column lies over the icon.
            // The 40.dp top padding keeps the text below the 35.dp icon.
            Column(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Error results never set rulesText. If a load fails before any success, this
                // shows an empty string under the close icon.
                HtmlText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    text = rulesText.orEmpty(),
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
