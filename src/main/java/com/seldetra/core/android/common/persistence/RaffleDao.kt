/*
 * Declares the raffle table operations. Both reads are ordered by ID. The RaffleWithStore read is
 * marked @Transaction so that it runs within a single transaction. deleteRaffle returns nothing,
 * while deleteAllRaffles returns the number of rows removed.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.seldetra.core.android.raffle.model.Raffle
import com.seldetra.core.android.raffle.model.RaffleWithStore

@Dao
interface RaffleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRaffle(raffle: Raffle)

    @Query("SELECT * FROM raffle ORDER BY ID")
    suspend fun getRaffles(): List<Raffle>

    @Transaction
    @Query("SELECT * FROM raffle ORDER BY ID")
    suspend fun getRafflesWithStore(): List<RaffleWithStore>

    @Query("DELETE FROM raffle WHERE id = :id")
    suspend fun deleteRaffle(id: Int)

    @Query("DELETE FROM raffle")
    suspend fun deleteAllRaffles(): Int
}
