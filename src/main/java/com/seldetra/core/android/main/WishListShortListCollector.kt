/*
 * Handles the result of loading the short wish list: Success marks in UserStore that the account
 * was fetched after login, and RequireAuthorization posts a sign-in message to the view model's
 * _unauthorized state. The list itself is never stored, and Loading, Error and RequireAppUpdate
 * are ignored.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.utils.UserStore

class WishListShortListCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<List<WishListShort>>> {

    override suspend fun emit(result: BaseResult<List<WishListShort>>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                // Only the fact of success is recorded, so an empty list sets the flag just as a
                // full one does.
                UserStore.setAccountFetchedAfterLogin(true)
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
