/*
 * Room data-access contract for three tables: green_rewards, green_rewards_challenges and
 * green_rewards_steps. Every insert replaces any existing row that has the same primary key. Reads
 * and single-row deletes filter on the id column, while the parameterless deletes clear a whole
 * table. The two transactional methods clear a table and then insert one row, so the table ends up
 * holding just that entity.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.raffle.model.GreenRewardsSteps

@Dao
interface GreenRewardsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGreenRewards(enroll: GreenRewards): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGreenRewardsChallenge(challenge: GreenRewardsChallenge): Long

    /**
     * With REPLACE, a step whose key already exists overwrites the stored row, and each step in
     * the list is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insetGreenRewardsStep(steps: List<GreenRewardsSteps>)

    @Query("DELETE FROM green_rewards")
    suspend fun deleteGreenRewards(): Int

    @Query("DELETE FROM green_rewards_challenges")
    suspend fun deleteGreenRewardsChallenges(): Int

    @Query("DELETE FROM green_rewards_steps")
    suspend fun deleteGreenRewardsSteps(): Int

    /**
     * Returns an empty list when no row has this id.
     */
    @Query("SELECT * FROM green_rewards WHERE id = :id")
    suspend fun getGreenRewardsEnroll(id: String): List<GreenRewards>

    @Query("SELECT *  FROM green_rewards_challenges WHERE id = :id")
    suspend fun getGreenRewardsChallenges(id: String): List<GreenRewardsChallenge>

    @Query("SELECT *  FROM green_rewards_steps WHERE id = :id")
    suspend fun getGreenRewardsSteps(id: String): List<GreenRewardsSteps>

    /**
     * Overload of the parameterless delete; removes only rows with this id and returns how many
     * were removed.
     */
    @Query("DELETE FROM green_rewards WHERE id = :id")
    suspend fun deleteGreenRewards(id: String): Int

    @Query("DELETE FROM green_rewards_steps WHERE id = :id")
    suspend fun deleteGreenRewardsSteps(id: String): Int

    /**
     * Matches rows by primary key; an entity with no stored row changes nothing.
     */
    @Update
    suspend fun updateGreenRewards(vararg enroll: GreenRewards)

    @Update
    suspend fun updateGreenRewardsStep(vararg steps: GreenRewardsSteps)

    /**
     * Running delete then insert in one transaction means a failed insert also rolls back the
     * delete.
     */
    @Transaction
    suspend fun updateAllGreensRewards(enroll: GreenRewards) {
        deleteGreenRewards()
        insertGreenRewards(enroll)
    }

    @Transaction
    suspend fun updateAllGreensRewardsChallenges(enroll: GreenRewardsChallenge) {
        deleteGreenRewardsChallenges()
        insertGreenRewardsChallenge(enroll)
    }

}
