/*
 * Models the four stages of a Google sign-in attempt: idle, in progress, succeeded with a
 * credential, or failed.
 */
package com.seldetra.core.android.auth

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

sealed class SignInState {
    object Idle : SignInState()
    object Loading : SignInState()
    data class Success(val credential: GoogleIdTokenCredential) : SignInState()
    data class Error(val message: String) : SignInState()
}
