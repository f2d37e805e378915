/*
 * Declares storage operations for user and seller profiles: suspend inserts, lookups by a user id
 * string that return lists, Flow variants for observing those lookups, and two bulk deletes that
 * return row counts.
 */
package com.seldetra.core.android.common.persistence

import com.seldetra.core.android.raffle.model.SellerProfile
import com.seldetra.core.android.raffle.model.UserProfile
import kotlinx.coroutines.flow.Flow

interface UserDao {

    suspend fun insertUserProfile(userProfile: UserProfile)

    suspend fun insertSellerProfile(sellerProfile: SellerProfile)

    suspend fun getUserProfile(userId: String): List<UserProfile>

    fun getUserProfileAsFlow(userId: String): Flow<List<UserProfile>>

    suspend fun getSellerProfile(userId: String): List<SellerProfile>

    fun getSellerProfileAsFlow(userId: String): Flow<List<SellerProfile>>

    suspend fun deleteAllUser(): Int

    suspend fun deleteAllUserProfiles(): Int
}
