package app.checkout.ui

import com.seldetra.core.android.base_ui.model.ShippingMethodItem

/** A shipping method was chosen in the address dialog. */
data class SelectedShippingMethod(val shippingMethod: ShippingMethodItem) : CheckoutPreviewBase()
