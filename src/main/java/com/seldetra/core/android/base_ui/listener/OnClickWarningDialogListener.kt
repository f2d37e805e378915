package com.seldetra.core.android.base_ui.listener

/** A warning dialog listener named by its confirm and cancel clicks. */
interface OnClickWarningDialogListener : WarningDialogListener {
    fun onClickConfirm()
    fun onClickCancel()

    override fun enterYes() = onClickConfirm()
    override fun enterNo() = onClickCancel()
}
