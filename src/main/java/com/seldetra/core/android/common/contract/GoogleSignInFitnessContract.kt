/*
 * Launches Google sign-in with the caller's fitness options attached as an extension, and reports
 * only whether the user completed it. createIntent builds the sign-in intent from those options,
 * and parseResult turns the activity's result code into a Boolean.
 */
package com.seldetra.core.android.common.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.FitnessOptions

class GoogleSignInFitnessContract : ActivityResultContract<FitnessOptions, Boolean>() {
    override fun createIntent(context: Context, input: FitnessOptions): Intent {

        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .addExtension(input)
            .build()

        val client = GoogleSignIn.getClient(context, googleSignInOptions)

        return client.signInIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any code other than RESULT_OK, including cancellation, gives false, and the returned
        // intent is ignored.
        return resultCode == Activity.RESULT_OK
    }
}
