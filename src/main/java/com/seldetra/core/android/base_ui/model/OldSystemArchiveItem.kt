/*
 * One row of an archived order listing; all fields are nullable and mutable.
 */
package com.seldetra.core.android.base_ui.model

data class OldSystemArchiveItem(
    var type: Int = TYPE_HEADER,
    var id: Int? = null,
    var date: String? = null,
    var siteName: String? = null,
    var status: String? = null,
    var skuId: String? = null,
    var partNumber: String? = null,
    var title: String? = null,
    var vendor: String? = null,
    var qty: String? = null,
    var itemPrice: String? = null,
    var tax: String? = null,
    var isDropShip: String? = null
) {
    /**
     * Row kinds for type; a row built with no arguments defaults to TYPE_HEADER.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ORDER_ITEM = 1
    }
}
