/*
 * Renders the confirmation screen shown once a loyalty account is linked to the credit card: a
 * title, explanatory text, a success image and a Done button, stacked in one column. It only reads
 * the view model's loading flag, which adds a progress spinner. Done first clears focus and then
 * hands control back through the caller's onClose.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.UIConfig
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.livedata.observeAsState
import app.checkout.compose.AppButton

@Composable
fun LoyaltyAlreadyLinkedPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyAlreadyLinkedViewModel,
    onClose: () -> Unit,
    uidConfig: UIConfig
) {
    // The spinner is composed alongside the column rather than in place of it, so both show while
    // loading; a null value, before anything is posted, counts as not loading.
    if (viewModel.isLoading.observeAsState().value == true) CircularProgressIndicator()
    // Read here during composition because a CompositionLocal cannot be read inside the
    // non-composable click lambda that later needs it.
    val focusManager = LocalFocusManager.current

    // The title text and the button's flag follow the system theme, while the body text keeps a
    // fixed grey in both themes.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = modifier.wrapContentHeight()
    ) {
        HorizontalDivider(modifier = Modifier.height(30.dp))

        Text(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp)
                .padding(top = 0.dp)
                .wrapContentHeight(),
            text = "Success!",
            fontSize = 24.sp,
            color = textColor,
            textAlign = TextAlign.Start
        )

        Text(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp)
                .padding(top = 10.dp)
                .fillMaxWidth(),
            text = "Your Sheikh account has been successfully associated with your Seldetra Credit Card",
            fontSize = 17.sp,
            color = Color(0xFF8391A1),
            textAlign = TextAlign.Start
        )

        // Padding comes before size, so the 100dp image sits between 50dp gaps and takes 200dp of
        // height in all.
        Image(
            painter = painterResource(R.drawable.loyalty_success),
            contentDescription = "success",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 50.dp, bottom = 50.dp)
                .size(100.dp)
                .padding(0.dp),
            contentScale = ContentScale.Crop
        )

        HorizontalDivider(modifier = Modifier.height(20.dp))

        // Height is set before the padding, so the 10dp bottom padding comes out of the 60dp,
        // leaving 50dp for the button itself; the unnamed trailing Boolean is true only in light
        // theme.
        AppButton(
            modifier = Modifier
                .height(60.dp)
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .padding(horizontal = 16.dp),
            text = "Done",
            onClick = { onDoneClicked(focusManager = focusManager, onClose) },
            !isSystemInDarkTheme()
        )

        HorizontalDivider(modifier = Modifier.height(20.dp))
    }
}

/**
 * Focus is cleared before onClose runs, so any focused field loses focus while this screen is
 * still on display.
 */
private fun onDoneClicked(focusManager: FocusManager, onClose: () -> Unit) {
    focusManager.clearFocus()
    onClose()
}
