/*
 * Holds the change-account screen's state as private MutableLiveData, each exposed through a
 * read-only LiveData getter so only this class can write it. Of these, only validateStatus has a
 * setter here, and the page reads it for its message and email.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse

class LoyaltyChangeAccountViewModel(
    private val loginRepository: LoginRepository
): CoroutinesViewModel() {
    /**
     * Starts at false, while the other streams hold no value until set, so their observers first
     * see null.
     */
    private var _isChangingAccount = MutableLiveData(false)
    val isChangingAccount: LiveData<Boolean> get() = _isChangingAccount

    private var _magentoToken = MutableLiveData<String>()
    val magentoToken: LiveData<String> get() = _magentoToken

    private var _changeAccountError = MutableLiveData<String>()
    val changeAccountError: LiveData<String> get() = _changeAccountError


    private var _validateStatus  = MutableLiveData<SeldetraLoyaltyValidateResponse>()
    val validateStatus: LiveData<SeldetraLoyaltyValidateResponse> get() = _validateStatus
    /**
     * Assigns through value, which LiveData requires on the main thread. Each call replaces the
     * previous response and notifies active observers.
     */
    fun setValidateStatus(status: SeldetraLoyaltyValidateResponse) {
        _validateStatus.value = status
    }
}
