package checkout.pickup

/**
 * What the pickup dialog reports: the chosen method and store ([Selected]) or [DialogDismissed].
 */
sealed class DialogResult

/** The pickup dialog was closed without a choice. */
object DialogDismissed : DialogResult()
