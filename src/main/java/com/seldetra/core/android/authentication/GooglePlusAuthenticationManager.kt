/*
 * Starts Google sign-in through the Identity API. signIn builds a request carrying the server
 * client id and asks the sign-in client for an intent. It then hands that intent's IntentSender to
 * the launcher supplied by the activity, which receives the result. signOut does nothing.
 */
package com.seldetra.core.android.authentication

import android.content.IntentSender

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResultLauncher

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity

class GooglePlusAuthenticationManager(
    val activity: BaseLoginActivity,
    val googleServerClientId: String,
    val loginResultHandler: ActivityResultLauncher<IntentSenderRequest>
) {

    fun signIn() {

        // The client id is passed unchanged, including the empty string MainAuthentication
        // substitutes for null.
        val request: GetSignInIntentRequest = GetSignInIntentRequest.builder()
            .setServerClientId(googleServerClientId)
            .build()

        // The task completes asynchronously, so signIn returns before either listener runs.
        Identity.getSignInClient(activity)
            .getSignInIntent(request)
            .addOnSuccessListener { intent ->
                try {
                    // The sign-in outcome goes to the callback registered with this launcher, not
                    // back to this class.
                    loginResultHandler.launch(
                        IntentSenderRequest.Builder(
                            intent.intentSender
                        ).build()
                    )
                } catch (e: IntentSender.SendIntentException) {
                }
            }
            // Sign-in failures are ignored.
            .addOnFailureListener { }
    }

    fun signOut() {
    }
}
