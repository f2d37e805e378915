/*
 * Holds the three password fields as Compose state, checks them on submit, and passes a valid pair
 * to the login repository, whose results arrive as a flow. Validation and repository errors go to
 * the inherited error message. profileSaved turns true only once the repository reports success.
 */
package com.seldetra.core.android.profile.changePassword

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult

class ChangePasswordViewModel(private val loginRepository: LoginRepository) : CoroutinesViewModel() {
    private val _profileSaved = MutableLiveData(false)
    val profileSaved: LiveData<Boolean> get() = _profileSaved

    var currentPassword by mutableStateOf("")
        private set
    var newPassword by mutableStateOf("")
        private set
    var confirmNewPassword by mutableStateOf("")
        private set

    fun onSetConfirmNewPassword(text: String) {
        confirmNewPassword = text
    }

    fun onSetCurrentPassword(text: String) {
        currentPassword = text
    }

    fun onSetNewPassword(text: String) {
        newPassword = text
    }

    /**
     * Checks run in order and stop at the first failure. Each field must hold a non-space
     * character. Then the new and confirmation values must match exactly, untrimmed, so "abc "
     * against "abc" is rejected.
     */
    fun submitPasswordChange() {
        if (currentPassword.trim().isEmpty())  {
            _errorMessage.postValue("This field can not be blank")
            return
        }
        if (newPassword.trim().isEmpty())  {
            _errorMessage.postValue("This field can not be blank")
            return
        }
        if (confirmNewPassword.trim().isEmpty())  {
            _errorMessage.postValue("This field can not be blank")
            return
        }

        if (newPassword != confirmNewPassword) {
            _errorMessage.postValue("Passwords do not match")
            return
        }

        viewModelScope.launch {
            _isLoading.value = true
            _profileSaved.value = false

            // Every emission first raises the loading flag again, and only the branches below
            // lower it, so a Loading result keeps the indicator shown.
            loginRepository.changeUserPassword(currentPassword, newPassword).collect {
                _isLoading.value = true
                when(it) {
                    is BaseResult.Loading -> {
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _profileSaved.value = true
                    }
                    is BaseResult.Error -> {
                        // Error, app-update and authorization results all end loading, but only
                        // Error passes its message on.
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
