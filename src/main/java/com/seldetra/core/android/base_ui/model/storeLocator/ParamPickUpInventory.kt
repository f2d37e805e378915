package com.seldetra.core.android.base_ui.model.storeLocator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One product (size id and sku) whose stock the pickup store search asks for.
 */
@Parcelize
data class ParamPickUpInventory(
    val id: String,
    val sku: String,
) : Parcelable
