/*
 * Holds the newsletter subscription screen state: LiveData streams for the server status, the
 * newsletter config and the user profile, plus a Compose-backed flag for the subscribe toggle.
 * loadSubscribeStatus collects a repository flow and sets the toggle from the returned status.
 * When that status is DEFAULT, the toggle falls back to the config's defaultValue, so
 * onSetNewsLetterConfig needs to run before the status arrives. Toggle changes call subscribe or
 * unsubscribe on the repository. Only a RequireAuthorization result is acted on there, through
 * _unauthorized.
 */
package com.seldetra.core.android.profile.newsLetterSubscription

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCNewsletterAccount
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class NewsLetterSubscriptionViewModel(
    private val profileRepository: ProfileRepository
) : CoroutinesViewModel() {

    private val _profileSaved: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _profileLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _subscribeStatus: MutableLiveData<SubscribeStatus> = MutableLiveData()

    private val _newsLetterConfig: MutableLiveData<RCNewsletterAccount?> = MutableLiveData()

    private val _userProfileLiveData: MutableLiveData<MagentoUser?> = MutableLiveData()

    /**
     * Backed by mutableStateOf so that composables reading isNewLetterSubscribe recompose when it
     * changes. The private setter keeps every write going through onSetSubscribe.
     */
    private var isNewLetterSubscribeState = mutableStateOf(false)
    var isNewLetterSubscribe: Boolean
        get() = isNewLetterSubscribeState.value
        private set(value) {
            isNewLetterSubscribeState.value = value
        }

    val profileSaved: LiveData<Boolean>
        get() = _profileSaved
    val profileLoading: LiveData<Boolean>
        get() = _profileLoading
    val subscribeStatus: LiveData<SubscribeStatus>
        get() = _subscribeStatus
    val newsLetterConfig: LiveData<RCNewsletterAccount?>
        get() = _newsLetterConfig
    val userProfileLiveData: LiveData<MagentoUser?>
        get() = _userProfileLiveData

    fun loadSubscribeStatus(email: String) {
        // Set before launching so that observers see LOADING at once. Only a Success result
        // replaces it, so after an Error or RequireAppUpdate result the status stays LOADING.
        _subscribeStatus.value = SubscribeStatus.LOADING

        viewModelScope.launch {
            profileRepository.getSubscribeToNewsLetterStatus(email)
                .collect { result ->
                    when (result) {
                        is BaseResult.Success -> {
                            // No explicit status from the server: use the configured default
                            if (result.data == SubscribeStatus.DEFAULT) {
                                // Reads the config at the moment the result arrives. If no config
                                // has been set yet, the toggle becomes false.
                                onSetSubscribe(newsLetterConfig.value?.defaultValue ?: false)
                            } else {
                                onSetSubscribe(result.data == SubscribeStatus.SUBSCRIBED)
                            }
                            // Published after the toggle is set, so an observer reacting to the
                            // new status already sees the matching isNewLetterSubscribe value.
                            _subscribeStatus.value = result.data
                        }
                        is BaseResult.Error,
                        is BaseResult.RequireAppUpdate -> Unit
                        is BaseResult.RequireAuthorization -> {
                            _unauthorized.value = "You need to sign in."
                        }
                        is BaseResult.Loading -> Unit
                    }
                }
        }
    }

    fun loadUserProfile() {
        viewModelScope.launch {
            profileRepository.getProfileInformation()
                .collect { result ->
                    when (result) {
                        is BaseResult.Success -> {
                            // Non-success results leave the previous profile in place, which is
                            // null until the first success.
                            _userProfileLiveData.value = result.data
                        }
                        is BaseResult.Error,
                        is BaseResult.RequireAppUpdate,
                        is BaseResult.RequireAuthorization -> Unit
                        is BaseResult.Loading -> Unit
                    }
                }
        }
    }

    /**
     * Neither branch changes isNewLetterSubscribe, and every result other than
     * RequireAuthorization is ignored. The toggle therefore changes only through onSetSubscribe or
     * a later loadSubscribeStatus.
     */
    fun onChangeSubscribeToNewsLetter(subscribe: Boolean) {
        if (subscribe) {
            viewModelScope.launch {
                profileRepository.subscribeToNewsLetter()
                    .collect { result ->
                        when (result) {
                            is BaseResult.Loading,
                            is BaseResult.Success,
                            is BaseResult.Error,
                            is BaseResult.RequireAppUpdate -> Unit
                            is BaseResult.RequireAuthorization -> {
                                _unauthorized.value = "You need to sign in."
                            }
                        }
                    }
            }
        } else {
            viewModelScope.launch {
                profileRepository.unsubscribeToNewsLetter()
                    .collect { result ->
                        when (result) {
                            is BaseResult.Loading,
                            is BaseResult.Success,
                            is BaseResult.Error,
                            is BaseResult.RequireAppUpdate -> Unit
                            is BaseResult.RequireAuthorization -> {
                                _unauthorized.value = "You need to sign in."
                            }
                        }
                    }
            }
        }
    }

    /**
     * loadSubscribeStatus reads this value only when the server returns DEFAULT.
     */
    fun onSetNewsLetterConfig(value: RCNewsletterAccount) {
        _newsLetterConfig.value = value
    }

    fun onSetSubscribe(subscribe: Boolean) {
        isNewLetterSubscribe = subscribe
    }
}
