/*
 * Models one content item, with a type, nested children, an entity id and a list of form data.
 * Every property defaults to null when its key is absent.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoItemDTO(
    @Json(name = "contentType")
    val contentType: String? = null,

    @Json(name = "children")
    val children: MagentoChildrenDTO? = null,

    @Json(name = "entity_id")
    val entityId: String? = null,

    @SingleToArray
    @Json(name = "form_data")
    val formData: List<MagentoFormDatumDTO>? = null
)
