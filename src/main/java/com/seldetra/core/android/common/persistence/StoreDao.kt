/*
 * Declares the Room contract for the store table. The two inserts overwrite a clashing row, the
 * delete clears every row and returns how many it removed, and the read returns all rows.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.store.model.Store

@Dao
interface StoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStore(storeModel: Store)

    @Query("DELETE FROM store")
    suspend fun deleteAllStores(): Int

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insertStores(stores: List<Store>)

    @Query("SELECT * FROM store")
    suspend fun getStores(): List<Store>
}
