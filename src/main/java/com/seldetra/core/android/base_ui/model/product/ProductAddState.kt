/*
 * Two states for adding a product: idle, or a request under way.
 */
package com.seldetra.core.android.base_ui.model.product

enum class ProductAddState
{
    NOTHING, IN_PROCESSING
}
