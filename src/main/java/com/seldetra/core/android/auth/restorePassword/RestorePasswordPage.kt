/*
 * Shows the password-reset screen and passes the typed email to the RestorePasswordViewModel. A
 * logo header sits on top, and below it a scrollable column holds a title, a hint, the email field
 * and a button. The field reads the ViewModel's email state and sends each edit back through
 * onSetEmail. The button does not call the ViewModel itself. It clears keyboard focus and then
 * runs the caller's onRestorePassword lambda, so the caller decides what happens next.
 */
package com.seldetra.core.android.auth.restorePassword

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.auth.AuthEditText
import com.seldetra.core.android.auth.AuthLogoUI
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import androidx.compose.ui.unit.sp
import app.checkout.compose.HeadlineText
import app.checkout.compose.TextWithSpanStyle
import components.MolToolTip
import app.checkout.compose.styledButton

@Composable
fun RestorePasswordPage(
    modifier: Modifier = Modifier,
    viewModel: RestorePasswordViewModel,
    onClose: () -> Unit,
    onRestorePassword: () -> Unit,
    uiConfig: UIConfig,
    loginConfig: LoginConfig
) {
    val isLoading by viewModel.isLoading.observeAsState()
    val horizontalPadding = 16.dp
    val localFocusManager = LocalFocusManager.current

    // This is null until the tooltips LiveData has a value. It is also null when no tooltip has
    // the tag "restore_email" with isEnabled set to true; otherwise it is the first match.
    val tooltip =
        viewModel.tooltips.observeAsState().value?.firstOrNull { it.tag == "restore_email" && it.isEnabled == true }


    // The logo and the column are both children of this Box, so they share the same origin.
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        AuthLogoUI(
            Modifier.fillMaxWidth(),
            { onClose() },
            uiConfig,
            loginConfig
        )
        // The 150 dp top padding places the text below the AuthLogoUI header drawn in the same
        // Box. Vertical scrolling keeps the button reachable when the content is taller than the
        // space.
        Column(
            modifier = Modifier.padding(top = 150.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is white in the system dark theme and black otherwise. The hint below uses
            // one fixed grey in both themes.
            TextWithSpanStyle(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = horizontalPadding)
                    .padding(top = 0.dp)
                    .wrapContentSize(),
                text = "Forgot Your Password?",
                fontSize = 32.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                textAlign = TextAlign.Start
            )

            HeadlineText(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = horizontalPadding)
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                text = "Please enter your email address below to receive a password reset link.",
                fontSize = 18.sp,
                color = Color(0xFF8391A1),
                textAlign = TextAlign.Start
            )

            // MolToolTip receives the tooltip even when it is null and wraps the email field as
            // its content.
            MolToolTip(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                tooltip = tooltip
            ) {
                // The shown value always comes from viewModel.email. Typing updates it only
                // through onSetEmail, so the field shows what the ViewModel holds. The Done key
                // only clears focus and submits nothing.
                AuthEditText(
                    Modifier.padding(horizontal = horizontalPadding),
                    KeyboardOptions(
                        keyboardType = KeyboardType.Email, imeAction = ImeAction.Done
                    ),
                    KeyboardActions(
                        onDone = { localFocusManager.clearFocus() }
                    ),
                    "Email",
                    viewModel.email,
                    viewModel::onSetEmail
                )
            }

            styledButton(
                modifier =
                Modifier.height(70.dp)
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = horizontalPadding)

                , 
                "Reset Password", {
                    // Focus is cleared first, so the email field loses focus before the caller's
                    // action runs.
                    localFocusManager.clearFocus()
                    onRestorePassword()
                }, true)
        }
    }
}
