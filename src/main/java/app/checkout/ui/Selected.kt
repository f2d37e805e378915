package app.checkout.ui

import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.checkout.CardFormData

/** A payment method was chosen, with optional card form data. */
data class Selected(val item: PaymentMethodItem, val cardForm: CardFormData?) : SegmentTab()
