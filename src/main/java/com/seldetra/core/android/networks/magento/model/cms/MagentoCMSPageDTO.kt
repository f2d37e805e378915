/*
 * Holds a CMS page payload parsed by Moshi, with every field nullable and defaulting to null so
 * that absent JSON keys still parse, plus one check that decides whether the plain HTML content
 * applies.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time and maps each snake_case JSON key to its property
 * through the Json name.
 */
@JsonClass(generateAdapter = true)
data class MagentoCMSPageDTO(
    @Json(name = "blue_foot") val blueFoot: List<MagentoBlueFootDTO>? = null,
    @Json(name = "blue_foot_rows") val blueFootRows: List<MagentoBlueFootRowDTO>? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "page_layout") val pageLayout: String? = null,
    @Json(name = "meta_title") val metaTitle: String? = null,
    @Json(name = "meta_keywords") val metaKeywords: String? = null,
    @Json(name = "meta_description") val metaDescription: String? = null,
    @Json(name = "content_heading") val contentHeading: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "creation_time") val creationTime: String? = null,
    @Json(name = "update_time") val updateTime: String? = null,
    @Json(name = "sort_order") val sortOrder: String? = null,
    @Json(name = "layout_update_xml") val layoutUpdateXml: String? = null,
    @Json(name = "custom_theme") val customTheme: String? = null,
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "category_display_mode") val categoryDisplayMode: String? = null
) {

    fun checkIsContentEnabled(): Boolean {
        // True only when content is non-null and non-empty and both blue foot lists are null or
        // empty; for example content "<p>Hi</p>" with one blueFoot entry gives false, and content
        // "" gives false.
        return content?.isNotEmpty() == true
                && (blueFoot.isNullOrEmpty() && blueFootRows.isNullOrEmpty())
    }
}
