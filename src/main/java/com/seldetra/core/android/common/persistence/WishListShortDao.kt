/*
 * Declares storage operations for WishListShort rows: bulk and single inserts, one-shot and
 * observed reads, and deletes that return the number of removed rows.
 */
package com.seldetra.core.android.common.persistence

import com.seldetra.core.android.product.repo.model.WishListShort
import kotlinx.coroutines.flow.Flow

interface WishListShortDao {
	suspend fun insertWishListShorts(list: List<WishListShort>)
	
	suspend fun insertWishListShort(wls: WishListShort)

	fun getWishListShortsAsFlow(): Flow<List<WishListShort>>

	suspend fun getWishListShorts(): List<WishListShort>

	suspend fun deleteWishListShort(sku: String): Int

	suspend fun deleteAllWishListShorts(): Int
}
