/*
 * Stand-in for Google's sign-in service behind Credential Manager: the provider that
 * credentials-play-services-auth names (it needs the Google Play services app, which isn't on this
 * host). The manifest names this class as Credential Manager's provider instead. No Google account
 * is on the device, so a "Sign in with Google" request finds no credential unless a test first picks
 * the account with signInNext; that request is then answered once with a Google ID token credential
 * whose ID token (JWT-shaped, unsigned) carries the account's e-mail and names, as Google's does.
 */
package signin

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.util.Base64
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class GoogleSignInProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {

    private class Account(val email: String, val givenName: String, val familyName: String)

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val option = request.credentialOptions.filterIsInstance<GetSignInWithGoogleOption>().firstOrNull()
        val account = if (option != null) next.getAndSet(null) else null
        executor.execute {
            if (option == null || account == null) {
                callback.onError(NoCredentialException("No Google account is signed in on this device."))
            } else {
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(account.email)
                    .setIdToken(idToken(option.serverClientId, account))
                    .setGivenName(account.givenName)
                    .setFamilyName(account.familyName)
                    .setDisplayName("${account.givenName} ${account.familyName}")
                    .build()
                callback.onResult(GetCredentialResponse(credential))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Google sign-in saves no credentials.")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        executor.execute { callback.onResult(null) }
    }

    companion object {
        private val next = AtomicReference<Account?>()

        /** The account the next "Sign in with Google" request is answered with (once). */
        @JvmStatic
        fun signInNext(email: String, givenName: String, familyName: String) {
            next.set(Account(email, givenName, familyName))
        }

        private fun idToken(audience: String, account: Account): String {
            val encoder = Base64.getUrlEncoder().withoutPadding()
            fun part(json: JSONObject) = encoder.encodeToString(json.toString().toByteArray(Charsets.UTF_8))
            val header = JSONObject().put("alg", "none").put("typ", "JWT")
            val now = System.currentTimeMillis() / 1000
            val payload = JSONObject().put("iss", "https://accounts.google.com").put("aud", audience)
                .put("sub", account.email).put("email", account.email).put("email_verified", true)
                .put("given_name", account.givenName).put("family_name", account.familyName)
                .put("iat", now).put("exp", now + 3600)
            return part(header) + "." + part(payload) + "."
        }
    }
}
