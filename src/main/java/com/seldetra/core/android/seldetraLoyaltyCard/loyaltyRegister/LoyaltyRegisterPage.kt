/*
 * Builds the loyalty account registration screen in Compose. It shows the first name, last name
 * and email from the view model's validateStatus LiveData as read-only text, and takes a password
 * and its confirmation as input. Both password fields read their values from the view model and
 * send each edit back through its setters. The logo header sits at the top of a full-size Box,
 * with a scrolling Column padded to begin below it and end above a create-account button pinned to
 * the bottom. Pressing the button clears focus and then passes control to onCreateAccount.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import app.checkout.compose.styledButton
import com.seldetra.core.android.auth.AuthLogoUI
import com.seldetra.core.android.auth.PasswordEditText
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig

/**
 * Stateless apart from what it reads from viewModel. Closing and account creation are reported
 * through the two callbacks, so the caller decides what happens next.
 */
@Composable
fun LoyaltyRegisterPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyRegisterViewModel,
    onClose: () -> Unit,
    uidConfig: UIConfig,
    loginConfig: LoginConfig,
    onCreateAccount: () -> Unit
) {

    val isLoading by viewModel.isLoading.observeAsState(false)
    // Observed with no initial value, so this is null until the LiveData emits. Until then, the
    // three name and email rows below render as empty strings.
    val validateStatus by viewModel.validateStatus.observeAsState()

    // Shared by the confirm field's Done action and the button, so both can dismiss the keyboard
    // the same way.
    val focusManager = LocalFocusManager.current
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared first in the Box, so the Column and button are drawn over it where they
        // overlap.
        AuthLogoUI(
            modifier = Modifier.fillMaxWidth(),
            onCloseClicked = { onClose() },
            uiConfig = uidConfig,
            loginConfig = loginConfig
        )

        // The 150dp top padding keeps the fields clear of the header. The 60dp bottom padding
        // equals the button's height, so the last field can scroll out from under the pinned
        // button.
        Column(
            modifier = Modifier
                .padding(
                    top = 150.dp,
                    bottom = 60.dp
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The elvis fallback only replaces null. For example, a status whose firstName is null
            // shows an empty row 50dp high rather than collapsing the layout.
            val firstName = validateStatus?.firstName ?: ""
            Text(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp),
                text = firstName,
                fontSize = 16.sp,
                color = Color(0xFFF7F8F9),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Start
                )
            )
            val lastName = validateStatus?.lastName ?: ""
            Text(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp),
                text = lastName,
                fontSize = 16.sp,
                color = Color(0xFFF7F8F9),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Start
                )
            )
            val email = validateStatus?.email ?: ""
            Text(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp),
                text = email,
                fontSize = 16.sp,
                color = Color(0xFFF7F8F9),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Start
                )
            )

            // Read straight from the view model on each composition. Every keystroke goes to
            // onSetPassword, so the field shows whatever the view model stores, not local state.
            val password: String = viewModel.password
            // ImeAction.Next makes the keyboard's action key move focus on to the confirmation
            // field.
            PasswordEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                hint = "Password",
                value = password,
                onValueChanged = { it -> viewModel.onSetPassword(it) }
            )
            val confPassword: String = viewModel.confirmPassword
            // ImeAction.Done together with clearFocus makes the keyboard's action key close the
            // keyboard, since this is the last input.
            PasswordEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                hint = "Confirm password",
                value = confPassword,
                onValueChanged = { it -> viewModel.onSetConfirmPassword(it) }
            )
        }

        // Placed in the Box, not the scrolling Column, so it stays fixed at the bottom edge while
        // the fields scroll. The 10dp bottom padding falls inside its 60dp height.
        styledButton(
            Modifier
                .align(Alignment.BottomCenter)
                .height(60.dp)
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .padding(horizontal = 16.dp),
            label = "CREATE AN ACCOUNT",
            {
                // Drops focus from whichever password field is active, so the keyboard is
                // dismissed before the callback runs.
                focusManager.clearFocus()

                // Nothing here compares the two passwords or calls the view model. Any check and
                // the account creation itself happen in the caller's handler.
                onCreateAccount()
            }, true)

    }

}
