/*
 * Fixed set of best-use categories for review models.
 */
package com.seldetra.core.android.reviews.model

enum class BestUses {
    LIFESTYLE,
    ATHLETIC,
    WORK,
    DRESS;
}
