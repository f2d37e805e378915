/*
 * Room access to the sales_token table: replace-on-conflict insert, update, reading every row, and
 * deleting all rows or one by id, with both deletes returning the number of rows removed.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.seldetra.core.android.raffle.model.SalesToken

@Dao
interface SalesTokenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSalesToken(salesToken: SalesToken)

    /**
     * Not suspend, so it runs on the caller's thread and blocks it until the update finishes.
     */
    @Update
    fun updateSalesToken(vararg salesToken: SalesToken)

    @Query("SELECT * FROM sales_token")
    suspend fun getSalesTokens(): List<SalesToken>

    @Query("DELETE FROM sales_token")
    suspend fun deleteAllSalesTokens(): Int

    @Query("DELETE FROM sales_token WHERE sales_token.id = ?")
    suspend fun deleteSalesToken(id: Int): Int
}
