package com.seldetra.core.android.raffle.raffleLocationSuggestion

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.raffle.repo.RaffleRepository

/**
 * The location suggestion screen's view model: the screen lists the venues of the draw it is
 * given and asks nothing of the repository itself.
 */
class RaffleLocationSuggestionViewModel(
    private val raffleRepository: RaffleRepository
) : CoroutinesViewModel()
