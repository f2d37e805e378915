/*
 * Only the profile's address list is kept. A success writes it to CheckoutViewModel's user address
 * book, and an authorization demand sets the sign-in message. Loading, errors and app-update
 * results are ignored.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.MagentoUser
import kotlinx.coroutines.flow.FlowCollector

/** Collects user-profile results and updates the address book. */
internal class UserProfileCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<MagentoUser>> {

    override suspend fun emit(value: BaseResult<MagentoUser>) {
        when (value) {
            is BaseResult.Loading -> Unit
            is BaseResult.Success -> viewModel._userAddressBook.value =
                value.data.addresses ?: emptyList<AddressBookItem>()
            is BaseResult.Error,
            is BaseResult.RequireAppUpdate -> Unit
            is BaseResult.RequireAuthorization -> viewModel._unauthorized.value =
                "You need to sign in."
        }
    }
}
