/*
 * Successful checkout preview holding the input text, printed as Success(inputText=...).
 */
package app.checkout.ui

data class SuccessResult(
    val inputText: String
) : CheckoutPreviewKind() {
    override fun toString(): String = "Success(inputText=$inputText)"
}
