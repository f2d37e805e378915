package shippingestimate

import com.seldetra.core.android.base_ui.model.ShippingMethodItem

/** What the cart's shipping-estimate sheet reports: a chosen method, or that it was swiped away. */
sealed class ShippingEstimateResult

/** The method the customer picked in the sheet. */
data class ShippingEstimateSelection(val shippingMethod: ShippingMethodItem)

data class ShippingEstimateSelected(val selection: ShippingEstimateSelection) : ShippingEstimateResult()

object ShippingEstimateCancelled : ShippingEstimateResult()
