package com.seldetra.core.android.base_ui.listener

/** Answers of the warning dialog's positive and negative buttons. */
interface WarningDialogListener {
    fun enterYes()
    fun enterNo()
}
