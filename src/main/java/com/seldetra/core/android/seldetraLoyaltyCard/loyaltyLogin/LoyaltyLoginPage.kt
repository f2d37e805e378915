/*
 * Renders the loyalty-card login screen: a logo header with a close action, an optional status
 * message, an email row and a password field in a scrolling column, and a LOGIN button pinned to
 * the bottom. The screen reads the validation response and the email and password text from
 * LoyaltyLoginViewModel, and it writes edits back through the view model's setters. It does not
 * start the login itself. Both the button and the keyboard Done action clear focus and then hand
 * off to the onLogin callback.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.auth.AuthLogoUI
import com.seldetra.core.android.auth.AuthEditText
import com.seldetra.core.android.auth.PasswordEditText
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UserStore
import app.checkout.compose.primaryFontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.checkout.compose.styledButton

/**
 * The status message and the known email only appear once the view model's init has set
 * validateStatus. Until then both reads are null, and the screen falls back to UserStore and the
 * editable email field.
 */
@Composable
fun LoyaltyLoginPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyLoginViewModel,
    onClose: () -> Unit,
    onLogin: () -> Unit,
    uiConfig: UIConfig,
    loginConfig: LoginConfig
) {
    val isLoading by viewModel.isLoading.observeAsState()
    // observeAsState yields null until the LiveData holds a value, so every read of the response
    // below goes through safe calls.
    val validateResponse by viewModel.validateStatus.observeAsState()
    val focusManager = LocalFocusManager.current
    // A Box is used so the button can align to BottomCenter on top of the column, while the
    // column's 60.dp bottom padding keeps its last field clear of the 60.dp-tall button.
    Box(modifier.fillMaxSize()) {
        AuthLogoUI(
            modifier = Modifier.fillMaxWidth(),
            onCloseClicked = { onClose() },
            uiConfig = uiConfig,
            loginConfig = loginConfig
        )
        // The 150.dp top padding leaves room for the logo header drawn in the same Box.
        Column(
            Modifier
                .padding(top = 150.dp, bottom = 60.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The message row is drawn only when the response carries a non-null message.
            validateResponse?.message?.let { message ->
                Text(
                    text = message,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(horizontal = 16.dp)
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    fontSize = 17.sp,
                    color = Color(0xFF8391A1),
                    textAlign = TextAlign.Start
                )
            }
            val resultEmail = if (validateResponse?.email.isNullOrBlank()) {
                UserStore.getUserEmail()
            } else {
                validateResponse?.email ?: ""
            }
            // The user is asked to type an email only when neither source has one. The typed value
            // goes to viewModel.email, which login() also uses only in this same case.
            if (resultEmail.isNullOrBlank()) {
                AuthEditText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 0.dp),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    hint = "Enter your email",
                    value = viewModel.email,
                    onValueChanged = viewModel::onSetEmail
                )
            } else {
                // A known email is shown as plain text, so the user cannot edit which account is
                // logged in.
                Text(
                    text = resultEmail,
                    fontSize = 16.sp,
                    color = Color(0xFFF7F8F9),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = primaryFontFamily,
                        textAlign = TextAlign.Start
                    ),
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 10.dp),
                )
            }
            // ImeAction.Done on the password field runs the same clear-focus-then-onLogin path as
            // the LOGIN button.
            PasswordEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    onLogin()
                }),
                hint = "Password",
                value = viewModel.password,
                onValueChanged = viewModel::onSetPassword
            )
        }

        // The button is always enabled, whatever the fields hold. A blank password is rejected
        // inside LoyaltyLoginViewModel.login() rather than by disabling the button.
        styledButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(60.dp)
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .padding(horizontal = 16.dp),
            label = "LOGIN",
            onClick = {
                focusManager.clearFocus()
                onLogin()
            },
            enabled = true
        )
    }
}
