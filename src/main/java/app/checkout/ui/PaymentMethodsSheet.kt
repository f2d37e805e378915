/*
 * Shows a modal bottom sheet where the checkout user picks how to pay: saved cards come first,
 * then the payment methods, with a card entry form that opens under the card method.
 * paymentMethodSheet holds the selection and the card data, and turns each user action into a
 * SegmentTab result for the caller. paymentOptions lays out both lists, draws the form and reports
 * clicks back by index or by card. paymentMethodRow and savedCardRow each draw one radio row.
 * State moves down as plain values, and changes come back up only through callbacks.
 */
package app.checkout.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.checkout.compose.CheckboxWithLinkText
import app.checkout.compose.BodyText
import app.checkout.compose.TextBlock
import app.checkout.compose.styledButton
import coil.compose.AsyncImage
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.checkout.CheckoutUIDivider
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType

/**
 * Hosts the sheet and keeps its own copies of the selection and the card data. A method row click,
 * a saved card click, Add Card and dismissal each end in exactly one onResult call, except a card
 * method click, which reports nothing until Add Card is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun paymentMethodSheet(
    items: List<PaymentMethodItem>,
    savedCards: List<SubscriptionCardsDTO>?,
    showSaveForLater: Boolean,
    selectedItem: PaymentMethodItem?,
    cardFormData: CardFormData?,
    onDismissRequest: () -> Unit,
    onResult: (SegmentTab) -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open fully, so the card form under a
    // row is not cut off.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on cardFormData, so a new value from the caller replaces the local copy. Updates from
    // onValidateCard last only until that happens.
    val cardForm = remember(cardFormData) { mutableStateOf(cardFormData) }
    // Keyed the same way, so a new selectedItem from the caller overrides any click made inside
    // the sheet.
    val selectedState = remember(selectedItem) { mutableStateOf(selectedItem) }
    // Not keyed, so no saved card is marked as chosen each time the sheet enters composition,
    // whatever the caller passed.
    val savedCardSelected: MutableState<SubscriptionCardsDTO?> = remember { mutableStateOf(null) }

    // A swipe-away or outside tap reports SegmentTabItem to onResult before the dismiss callback runs.
    ModalBottomSheet(
        onDismissRequest = {
            onResult(SegmentTabItem.INSTANCE)
            onDismissRequest.invoke()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = {},
    ) {
        // Passing .value reads the states here, so any change to them recomposes the option list
        // with the new selection.
        paymentOptions(
            items,
            savedCards,
            selectedState.value,
            savedCardSelected.value,
            cardForm.value,
            // A card (UNKNOWN) method only opens the card form under its row; any other method is
            // reported at once.
            onItemSelected = {
                val item = items[it]
                selectedState.value = item
                if (item.type != ExtendPaymentMethodType.UNKNOWN) onResult(Selected(item, null))
            },
            onSavedCardSelected = {
                savedCardSelected.value = it
                onResult(SavedCardSelected(it))
            },
            onCloseClick = onDismissRequest,
            // The form's latest valid card is kept and handed out with the card method on Add Card.
            onValidateCard = { cardForm.value = it },
            onAddCard = { selectedState.value?.let { onResult(Selected(it, cardForm.value)) } },
            showSaveForLater
        )
    }
}

/**
 * Draws the sheet's content without owning the selection. The only state it keeps is the
 * save-for-later flag and the latest card data from the form.
 */
