/*
 * Adapts GooglePlusAuthenticationManager to BaseSocialAuthentication and forwards each call to one
 * manager built at construction.
 */
package com.seldetra.core.android.authentication

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import com.seldetra.core.android.base_ui.activity.BaseLoginActivity

class MainAuthentication(
    activity: BaseLoginActivity?,
    googleServerClientId: String?,
    loginResultHandler: ActivityResultLauncher<IntentSenderRequest>
) : BaseSocialAuthentication {

    /**
     * Construction throws a NullPointerException if activity is null, and a null client id becomes
     * an empty string.
     */
    private val googlePlusAuthenticationManager =
        GooglePlusAuthenticationManager(activity!!, googleServerClientId ?: "", loginResultHandler)

    override fun signInGooglePlus() {
        googlePlusAuthenticationManager.signIn()
    }

    override fun signOutGooglePlus() {
        googlePlusAuthenticationManager.signOut()
    }
}
