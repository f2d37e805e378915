package inputdialog

/** What an input dialog reports: the confirmed text or a dismissal. */
sealed class InputDialogResult

/** The dialog's button or keyboard action confirmed [value]. */
data class InputDialogConfirmed(val value: String) : InputDialogResult()

/** The dialog was closed without confirming. */
object InputDialogDismissed : InputDialogResult()
