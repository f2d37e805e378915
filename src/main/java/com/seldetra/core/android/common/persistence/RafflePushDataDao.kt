/*
 * Declares the raffle_push_data operations. The insert replaces conflicting rows, the read loads
 * every row with no ORDER BY, and delete compares the parameter named date with raffle_id.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.raffle.model.RafflePushData

@Dao
interface RafflePushDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRafflePushDate(rafflePushData: RafflePushData)

    @Query("SELECT * FROM raffle_push_data")
    suspend fun getRafflePushData(): List<RafflePushData>

    /**
     * Exact text match on raffle_id. Returns the number of rows removed.
     */
    @Query("DELETE FROM raffle_push_data WHERE raffle_id = :date")
    suspend fun deleteRafflePushDate(date: String):Int
}
