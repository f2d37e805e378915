/*
 * Room data-access contract for address-retrieve items: inserts replace any row with the same key,
 * and reads fetch one item by Id.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem

@Dao
interface LoqateRetrieveItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLoqateRetrieveItem(loqateRetrieve: LoqateRetrieveItem)

    /**
     * Null when no row matches.
     */
    @Query("SELECT * FROM loqate_retrieve_item WHERE Id = :id")
    suspend fun getLoqateRetrieveItem(id: String): LoqateRetrieveItem?
}
