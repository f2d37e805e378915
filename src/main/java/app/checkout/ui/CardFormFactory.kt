/*
 * Builds the checkout card entry form, handles picks of saved payment methods, and adds two small
 * Compose helpers. CardFormFactory shares selectedState and valueState with its caller.
 * createCardForm stores the new form in valueState and reports it with selectedState whenever the
 * form turns valid. selectItem sets selectedState and clears valueState. TabIndicatorPlacement
 * positions a tab indicator, and CatalogDetailListContent forwards a lazy list scope to the shared
 * catalog detail content.
 */
package app.checkout.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.shopCatalogDetail.shopCatalogDetailContent
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import app.checkout.ui.Selected as PaymentMethodSelected

class CardFormFactory(
    private val cardData: CardFormData?,
    private val onResult: (PaymentMethodSelected) -> Unit,
    private val selectedState: MutableState<PaymentMethodItem?>,
    private val onDismiss: () -> Unit,
    private val valueState: MutableState<ExtendCardForm?>
    ) {
    fun createCardForm(context: Context): ExtendCardForm {
        val cardForm = ExtendCardForm(context, null)
        cardForm.cardRequired(true)
        cardForm.cvvRequired(true)
        cardForm.expirationRequired(true)
        cardForm.showQuestionIcon(false)
        cardForm.showBottomTooltipn(false)
        cardForm.questionText("")
        cardForm.showCVVTooltip(false)
        cardForm.cvvTooltipText("");

        // Saved card data prefills the fields; the expiry is month and year joined by a slash, so
        // 04 and 27 become "04/27".
        if (cardData != null){
            cardForm.cardEditText.setText(cardData.cardNumber)
            cardForm.expirationDateEditText.setText("${cardData.expirationMonth}/${cardData.expirationYear}")
            cardForm.cvvEditText.setText(cardData.cvv)
        }
        cardForm.actionLabel("Place order");
        cardForm.setOnCardFormValidListener {
            onResult(PaymentMethodSelected(selectedState.value, cardForm))
        }
        cardForm.setOnCardFormSubmitListener {
            onDismiss()
        }
        cardForm.setup(context)
        // The form is published only after setup, so readers of valueState get a configured form.
        valueState.value = cardForm
        return cardForm
    }

    fun selectItem(cards: List<PaymentMethodItem>, index: Int) {
        val card = cards[index]
        selectedState.value = card
        // Picking a listed method drops any card form. An UNKNOWN type stays selected but is
        // neither reported nor dismissed.
        valueState.value = null
        if (card.type != ExtendPaymentMethodType.UNKNOWN) {
            onResult(PaymentMethodSelected(card, null))
            onDismiss()
        }
    }

}

class TabIndicatorPlacement(
    private val tabRow: Placeable,
    private val tabs: List<*>,
    private val indicator: Placeable,
    private val divider: Placeable,
    private val indicatorPosition: State<Float>
) {
    fun place(scope: Placeable.PlacementScope) {
        with(scope) {
            // This is integer division: a 320 px row with 3 tabs gives 106 px per tab, so position
            // 1.5 puts the indicator at x 159. An empty tab list throws ArithmeticException.
            val tabWidth = tabRow.width / tabs.size
            val indicatorHeight = TabIndicatorHeight
            indicator.placeRelative((indicatorPosition.value * tabWidth).toInt(), tabRow.height - indicator.height)
            divider.placeRelative(0, 0)
            tabRow.placeRelative(0, 0)
        }
    }
}

class CatalogDetailListContent(
    private val pageState: State<*>,
    private val onEvent: Function1<*, *>,
    private val detailState: State<*>,
    private val htmlTextListener: ClickableHtmlTextViewListener,
    private val cmsPage: CMSPageInterface
) {
    operator fun invoke(scope: LazyListScope) =
        shopCatalogDetailContent(pageState, onEvent, detailState, htmlTextListener, cmsPage, scope)
}
