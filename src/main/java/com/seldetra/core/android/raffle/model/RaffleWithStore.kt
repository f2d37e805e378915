/*
 * Pairs a Raffle with its Store, which may be null.
 */
package com.seldetra.core.android.raffle.model

import com.seldetra.core.android.store.model.Store

data class RaffleWithStore(
    val raffle: Raffle,
    val store: Store?)
