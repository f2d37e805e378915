/*
 * Declares Room access to the notify_product table: inserting a NotifyProduct, replacing any row
 * it conflicts with, and reading all stored rows.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.product.model.NotifyProduct

@Dao
interface NotifyProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotifyProduct(product: NotifyProduct)

    @Query("SELECT * FROM notify_product")
    suspend fun getNotifyProducts(): List<NotifyProduct>
}
