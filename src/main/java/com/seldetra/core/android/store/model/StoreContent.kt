/*
 * Parcelable pair of a store's event and raffle lists. Either list is null when absent.
 */
package com.seldetra.core.android.store.model

import android.os.Parcelable
import com.seldetra.core.android.raffle.model.RaffleItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreContent constructor(
    val events: List<StoreEvent>? = null,
    val raffles: List<RaffleItem>? = null
): Parcelable
