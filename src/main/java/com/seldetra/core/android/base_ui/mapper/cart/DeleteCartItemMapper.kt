/*
 * Maps the response to a cart line removal to the cart's new totals by handing its body to
 * CartTotalMapper.
 */
package com.seldetra.core.android.base_ui.mapper.cart

import com.seldetra.core.android.base_ui.mapper.CartTotalMapper
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

/**
 * The answer of a line removal: the cart's totals after it.
 */
class DeleteCartItemMapper : Function<Response<MagentoCartTotalsDTO>, CartTotal> {

    override fun apply(response: Response<MagentoCartTotalsDTO>): CartTotal {
        // A null body, which Retrofit returns for an error status, makes the !! throw here.
        return CartTotalMapper().apply(response.body()!!)
    }
}
