/*
 * Common type for catalog cells, each reporting how many grid spans it takes.
 */
package com.seldetra.core.android.universalRecycleView.model.product

interface CatalogCellItem {
    val spanSize: Int
}
