/*
 * Optionally stores one notify product, then emits every stored notify product as a single success
 * result.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.model.NotifyProduct
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult<List<NotifyProduct>>>.emitLoadNotifyProducts(
    product: NotifyProduct?,
    repository: ProductRepository
) {
    if (product != null) {
        repository.notifyDao.insertNotifyProduct(product)
    }
    val list = repository.notifyDao.getNotifyProducts()
    // A null list from the DAO is emitted as an empty list.
    emit(BaseResult.Success(list ?: emptyList()))
}
