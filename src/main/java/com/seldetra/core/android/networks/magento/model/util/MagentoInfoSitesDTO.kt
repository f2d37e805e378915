package com.seldetra.core.android.networks.magento.model.util

import id.o_2
import id.s_2

/**
 * Every property defaults to null, so any subset of keys may be missing from the JSON.
 */
@s_2(generateAdapter = true)
data class MagentoInfoSitesDTO(

    @o_2(name = "label")
    val label: String? = null,

    @o_2(name = "url")
    val url: String? = null,

    @o_2(name = "category_root")
    val categoryRoot: String? = null,

    @o_2(name = "category_brand")
    val categoryBrand: String? = null,

    @o_2(name = "category_releases")
    val categoryReleases: String? = null,

    @o_2(name = "is_kazbah")
    val _kazbah: String? = null,

    @o_2(name = "type")
    val type: String? = null
)
