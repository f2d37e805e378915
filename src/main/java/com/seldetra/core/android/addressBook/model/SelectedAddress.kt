/*
 * Lists the two address options, MINE and THEIR.
 */
package com.seldetra.core.android.addressBook.model

enum class SelectedAddress {
    MINE, THEIR
}
