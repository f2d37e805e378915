/*
 * Declares the two coupon categories, ACTIVE and HISTORY, as enum constants.
 */
package com.seldetra.core.android.profile.model

enum class CouponType { ACTIVE, HISTORY }
