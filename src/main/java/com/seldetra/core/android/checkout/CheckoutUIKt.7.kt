package com.seldetra.core.android.checkout

import A8.L3_2
import app.checkout.compose.BodyText
import app.checkout.compose.ComposeDefaults
import app.checkout.compose.TextBlock
import app.checkout.ui.SegmentedControl
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.R
import com.seldetra.core.android.cart.model.CartTotal

object CheckoutUIKt {
    @Composable
    fun CheckoutUIShippingSelector(
        modifier: Modifier = Modifier,
        onShippingTypeChange: (ShippingType) -> Unit,
        selectedShippingType: ShippingType,
    ) {
        val standardDeliveryLabel = "Standard Delivery"
        val freeStorePickupLabel = "Free Store Pickup"
        val items = remember {
            listOf(
                standardDeliveryLabel,
                freeStorePickupLabel,
            )
        }

        // This must return one of the exact strings in items, because the selection and the click
        // mapping both depend on these two labels. Renaming a label means changing it in every
        // place it is used.
        val selectedItem = when (selectedShippingType) {
            ShippingType.SHIPPING -> standardDeliveryLabel
            ShippingType.PICKUP -> freeStorePickupLabel
        }

        Column (
            modifier = modifier,
            Arrangement.Top,
            Alignment.Start,
        ) {

            // Remembered per callback, so a new onShippingTypeChange gets a fresh lambda. Labels
            // are matched by exact string, and any other name is ignored without calling the
            // callback.
            val onItemSelected = remember(onShippingTypeChange) { { selectedName: String ->
                if (selectedName == standardDeliveryLabel) {
                    onShippingTypeChange(ShippingType.SHIPPING)
                } else if (selectedName == freeStorePickupLabel) {
                    onShippingTypeChange(ShippingType.PICKUP)
                }
                Unit
            } }

            // Padding comes before background, so the surface colour fills only the area inside
            // the 8dp top and 6dp side insets.
            SegmentedControl(
                items = items,
                selectedItem = selectedItem,
                onItemSelected = onItemSelected,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 6.dp)
                    .background(MaterialTheme.colorScheme.surface)
            ) { item ->
                Text(text = item)
            }
        }
    }
    
    @Composable
    fun CheckoutUIStoreCredit(
        modifier: Modifier = Modifier,
        total: CartTotal?,
        onSelect: () -> Unit,
        disabled: Boolean = false,
    ) {
        // With no total, nothing is drawn.
        val total = total ?: return
        val magentoUser = total.magentoUser
        // Shown only when the user has store credit or a balance is already applied
        if (magentoUser?.storeCredit == null || total.customerBalance == null) {
            return
        }
        // Both amounts being zero hides the row. If either one is non-zero, the row is shown.
        if (magentoUser.storeCredit == 0.0 && total.customerBalance == 0.0) {
            return
        }
        // An applied balance takes precedence over available credit. For example, with
        // customerBalance 0.0 and storeCredit 25.0, the row shows the available-credit text. With
        // customerBalance 10.0, it shows the applied text whatever the credit is.
        val description = if (total.customerBalance != null && total.customerBalance != 0.0) {
            "Applied Store Credit (\$${total.customerBalanceTextWithNoMinus})"
        } else {
            "Available Store Credit (\$${total.magentoUser?.storeCreditText})"
        }
        val icon = R.drawable.icon_checkout_wallet
        CheckoutUITitleSubtitle(
            modifier = modifier,
            title = "Store Credits",
            subtitle = description,
            icon = icon,
            onSelect = onSelect,
            disabled = disabled,
        )
    }

    @Composable
    fun CheckoutUITitle(modifier: Modifier = Modifier, title: String) {
        // The colour follows the system dark setting rather than MaterialTheme, so an in-app theme
        // override does not change it.
        val titleColor = if (isSystemInDarkTheme()) Color.White else Color.Black

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BodyText(
                text = title,
                typography = ComposeDefaults.fontSize(15),
                color = titleColor,
                lineHeight = ComposeDefaults.fontSize(15)
            )
        }
    }

    @Composable
    fun CheckoutUITitleSubtitle(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        icon: Int?,
        onSelect: () -> Unit,
        disabled: Boolean = false,
        description: String? = null,
        hideChevron: Boolean = false,
    ) {
        val isDark = isSystemInDarkTheme()
        val titleColor = if (isDark) Color(0xE5E5EAFF) else Color.Black
        val subtitleColor = if (isDark) Color.White else Color.Black
        val iconColor = if (isDark) Color.White else Color.Black
        val chevronColor = if (isDark) Color.White else Color(0xFF727272)
        val descriptionColor = Color(0xFFE31837)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Clickable is applied before padding, so the padded area also takes taps. When
            // disabled, the row keeps its layout but ignores taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        enabled = !disabled,
                        onClick = onSelect
                    )
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    // The icon is decorative for accessibility, because the title text carries the
                    // meaning. A null icon leaves no gap, and the text starts at the row's edge.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(start = 5.dp),
                        colorFilter = ColorFilter.tint(iconColor)
                    )
                }

                // Weight 1 takes up the remaining width, which keeps the chevron at the end of the
                // row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextBlock(
                        text = title,
                        typography = ComposeDefaults.fontSize(13),
                        color = titleColor,
                        lineHeight = ComposeDefaults.fontSize(13),
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    BodyText(
                        text = subtitle,
                        typography = ComposeDefaults.fontSize(15),
                        color = subtitleColor,
                        lineHeight = ComposeDefaults.fontSize(15),
                    )
                }

                if (!hideChevron) {
                    Icon(
                        imageVector = L3_2.a(),
                        contentDescription = "chevron",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 5.dp),
                        tint = chevronColor,
                    )
                }
            }

            if (description != null) {
                // The description sits outside the clickable row, so tapping it never calls
                // onSelect.
                TextBlock(
                    modifier = Modifier.padding(start = 22.dp, bottom = 10.dp),
                    text = description,
                    typography = ComposeDefaults.fontSize(13),
                    color = descriptionColor,
                    lineHeight = ComposeDefaults.fontSize(13),
                )
            }
        }
    }

}
