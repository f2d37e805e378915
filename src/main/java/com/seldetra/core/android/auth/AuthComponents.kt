/*
 * Compose building blocks for sign-in screens: two outlined text fields, a logo header with a
 * close button, and social sign-in buttons, some of them Android views hosted inside Compose. The
 * text fields hold no text of their own. The caller passes the current text in as value and stores
 * each edit it receives through onValueChanged. The only internal state is whether the password is
 * shown. Google button clicks go to caller lambdas, while setting up the Facebook LoginButton in
 * the inflated layout is handed to BaseAuthenticationPresenter. The logo header chooses its images
 * by comparing UIConfig.appInternalName against fixed strings.
 */
package com.seldetra.core.android.auth

import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.facebook.login.widget.LoginButton
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.presenter.BaseAuthenticationPresenter
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.ViewSocialButtonsBinding
import components.AppTextField
import app.checkout.compose.primaryFontFamily
import app.checkout.compose.AppTheme
import app.checkout.compose.SubtitleText
import app.checkout.compose.CaptionText
import ui.fieldDecoration

// EMAIL TEXT FIELD
@Composable
fun AuthEditText(
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions = KeyboardActions(),
    hint: String,
    value: String,
    onValueChanged: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true
) {
    // The caller's modifier comes first in the chain, so its padding sits outside the fixed 45dp
    // height and the border. The preview's padding(top = 10.dp), for example, takes 55dp of
    // height, and the border outlines only the lower 45dp. The background colour is passed both
    // positionally and as both container colours, and all three text states share one grey. Every
    // indicator is transparent, so the 1dp rounded border is the field's only outline.
    AppTextField(
        modifier.height(45.dp)
            .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8.dp))
            .fieldDecoration(),
        hint,
        value,
        true,
        onValueChanged,
        keyboardOptions,
        keyboardActions,
        16.sp,
        null,
        null,
        visualTransformation,
        Color(0xFFF7F8F9),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color(0xFF8391A1),
            unfocusedTextColor = Color(0xFF8391A1),
            disabledTextColor = Color(0xFF8391A1),
            focusedContainerColor = Color(0xFFF7F8F9),
            unfocusedContainerColor = Color(0xFFF7F8F9),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = primaryFontFamily,
            textAlign = TextAlign.Start
        ),
        singleLine = singleLine
    )
}

// PASSWORD INPUT FIELD
@Composable
fun PasswordEditText(
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions = KeyboardActions(),
    hint: String,
    value: String,
    onValueChanged: (String) -> Unit,
) {
    // remember keeps the flag across recompositions, and it starts false so the password opens
    // masked. The flag is held only while this field stays in the composition. It is not saved
    // state, so it returns to masked when the field is recreated.
    var isPasswordVisible by remember { mutableStateOf(false) }

    // The visual transformation only changes how the text is drawn; value and onValueChanged carry
    // the real characters whether the password is shown or masked.
    AppTextField(
        modifier.height(45.dp)
            .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8.dp))
            .fieldDecoration(),
        hint,
        value,
        true,
        onValueChanged,
        keyboardOptions,
        keyboardActions,
        16.sp,
        null,
        {
            // Toggles between showing and masking the password
            IconButton(onClick = { isPasswordVisible = !isPasswordVisible }) {
                // The icon shows the current state, and the content description names the action a
                // tap will perform.
                Icon(
                    imageVector = if (isPasswordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = if (isPasswordVisible) "Hide password" else "Show password"
                )
            }
        },
        if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        Color(0xFFF7F8F9),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color(0xFF8391A1),
            unfocusedTextColor = Color(0xFF8391A1),
            disabledTextColor = Color(0xFF8391A1),
            focusedContainerColor = Color(0xFFF7F8F9),
            unfocusedContainerColor = Color(0xFFF7F8F9),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = primaryFontFamily,
            textAlign = TextAlign.Start
        )
    )
}

/**
 * The values are fixed empty strings and the callbacks discard input, so typing in this preview
 * never changes what the fields display.
 */
@Preview
@Composable
fun AuthComponentPreview() {
    // The caption colour follows the system dark-mode setting rather than the AppTheme colour
    // scheme.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            AuthEditText(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp).padding(top = 10.dp),
                hint = "Enter your email",
                value = "",
                onValueChanged = {}
            )
            PasswordEditText(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp).padding(top = 10.dp),
                hint = "Enter your password",
                value = "",
                onValueChanged = {}
            )
            // The Box stacks the caption centred on the 5dp divider. The caption's
            // primary-coloured background paints over the part of the line behind the words, so
            // the text appears to cut the line.
            Box(contentAlignment = Alignment.Center) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    thickness = 5.dp,
                    color = Color(0xFFE8ECF4)
                )
                SubtitleText(
                    Modifier.background(MaterialTheme.colorScheme.primary).wrapContentSize(),
                    "Or Login with",
                    16.sp,
                    textColor
                )
            }
            // Each square is 50dp with padding outside it. RoundedCornerShape(8) with an Int is a
            // percentage of the shape's size, so the corner radius works out to 4dp.
            Row(
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Box(
                    modifier = Modifier.padding(horizontal = 5.dp).size(50.dp)
                        .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8))
                ) {}
                Box(
                    modifier = Modifier.padding(horizontal = 5.dp).size(50.dp)
                        .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8))
                ) {}
            }
            Row(
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                CaptionText(Modifier, "Don\u2019t have an account?", 17.sp, color = textColor)
                SubtitleText(Modifier.padding(start = 5.dp), "Register Now", 17.sp, textColor)
            }
        }
    }
}

