/*
 * Holds one parcelable row used by every section, where itemType picks the row kind and fields
 * that row doesn't use stay null.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardsHistoryItem(
     var balanceText : String?=null,var amountText: String?=null,
     var pointsText: String?=null,var reason: String?=null,var startDateText: String?=null,var expiresDateText: String?=null,var pendingDateText: String?=null,  var title: String?=null,   var itemType: Int = 0,
     var isPendingExpire : Boolean?=null,
    var isPending : Boolean?=null,
    var couponCode: String? = null
 ):Parcelable
