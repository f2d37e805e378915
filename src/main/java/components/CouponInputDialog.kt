package components

import androidx.compose.runtime.Composable
import app.checkout.compose.ConfirmDialog
import inputdialog.InputDialogConfirmed
import inputdialog.InputDialogDismissed
import inputdialog.InputDialogResult

/**
 * The input sheet for a code: [message] above the field labelled [value], [subMessage] below it;
 * the field shows only while [isEditable]. A dismissal reports [InputDialogDismissed].
 */
@Composable
fun CouponInputDialog(
    title: String,
    message: String?,
    buttonText: String,
    value: String,
    subMessage: String?,
    onDismiss: () -> Unit,
    onResult: (InputDialogResult) -> Unit,
    isEditable: Boolean
) {
    ConfirmDialog(
        title = title,
        subtitle = message,
        buttonText = buttonText,
        inputLabel = value,
        hint = subMessage,
        inputMode = isEditable,
        onDismissRequest = onDismiss,
        onResult = { text -> onResult(if (text == null) InputDialogDismissed else InputDialogConfirmed(text)) }
    )
}
