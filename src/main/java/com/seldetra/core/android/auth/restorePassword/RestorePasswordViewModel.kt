/*
 * Holds the email typed on the reset screen and runs the reset request through LoginRepository.
 * Results are reported through LiveData: a restoring flag on success, and inherited loading and
 * error values otherwise. restorePassword checks the email locally before starting any network
 * work.
 */
package com.seldetra.core.android.auth.restorePassword

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.utils.UtilFunction
import kotlinx.coroutines.launch

class RestorePasswordViewModel(private val loginRepository: LoginRepository) :
    CoroutinesViewModel() {
    /**
     * This becomes true only after a Success result and is read through isRestoringPassword().
     */
    private val _isRestoringPassword = MutableLiveData(false)

    /**
     * This is Compose state, so the page recomposes on each change. The private setter leaves
     * onSetEmail as the only way to write it.
     */
    var email by mutableStateOf("")
        private set

    private val _restorePasswordError =
        MutableLiveData<String>()
    val restorePasswordError: LiveData<String>
        get() = _restorePasswordError

    private val _tooltips = MutableLiveData<List<RCTooltip>>()
    val tooltips: LiveData<List<RCTooltip>>
        get() = _tooltips

    fun isRestoringPassword(): LiveData<Boolean> = _isRestoringPassword

    fun onSetEmail(text: String) {
        email = text
    }

    fun onSetTooltips(value: List<RCTooltip>?) {
        this._tooltips.value = value
    }

    fun restorePassword() {
        // The value is copied here, so the coroutine below sends the email as it was when the call
        // was made, even if the user keeps typing.
        val email = this.email
        // Blank input and input that isValidEmail rejects both set the same error message, and
        // neither contacts the repository.
        if (!email.isBlank()) {
            if (UtilFunction.isValidEmail(email)) {
                viewModelScope.launch {
                    _isLoading.value = true
                    loginRepository.resetUserPassword(email).collect { result ->
                        _isLoading.value = true
                        when (result) {
                            is BaseResult.Success -> {
                                _isLoading.value = false
                                // This is the only place the restoring flag is set; it is never
                                // reset to false in this class.
                                _isRestoringPassword.value = true
                            }

                            is BaseResult.Error -> {
                                _isLoading.value = false
                                _errorMessage.value = result.message
                            }

                            is BaseResult.RequireAppUpdate -> {
                                // Both RequireAppUpdate and RequireAuthorization only stop loading
                                // and set no error or flag.
                                _isLoading.value = false
                            }

                            is BaseResult.RequireAuthorization -> {
                                _isLoading.value = false
                            }

                            is BaseResult.Loading -> {
                            }
                        }
                    }
                }
            } else _errorMessage.value = "Please enter a valid email address"
        } else _errorMessage.value = "Please enter a valid email address"
    }
}
