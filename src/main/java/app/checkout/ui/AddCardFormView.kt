package app.checkout.ui

import android.content.Context
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm
import com.seldetra.core.android.base_ui.model.checkout.CardFormData

/**
 * The payment sheet's card entry form, prefilled from [cardFormData]. Whenever the form turns
 * valid it reports the entered card, with the save-for-later choice, to [onValidate]; its submit
 * action runs [onAddCard].
 */
fun AddCardFormView(
    context: Context,
    cardFormData: CardFormData?,
    saveForLater: Boolean,
    onAddCard: () -> Unit,
    onValidate: (CardFormData) -> Unit
): ExtendCardForm {
    val cardForm = ExtendCardForm(context, null)
    cardForm.cardRequired(true)
    cardForm.cvvRequired(true)
    cardForm.expirationRequired(true)
    if (cardFormData != null) {
        cardForm.cardEditText.setText(cardFormData.cardNumber)
        cardForm.expirationDateEditText.setText("${cardFormData.expirationMonth}/${cardFormData.expirationYear}")
        cardForm.cvvEditText.setText(cardFormData.cvv)
    }
    cardForm.setOnCardFormValidListener { valid ->
        if (valid) {
            onValidate(
                CardFormData(
                    cardForm.cardNumber,
                    cardForm.expirationMonth,
                    cardForm.expirationYear,
                    cardForm.cvv,
                    saveForLater
                )
            )
        }
    }
    cardForm.setOnCardFormSubmitListener { onAddCard() }
    cardForm.setup(context)
    return cardForm
}
