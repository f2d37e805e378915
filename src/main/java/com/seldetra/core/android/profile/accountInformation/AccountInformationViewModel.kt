/*
 * Holds the state behind an account information screen: a store profile with user name and
 * picture, and a personal profile with first and last name. Each load or save starts a coroutine
 * that collects a repository flow of BaseResult values and turns each emission into LiveData flags
 * or Compose state for the screen to observe. The name fields are filled by the loaders and then
 * changed through the setters, so a save sends whatever the fields hold at that moment. An
 * authorization failure writes a sign-in message to the inherited _unauthorized value.
 */
package com.seldetra.core.android.profile.accountInformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileResponse
import com.seldetra.core.android.consignment.repo.ConsignmentRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import java.io.ByteArrayOutputStream

/**
 * Both repositories return flows collected in viewModelScope, and uiConfig decides whether the
 * store profile is part of a save.
 */
class AccountInformationViewModel(
    private val consignmentRepository: ConsignmentRepository,
    private val profileRepository: ProfileRepository,
    private val uiConfig: UIConfig,
) : CoroutinesViewModel() {

    /**
     * Status flags start false, and each one goes back to false on every terminal result of the
     * request that drives it.
     */
    private val _profileSaved = MutableLiveData(false)
    private val _profileSaving = MutableLiveData(false)
    private val _sellerProfileSaved = MutableLiveData(false)
    private val _profileLoading = MutableLiveData(false)
    private val _sellerProfileLoading = MutableLiveData(false)
    private val _profileImage = MutableLiveData<Uri?>()

    val profileSaved: LiveData<Boolean> = _profileSaved
    val profileSaving: LiveData<Boolean> = _profileSaving
    val profileLoading: LiveData<Boolean> = _profileLoading
    val sellerProfileSaved: LiveData<Boolean> = _sellerProfileSaved
    val sellerProfileLoading: LiveData<Boolean> = _sellerProfileLoading
    val profileImage: LiveData<Uri?> = _profileImage

    /**
     * The loaded personal profile must be present before saveProfile will save names, because the
     * save takes its email from it.
     */
    private val _userProfileLiveData = MutableLiveData<MagentoUser?>()
    val userProfileLiveData: LiveData<MagentoUser?> = _userProfileLiveData

    private val _existProfile = MutableLiveData<ConsignmentProfileResponse?>()
    val existsProfile: LiveData<ConsignmentProfileResponse?> = _existProfile

    /**
     * Compose state with private setters, so the UI can only change it through the onSet methods,
     * and a later load overwrites any edits.
     */
    var userName by mutableStateOf("")
        private set
    var firstName by mutableStateOf("")
        private set
    var lastName by mutableStateOf("")
        private set

    fun loadSellerProfile() {
        // Set before the coroutine starts, so the screen shows loading without waiting for the
        // flow's first emission.
        _sellerProfileLoading.value = true

        viewModelScope.launch {
            consignmentRepository.getConsignmentProfile()
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> _sellerProfileLoading.value = true
                        is BaseResult.Success -> {
                            // The raw response is published even when success is not true, so
                            // observers can inspect a failed lookup.
                            _existProfile.value = result.data
                            if (result.data.success == true) {
                                // The user name changes only on an explicit success of true, and a
                                // null name becomes an empty string.
                                userName = result.data.userName ?: ""
                            }
                            _sellerProfileLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _sellerProfileLoading.value = false
                            _unauthorized.value = "You need to sign in."
                        }
                        is BaseResult.Error -> {
                            _sellerProfileLoading.value = false
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _sellerProfileLoading.value = false
                        }
                    }
                }
        }
    }

    /**
     * Loads the personal profile on the same flow pattern as loadSellerProfile, and seeds the
     * editable first and last names from it.
     */
    fun loadUserProfile() {
        _profileLoading.value = true

        viewModelScope.launch {
            profileRepository.getProfileInformation()
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> _profileLoading.value = true
                        is BaseResult.Success -> {
                            _profileLoading.value = false
                            _userProfileLiveData.value = result.data
                            // Null names become empty strings so the text fields never hold null.
                            firstName = result.data.firstName ?: ""
                            lastName = result.data.lastName ?: ""
                        }
                        is BaseResult.RequireAuthorization -> {
                            _profileLoading.value = false
                            _unauthorized.value = "You need to sign in."
                        }
                        is BaseResult.Error -> {
                            _profileLoading.value = false
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _profileLoading.value = false
                        }
                    }
                }
        }
    }

    fun onSetFirstName(text: String) {
        firstName = text
    }

    fun onSetLastName(text: String) {
        lastName = text
    }

    fun onSetUserName(text: String) {
        userName = text
    }

    /**
     * A null uri clears the picture, and saveProfile then sends no image.
     */
    fun setProfileImage(uri: Uri?) {
        _profileImage.value = uri
    }

    /**
     * Runs up to two independent saves at once, and neither waits for the other or shares a status
     * flag with it.
     */
    fun saveProfile(context: Context) {
        // The store profile (user name and picture) is saved only when the app's internal name
        // equals this value, and otherwise only the personal names are saved.
        if (uiConfig.appInternalName == "VNDS") {
            var encodedImage: String? = null
            // Image decoding runs on the calling thread, before any coroutine starts.
            _profileImage.value?.let {
                // A failed decode leaves the image out of the request
                try {
                    // ImageDecoder exists only from API 28, and older versions use the MediaStore
                    // decoder instead.
                    val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source = ImageDecoder.createSource(context.contentResolver, it)
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        android.provider.MediaStore.Images.Media.getBitmap(context.contentResolver, it)
                    }
                    val outputStream = ByteArrayOutputStream()
                    // JPEG quality 30 keeps the encoded payload small at the cost of detail.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream)
                    val jpegByteArray = outputStream.toByteArray()
                    // Base64.DEFAULT inserts line breaks into the output, and they stay inside the
                    // data URI.
                    val base64Encoded = Base64.encodeToString(jpegByteArray, Base64.DEFAULT)
                    // The prefix turns the bytes into a data URI, for example
                    // "data:image/jpeg;base64,/9j/…".
                    encodedImage = "data:image/jpeg;base64,$base64Encoded"
                } catch (e: Exception) {
                }
            }

            viewModelScope.launch {
                // When there is no picture or decoding failed, encodedImage stays null and only
                // the user name is sent.
                consignmentRepository.setConsignmentUserName(userName, encodedImage)
                    .collect { result ->
                        when (result) {
                            is BaseResult.Loading -> {
                            }
                            is BaseResult.Success -> {
                                _sellerProfileSaved.value = true
                            }
                            is BaseResult.RequireAuthorization -> {
                                _sellerProfileSaved.value = false
                                _unauthorized.value = "You need to sign in."
                            }
                            is BaseResult.Error -> {
                                _sellerProfileSaved.value = false

                            }
                            is BaseResult.RequireAppUpdate -> {
                                _sellerProfileSaved.value = false

                            }
                        }
                    }
            }
        }

        // When the personal profile has not loaded yet, the name save is skipped with no flag
        // change.
        _userProfileLiveData.value?.let {
            viewModelScope.launch {
                // A missing email is sent as an empty string.
                profileRepository.saveProfileInformation(firstName, lastName, it.email ?: "")
                    .collect { result ->
                        when (result) {
                            is BaseResult.Loading -> {
                                // profileSaving turns true only when the flow emits Loading, so it
                                // never turns on if the repository skips that state.
                                _profileSaving.value = true
                            }
                            is BaseResult.Success -> {
                                // Saved is set before saving is cleared, so an observer of either
                                // flag sees the success.
                                _profileSaved.value = true
                                _profileSaving.value = false
                            }
                            is BaseResult.RequireAuthorization -> {
                                _profileSaved.value = false
                                _profileSaving.value = false
                                _unauthorized.value = "You need to sign in."
                            }
                            is BaseResult.Error -> {
                                _profileSaved.value = false
                                _profileSaving.value = false
                            }
                            is BaseResult.RequireAppUpdate -> {
                                _profileSaved.value = false
                                _profileSaving.value = false
                            }
                        }
                    }
            }
        }
    }
}
