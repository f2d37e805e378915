/*
 * Holds one list entry's id, icon id, label, group title and sign-out flag.
 */
package com.seldetra.core.android.profile.accountMainList

data class AccountMainItem(
    val itemId: Int,
    val iconId: Int,
    val text: String,
    val groupTitle: String,
    val isSignOut: Boolean = false,
)
