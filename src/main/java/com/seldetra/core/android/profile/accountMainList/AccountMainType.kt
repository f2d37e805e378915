/*
 * Two values, GUEST and CUSTOMER, with no behaviour attached here.
 */
package com.seldetra.core.android.profile.accountMainList

enum class AccountMainType {
    GUEST, CUSTOMER
}
