/*
 * Declares the Room queries for the search_history table: inserts replace on conflict, reads
 * return the five newest rows, and deletes return how many rows they removed.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldetra.core.android.search.model.SearchHistory

@Dao
interface SearchHistoryDao {
    /**
     * An id of 0 is stored as NULL by the generated insert, so SQLite assigns a new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchHistoryItem(item: SearchHistory)

    /**
     * Older rows stay in the table; only the top five by create_at come back.
     */
    @Query("SELECT * FROM search_history ORDER BY search_history.create_at DESC LIMIT 5")
    suspend fun getLastSearchHistoryItems(): List<SearchHistory>

    /**
     * Every row with exactly this text is removed; the result is 0 if none matched.
     */
    @Query("DELETE FROM search_history WHERE search_history.text = :text")
    suspend fun deleteSearchHistoryItem(text: String): Int

    /**
     * Delete all search history records.
     *
     * @return The number of search history items deleted.
     */
    @Query("DELETE FROM search_history")
    suspend fun deleteAllSearchHistory(): Int
}
