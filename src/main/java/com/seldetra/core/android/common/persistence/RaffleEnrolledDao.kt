package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.raffle.model.RaffleEnrolled
import kotlinx.coroutines.flow.Flow

@Dao
interface RaffleEnrolledDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRaffleEnrolled(raffleEnrolled: RaffleEnrolled)

    @Query("SELECT * FROM raffle_enrolled ORDER BY ID")
    suspend fun getRafflesEnrolled(): List<RaffleEnrolled>

    /**
     * Re-emits the full list whenever the enrolled table changes. It is ordered by raffle_id,
     * unlike getRafflesEnrolled.
     */
    @Query("SELECT * FROM raffle_enrolled ORDER BY raffle_id")
    fun getRafflesEnrolledAsFlow(): Flow<List<RaffleEnrolled>>

    /**
     * Matches on raffle_id, not on the row id.
     */
    @Query("DELETE FROM raffle_enrolled WHERE raffle_id = :id")
    suspend fun deleteRaffleEnrolled(id: Int)

    @Query("DELETE FROM raffle_enrolled")
    suspend fun deleteAllRafflesEnrolled(): Int
}
