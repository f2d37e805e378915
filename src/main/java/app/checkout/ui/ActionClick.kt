package app.checkout.ui

/**
 * Click handlers of the cart-merge sheet, told apart by [case]: 1 is the close icon and
 * 3 "CONTINUE CHECKOUT", which both only close the sheet; 2 "REVIEW CART" reports true.
 */
class ActionClick(
    private val onAction: Function1<*, *>,
    private val onDismiss: () -> Unit,
    private val case: Int
) : () -> Unit {
    override fun invoke() {
        when (case) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (onAction as (Boolean) -> Unit).invoke(true)
            }
            else -> onDismiss()
        }
    }
}
