package com.seldetra.core.android.profile.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.seldetra.core.android.profile.model.CouponResponse

/** Tells CouponsPagingAdapter which coupon rows stay the same between pages: a coupon is its code. */
class MovieDiffCallBack : DiffUtil.ItemCallback<CouponResponse>() {
    override fun areItemsTheSame(oldItem: CouponResponse, newItem: CouponResponse) = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: CouponResponse, newItem: CouponResponse) = oldItem == newItem
}
