/*
 * A mutable holder for beacon message fields, each nullable with a null default except isRaffle,
 * which defaults to false. It contains no logic and no parcel support.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.raffle.model.RaffleItem

data class MagentoBeaconMessage(
    var body: String? = null,
    var deepLink: String? = null,
    var raffleCode: String? = null,
    var expirationDate: Long? = null,
    var priority: Int? = null,
    var enabled: Boolean? = null,
    var hidden: Boolean? = null,
    var image: String? = null,
    var frequency: Double? = null,
    var storePageUse: Boolean? = null,
    var blockId: Int? = null,
    var timeToNextUsing: Long? = null,
    var raffleItem: RaffleItem? = null,
    var isRaffle: Boolean = false
)
