package com.seldetra.core.android.raffle.adapter

import com.seldetra.core.android.common.network.model.raffle.VenueLocation

/**
 * A tap on a suggested venue's direction button.
 */
interface LocationSuggestionListener {
    fun actionOpenDirection(venueLocation: VenueLocation)
}
