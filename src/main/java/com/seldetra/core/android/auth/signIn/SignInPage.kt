/*
 * Renders the sign-in screen as a Compose tree and turns what the user does into calls on the view
 * model or on the callbacks it is given. Email and password edits, including autofill, go straight
 * to the view model's setters. The Sign In, Create Account and Forgot Password actions leave the
 * sign-in work to the caller. The page reads loading state, tooltips and the statement text from
 * LiveData, so it recomposes whenever those values change. A Box stacks the logo, a scrolling
 * column and an optional progress spinner.
 */
package com.seldetra.core.android.auth.signIn

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.auth.AuthEditText
import com.seldetra.core.android.auth.AuthLogoUI
import com.seldetra.core.android.auth.PasswordEditText
import com.seldetra.core.android.auth.SocialButtonCompose
import com.seldetra.core.android.base_ui.presenter.BaseAuthenticationPresenter
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import com.seldetra.core.android.utils.composeUtils.autofill
import app.checkout.compose.AppButton
import components.MolToolTip
import androidx.compose.material3.Text
import app.checkout.compose.primaryFontFamily

/**
 * Stateless apart from what it observes: credentials are read from viewModel.email and
 * viewModel.password and written back through onSetEmail and onSetPassword. Clicks only call the
 * passed callbacks, so the actual sign-in, registration, password reset and Google login live in
 * the caller. loginConfig is used twice: by the logo header, and as the source of the fallback
 * privacy text.
 */
@Composable
fun SignInPage(
    modifier: Modifier = Modifier,
    viewModel: SignInViewModel,
    onClose: () -> Unit,
    onSignIn: () -> Unit,
    onRegisterNow: () -> Unit,
    onForgotPassword: () -> Unit,
    uidConfig: UIConfig,
    onLinkClick: (String) -> Unit = {},
    onLoginGoogle: () -> Unit,
    baseAuthenticationPresenter: BaseAuthenticationPresenter,
    loginConfig: LoginConfig,
) {
    // observeAsState starts as null until the LiveData emits, so a null is treated like false and
    // the spinner stays hidden.
    val isLoading by viewModel.isLoading.observeAsState()
    // Shared by every input, link and button, so the left and right edges line up down the whole
    // column.
    val horizontalPadding = 16.dp
    // Used to hide the keyboard when the password field's Done action fires and before either main
    // button hands off to its callback.
    val localFocusManager = LocalFocusManager.current

    // Null until the first emission; the finds below then yield null tooltips for both fields.
    val tooltips by viewModel.tooltips.observeAsState()
    // Takes the first entry with this tag whose isEnabled is exactly true, so a null isEnabled
    // counts as disabled. With tooltips [signin_email disabled, signin_email enabled], the second
    // entry is chosen.
    val emailTooltip = tooltips?.find { it.tag == "signin_email" && it.isEnabled == true }
    val passwordTooltip = tooltips?.find { it.tag == "signin_password" && it.isEnabled == true }

    // When this holds a value it replaces the built-in consent sentence below; only a null falls
    // back to loginConfig.
    val privacyPolicyLink by viewModel.statementText.observeAsState()

    // Color of the "Forgot Password?" text
    val textColor = if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }

    // Box draws its children in order, so the logo sits beneath the column and the spinner, added
    // last, draws above both.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // region AuthLogoUI
        AuthLogoUI(
            modifier = Modifier.fillMaxWidth(),
            onCloseClicked = { onClose() },
            uiConfig = uidConfig,
            loginConfig = loginConfig,
        )
        //endregion

        Column(
            modifier = Modifier
                .padding(top = 150.dp)
                .verticalScroll(rememberScrollState())
        ) {
            //region Inputs
            //  region Email
            MolToolTip(
                modifier = Modifier.fillMaxWidth().padding(top = 0.dp),
                content = {
                    AuthEditText(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding)
                            .autofill(
                                autofillTypes = listOf(AutofillType.EmailAddress),
                                onFill = { viewModel.onSetEmail(it) }
                            ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        hint = "Email",
                        value = viewModel.email,
                        onValueChanged = { viewModel.onSetEmail(it) },
                    )
                },
                tooltip = emailTooltip
            )

            //  endregion

            //  region Password
            MolToolTip(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                content = {
                    PasswordEditText(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding)
                            .autofill(
                                autofillTypes = listOf(AutofillType.Password),
                                onFill = { viewModel.onSetPassword(it) }
                            ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { localFocusManager.clearFocus() }),
                        hint = "Password",
                        value = viewModel.password,
                        onValueChanged = { viewModel.onSetPassword(it) },
                    )
                },
                tooltip = passwordTooltip
            )

            //  endregion
            //endregion

            Text(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = horizontalPadding)
                    .padding(top = 20.dp)
                    .wrapContentSize()
                    .clickable { onForgotPassword() },
                text = "Forgot Password?",
                fontSize = 16.sp,
                color = textColor,
                textAlign = TextAlign.End,
            )

            // Focus is cleared before onSignIn so the keyboard is dismissed and any pending edit
            // has already been pushed to the view model. The button keeps enabled fixed at true.
            AppButton(
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = horizontalPadding),
                text = "Sign In",
                onClick = {
                    localFocusManager.clearFocus()
                    onSignIn()
                },
                enabled = true,
            )

            // The 10dp height works as vertical spacing between the two main buttons.
            HorizontalDivider(modifier = Modifier.height(10.dp))

            // Mirrors the Sign In button's size and padding, so the two buttons line up; it clears
            // focus before handing off to onRegisterNow.
            AppButton(
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = horizontalPadding),
                text = "Create Account",
                onClick = {
                    localFocusManager.clearFocus()
                    onRegisterNow()
                },
                enabled = true,
            )

            // Adds the same 10dp gap between the account buttons and the social login row.
            HorizontalDivider(modifier = Modifier.height(10.dp))

            // The Google click is passed straight through to onLoginGoogle, and the presenter is
            // given to the social button row unchanged.
            SocialButtonCompose(
                modifier = Modifier.fillMaxWidth(),
                onGoogleButtonClick = onLoginGoogle,
                baseAuthenticationPresenter = baseAuthenticationPresenter,
            )

            // The text is HTML-like markup. textStyle is the SpanStyle with underline, and style
            // sets the centred 14sp base. With no statement from the view model, the sentence is
            // built with two anchor tags pointing at the configured privacy and terms links.
            SimpleHtmlCompose(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 50.dp)
                    .padding(horizontal = horizontalPadding),
                text = privacyPolicyLink ?: run {
                    // All three values come from loginConfig.privacyConfig and are placed into the
                    // markup as they are, with no escaping.
                    val privacyName = loginConfig.privacyConfig.privacyName
                    val privacyLink = loginConfig.privacyConfig.privacyPolicyLink
                    val termAndCondition = loginConfig.privacyConfig.termOfUseLink
                    "By sign in account, I agree to ${privacyName} " +
                            "<a href=\"${privacyLink}\">Privacy Policy</a> and " +
                            "<a href=\"${termAndCondition}\">Term and Conditions</a>."
                },
                textStyle = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    fontFamily = primaryFontFamily,
                    textDecoration = TextDecoration.Underline,
                ),
                style = TextStyle.Default.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = primaryFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                ),
            )
        }

        // Loading indicator shown above the content
        if (isLoading == true) {
            // The spinner is fixed at 25dp at the top centre of the Box, over the logo area, and
            // it does not block the fields or buttons beneath it.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(25.dp)
            )
        }
    }
}
