/*
 * Immutable, parcelable profile menu entry that can travel in a Bundle; every field is optional,
 * and mainColor defaults to white.
 */
package com.seldetra.core.android.base_ui.model

import android.graphics.Color
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileMenuItem(
    val itemId: Int? = null,
    val imageResourceId: Int? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val isEnabled: Boolean? = null,
    val mainColor: Int? = Color.WHITE
) : Parcelable
