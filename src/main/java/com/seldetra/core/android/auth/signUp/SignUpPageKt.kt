/*
 * Builds the sign-up screen in Compose: a logo header over a scrolling form, followed by a
 * create-account button, a sign-in link and a legal statement rendered from simple HTML. Three
 * LiveData on the view model (tooltips, newsletter config, statement) are observed, so the page
 * recomposes when any of them changes. Each field reads its value from the view model and sends
 * edits back through that view model's setter methods. Closing, submitting, switching to sign-in
 * and opening links are left to the caller's callbacks, and keyboard focus is cleared before
 * sign-up and on the last field's Done action.
 */
package com.seldetra.core.android.auth.signUp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.auth.AuthEditText
import com.seldetra.core.android.auth.AuthLogoUI
import com.seldetra.core.android.auth.PasswordEditText
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import app.checkout.compose.CheckboxWithLinkText
import app.checkout.compose.FontStyledText
import app.checkout.compose.AppButton
import components.MolToolTip
import app.checkout.compose.primaryFontFamily

/**
 * Renders the page from the view model and the two configs; onLinkClick defaults to a no-op, so
 * links in the newsletter text and in the statement do nothing unless the caller supplies a
 * handler.
 */
@Composable
fun SignUpPage(
    modifier: Modifier = Modifier,
    viewModel: SignUpViewModel,
    onClose: () -> Unit,
    uidConfig: UIConfig,
    onSignUp: () -> Unit,
    onLoginNow: () -> Unit,
    onLinkClick: (String) -> Unit = {}, loginConfig: LoginConfig,
) {
    // Kept as Float and turned into dp at each use: every field, the button and the sign-in row
    // get 16dp of inset per side, and each field after the first gets 10dp of space above it.
    val horizontalPadding: Float = 16f
    val fieldSpacing: Float = 10f

    // observeAsState is called without an initial value, so both values are null until their
    // LiveData emits; every use below handles that null.
    val tooltips by viewModel.tooltips.observeAsState()
    val newsletterConfig by viewModel.newsletterConfig.observeAsState()

    // Each field looks up its tooltip by a fixed tag, and only entries whose isEnabled is exactly
    // true qualify, so a null isEnabled counts as off. If several entries share a tag, the first
    // one wins. When tooltips is null or nothing matches, null is handed to MolToolTip.
    val tooltipFirstName = tooltips?.firstOrNull { it.tag == "signup_first_name" &&  it.isEnabled == true }
    val tooltipLastName = tooltips?.firstOrNull { it.tag == "signup_last_name" &&  it.isEnabled == true }
    val tooltipEmail = tooltips?.firstOrNull { it.tag == "signup_email" &&  it.isEnabled == true }
    val tooltipConfirmEmail = tooltips?.firstOrNull { it.tag == "signup_confirm_email" &&  it.isEnabled == true }
    val tooltipPassword = tooltips?.firstOrNull { it.tag == "signup_password" &&  it.isEnabled == true }
    val tooltipConfirmPassword = tooltips?.firstOrNull { it.tag == "signup_confirm_password" &&  it.isEnabled == true }

     val signUpStatement by viewModel.signUpStatement.observeAsState()

    // A statement from the view model takes precedence. Only while it is null is a default built
    // from loginConfig.privacyConfig, with the privacy name and the two links placed into anchor
    // tags for SimpleHtmlCompose to render.
    val statement = signUpStatement ?: run {
        val privacyName = loginConfig.privacyConfig.privacyName
        val privacyPolicyLink = loginConfig.privacyConfig.privacyPolicyLink
        val termOfUseLink = loginConfig.privacyConfig.termOfUseLink

        "By creating an account, I agree to $privacyName <a href=\"${privacyPolicyLink}\">Privacy Policy</a> and <a href=\"${termOfUseLink}\">Term and Conditions</a>."
    }

    // Follows the system dark setting rather than the MaterialTheme colour scheme, and is used
    // only by the two sign-in texts.
    val textColor = if(isSystemInDarkTheme()) Color.White else Color.Black

    // Captured here so that both the sign-up button and the last field's Done action can hide the
    // keyboard by clearing focus.
    val focusManager = LocalFocusManager.current

    // Box stacks its children, so the logo and the form column overlap; the column's 150dp top
    // padding is what keeps the form below the logo.
    Box(
        modifier = modifier
            .fillMaxSize(),
    ){
        // The arguments are passed by position, so their order must follow AuthLogoUI's parameter
        // list; onClose is wrapped in a lambda rather than passed directly.
        AuthLogoUI(
            Modifier.fillMaxWidth(),
            { onClose() },
            uidConfig,
            loginConfig,
        )

        // The 150dp offset is applied outside the scroll, so the form starts below the logo.
        // imePadding adds space for the on-screen keyboard so that lower fields can still be
        // scrolled into view.
        Column(
            modifier = Modifier.padding(top = 150.dp)
                .verticalScroll(rememberScrollState())
                .imePadding()
        ) {
            // The first field has zero top spacing while later ones use fieldSpacing. The view
            // model owns the text, and each edit goes through onSetFirstName before it shows up in
            // value.
            MolToolTip(
                modifier = Modifier.fillMaxWidth().padding(top = 0.dp),
                content = {
                    AuthEditText(
                        modifier = Modifier.padding(horizontal = horizontalPadding.dp).padding(top = 0.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                        hint = "First Name",
                        value = viewModel.firstName,
                        onValueChanged = viewModel::onSetFirstName,
                    )
                },
                tooltip = tooltipFirstName
            )

            // Same pattern as the first name field; every field's modifier sits on the tooltip
            // wrapper, while the horizontal inset sits on the editor inside it.
            MolToolTip(
                modifier = Modifier.fillMaxWidth().padding(top = fieldSpacing.dp), // Space between fields
                content = {
                    AuthEditText(
                        modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                        hint = "Last Name",
                        value = viewModel.lastName,
                        onValueChanged = viewModel::onSetLastName,
                    )
                },
                tooltip = tooltipLastName
            )
            // The newsletter checkbox appears only after the config has loaded and isEnabled is
            // true. It sits between the name fields and the email field.
            newsletterConfig?.takeIf { it.isEnabled == true }?.let {newsletterConfig->
                val title = newsletterConfig.text?: "Sign up for newsletter"
                val checked =viewModel.isNewLetterSubscribe
                val onCheckedChange = {it:Boolean-> viewModel.onSetSubscribe(it)}
                val modifier = Modifier.padding(top = 5.dp).padding(horizontal = 5.dp)
                // For example, a null bottomText gives linkText "" and hasBottomText false, and so
                // does an empty one, so in both cases the supporting text is switched off.
                val  bottomText = newsletterConfig.bottomText ?: ""
                val hasBottomText = newsletterConfig.bottomText.isNullOrEmpty().not()
                // Re-binds the page's own onLinkClick, so newsletter links go to the same handler
                // as the statement's links.
                val onLinkClick= onLinkClick
                CheckboxWithLinkText(
                    text = title,
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = modifier,
                    linkText =   bottomText,
                    showSupportingText =hasBottomText,
                    onOpenLink = onLinkClick,
                )
            }

            // Both email fields use the Email keyboard type. The page itself never compares email
            // with confirmEmail; it only stores each one through its setter.
            MolToolTip(
                modifier = Modifier.fillMaxWidth().padding(top = fieldSpacing.dp), // Space between fields
                content = {
                    AuthEditText(
                        modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                        hint = "Email",
                        value = viewModel.email,
                        onValueChanged = viewModel::onSetEmail,
                    )
                },
                tooltip = tooltipEmail
            )

            MolToolTip(
                modifier = Modifier.fillMaxWidth().padding(top = fieldSpacing.dp), // Space between fields
                content = {
                    AuthEditText(
                        modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                        hint = "Confirm Email",
                        value = viewModel.confirmEmail,
                        onValueChanged = viewModel::onSetConfirmEmail,
                    )
                },
                tooltip = tooltipConfirmEmail
            )

            // The password fields use PasswordEditText with the Password keyboard type and
            // otherwise follow the same pattern as the text fields.
            MolToolTip(
                modifier = Modifier.fillMaxWidth().padding(top = fieldSpacing.dp), // Space between fields
                content = {
                    PasswordEditText(
                        modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                        hint = "Password",
                        value = viewModel.password,
                        onValueChanged = viewModel::onSetPassword,
                    )
                },
                tooltip = tooltipPassword
            )

            // Only this last field uses ImeAction.Done, clearing focus to hide the keyboard. All
            // earlier fields use Next, so the IME moves on to the following field.
            MolToolTip(
                modifier = Modifier.fillMaxWidth().padding(top = fieldSpacing.dp), // Space between fields
                content = {
                    PasswordEditText(
                        modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        hint = "Confirm password",
                        value = viewModel.confirmPassword,
                        onValueChanged = viewModel::onSetConfirmPassword,
                    )
                },
                tooltip = tooltipConfirmPassword
            )

            // Sign Up Button
            AppButton(
                modifier = Modifier.height(70.dp).fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = horizontalPadding.dp),
                enabled = true,
                text = "Create an account",
                onClick = {
                    focusManager.clearFocus()
                    onSignUp()
                }
            )

            // Login Link
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // A plain label. Only the "Sign in" text next to it responds to taps.
                FontStyledText(
                    modifier = Modifier,
                    text = "Already have an account?",
                    fontSize = 17.sp,
                    color = textColor,
                )
                // The clickable area covers only this text, plus its 5dp start padding, and a tap
                // calls onLoginNow directly without clearing focus.
                FontStyledText(
                    modifier = Modifier.padding(start = 5.dp)
                        .clickable(onClick  = onLoginNow),
                    text = "Sign in",
                    fontSize = 17.sp,
                    color = textColor,
                )
            }

            // The 30dp height makes this divider act as a spacer before the statement below, which
            // adds another 50dp of top padding and sends taps on its links to onLinkClick.
            HorizontalDivider(modifier = Modifier.height(30.dp))

            // Terms and Conditions Text

            SimpleHtmlCompose(
                modifier = Modifier.fillMaxWidth().padding(top = 50.dp)
                    .padding(horizontal = horizontalPadding.dp),
                text = statement,
                textStyle = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    fontFamily = primaryFontFamily,
                    textDecoration = TextDecoration.Underline,
                ),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = primaryFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                ),
                onLinkClicked = onLinkClick
            )

        }
    }

}
