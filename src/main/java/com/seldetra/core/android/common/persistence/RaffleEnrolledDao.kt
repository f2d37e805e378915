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

    @Query("SELECT * FROM enrolled ORDER BY ID")
    suspend fun getRafflesEnrolled(): List<RaffleEnrolled>

    /**
     * Re-emits the full list whenever the enrolled table changes. It is ordered by raffleId,
     * unlike getRafflesEnrolled.
     */
    @Query("SELECT * FROM enrolled ORDER BY raffleId")
    fun getRafflesEnrolledAsFlow(): Flow<List<RaffleEnrolled>>

    /**
     * Matches on raffleId, not on the row id.
     */
    @Query("DELETE FROM enrolled WHERE raffleId = :id")
    suspend fun deleteRaffleEnrolled(id: Int)

    @Query("DELETE FROM enrolled")
    suspend fun deleteAllRafflesEnrolled(): Int
}
