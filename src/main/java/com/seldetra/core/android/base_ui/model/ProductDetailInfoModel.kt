/*
 * Product detail text tagged by type: info message (0) or description (1, the default).
 */
package com.seldetra.core.android.base_ui.model

data class ProductDetailInfoModel(
    var info: String? = "",
    var type: Int? = TYPE_DESCRIPTION,
) {
    companion object {
        const val TYPE_INFO_MESSAGE = 0
        const val TYPE_DESCRIPTION = 1
    }
}
