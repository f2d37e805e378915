/*
 * Keeps the chosen login type as observable state, starting at the main type and replaced through
 * setLoginType.
 */
package com.seldetra.core.android.auth.loginActivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.main.MainRepository

class LoginViewModel(
    private val mainRepository: MainRepository,
) : CoroutinesViewModel() {

    private var _loginType = MutableLiveData(LoginType.TYPE_LOGIN_MAIN)
    val loginType: LiveData<LoginType>
        get() = _loginType

    fun setLoginType(loginType: LoginType) {
        // LiveData setValue must be called on the main thread.
        _loginType.setValue(loginType)
    }
}
