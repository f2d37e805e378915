/*
 * Three fit choices: small, true to size, or large.
 */
package com.seldetra.core.android.reviews.model

enum class FitSize {
    SMALL,
    TRUE_TO_SIZE,
    LARGE;
}
