/*
 * Lists the two values a login type can take as state.
 */
package com.seldetra.core.android.auth.loginActivity

enum class LoginType {
    TYPE_LOGIN_MAIN,
    TYPE_LOGIN_SIGN_UP
}
