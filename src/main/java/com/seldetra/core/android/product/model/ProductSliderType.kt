/*
 * Marks a slider entry as either a still image or a video.
 */
package com.seldetra.core.android.product.model

enum class ProductSliderType {
    IMAGE,
    VIDEO
}
