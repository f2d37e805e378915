/*
 * Holds the form state and results for a sign-up screen that also signs the user in afterwards.
 * The text fields live in Compose mutable state, written through the onSet handlers and read
 * through getters. Results, remote config and the statement text are published through LiveData,
 * with loading and errors going to holders inherited from CoroutinesViewModel. signUp validates
 * the fields, calls the repository and, on success, stores the newsletter choice and raises
 * isSigningUp. signIn then passes that stored choice when requesting a token, so the choice only
 * reaches the token request after a successful signUp.
 */
package com.seldetra.core.android.auth.signUp

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCNewsletterSignup
import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.utils.UtilFunction
import kotlinx.coroutines.launch

class SignUpViewModel(private val loginRepository: LoginRepository) : CoroutinesViewModel() {

    /**
     * Stays false until a successful signUp copies the user's choice into it; signIn reads it and
     * nothing else changes it.
     */
    private val needSubscribeToNewsLetterState = mutableStateOf<Boolean>(false)
    var needSubscribeToNewsLetter: Boolean
        get() = needSubscribeToNewsLetterState.value
        private set(value) {
            needSubscribeToNewsLetterState.value = value
        }

    /**
     * Set to true only by a successful signUp and never reset here, so observers see each later
     * success as true again.
     */
    private val _isSigningUp = MutableLiveData<Boolean>(false)
    val isSigningUp: LiveData<Boolean> = _isSigningUp

    /**
     * Filled only by a successful signIn with the data of the token result.
     */
    private val _magentoToken = MutableLiveData<MagentoTokenDTO>()
    val magentoToken: LiveData<MagentoTokenDTO> = _magentoToken

    private val _signUpError = MutableLiveData<String>()
    val signUpError: LiveData<String> = _signUpError

    private val _tooltips = MutableLiveData<List<RCTooltip>>()
    val tooltips: LiveData<List<RCTooltip>> = _tooltips

    private val _newsletterConfig = MutableLiveData<RCNewsletterSignup>()
    val newsletterConfig: LiveData<RCNewsletterSignup> = _newsletterConfig

    private val _signUpStatement = MutableLiveData<String>()
    val signUpStatement: LiveData<String> = _signUpStatement

    /**
     * The user's current newsletter choice, first seeded from the remote config's default and then
     * changed by onSetSubscribe.
     */
    private val isNewLetterSubscribeState = mutableStateOf(false)

    val isNewLetterSubscribe: Boolean
        get() = isNewLetterSubscribeState.value

    private val firstNameState = mutableStateOf("")
    private val lastNameState = mutableStateOf("")
    private val emailState = mutableStateOf("")
    private val confirmEmailState = mutableStateOf("")
    private val passwordState = mutableStateOf("")
    private val confirmPasswordState = mutableStateOf("")

    val email: String
        get() = emailState.value

    val confirmEmail: String
        get() = confirmEmailState.value

    val password: String
        get() = passwordState.value

    val confirmPassword: String
        get() {
            return confirmPasswordState.value
        }

    private fun setEmail(value: String) {
        emailState.value = value
    }

    fun onSetEmail(text: String) {
        setEmail(text)
    }

    private fun setFirstName(value: String) {
        firstNameState.value = value
    }

    fun onSetFirstName(text: String) {
        setFirstName(text)
    }

    val firstName: String
        get() = firstNameState.value

    private fun setLastName(value: String) {
        lastNameState.value = value
    }

    fun onSetLastName(text: String) {
        setLastName(text)
    }

    val lastName: String
        get() = lastNameState.value

    private fun setConfirmEmail(value: String) {
        confirmEmailState.value = value
    }

    fun onSetConfirmEmail(text: String) {
        setConfirmEmail(text)
    }

    private fun setPassword(value: String) {
        passwordState.value = value
    }

    fun onSetPassword(text: String) {
        setPassword(text)
    }

    private fun setConfirmPassword(value: String) {
        confirmPasswordState.value = value
    }

    fun onSetConfirmPassword(text: String) {
        setConfirmPassword(text)
    }

    /**
     * A null list is stored as is, so observers can receive null.
     */
    fun onSetTooltips(value: List<RCTooltip>?) {
        _tooltips.setValue(value)
    }

    /**
     * A missing default becomes false. Calling this again overwrites any choice the user already
     * made through onSetSubscribe.
     */
    fun onSetNewsletterConfig(value: RCNewsletterSignup) {
        _newsletterConfig.setValue(value)
        setNewLetterSubscribe(value.defaultValue ?: false)
    }

