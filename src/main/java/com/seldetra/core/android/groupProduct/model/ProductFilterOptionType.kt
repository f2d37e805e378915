package com.seldetra.core.android.groupProduct.model

/** The product field a filter option matches (see applyBaseFilter). */
enum class ProductFilterOptionType {
    SIZE,
    BRAND,
    GENDER,
    COLOR,
    CONDITION
}
