/*
 * Declares the product_viewed_short operations. The insert replaces a conflicting row, delete
 * removes one sku or every row and returns the count removed, and the read loads all rows with no
 * ORDER BY.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.product.repo.model.ProductViewedShort

@Dao
interface ProductViewedShortDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductViewed(productViewedShort: ProductViewedShort)

    @Query("DELETE FROM product_viewed_short WHERE product_viewed_short.sku = :sku")
    suspend fun deleteViewedProduct(sku: String): Int

    @Query("DELETE FROM product_viewed_short")
    suspend fun deleteAllViewedProduct(): Int

    @Query("SELECT * FROM product_viewed_short")
    suspend fun getProductViewedShort(): List<ProductViewedShort>

}
