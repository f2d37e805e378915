/*
 * Holds the state for the loyalty registration screen. `init` seeds the loyalty number, sunbit id
 * and validation response, and the password fields are edited as Compose state. `signUp` or
 * `signIn` check the passwords and then launch a repository flow in `viewModelScope`.
 * `SignUpCollector` or `SignInCollector` collect that flow and write back into the internal
 * LiveData fields exposed here. Call `init` before `signUp` or `signIn`, because the names and
 * email are read from `validateStatus` and become empty strings when it is unset.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse

class LoyaltyRegisterViewModel(
    private val loginRepository: LoginRepository,
    private val loyaltyRepository: LoyaltyRepository
) : CoroutinesViewModel() {

    private val _loyaltyNumber = MutableLiveData<String>()
    val loyaltyNumber: LiveData<String> get() = _loyaltyNumber

    /**
     * Internal so that `SignInCollector` can publish the token after a successful login, which
     * observers then read through `magentoToken`.
     */
    internal val _magentoToken = MutableLiveData<MagentoTokenDTO>()
    val magentoToken: LiveData<MagentoTokenDTO> get() = _magentoToken

    private val _signUpError = MutableLiveData<String>()
    val signUpError: LiveData<String> get() = _signUpError

    private val _sunbitId = MutableLiveData<String>()
    val sunbitId: LiveData<String> get() = _sunbitId

    private val _validateStatus = MutableLiveData<SeldetraLoyaltyValidateResponse>()
    val validateStatus: LiveData<SeldetraLoyaltyValidateResponse> get() = _validateStatus

    /**
     * Overwrites all three fields on each call, and null ids are stored as null and passed
     * unchanged to the register request.
     */
    fun init(
        loyaltyNumber: String?,
        sunbitId: String?,
        status: SeldetraLoyaltyValidateResponse
    ) {
        _loyaltyNumber.value = loyaltyNumber
        _sunbitId.value = sunbitId
        _validateStatus.value = status
    }

    /**
     * Starts false and becomes true only when `SignUpCollector` sees a "success" status; nothing
     * in this class resets it.
     */
    internal val _isSigningUp = MutableLiveData(false)
    val isSigningUp: LiveData<Boolean> get() = _isSigningUp

    /**
     * Compose state, so bound text fields recompose on change, and the private setter routes every
     * update through `onSetPassword`.
     */
    var password by mutableStateOf("")
        private set

    fun onSetPassword(text: String) {
        this.password = text
    }

    var confirmPassword by mutableStateOf("")
        private set

    fun onSetConfirmPassword(text: String) {
        this.confirmPassword = text
    }

    /**
     * The blank check runs before the mismatch check, so "" and "" reports blank while "ab" and
     * "abc" reports a mismatch.
     */
    fun signUp() {
        val resultPassword = password
        val resultConfirmPassword = confirmPassword
        if (resultPassword.isBlank()) {
            _errorMessage.value = "Password can't be blank"
            return
        }

        // `contentEquals` compares characters exactly, so letter case and trailing spaces count as
        // differences.
        if (!resultPassword.contentEquals(resultConfirmPassword)) {
            _errorMessage.value = "Passwords do not match."
            return
        }

        val firstName = validateStatus.value?.firstName ?: ""
        val lastName = validateStatus.value?.lastName ?: ""
        val email = validateStatus.value?.email ?: ""

        viewModelScope.launch {
            // Raised before the request; the collector lowers it again on any non-Loading result.
            _isLoading.value = true
            loyaltyRepository.seldetraLoyaltyRegister(
                firstName = firstName,
                lastName = lastName,
                email = email,
                password = resultPassword,
                loyaltyNumber = loyaltyNumber.value,
                sunbitId = sunbitId.value
            ).collect(SignUpCollector(this@LoyaltyRegisterViewModel))
        }
    }

    /**
     * Logs in with the validated email as the username, and unlike `signUp` it has no
     * confirm-password check.
     */
    fun signIn() {
        val username = validateStatus.value?.email ?: ""
        val resultPassword = password

        if (resultPassword.isBlank()) {
            _errorMessage.value = "Password can't be blank"
            return
        }

        viewModelScope.launch {
            _isLoading.value = true
            loginRepository.getUserToken(username, resultPassword)
                .collect(SignInCollector(this@LoyaltyRegisterViewModel))
        }
    }

}
