/*
 * Holds gift card sender and recipient input; validate() recomputes needCheckFields, setting it
 * when any name or email is blank or either email fails UtilFunction.isValidEmail.
 */
package com.seldetra.core.android.product.model

import com.seldetra.core.android.utils.UtilFunction

data class GiftCardDescriptionMV(
    var senderName: String = "",
    var senderEmail: String = "",
    var recipientName: String = "",
    var recipientEmail: String = "",
    var message: String = "",
    var needCheckFields: Boolean = false,

    ) {
    fun validate(): Boolean {
        // Resetting first keeps an earlier failure from sticking after the user corrects the
        // fields.
        needCheckFields = false
        if (senderName.isBlank()) {
            needCheckFields = true
        }
        if (senderEmail.isBlank()) {
            needCheckFields = true
        }
        if (recipientName.isBlank()) {
            needCheckFields = true
        }
        if (recipientEmail.isBlank()) {
            needCheckFields = true
        }
        if (!UtilFunction.isValidEmail(senderEmail)) {
            needCheckFields = true
        }
        if (!UtilFunction.isValidEmail(recipientEmail)) {
            needCheckFields = true
        }
        // True means something needs fixing, not that the form is valid.
        return needCheckFields
    }
}
