/*
 * Holds the chosen ShippingSelectionData; toString prints Selected(data=…).
 */
package app.checkout.address

data class SelectedShippingMethod(val data: ShippingSelectionData) : ShippingSelection() {
    override fun toString(): String = "Selected(data=$data)"
}
