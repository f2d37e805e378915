/*
 * Holds the consent screen's state as Compose MutableState: the selected tab and nine on/off
 * flags, so composables that read them recompose on change. Every flag starts true, and init
 * launches a coroutine that replaces the flags with the stored consent once the repository returns
 * it. Eight setters each update one flag, while allowEssential has none of its own, and
 * setAllowAll writes one value to most flags at once.
 */
package app.consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository

import kotlinx.coroutines.launch

class ConsentViewModel(
    private val repository: UserConsentDSRepository,
) : CoroutinesViewModel() {
    /**
     * Starts on the categories tab; no method in this class changes it afterwards.
     */
    val selectedTab: MutableState<ConsentMode> = mutableStateOf(
        ConsentMode.CATEGORIES,
    )

    /**
     * The UI shows this default true until the load in init finishes.
     */
    val allowEssential: MutableState<Boolean> = mutableStateOf(
        true,
    )

    val allowFunctional: MutableState<Boolean> = mutableStateOf(
        true,
    )

    val allowMarketing: MutableState<Boolean> = mutableStateOf(
        true,
    )

    val allowBugSnag: MutableState<Boolean> = mutableStateOf(
        true,
    )

    val allowFacebook: MutableState<Boolean> = mutableStateOf(
        true,
    )

    val allowGoogle: MutableState<Boolean> = mutableStateOf(
        true,
    )

    val allowAppsFlyer: MutableState<Boolean> = mutableStateOf(
        true,
    )

    val allowMixpanel: MutableState<Boolean> = mutableStateOf(
        true,
    )

    val allowSelrotia: MutableState<Boolean> = mutableStateOf(
        true,
    )

    init {
        // The load runs asynchronously, so a toggle made before getUserConsent returns is
        // overwritten by the stored value; after the single read, the flags are assigned one at a
        // time.
        viewModelScope.launch {
            // restores the choices stored earlier
            val saved = repository.getUserConsent()
            allowEssential.value = saved.allowEssential
            allowFunctional.value = saved.allowFunctional
            allowMarketing.value = saved.allowMarketing
            allowBugSnag.value = saved.allowBugSnag
            allowFacebook.value = saved.allowFacebook
            allowGoogle.value = saved.allowGoogle
            allowAppsFlyer.value = saved.allowAppsFlyer
            allowMixpanel.value = saved.allowMixpanel
            allowSelrotia.value = saved.allowSelrotia
        }
    }

    /**
     * Each setter changes only its own flag, and none writes to the repository, which this class
     * reads only in init.
     */
    fun onSetAllowFunctional(allow: Boolean) {
        allowFunctional.value = allow
    }

    fun onSetAllowMarketing(allow: Boolean) {
        allowMarketing.value = allow
    }

    fun onSetAllowBugSnag(allow: Boolean) {
        allowBugSnag.value = allow
    }

    fun onSetAllowFacebook(allow: Boolean) {
        allowFacebook.value = allow
    }

    fun onSetAllowGoogle(allow: Boolean) {
        allowGoogle.value = allow
    }

    fun onSetAllowAppsFlyer(allow: Boolean) {
        allowAppsFlyer.value = allow
    }

    fun onSetAllowMixpanel(allow: Boolean) {
        allowMixpanel.value = allow
    }

    fun onSetAllowSelrotia(allow: Boolean) {
        allowSelrotia.value = allow
    }

    // allowBugSnag is left unchanged here
    fun setAllowAll(allow: Boolean) {
        // For example, setAllowAll(false) turns off eight flags, allowEssential among them, which
        // has no setter of its own.
        allowEssential.value = allow
        allowFunctional.value = allow
        allowMarketing.value = allow
        allowFacebook.value = allow
        allowGoogle.value = allow
        allowAppsFlyer.value = allow
        allowMixpanel.value = allow
        allowSelrotia.value = allow
    }
}
