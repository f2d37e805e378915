/*
 * Parcelable pair of nullable field and value strings, so that instances can be placed in a
 * Bundle.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreInformationModel(
    var field: String? = null,
    var value: String? = null
) : Parcelable
