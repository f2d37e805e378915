/*
 * Contract for starting and ending a Google sign-in.
 */
package com.seldetra.core.android.authentication

interface BaseSocialAuthentication {
    fun signInGooglePlus()
    fun signOutGooglePlus()
}
