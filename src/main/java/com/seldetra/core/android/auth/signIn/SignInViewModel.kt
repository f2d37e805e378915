/*
 * Holds the sign-in form as Compose state, checks it, and requests a token from the login
 * repository inside the view model scope. Email and password are written through onSetEmail and
 * onSetPassword and read by signIn. A token is posted to magentoToken, while check and request
 * failures go to the base view model's error message, and the loading flag brackets the request.
 * Statement text and tooltips are LiveData holders set by the caller.
 */
package com.seldetra.core.android.auth.signIn

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.utils.UtilFunction
import kotlinx.coroutines.launch

class SignInViewModel(private val loginRepository: LoginRepository) : CoroutinesViewModel() {


    /**
     * Compose state, so the UI recomposes on each edit, and the private setter routes writes
     * through onSetEmail.
     */
    var email by mutableStateOf("")
        private set

    var password by mutableStateOf("")
        private set

    private val _signInError = MutableLiveData<String>()
    val signInError: LiveData<String>
        get() = _signInError

    fun onSetEmail(text: String){
        email = text
    }
    fun onSetPassword(text: String){
        password = text
    }

    private val _magentoToken = MutableLiveData<MagentoTokenDTO>()

    val magentoToken : LiveData<MagentoTokenDTO> get() = _magentoToken


    private val _statementText = MutableLiveData<String>()
    val statementText: LiveData<String>
        get() = _statementText

    fun onSetStatement(statement: String) {
        _statementText.value = statement
    }


    private val _tooltips = MutableLiveData<List<RCTooltip>>()
    val tooltips: LiveData<List<RCTooltip>>
        get() = _tooltips

    fun onSetTooltips(list: List<RCTooltip>?) {
        _tooltips.value = list
    }
    fun signIn() {
        // The values are captured once, so edits made while the request runs don't change what is
        // sent.
        val enteredEmail = email
        val enteredPassword = password
        // The checks run in order and stop at the first failure. An email of only spaces gets the
        // email message whatever the password is. A non-blank email with a blank password gets the
        // password message before the email format is checked.
        if (enteredEmail.trim().isBlank()) {
            _errorMessage.value = "Please enter a valid email address"
            return
        } else if (enteredPassword.trim().isBlank()) {
            _errorMessage.value = "Password can't be blank"
            return
        } else if (!UtilFunction.isValidEmail(enteredEmail)) {
            _errorMessage.value = "Please enter a valid email address"
            return
        }

        viewModelScope.launch {

            _isLoading.value = true
            // Loading leaves the flag true as set above, and every other result clears it.
            // RequireAppUpdate and RequireAuthorization only clear the flag and post nothing else.
            loginRepository.getUserToken(enteredEmail, enteredPassword).collect { it ->
                when (it) {
                    is BaseResult.Loading -> {
                    }
                    is BaseResult.Success<MagentoTokenDTO> -> {
                        _isLoading.value = false
                        _magentoToken.value = it.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }
                }
            }

        }

    }


}
