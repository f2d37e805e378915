/*
 * Declares Room access to the online_product table, which is looked up by sku and deleted by id.
 * Inserts replace conflicting rows, and getOnlineRequest returns null when no row has the given
 * sku. Both delete queries return the number of rows removed.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.seldetra.core.android.raffle.model.OnlineProduct

@Dao
interface OnlineProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOnlineRequest(product: OnlineProduct)

    @Query("SELECT * FROM online_product WHERE sku = :sku")
    suspend fun getOnlineRequest(sku : String): OnlineProduct?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOnlineProduct(vararg products: OnlineProduct)

    @Query("SELECT * FROM online_product")
    suspend fun getOnlineRequests(): List<OnlineProduct>

    @Query("DELETE FROM online_product WHERE id = :requestId")
    suspend fun deleteRequest(requestId: Int): Int

    @Query("DELETE FROM online_product")
    suspend fun deleteAllRequests(): Int

}
