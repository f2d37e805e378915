/*
 * Holds screen state for the already-linked flow as private mutable LiveData, each exposed through
 * a read-only LiveData view so that only this class can post values. Its two action methods are
 * the entry points the screen calls to check and link the account.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel

class LoyaltyAlreadyLinkedViewModel(
    private val loginRepository: LoginRepository
) : CoroutinesViewModel() {

    /**
     * Starts at false, so observers read not linked until a value is posted.
     */
    private var _isAlreadyLinked = MutableLiveData<Boolean>(false)
    val isAlreadyLinked: LiveData<Boolean> get() = _isAlreadyLinked
    /**
     * Created without an initial value, so observers read null until something is posted.
     */
    private var _magentoToken = MutableLiveData<String>()
    val magentoToken: LiveData<String> get() = _magentoToken
    private var _linkedError = MutableLiveData<String>()
    val linkedError: LiveData<String> get() = _linkedError

    fun checkIfAlreadyLinked() {
    }

    fun linkAccount() {

    }
}
