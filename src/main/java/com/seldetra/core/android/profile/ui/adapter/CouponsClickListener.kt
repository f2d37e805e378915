package com.seldetra.core.android.profile.ui.adapter

import com.seldetra.core.android.profile.model.CouponResponse

/** Taps on a store coupon row: its redeem button and the row itself. */
interface CouponsClickListener {
    fun redeemCoupon(coupon: CouponResponse)
    fun openCouponDetail(coupon: CouponResponse)
}
