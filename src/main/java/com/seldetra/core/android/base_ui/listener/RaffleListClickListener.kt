/*
 * Two raffle row callbacks, each given an Int position.
 */
package com.seldetra.core.android.base_ui.listener

interface RaffleListClickListener {
    fun showRaffledetail(position: Int)
    fun removeRaffle(position: Int)
}
