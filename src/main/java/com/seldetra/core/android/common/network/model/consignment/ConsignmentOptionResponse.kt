/*
 * Holds one selectable option as a label and value pair; type, id and isEnabled are transient, so
 * JSON conversion leaves them at their null defaults.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ConsignmentOptionResponse(
    val label: String,
    val value: String,
    @Transient val type: String? = null,
    @Transient val id: Int? = null,
    @Transient val isEnabled: Boolean? = null
) : Parcelable