@Composable
fun GoogleButtonCompose(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's lambda is wrapped, so it is called with no arguments on every click. Colours
    // use the theme surface behind primary-coloured text.
    Button(
        onClick = { onClick() },
        modifier = modifier.height(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.primary
        )
    ) {
        Text(text = "Sign in with Google")
    }
}

@Composable
fun SocialButtonCompose(
    modifier: Modifier = Modifier,
    onGoogleButtonClick: () -> Unit,
    baseAuthenticationPresenter: BaseAuthenticationPresenter,
) {
    // AndroidViewBinding inflates the layout once. This block runs after inflation and may run
    // again on later recompositions, so both setup steps below must tolerate being repeated.
    AndroidViewBinding(ViewSocialButtonsBinding::inflate, modifier = modifier) {
        // setOnClickListener replaces any earlier listener, so repeated runs never stack click
        // handlers.
        signInButtonGooglePlus.setOnClickListener {
            onGoogleButtonClick.invoke()
        }
        // How the Facebook button is configured is decided entirely by the presenter. This
        // composable only passes it the bound view.
        baseAuthenticationPresenter.setupFacebookButton(signInButtonFacebook)
    }
}

@Composable
fun AuthLogoUI(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
    uiConfig: UIConfig,
    loginConfig: LoginConfig
) {
    // The same primary colour tints the Seldetra logos and the close icon.
    val colorInverted = MaterialTheme.colorScheme.primary
    // The Box lets the close button, placed after the logo column, draw over the column's top-end
    // corner.
    Box(modifier = modifier.wrapContentHeight()) {
        Column(
            modifier = Modifier.padding(top = 30.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Logo layout depends on the app flavour
            if (uiConfig.appInternalName == "Seldetra") {
                // An exact match on "Seldetra" stacks the small and large UIConfig logos. Both are
                // tinted primary, so they follow the theme. width is applied before padding, so
                // the 100dp image draws its logo in 90dp.
                Image(
                    painter = painterResource(uiConfig.appLogoSmall),
                    contentDescription = null,
                    modifier = Modifier.width(100.dp).padding(5.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colorInverted)
                )
                Image(
                    painter = painterResource(uiConfig.appLogoLarge),
                    contentDescription = null,
                    modifier = Modifier.width(150.dp).padding(5.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colorInverted)
                )
            } else if (uiConfig.appInternalName == "Karmaloop") {
                // For "Karmaloop" the LoginConfig logo is drawn untinted and wider, at 200dp,
                // which leaves 190dp after padding.
                Image(
                    painter = painterResource(loginConfig.logoResId),
                    contentDescription = null,
                    modifier = Modifier.width(200.dp).padding(5.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                // Any other app name, including an empty one, gets the LoginConfig logo untinted
                // at 100dp.
                Image(
                    painter = painterResource(loginConfig.logoResId),
                    contentDescription = null,
                    modifier = Modifier.width(100.dp).padding(5.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // align(TopEnd) is available only inside the Box scope. The 5dp padding keeps the button
        // off the corner edges.
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 5.dp, end = 5.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                tint = colorInverted
            )
        }
    }
}

@Composable
fun FacebookButtonCompose(width: Int) {
    // factory runs once per view and update does nothing, so a width passed in after the button is
    // created is never applied to it.
    AndroidView(
        factory = { context ->
            LoginButton(context).apply {
                // FrameLayout.LayoutParams takes pixels, so width is in px, not dp. The height
                // fills whatever parent the AndroidView gives it.
                layoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT)
            }
        },
        update = { }
    )
}

@Composable
fun SocialLoginButtonsBlock() {
    // The row centres two 60dp bordered squares. At 60dp the percentage corner shape gives a 4.8dp
    // radius.
    Row(
        modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // The first square has no content, so only its border is drawn.
        Box(
            modifier = Modifier.padding(horizontal = 5.dp).size(60.dp, 60.dp)
                .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8))
        ) {}
        Box(
            modifier = Modifier.padding(horizontal = 5.dp).size(60.dp, 60.dp)
                .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8))
        ) {
            // The Facebook LoginButton is created with no layout parameters, so its size is
            // limited by the enclosing 60dp box.
            AndroidView(
                factory = { context -> LoginButton(context) },
                update = { }
            )
        }
    }
}

/**
 * Content of the Google sign-in button: the Google logo filling the button's row.
 */
val GoogleGIcon: @Composable RowScope.() -> Unit
    get() = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.android_google),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = Color.Unspecified,
        )
    }