    fun onSetSignUpStatement(value: String) {
        _signUpStatement.setValue(value)
    }

    fun onSetSubscribe(value: Boolean) {
        setNewLetterSubscribe(value)
    }

    private fun setNewLetterSubscribe(value: Boolean) {
        isNewLetterSubscribeState.value = value
    }

    /**
     * Checks run in order (blank email, blank password, then email format), and the first failure
     * posts its message and stops before any request. For example, an email of "   " gets the
     * blank-email message, not the format one.
     */
    fun signIn() {
        val email = email
        val password = password

        if (email.trim().isBlank()) {
            _errorMessage.setValue("Please enter a valid email address")
            return
        }

        if (password.trim().isBlank()) {
            _errorMessage.setValue("Password can't be blank")
            return
        }

        if (!UtilFunction.isValidEmail(email)) {
            _errorMessage
                .setValue("Please enter a valid email address")
            return
        }

        // Loading is raised before collecting and left on for Loading emissions. Every other
        // result clears it, while RequireAppUpdate and RequireAuthorization do nothing else here.
        viewModelScope.launch {
            _isLoading.setValue(true)
            val result =
                loginRepository.getUserToken(email, password, needSubscribeToNewsLetter)
            result.collect { loginResult ->
                when (loginResult) {
                    is BaseResult.Loading -> {}
                    is BaseResult.Success -> {
                        _isLoading.setValue(false)
                        _magentoToken.setValue(loginResult.data)
                    }

                    is BaseResult.Error -> {
                        _isLoading.setValue(false)
                        _errorMessage.setValue(loginResult.message)
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.setValue(false)
                    }

                    is BaseResult.RequireAuthorization -> {
                        _isLoading.setValue(false)
                    }
                }
            }
        }
    }

    /**
     * Validation runs top to bottom and only the first failing check's message is posted. For
     * example, an empty first name together with mismatched passwords yields just "First Name
     * can't be blank", and no request is made.
     */
    fun signUp() {
        val newsletterSignup = _newsletterConfig.value

        // A config that has not been set yet counts as disabled, so no subscription choice is
        // kept.
        val isNewsletterEnabled = newsletterSignup?.isEnabled == true

        val firstName = firstName
        val lastName = lastName
        val email = email
        val confirmEmail = confirmEmail
        val password = password
        val confirmPassword = confirmPassword
        // The subscription choice only counts when the newsletter sign-up is enabled
        val needSubscribe = if (isNewsletterEnabled) isNewLetterSubscribe else null

        if (firstName.trim().isBlank()) {
            _errorMessage.setValue("First Name can't be blank")
            return
        }

        if (lastName.trim().isBlank()) {
            _errorMessage.setValue("Last Name can't be blank")
            return
        }

        if (email.trim().isBlank()) {
            _errorMessage.setValue("Please enter a valid email address")
            return
        }

        if (password.trim().isBlank()) {
            _errorMessage.setValue("Password can't be blank")
            return
        }

        if (!UtilFunction.isValidEmail(email)) {
            _errorMessage.setValue("Please enter a valid email address")
            return
        }

        if (email != confirmEmail) {
            _errorMessage.setValue("Emails do not match.")
            return
        }

        if (password != confirmPassword) {
            _errorMessage.setValue("Passwords do not match.")
            return
        }

        viewModelScope.launch {
            _isLoading.setValue(true)
            // The newsletter choice is not sent with this request. It is only kept for the later
            // signIn call.
            val result = loginRepository.signUp(firstName, lastName, email, password)
            result.collect { loginResult ->
                _isLoading.setValue(true)
                when (loginResult) {
                    is BaseResult.Loading -> {}
                    is BaseResult.Success -> {
                        _isLoading.setValue(false)
                        // A null needSubscribe, meaning the newsletter is disabled, is stored as
                        // false.
                        needSubscribeToNewsLetter = needSubscribe ?: false
                        _isSigningUp.setValue(true)
                    }

                    is BaseResult.Error -> {
                        _isLoading.setValue(false)
                        _errorMessage.setValue(loginResult.message)
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.setValue(false)
                    }

                    is BaseResult.RequireAuthorization -> {
                        _isLoading.setValue(false)
                    }
                }
            }
        }
    }
}
