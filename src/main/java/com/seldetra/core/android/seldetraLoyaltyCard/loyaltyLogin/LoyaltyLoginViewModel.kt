/*
 * Holds the state behind the loyalty login screen. That state is the typed email and password,
 * kept as Compose state, plus the loyalty number, sunbit id and validation response passed in
 * through init. login() picks the account email, rejects a blank password, and then collects the
 * token flow from LoginRepository. It stores the token on success or the message on error, and it
 * clears the loading flag on every result except Loading. init should run before login() so the
 * response's email can take precedence.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.launch

class LoyaltyLoginViewModel(
    private val loginRepository: LoginRepository,
    private val loyaltyRepository: LoyaltyRepository
) : CoroutinesViewModel() {

    private val _isLoggingIn = MutableLiveData<Boolean>(false)

    private val _magentoToken = MutableLiveData<MagentoTokenDTO>()

    private val _loginError = MutableLiveData<String>()

    private val _loyaltyNumber = MutableLiveData<String>()

    private val _sunbitId = MutableLiveData<String>()

    /**
     * Written only by init in this class.
     */
    private val _validateStatus = MutableLiveData<SeldetraLoyaltyValidateResponse>()

    /**
     * Held as Compose state so the page recomposes on each keystroke. Writes go only through
     * onSetEmail and onSetPassword.
     */
    var email by mutableStateOf("")
        private set

    var password by mutableStateOf("")
        private set

    val isLoggingIn: LiveData<Boolean> get() = _isLoggingIn

    val magentoToken: LiveData<MagentoTokenDTO> get() = _magentoToken

    val loginError: LiveData<String> get() = _loginError

    val loyaltyNumber: LiveData<String> get() = _loyaltyNumber

    val sunbitId: LiveData<String> get() = _sunbitId

    val validateStatus: LiveData<SeldetraLoyaltyValidateResponse> get() = _validateStatus

    /**
     * Each call overwrites all three values. A null loyaltyNumber or sunbitId is stored as given.
     */
    fun init(loyaltyNumber: String?, sunbitId: String?, status: SeldetraLoyaltyValidateResponse) {
        _loyaltyNumber.value = loyaltyNumber
        _sunbitId.value = sunbitId
        _validateStatus.value = status
    }

    fun login() {
        // Precedence is the response email first, then UserStore, and the typed email only if both
        // are blank. For example, a blank response email and a null stored email mean the typed
        // email is sent.
        val knownEmail = if (validateStatus.value?.email.isNullOrBlank()) {
            UserStore.getUserEmail()
        } else {
            validateStatus.value?.email ?: ""
        }
        val resultEmail = if (knownEmail.isNullOrBlank()) email else knownEmail

        // The value is copied into a local, so the blank check and the request use the same
        // password even if the field is edited while the coroutine runs.
        val password = this@LoyaltyLoginViewModel.password

        // The password is trimmed first, so one made only of spaces fails. This check returns
        // before launching, so the loading flag is never set.
        if (password.trim().isBlank()) {
            _errorMessage.value = "Password can't be blank"
            return
        }

        viewModelScope.launch {
            _isLoading.value = true

            loginRepository.getUserToken(
                userName = resultEmail,
                password = password
            ).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        // Nothing to do
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Success publishes the token through magentoToken for observers to act
                        // on.
                        _magentoToken.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = result.message
                    }
                    is BaseResult.RequireAppUpdate -> {
                        // Update-required and authorization results only clear the loading flag.
                        // No token or message is set for them.
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    fun onSetEmail(text: String) {
        email = text
    }

    fun onSetPassword(text: String) {
        password = text
    }
}
