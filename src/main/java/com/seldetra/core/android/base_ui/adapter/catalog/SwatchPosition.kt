/*
 * Pairs a product identifier with a swatch identifier plus two mutable flags that default to
 * false.
 */
package com.seldetra.core.android.base_ui.adapter.catalog

data class SwatchPosition(
    val productUID: String,
    val swatchUID: String,
    var isInit: Boolean = false,
    var isFirst: Boolean = false
)
