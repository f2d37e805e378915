/*
 * Gives Room access to the cached countries and available_region tables. It offers bulk inserts
 * that replace rows with the same key, full reads of each table, a read of countries joined to
 * their regions, and whole-table deletes that return how many rows were removed.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.seldetra.core.android.addressBook.model.AvailableRegion
import com.seldetra.core.android.addressBook.model.Countries
import com.seldetra.core.android.addressBook.model.CountryWithRegions

@Dao
interface CountryDao {
    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing, so
     * reinserting a fresh list updates the rows in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountries(item: List<Countries>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAvailableRegions(item: List<AvailableRegion>)

    @Query("SELECT * FROM countries")
    suspend fun getCountries(): List<Countries>

    @Query("SELECT * FROM available_region")
    suspend fun getAvailableRegions(): List<AvailableRegion>

    @Transaction
    @Query("SELECT * FROM countries")
    suspend fun getCountriesWithRegions(): List<CountryWithRegions>

    /**
     * Returns the number of deleted rows; 0 when the table was already empty.
     */
    @Query("DELETE FROM countries")
    suspend fun deleteAllCountries(): Int

    @Query("DELETE FROM available_region")
    suspend fun deleteAllRegions(): Int
}
