package com.seldetra.core.android.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.checkout.compose.CheckboxWithLinkText
import app.checkout.compose.TextComposables
import components.fontSizeOf

import com.braintreepayments.cardform.utils.CardType
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType

object CheckoutUIKt {

    @Composable
    fun CheckoutUINewsletter(
        modifier: Modifier = Modifier,
        isChecked: Boolean = false,
        data: RCNewsletterCheckout? = null,
        clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
        onToggleChecked: (Boolean) -> Unit,
    ) {
        // isEnabled is nullable, so a null flag hides the checkbox the same way false does.
        if (data != null && data.isEnabled == true) {

            val titleText = data.text ?: "Newsletter subscription"
            val linkText = data.bottomText ?: ""
            // The link is offered only when bottomText has content. A null value is passed on as
            // an empty string.
            val hasLink = data.bottomText.isNullOrEmpty().not()

            CheckboxWithLinkText(
                modifier = modifier
                    .padding(bottom = 10.dp)
                    .padding(horizontal = 5.dp),
                title = titleText,
                linkText = linkText,
                hasLink = hasLink,
                isChecked = isChecked,
                onToggle = { isChecked ->
                    onToggleChecked(isChecked)
                },
                onLinkClicked = {
                    clickableHtmlTextViewListener.openUrlInExternalBrowser(it)
                }
            )
        }
    }

    @Composable
    fun CheckoutUIPaymentMethod(
        modifier: Modifier = Modifier,
        paymentMethod: PaymentMethodItem? = null,
        savedCard: SubscriptionCardsDTO? = null,
        manualFormData: CardFormData? = null,
        onClick: () -> Unit,
        isEnabled: Boolean = false
    ) {
        val displayText = when {
            paymentMethod != null -> {
                // Card brand and last four digits are read from the manual form only when the
                // method type is UNKNOWN and a card number was entered. Every other type shows its
                // canonical name.
                if (paymentMethod.type == ExtendPaymentMethodType.UNKNOWN && manualFormData != null && !manualFormData.cardNumber.isNullOrEmpty()) {
                    let {
                        val number = manualFormData.cardNumber

                        // Any brand not listed below, including an unrecognised number, falls
                        // through to the generic "Card" label.
                        val type = CardType.forCardNumber(number)

                        val name = when (type) {
                            CardType.VISA -> "Visa"
                            CardType.MASTERCARD -> "Mastercard"
                            CardType.AMEX -> "American Express"
                            CardType.DISCOVER -> "Discover"
                            CardType.DINERS_CLUB -> "Diners Club"
                            CardType.JCB -> "JCB"
                            CardType.MAESTRO -> "Maestro"
                            CardType.UNIONPAY -> "UnionPay"
                            CardType.HIPER -> "Hiper"
                            CardType.HIPERCARD -> "Hipercard"
                            else -> "Card"
                        }

                        // A number shorter than four characters is kept whole. For example,
                        // "4111111111111111" renders as "Visa •••• •••• •••• 1111".
                        val last4 = number.takeLast(4)

                        "$name \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 $last4"
                    }
                } else {
                    // A null type gives an empty subtitle rather than the placeholder.
                    paymentMethod.type?.let {
                        it.canonicalName
                    } ?: ""
                }
            }
            // A saved card is shown only when no payment method is given, because paymentMethod
            // takes precedence.
            savedCard != null -> {
                val card = savedCard.config?.details
                if (card != null) {
                    let {
                        val name = card.type ?: ""
                        // maskedCC is placed after the dots as it is, without trimming to four
                        // characters. A null value leaves the tail empty.
                        val last4 = card.maskedCC ?: ""
                        "$name \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 $last4"
                    }
                } else {
                    "Saved Card"
                }
            }
            else -> "Select Payment Method"
        }
        CheckoutUITitleSubtitle(
            modifier = modifier,
            title = "Payment Method",
            subtitle = displayText,
            icon = R.drawable.ic_storecredit,
            isEnabled = isEnabled,
            onClick = onClick
        )
    }

    @Composable
    fun CheckoutUIPickUpMethod(
        modifier: Modifier = Modifier,
        storeDetail: StoreLocatorItems? = null,
        shippingMethod: ShippingMethodItem? = null,
        onClick: () -> Unit,
        isEnabled: Boolean = false
    ) {
        // With no shipping method the fee reads "$0.00". The amount string is shown without
        // reformatting.
        val amount = shippingMethod?.amountString ?: "0.00"
        // The first "$" is a literal character, so "5.00" renders as "$5.00".
        val shippingFee = "$${amount}"
        // Both the store and the shipping method are required. If either is missing, the "Select
        // store" prompt is shown.
        val displayText = if (storeDetail != null && shippingMethod != null) {
            val pickupAt = shippingMethod.carrierTitle ?: ""
            val storeName = storeDetail.storeName?.trim() ?: ""
            val address = storeDetail.address?.trim() ?: ""
            // Blank fields still keep their separators, so an empty address and phone leave a lone
            // ", ".
            val phone = storeDetail.phone?.trim() ?: ""
            "$pickupAt $shippingFee\n\n$storeName\n$address, $phone"
        } else {
            "Select store"
        }
        CheckoutUITitleSubtitle(
            modifier = modifier,
            title = "Pickup In-Store",
            subtitle = displayText,
            icon = R.drawable.ic_store_locator,
            isEnabled = isEnabled,
            onClick = onClick
        )
    }

    @Composable
    fun CheckoutUIPickUpMethodNotAvailable(modifier: Modifier = Modifier) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(color = Color(0xFFFEEDD1), shape = RoundedCornerShape(4.dp))
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
        ) {
            TextComposables.normalText(
                text = "Product in cart not available for store pickup",
                textSize = fontSizeOf(14),
                textColor = Color(0xFF7B532A)
            )
        }
    }
}
