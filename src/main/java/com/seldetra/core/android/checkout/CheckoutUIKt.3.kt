package com.seldetra.core.android.checkout

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.compose.isDarkTheme
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.releaseTimer.ExpeditedShippingTimerView
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding
import forms.AppTextField
import uikit.AppButton
import uikit.AppDivider
import uikit.AppText

/**
 * Expedite Shipping Info
 */
@Composable
fun CheckoutUIExpedite(
    modifier: Modifier = Modifier,
    shippingMethod: ShippingMethodItem?,
) {
    var timerView by remember { mutableStateOf<ExpeditedShippingTimerView?>(null) }
    // Keyed on shippingMethod, so the running timer is cancelled whenever the method changes,
    // before the new one is applied, and also when this composable leaves the composition.
    DisposableEffect(shippingMethod) {
        onDispose {
            timerView?.onCancel()
        }
    }
    // Does nothing while timerView is still null, and reruns only when shippingMethod changes, not
    // when timerView is first assigned.
    LaunchedEffect(shippingMethod) {
        timerView?.run {
            // The timer is shown only when expeditedShippingUse is present. A null method or a
            // null expeditedShippingUse hides it with GONE so it takes no space.
            if (shippingMethod?.expeditedShippingUse != null) {
                visibility = View.VISIBLE
                setExpeditedTime(
                    shippingMethod.expeditedShippingUse,
                    shippingMethod.expeditedShippingDate,
                    shippingMethod.expeditedShippingTodayMessage,
                    shippingMethod.expeditedShippingTomorrowMessage,
                    shippingMethod.expeditedShippingCommonMessage,
                    shippingMethod.expeditedShippingVendorName,
                    shippingMethod.expeditedTimeZone,
                    shippingMethod.expeditedOnDayMessage,
                    shippingMethod.expeditedScheduleDTO,
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(color = Color(0xFFFFFBE6)),
    ) {
        AndroidViewBinding(BaseCartExpeditedShippingBinding::inflate) {
            // The update block runs again on recomposition. It keeps timerView pointing at the
            // bound timer view so the effects above can reach it.
            timerView = productReleaseTimer
        }
    }
}

/**
 * Gift Card
 */
@Composable
fun CheckoutUIGiftCard(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
    totalInfo: CartTotal?,
    isEnable: Boolean = false,
) {
    // The subtitle reads as applied only for a non-null, non-zero giftCardsValue. Both null and
    // 0.0 show "Apply Gift Card".
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Gift Card",
        subtitle =
            if (totalInfo?.giftCardsValue != null && totalInfo.giftCardsValue != 0.0) {
                "Gift Card have been applied"
            } else {
                "Apply Gift Card"
            },
        icon = R.drawable.icon_checkout_gift_white,
        onClick = onSelect,
        enable = isEnable,
    )
}

/**
 * Guest Sign In
 */
@Composable
fun CheckoutUIGuestSignIn(
    modifier: Modifier = Modifier,
    onEmailChange: (String) -> Unit,
    enteredEmail: String,
    onSignIn: () -> Unit,
    isLogin: Boolean?,
) {
    // The text colour follows the theme so the heading stays readable on dark and light
    // backgrounds.
    val water =
        if (isDarkTheme()) {
            Color.White
        } else {
            Color.Black
        }

    Column(
        modifier = modifier.padding(10.dp, 5.dp),
    ) {
        AppText(text = "Continue as guest", color = water, fontSize = 16.sp, lineHeight = 16.sp)

        AppTextField(
            modifier = Modifier.fillMaxWidth().padding(0.dp, 5.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { /* Do nothing */ }),
            label = "Enter your email",
            value = enteredEmail,
            onValueChange = onEmailChange,
            hasError = true,
        )
        // A null isLogin counts as not logged in, so the sign-in button appears unless isLogin is
        // exactly true.
        if (isLogin != true) {
            AppDivider(Modifier.padding(top = 5.dp))
            AppButton(
                modifier =
                    Modifier
                        .padding(top = 0.dp)
                        .height(80.dp)
                        .padding(horizontal = 0.dp)
                        .fillMaxWidth()
                        .padding(0.dp, 16.dp), // Vertical spacing around the button
                text = "Sign in",
                onClick = onSignIn,
                isEnable = true,
                isLoading = false,
            )
        }
    }
}
