/*
 * Lists the product kinds a product can be classed as.
 */
package com.seldetra.core.android.product.model

enum class ProductType {
    SIMPLE,
    CONFIGURABLE,
    GROUPED,
    VIRTUAL,
    UNKNOW
}