@Composable
fun paymentOptions(
    items: List<PaymentMethodItem>,
    savedCards: List<SubscriptionCardsDTO>?,
    selectedItem: PaymentMethodItem?,
    savedCardSelected: SubscriptionCardsDTO? = null,
    cardFormData: CardFormData? = null,
    onItemSelected: (Int) -> Unit,
    onSavedCardSelected: (SubscriptionCardsDTO) -> Unit,
    onCloseClick: () -> Unit,
    onValidateCard: (CardFormData) -> Unit,
    onAddCard: () -> Unit,
    showSaveForLater: Boolean,
    subtitle: String? = "",
    footer: String? = ""
) {
    // The colour follows the system dark setting directly, not MaterialTheme, so it can differ
    // from the theme's own text colours.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // Starts from the saveForLate flag in the caller's card data, or false when there is none. It
    // resets whenever cardFormData changes.
    val saveForLater = remember(cardFormData) { mutableStateOf(cardFormData?.saveForLate ?: false) }
    // Latest card details reported by the card entry form
    val cardData = remember { mutableStateOf<CardFormData?>(null) }

    // The Box lets the close button sit over the top-right corner of the column instead of taking
    // a row of its own.
    Box(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Default.Close, contentDescription = null)
        }

        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            BodyText(
                text = "PAYMENT METHOD",
                fontSize = 20.sp,
                color = textColor,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The saved-cards section, heading included, appears only when the list is non-null
            // and has at least one card.
            if (!savedCards.isNullOrEmpty()) {
                BodyText(
                    text = "SAVED CARDS",
                    fontSize = 16.sp,
                    color = textColor,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each saved card gets a divider after it, the last one included, which separates
                // this list from the section below.
                savedCards.forEach { card ->
                    savedCardRow(card, savedCardSelected) {
                        onSavedCardSelected(card)
                    }
                    CheckoutUIDivider(thickness = 1.dp)
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            if (items.isNotEmpty()) {
                // The "PAYMENT METHODS" heading appears only when saved cards are shown above, so
                // a sheet with methods alone has no second heading.
                if (!savedCards.isNullOrEmpty()) {
                    BodyText(
                        text = "PAYMENT METHODS",
                        fontSize = 16.sp,
                        color = textColor,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // The index i, not the item, goes back up, and the sheet looks the item up again
                // in the same items list.
                items.forEachIndexed { i, item ->
                    Column {
                        paymentMethodRow(item, selectedItem) {
                            onItemSelected(i)
                        }

                        // The form appears only under a card-type row, and only while the selected
                        // item is also card type.
                        if (item.type == ExtendPaymentMethodType.UNKNOWN && selectedItem?.type == ExtendPaymentMethodType.UNKNOWN) {
                            // Card entry form hosted as a classic Android view
                            AndroidView(
                                factory = { context ->
                                    AddCardFormView(context, cardFormData, saveForLater.value, onAddCard) { data ->
                                        cardData.value = data
                                        // Each report from the form also goes to the sheet, which
                                        // keeps it as the card data to hand out on Add Card.
                                        onValidateCard(data)
                                    }
                                },
                                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                            )
                            // The checkbox appears only when the caller allows saving. Without it,
                            // saveForLater keeps its initial value.
                            if (showSaveForLater)
                                CheckboxWithLinkText(
                                    "SAVE FOR LATER USE",
                                    saveForLater.value,
                                    { checked ->
                                        saveForLater.value = checked
                                        // The card data is updated only if the form has already
                                        // reported some. A checkbox change made before that only
                                        // flips the local flag, which the form received once when
                                        // it was created.
                                        cardData.value?.let {
                                            // copy keeps the entered card fields and changes only
                                            // the flag, so the sheet gets the full card with the
                                            // new choice.
                                            val updated = it.copy(saveForLate = checked)
                                            cardData.value = updated
                                            onValidateCard(updated)
                                        }
                                    },
                                    linkText = "",
                                    showSupportingText = false,
                                    onOpenLink = {}
                                )
                            styledButton(
                                Modifier.fillMaxWidth(),
                                "Add Card",
                                {
                                    // Add Card does nothing until the form has reported card data
                                    // at least once.
                                    cardData.value?.let { onAddCard.invoke() }
                                },
                                true
                            )
                        }
                    }
                    // Dividers go only between method rows. For example, three items give two
                    // dividers and none after the last row.
                    if (i < items.size - 1)
                        CheckoutUIDivider(thickness = 1.dp)
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Draws one payment method as a radio, an icon and a name. The whole row and the radio run the
 * same onClick.
 */
@Composable
fun paymentMethodRow(item: PaymentMethodItem, selectedItem: PaymentMethodItem?, onClick: () -> Unit) {
    // Selection is matched by the type's canonicalName, not by item identity, so a copied item
    // with the same type still shows as chosen.
    val isSelected = selectedItem?.type?.canonicalName == item.type?.canonicalName
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        RadioButton(selected = isSelected,
            onClick = onClick,
            modifier = Modifier.offset(x = (-14).dp)
        )

        // A method whose type is null falls back to the store-credit icon.
        val drawable = item.type?.drawable ?: R.drawable.ic_storecredit

        Image(painter = painterResource(id = drawable), contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(end = 8.dp)
                .offset(x = (-14).dp)
        )

        // The selected row's name uses BodyText and the others use TextBlock, so the chosen method
        // stands out in the list.
        if (isSelected)
            BodyText(text = item.type?.canonicalName ?: "", fontSize = 16.sp, color = textColor, modifier = Modifier.weight(1f).offset(x = (-14).dp))
        else
            TextBlock(text = item.type?.canonicalName ?: "", fontSize = 16.sp, color = textColor, modifier = Modifier.weight(1f).offset(x = (-14).dp))
    }
}

/**
 * Draws one saved card. Its layout matches a method row, but the icon is loaded from a URL.
 */
@Composable
fun savedCardRow(savedCard: SubscriptionCardsDTO, savedCardSelected: SubscriptionCardsDTO?, onClick: () -> Unit) {
    // Cards are matched by config.publicHash, so only a card whose hash equals the chosen card's
    // hash shows as selected.
    val isSelected = savedCardSelected?.config?.publicHash == savedCard.config?.publicHash
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // Builds the label from the card details. For example, a null type and a maskedCC of "4242"
    // give " •••• •••• •••• 4242", with a leading space. If there are no details at all, the label
    // is "Saved Card".
    val maskedCcEmail = savedCard.config?.details?.let { "${it.type ?: ""} •••• •••• •••• ${it.maskedCC ?: ""}" } ?: "Saved Card"
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        RadioButton(selected = isSelected,
            onClick = onClick,
            modifier = Modifier.offset(x = (-14).dp)
        )

        val imageUrl = savedCard.config?.details?.imageUrl

        // Coil loads the card image. The store-credit icon shows while it loads and again if
        // loading fails.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(end = 8.dp)
                .offset(x = (-14).dp),
            placeholder = painterResource(id = R.drawable.ic_storecredit),
            error = painterResource(id = R.drawable.ic_storecredit)
        )

        // The same BodyText and TextBlock split as on a method row marks the chosen card.
        if (isSelected)
            BodyText(text = maskedCcEmail, fontSize = 16.sp, color = textColor, modifier = Modifier.weight(1f).offset(x = (-14).dp))
        else
            TextBlock(text = maskedCcEmail, fontSize = 16.sp, color = textColor, modifier = Modifier.weight(1f).offset(x = (-14).dp))
    }
}
