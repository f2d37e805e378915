/*
 * Carries a new release's id, store code, sizes and images, all nullable and mutable.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in Bundles or Intents.
 */
@Parcelize
data class RaffleNewRelease(
        var id: String?=null,
        var availableSize: List<String>?=null,
        var storeCode: String?=null,
        var imageLarge: String?=null,
        var imageMedium: String?=null) : Parcelable
