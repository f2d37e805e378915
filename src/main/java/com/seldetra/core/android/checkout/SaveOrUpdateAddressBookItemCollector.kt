/*
 * Applies address-book save or update results to CheckoutViewModel. A success replaces the user's
 * address list, and an authorization demand sets the sign-in message. UserProfileCollector writes
 * the same list, so the latest success from either one wins.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/** Collects address-book results and updates state. */
internal class SaveOrUpdateAddressBookItemCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<*>> {

    /**
     * The star-projected payload is cast unchecked to List<AddressBookItem>, so element types are
     * not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: BaseResult<*>) {
        when (value) {
            is BaseResult.Loading -> Unit
            is BaseResult.Success -> viewModel._userAddressBook.value = value.data as List<AddressBookItem>
            is BaseResult.Error,
            is BaseResult.RequireAppUpdate -> Unit
            is BaseResult.RequireAuthorization -> viewModel._unauthorized.value =
                "You need to sign in."
        }
    }
}
