@file:JvmName("CheckoutUIKt")

package com.seldetra.core.android.checkout

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import app.checkout.compose.ButtonsKt
import app.checkout.compose.TextComposables

@Composable
fun CheckoutUIAddressCheckbox(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onSelect: () -> Unit
) {
    // The label follows the system theme, but the switch colours are fixed and stay the same in
    // both themes.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the label take the remaining width and wrap, so the switch keeps its own
        // size at the end of the row.
        TextComposables.LabelText(
            modifier = Modifier.weight(1f).padding(end = 16.dp),
            text = title,
            fontSize = 14.sp,
            color = textColor,
            lineHeight = 14.sp
        )
        Switch(
            checked = checked,
            onCheckedChange = {
                onSelect()
            },
            modifier = Modifier.wrapContentSize(),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(0xFF555555),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFF555555).copy(alpha = 0.5f)
            )
        )
    }
}

@Composable
fun CheckoutUIBillingAddress(
    modifier: Modifier = Modifier,
    item: AddressBookItem?,
    onSelect: () -> Unit,
    checked: Boolean = false,
) {
    // Lines break even when parts are empty, and trim only removes whitespace at the ends. For
    // example, "A B\n1 Main, X, \nCA 9".
    val builder = StringBuilder()
    val address = item?.let {
        if(!it.firstName.isNullOrEmpty()) {
            builder.append("${it.firstName}")
            // The last name is shown only when a first name is present.
            if(!it.lastName.isNullOrEmpty()) builder.append(" ${it.lastName}")
        }
        builder.append("\n")

        if(!it.addressLine1.isNullOrEmpty()) builder.append("${it.addressLine1}, ")
        if(!it.addressLine2.isNullOrEmpty()) builder.append("${it.addressLine2}, ")
        if(!it.city.isNullOrEmpty()) builder.append("${it.city}, ")
        builder.append("\n")

        if(!it.regionName.isNullOrEmpty()) builder.append("${it.regionName} ")
        if(!it.zip.isNullOrEmpty()) builder.append("${it.zip}")
        builder.toString()
    } ?: "Select Billing Address"
    CheckoutUITitleSubtitle(
        modifier = modifier,
        title = "Billing Address *",
        subtitle = address.trim(),
        icon = R.drawable.icon_billing,
        onSelect = onSelect,
        checked = checked,
    )
}

@Composable
fun CheckoutUIButton(
    modifier: Modifier = Modifier,
    title: String,
    onSelect: () -> Unit,
    enabled: Boolean = true
) {
    // Theme lookup whose result is not used
    isSystemInDarkTheme()
    // With zero spacing, the two padding calls below have no effect.
    val spacing = 0.dp
    // The 80dp height is set before the 16dp vertical padding, so the button itself is 48dp tall.
    ButtonsKt.PrimaryButton(
        modifier = modifier
            .padding(top = spacing)
            .height(80.dp)
            .padding(horizontal = spacing)
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 16.dp),
        text = title,
        onClick = onSelect,
        enabled = enabled,
        isLoading = false
    )
}

@Composable
fun CheckoutUIDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = if(isSystemInDarkTheme()) {
            Color(0xFF1C1C1E)
        } else  Color(0xFFE2E2E2)
    )
}

@Composable
fun CheckoutUIErrorMessage(
    modifier: Modifier = Modifier,
    errorText: String,
) {
    TextComposables.MessageText(
        modifier = modifier.fillMaxWidth().padding(horizontal = 22.dp, vertical = 10.dp),
        text = errorText,
        textSize = 13.sp,
        textColor = Color(0xFFE31837),
        paddingValue = 13.sp
    )
}
