/*
 * Parcelable store event whose deep link, image URL and body text are each null when missing.
 */
package com.seldetra.core.android.store.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreEvent constructor(
    val deepLink: String? = null,
    val imageUrl: String? = null,
    val textBody: String? = null
): Parcelable
