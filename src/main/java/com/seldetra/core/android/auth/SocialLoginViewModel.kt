/*
 * Runs Google sign-in through Credential Manager and publishes each stage as a SignInState on
 * LiveData. initialize must run first: it creates the manager and stores the server client ID that
 * signInWithGoogle needs. A sign-in posts Loading, requests a credential inside viewModelScope,
 * and hands the response to handleSignInResult, which turns it into Success or Error. signOut
 * clears the stored credential state and resets the state to Idle.
 */
package com.seldetra.core.android.auth

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import kotlinx.coroutines.launch

class SocialLoginViewModel(
    private val loginRepository: LoginRepository,
) : CoroutinesViewModel() {

    /**
     * Starts at Idle, so observers always have a value before any sign-in begins.
     */
    private var _signInState = MutableLiveData<SignInState>(SignInState.Idle)
    val signInState: LiveData<SignInState> get() = _signInState

    /**
     * Set only by initialize; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var credentialManager: CredentialManager
    private var googleServerClientId: String? = null

    fun initialize(context: Context, googleServerClientId: String?) {
        this.credentialManager = CredentialManager.create(context)
        this.googleServerClientId = googleServerClientId
    }

    fun signInWithGoogle(context: Context) {
        // A null ID makes the call a no-op, and the state stays as it was.
        val serverClientId = googleServerClientId ?: return

        viewModelScope.launch {
            // postValue can be called from any thread, and observers see Loading before the
            // credential request starts.
            _signInState.postValue(SignInState.Loading)

            require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
            val googleIdOption = GetSignInWithGoogleOption.Builder(serverClientId).build()

            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            try {
                // Suspends until the user picks an account or dismisses the prompt; failures
                // arrive as GetCredentialException and become Error with the exception message, or
                // "" when it has none.
                val result = credentialManager.getCredential(
                    context = context,
                    request = request,
                )
                handleSignInResult(result)
            } catch (e: GetCredentialException) {
                _signInState.postValue(SignInState.Error(e.message ?: ""))
            }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        }
        // Posted at once, without waiting for the launched clear to finish.
        _signInState.postValue(SignInState.Idle)
    }

    private fun handleSignInResult(result: GetCredentialResponse) {
        // Only a CustomCredential of the Google ID token type is parsed; any other credential
        // posts Error with an empty message.
        when (val credential = result.credential) {
            is CustomCredential -> {
                if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    try {
                        // A malformed data bundle makes this throw GoogleIdTokenParsingException,
                        // which is caught below.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        _signInState.postValue(
                            SignInState.Success(googleIdTokenCredential),
                        )
                    } catch (e: GoogleIdTokenParsingException) {
                        _signInState.postValue(SignInState.Error(""))
                    }
                } else {
                    _signInState.postValue(SignInState.Error(""))
                }
            }
            else -> {
                _signInState.postValue(SignInState.Error(""))
            }
        }
    }
}
