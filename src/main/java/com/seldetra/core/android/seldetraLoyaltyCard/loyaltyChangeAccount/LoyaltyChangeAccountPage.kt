/*
 * Renders a dismissible screen telling the user that their email could not be linked to the card,
 * with content driven by the view model's validation response. The composable observes
 * validateStatus, so the message and email shown recompose each time setValidateStatus stores a
 * new response. Until a response arrives, default text and the stored user email fill those slots.
 * Navigation stays with the caller: the close icon forwards to onClose, and the Change Account
 * button forwards to onChangeAccount.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount

import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UserStore
import app.checkout.compose.BodyText
import app.checkout.compose.CaptionText
import app.checkout.compose.AppButton
import app.checkout.compose.LabelText
import app.checkout.compose.TitleText
import app.checkout.compose.primaryFontFamily

@Composable
fun LoyaltyChangeAccountPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyChangeAccountViewModel,
    onClose: () -> Unit,
    uidConfig: UIConfig,
    onChangeAccount: () -> Unit
) {
    val isLoading by viewModel.isLoading.observeAsState()
    // Kept as a State object rather than a delegated value, so reads go through .value. It holds
    // null until the first response is set, and the text fallbacks below cover that case.
    val validateStatus  = viewModel.validateStatus.observeAsState()
    val focusManager = LocalFocusManager.current
    // Read during composition, so a change in the system theme recomposes the title with the
    // matching color.
    val titleColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = modifier.wrapContentSize()
    ) {
        // Aligned to the end of the column so the close icon sits in the top corner; tapping it
        // only calls onClose and leaves all view model state unchanged.
        IconButton(
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 5.dp, end = 5.dp),
            onClick = { onClose() },
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "BACK",
            )
        }
        TitleText(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp)
                .padding(top = 0.dp)
                .wrapContentSize(),
            text = "Issue with link your card!",
            fontSize = 24.sp,
            color = titleColor,
            textAlign = TextAlign.Start,
        )
        // Shows the response message when there is one. A missing response or a null message both
        // fall through to the default sentence.
        BodyText(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp)
                .padding(top = 10.dp)
                .then(Modifier.fillMaxWidth()),
            text = validateStatus.value?.message ?: "Email Should be associated with your Card",
            fontSize = 17.sp,
            color = Color(0xFF8391A1),
            textAlign = TextAlign.Start,
        )
        // Falls back to the signed-in user's email when the response carries none
        LabelText(
            Modifier
                .height(50.dp)
                .then(Modifier.fillMaxWidth())
                .padding(horizontal = 16.dp)
                .padding(top = 10.dp)
                .border(1.dp, Color.Red, RoundedCornerShape(8.dp)),
            if (validateStatus.value?.email.isNullOrBlank()) UserStore.getUserEmail() else validateStatus.value?.email ?: "",
            Color.Transparent,
            Color(0xFFF7F8F9),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = primaryFontFamily,
                textAlign = TextAlign.Start
            ),
        )
        // Fixed wording that does not depend on the response, so it reads the same whatever
        // message the body text above shows.
        CaptionText(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp)
                .padding(top = 20.dp, bottom = 10.dp),
            text = "This email is not associated with the Seldetra Credit Card.\nPlease try again with a different email.",
            fontSize = 17.sp,
            color = Color.Red,
            textAlign = TextAlign.Start,
        )
        // This 20 dp tall divider, with the one after the button, sets the spacing around the
        // action.
        HorizontalDivider(
            modifier = Modifier
                .height(20.dp)
        )
        // Focus is cleared before onChangeAccount runs, so any focused field gives up focus before
        // the caller acts. isPrimary is false in dark theme.
        AppButton(
            modifier = Modifier
                .height(60.dp)
                .align(Alignment.CenterHorizontally)
                .then(Modifier.fillMaxWidth())
                .padding(bottom = 10.dp)
                .padding(horizontal = 16.dp),
            text = "Change Account",
            onClick = {
                focusManager.clearFocus()
                onChangeAccount()
            },
            isPrimary = !isSystemInDarkTheme(),
        )
        HorizontalDivider(
            modifier = Modifier
                .height(20.dp)
        )
    }
}
