/*
 * Declares category storage operations. The default update deletes every stored category and then
 * inserts the given list, so afterwards the table holds only those categories.
 */
package com.seldetra.core.android.common.persistence

import com.seldetra.core.android.product.repo.model.MagentoCategory

interface MagentoCategoryDao {

        suspend fun getMagentoCategory(): List<MagentoCategory>

        suspend fun insertMagentoCategories(entity: List<MagentoCategory>)

        suspend fun deleteAllCategories(): Int

        suspend fun updateMagentoCategories(entities: List<MagentoCategory>) {
                deleteAllCategories()
                insertMagentoCategories(entities)
        }

}
