package com.seldetra.core.android.checkout.compose

import androidx.compose.runtime.Composable
import app.checkout.compose.ConfirmDialog

/**
 * Checkout's apply/cancel sheet (coupon, gift card, store credit, reward points): [detailTitle]
 * above a field labelled [inputValueTitle] (shown while [enableTextField]), [descriptionTitle]
 * below it. Confirming closes the sheet through [onExit] and then hands the entered text to
 * [onConfirm], which may open it again.
 */
@Composable
fun InputDialog(
    title: String,
    detailTitle: String?,
    actionTitle: String,
    inputValueTitle: String? = null,
    descriptionTitle: String?,
    enableTextField: Boolean = true,
    onExit: () -> Unit,
    onConfirm: (String) -> Unit
) {
    ConfirmDialog(
        title = title,
        subtitle = detailTitle,
        buttonText = actionTitle,
        inputLabel = inputValueTitle,
        hint = descriptionTitle,
        inputMode = enableTextField,
        onDismissRequest = onExit,
        onResult = { text ->
            if (text != null) {
                onExit()
                onConfirm(text)
            }
        }
    )
}
